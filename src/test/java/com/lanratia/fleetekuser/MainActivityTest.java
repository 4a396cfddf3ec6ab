/*
 * Tests for the splash screen. After 2.5 s of main-looper time it finishes and starts the
 * company-code screen when the session is empty, or the dashboard when the session says logged in.
 */
package com.lanratia.fleetekuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.lanratia.fleetekuser.dashboard.DashboardActivity;
import com.lanratia.fleetekuser.login.CompCodeEnterActivity;
import com.lanratia.fleetekuser.server.SessionStore;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Before
  public void clearSession() {
    // commit writes synchronously, so no logged-in flag left by another test can be read by the
    // splash.
    SessionStore.Companion.getPrefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
  }

  private Intent splashEnds() {
    MainActivity splash = Robolectric.setupActivity(MainActivity.class);
    // Advances the main looper's clock by 2.5 s and runs whatever falls due in that time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    assertTrue(splash.isFinishing());
    // Robolectric records started intents instead of launching them. This returns the one the
    // splash started.
    return shadowOf(splash).getNextStartedActivity();
  }

  @Test
  public void theSplashOpensTheCompanyCodeScreenWhenNobodyIsLoggedIn() {
    assertEquals(CompCodeEnterActivity.class.getName(), splashEnds().getComponent().getClassName());
  }

  @Test
  public void theSplashOpensTheDashboardWhenTheSessionSaysLoggedIn() {
    // Stores the flag before the splash is created, so the splash reads it when it decides where
    // to go.
    new SessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(true);
    assertEquals(DashboardActivity.class.getName(), splashEnds().getComponent().getClassName());
  }
}
