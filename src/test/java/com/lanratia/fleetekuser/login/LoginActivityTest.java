/*
 * Checks the mobile-number screen. A registered number must open OtpEnterScreenActivity with the
 * number and the OTP that the server issued, and that screen must count down from 60 seconds.
 * Empty, short and unregistered numbers, and a failed call, must each be refused. Setup stores the
 * base URL as the company-code screen does before this screen opens.
 */
package com.lanratia.fleetekuser.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.SessionStore;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  @Rule public Backend backend = new Backend();

  private LoginActivity activity;
  private TextInputLayout field;

  /** As after the company-code screen; permissions granted, so no permission prompt opens instead. */
  @Before
  public void openLogin() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
    // Set before the activity is created, so its request goes to the Backend server's user API.
    new SessionStore(app).setAppUrl(backend.server.address() + "API/UserApi/");
    activity = Robolectric.setupActivity(LoginActivity.class);
    field = activity.findViewById(R.id.otp_txt_ip);
  }

  private void submit(String mobile) {
    field.getEditText().setText(mobile);
    activity.findViewById(R.id.otp_submit_btn).performClick();
  }

  @Test
  public void aRegisteredMobileGetsAnOtpAndTheOtpScreenWithTheCountdown() throws Exception {
    submit("9876543210");
    Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(OtpEnterScreenActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("9876543210", next.getStringExtra("MOB"));
    // The expected OTP is read back from the server for this number, so the extra must equal
    // whatever value the server issued.
    assertEquals(String.valueOf(backend.server.otpFor("9876543210")), next.getStringExtra("ACTUAL_OTP"));

    // The activity is built from the real started intent. It is only created at first, so its
    // texts are checked before the countdown begins.
    ActivityController<OtpEnterScreenActivity> screen = Robolectric.buildActivity(OtpEnterScreenActivity.class, next);
    TextView mobile = screen.create().get().findViewById(R.id.otp_to_mob_tv);
    TextView expiry = screen.get().findViewById(R.id.otp_exp_tv);
    assertEquals(activity.getString(R.string.otp_rec_mob_text, "9876543210"), mobile.getText().toString());
    // Before start, the expiry text reads "60 sec".
    assertEquals(activity.getString(R.string.otp_exp_text, "60 sec"), expiry.getText().toString());
    screen.start().resume().visible();
    // Advancing the main looper's clock by 30 seconds runs the countdown's ticks. Either 29 or 30
    // seconds left is accepted, which allows one tick of slack in where the count lands.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    assertTrue(expiry.getText().toString(), Arrays.asList(activity.getString(R.string.otp_exp_text, "29 sec"),
        activity.getString(R.string.otp_exp_text, "30 sec")).contains(expiry.getText().toString()));
  }

  @Test
  public void aMissingShortOrUnknownMobileIsRefused() throws Exception {
    submit("");
    // Empty and short numbers are refused through the field's error with no server call, so the
    // assertions need no wait.
    assertEquals(activity.getString(R.string.mob_num_empty), field.getError().toString());
    // A five-digit number gets the too-short error, not the empty one.
    submit("98765");
    assertEquals(activity.getString(R.string.mob_num_less), field.getError().toString());
    submit("9000000099");
    Backend.waitFor(() -> "Mobile number is not registered".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(shadowOf(activity).getNextStartedActivity());
    // The server has recorded no OTP for the unregistered number.
    assertNull(backend.server.otpFor("9000000099"));
    Backend.failCallsWithoutMessage();
    submit("9876543210");
    Backend.waitFor(() -> "java.io.IOException".equals(ShadowToast.getTextOfLatestToast()));
    // After the failed call the submit button is visible again.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.otp_submit_btn).getVisibility());
  }
}
