/*
 * Drives the company-code screen through its submit helper while the Backend rule answers its
 * network calls. A known code must open LoginActivity and store the server's user-API base URL in
 * SessionStore. An empty code, an unknown code and a failed call must each end in a toast, with
 * the screen staying put.
 */
package com.lanratia.fleetekuser.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.SessionStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompCodeEnterActivityTest {
  @Rule public Backend backend = new Backend();

  /**
   * JUnit makes a new instance for each test method, so each test gets its own activity, taken
   * through create, start and resume.
   */
  private final CompCodeEnterActivity activity = Robolectric.setupActivity(CompCodeEnterActivity.class);

  private void submit(String code) {
    EditText field = ((TextInputLayout) activity.findViewById(R.id.comp_txt_ip)).getEditText();
    field.setText(code);
    activity.findViewById(R.id.comp_submit_btn).performClick();
  }

  @Test
  public void aKnownCompanyCodeOpensTheLoginScreenWithTheCompanysAddress() throws Exception {
    submit("DEMO");
    // The server's reply comes asynchronously, so the started activity is awaited first; peek
    // leaves it in place for the get on the next line.
    Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(backend.server.address() + "API/UserApi/", new SessionStore(activity).getAppUrl());
  }

  @Test
  public void anEmptyOrUnknownCodeIsRefusedWithAToast() throws Exception {
    submit("");
    assertEquals("Please Provide Company Code", ShadowToast.getTextOfLatestToast());
    submit("NOPE");
    // The empty code's toast is checked at once, with no wait. The unknown code's toast comes only
    // after the server replies, which brings the count to two.
    Backend.waitFor(() -> ShadowToast.shownToastCount() == 2);
    assertEquals("Invalid Company Code", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
    // A refused code leaves the stored URL at its empty default.
    assertEquals("", new SessionStore(activity).getAppUrl());
    Backend.failCallsWithoutMessage();
    submit("DEMO");
    Backend.waitFor(() -> ShadowToast.shownToastCount() == 3);
    // The failure has no message, so the toast shows the exception's class name instead.
    assertEquals("java.io.IOException", ShadowToast.getTextOfLatestToast());
  }
}
