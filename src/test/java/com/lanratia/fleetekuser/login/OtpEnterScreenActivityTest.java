/*
 * Checks the OTP screen reached through the real login flow: setup submits a mobile on
 * LoginActivity and builds this screen from the intent it starts. The right OTP must mark the
 * session logged in, store the employee id and user type, finish this screen and open
 * DashboardActivity. The dashboard's header and tile grid are then filled from server data. Empty,
 * wrong-length and wrong OTPs, and a failed call, are refused.
 */
package com.lanratia.fleetekuser.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.dashboard.DashboardActivity;
import com.lanratia.fleetekuser.server.SessionStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtpEnterScreenActivityTest {
  /**
   * The registered mobile that every test here signs in with; the server ties it to employee 1001,
   * as the first test asserts.
   */
  private static final String MOBILE = "9876543210";

  @Rule public Backend backend = new Backend();

  private OtpEnterScreenActivity activity;
  private TextInputLayout field;

  /** The login screen asks the stand-in for an OTP and opens this screen. */
  @Before
  public void openOtpScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
    new SessionStore(app).setAppUrl(backend.server.address() + "API/UserApi/");
    LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
    ((TextInputLayout) login.findViewById(R.id.otp_txt_ip)).getEditText().setText(MOBILE);
    login.findViewById(R.id.otp_submit_btn).performClick();
    Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    Intent otpScreen = shadowOf(login).getNextStartedActivity();
    // setup runs create, start, resume and visible on the screen built from the login screen's own
    // intent.
    activity = Robolectric.buildActivity(OtpEnterScreenActivity.class, otpScreen).setup().get();
    field = activity.findViewById(R.id.otp_txt_ip);
  }

  private void submit(String otp) {
    field.getEditText().setText(otp);
    activity.findViewById(R.id.otp_submit_btn).performClick();
  }

  @Test
  public void theRightOtpStoresTheSessionAndOpensTheDashboardFilledByTheServer() throws Exception {
    // The right OTP is whatever the server issued during setup, read back from it.
    submit(String.valueOf(backend.server.otpFor(MOBILE)));
    Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    // The OTP screen finishes once it hands over to the dashboard.
    assertTrue(activity.isFinishing());
    SessionStore session = new SessionStore(activity);
    assertTrue(session.isLoggedIn());
    assertEquals("1001", session.getEmpId());
    assertEquals(1, session.getUserType().intValue());

    DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    View header = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
    TextView name = header.findViewById(R.id.name_tv_nav);
    TextView mobile = header.findViewById(R.id.mob_tv_nav);
    RecyclerView grid = dashboard.findViewById(R.id.dashboard_grid_rv);
    // The header and the counts arrive through later server calls, so the wait needs both the name
    // and the allotted count. Waiting only for the name could read the grid before its counts are
    // in.
    Backend.waitFor(() -> "Asha Verma".equals(name.getText().toString()) && tiles(grid).contains("Vehicle Allotted 3"));
    assertEquals(MOBILE, mobile.getText().toString());
    // 1001's seeded trips: one pending, one approved, three allotted (allotted, on trip, reached).
    assertEquals(List.of("Trip Request", "Pending Trip 1", "Approved 1", "Vehicle Allotted 3", "History"), tiles(grid));
  }

  /** Each tile as its title, then its count when one is shown. */
  private static List<String> tiles(RecyclerView grid) {
    List<String> tiles = new ArrayList<>();
    // Only attached child views are read, so a tile not laid out would be missing from the list.
    for (int i = 0; i < grid.getChildCount(); i++) {
      View tile = grid.getChildAt(i);
      TextView count = tile.findViewById(R.id.count_tv);
      String title = ((TextView) tile.findViewById(R.id.dashboard_item_text)).getText().toString();
      // For example, a visible count of 3 on "Vehicle Allotted" gives "Vehicle Allotted 3"; a tile
      // whose count is hidden gives just its title.
      tiles.add(count.getVisibility() == View.VISIBLE ? title + " " + count.getText() : title);
    }
    return tiles;
  }

  @Test
  public void aMissingShortOrWrongOtpIsRefused() throws Exception {
    submit("");
    assertEquals(activity.getString(R.string.otp_not_empty), field.getError().toString());
    // A two-digit OTP gets the length error.
    submit("12");
    assertEquals(activity.getString(R.string.otp_less_4), field.getError().toString());
    // Clearing the error means the next assertion sees an error set by the eleven-digit input, not
    // one left over from before.
    field.setError(null);
    // Eleven digits also get the otp_less_4 message, so that string covers a wrong length either
    // way.
    submit("12345678901");
    assertEquals(activity.getString(R.string.otp_less_4), field.getError().toString());
    int right = backend.server.otpFor(MOBILE);
    // The wrong OTP is one above the right one, and 9999 wraps to 1000 so the value stays four
    // digits; for example, 4821 becomes 4822.
    submit(String.valueOf(right == 9999 ? 1000 : right + 1));
    Backend.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(shadowOf(activity).getNextStartedActivity());
    // A wrong OTP must leave the session logged out.
    assertFalse(new SessionStore(activity).isLoggedIn());
    Backend.failCallsWithoutMessage();
    submit(String.valueOf(right));
    Backend.waitFor(() -> "java.io.IOException".equals(ShadowToast.getTextOfLatestToast()));
  }
}
