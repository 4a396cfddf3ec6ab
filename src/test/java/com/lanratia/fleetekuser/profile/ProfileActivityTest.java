/*
 * Checks the profile screen for a signed-in employee. Its texts and picture are filled from the
 * server. Logout opens a dialog where No keeps the session and Yes clears it, restarts at the
 * company-code screen in a fresh task and finishes the profile. A second test checks that a load
 * failing without a message still shows a toast.
 */
package com.lanratia.fleetekuser.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.SessionStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
  @Rule public Backend backend = new Backend();

  @Test
  public void theProfileShowsTheEmployeeAndLogoutAsksFirst() throws Exception {
    // signIn returns the SessionStore it signed in, which is kept to check the logged-in flag
    // after each dialog choice.
    SessionStore session = backend.signIn("9876543210");
    ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
    int[] views = {R.id.name_tv_profile, R.id.mob_tv, R.id.email_tv, R.id.role_tv, R.id.dept_tv};
    StringBuilder shown = new StringBuilder();
    // The department text is the signal that the load has arrived. All five views are then read in
    // order and joined with newlines.
    Backend.waitFor(() -> ((TextView) profile.findViewById(R.id.dept_tv)).length() > 0);
    for (int id : views) {
      shown.append(((TextView) profile.findViewById(id)).getText()).append("\n");
    }
    assertEquals("Asha Verma\n9876543210\nEmail: asha.verma@demo.example\nDesignation: Engineer\n"
        + "Department: Operations\n", shown.toString());
    // The stand-in's 96x96 picture replaces the 48x48 placeholder.
    ImageView picture = profile.findViewById(R.id.profile_iv);
    // The picture arrives separately from the texts, so it is awaited by its width.
    Backend.waitFor(() -> picture.getDrawable().getIntrinsicWidth() == 96);

    profile.findViewById(R.id.logout_profile_btn).performClick();
    Dialog ask = ShadowDialog.getLatestDialog();
    assertTrue(ask.isShowing());
    ask.findViewById(R.id.no_logout_btn).performClick();
    assertFalse(ask.isShowing());
    // No closes the dialog, leaves the session logged in and starts nothing.
    assertTrue(session.isLoggedIn());
    assertNull(shadowOf(profile).getNextStartedActivity());

    profile.findViewById(R.id.logout_profile_btn).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.yes_logout_btn).performClick();
    assertFalse(session.isLoggedIn());
    Intent next = shadowOf(profile).getNextStartedActivity();
    // The short class name is relative to the app's package, hence the leading dot.
    assertEquals(".login.CompCodeEnterActivity", next.getComponent().getShortClassName());
    int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
    // Masking ignores any other flags on the intent but requires all three of these to be set.
    assertEquals(flags, next.getFlags() & flags);
    assertTrue(profile.isFinishing());
  }

  @Test
  public void aFailedLoadWithoutAMessageStillShowsAToast() throws Exception {
    backend.signIn("9876543210");
    Backend.failCallsWithoutMessage();
    Robolectric.setupActivity(ProfileActivity.class);
    // With no message on the failure, the toast falls back to the exception's class name.
    Backend.waitFor(() -> "java.io.IOException".equals(ShadowToast.getTextOfLatestToast()));
  }
}
