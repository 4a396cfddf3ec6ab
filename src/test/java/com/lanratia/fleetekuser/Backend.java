package com.lanratia.fleetekuser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.server.SessionStore;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Test rule: the back end's stand-in on the ports the backend settings name, started afresh from its
 * seed for each test, an empty session and a device id.
 */
public final class Backend extends ExternalResource {
  public BackendServer server;

  @Override
  protected void before() throws Exception {
    server = BackendServer.start(Integer.getInteger("backend.port"));
    server.startHttps(Integer.getInteger("backend.httpsPort"));
    SessionStore.Companion.getPrefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
    // A phone always has an ANDROID_ID (the app sends it as IMEI); Robolectric's has none.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
  }

  @Override
  protected void after() {
    server.stop();
    RetrofitClient.setRetrofit(null);
  }

  /** Makes the app's next calls fail as a dropped connection can: with an exception that has no message. */
  public static void failCallsWithoutMessage() {
    RetrofitClient.setRetrofit(RetrofitClient.factory.createRetrofit().newBuilder()
        .client(new OkHttpClient.Builder().addInterceptor(chain -> { throw new IOException(); }).build()).build());
  }

  /** Signs the employee with this mobile in at the stand-in and stores the session as the OTP screen does. */
  public SessionStore signIn(String mobile) throws Exception {
    String api = server.address() + "API/UserApi/";
    JsonObject otp = post(api + "UsrMobLogin", "{\"mobile\":\"" + mobile + "\"}");
    JsonObject answer = post(api + "ValidateUsrOTP",
        "{\"MobNum\":\"" + mobile + "\",\"OTP\":" + otp.get("OTP").getAsInt() + "}");
    SessionStore session = new SessionStore(RuntimeEnvironment.getApplication());
    session.setAppUrl(api);
    session.setEmpId(answer.get("emplCode").getAsString());
    session.setEmpMob(mobile);
    session.setUserType(answer.get("emplCategory").getAsInt());
    session.setLoggedIn(true);
    return session;
  }

  private static JsonObject post(String url, String json) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = connection.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
      return new Gson().fromJson(in, JsonObject.class);
    }
  }

  /** Runs the main looper until the condition holds: the app's network answers arrive there. */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    shadowOf(Looper.getMainLooper()).idle();
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting");
      }
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
