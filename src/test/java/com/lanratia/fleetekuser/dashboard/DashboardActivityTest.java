/*
 * Tests DashboardActivity for a plain employee and an approver, plus an expired session and a
 * failed load. open signs in, starts the activity, and waits for the profile name and at least one
 * blinking count, since both arrive from the backend. tiles, tile, menu, badge, drawerShows and
 * next turn the grid, toolbar, drawer and started intents into short strings or flags. next
 * consumes the next started intent, so each navigation is read once, in order.
 */
package com.lanratia.fleetekuser.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.SessionStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
  @Rule public Backend backend = new Backend();

  private DashboardActivity activity;
  private RecyclerView grid;

  private void open(String mobile) throws Exception {
    backend.signIn(mobile);
    // The profile and counts load asynchronously; without the wait below, tiles could read empty
    // counts.
    activity = Robolectric.setupActivity(DashboardActivity.class);
    grid = activity.findViewById(R.id.dashboard_grid_rv);
    TextView name = activity.findViewById(R.id.name_tv_nav);
    // both employees have some trip to count
    Backend.waitFor(() -> name.length() > 0 && tiles().contains("*"));
  }

  private DashboardViewHolder tile(int position) {
    // measure(0, 0) passes UNSPECIFIED specs, and the fixed layout then binds the tiles. Because
    // each call lays the grid out again, the returned holder reflects the adapter's latest data.
    grid.measure(0, 0);
    grid.layout(0, 0, 1080, 1920);
    return (DashboardViewHolder) grid.findViewHolderForAdapterPosition(position);
  }

  /** Each tile's title, then its count if shown, with "*" if it blinks. */
  private String tiles() {
    StringBuilder tiles = new StringBuilder();
    // Example: a tile titled "Approved" with a visible count of 1 and an animation gives "Approved
    // 1*". A tile whose count is hidden gives its title alone.
    for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
      TextView count = tile(i).getCountView();
      tiles.append(i == 0 ? "" : ", ").append(tile(i).getTitleView().getText());
      if (count.getVisibility() == View.VISIBLE) {
        tiles.append(" ").append(count.getText()).append(count.getAnimation() != null ? "*" : "");
      }
    }
    return tiles.toString();
  }

  private MenuItem menu(int id) {
    return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
  }

  private View badge() {
    return menu(R.id.action_notification).getActionView().findViewById(R.id.notification_badge);
  }

  private boolean drawerShows(int id) {
    return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(id).isVisible();
  }

  /** The screen opened last, with its list type if it has one. */
  private String next() {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    // The regex strips everything up to the last dot, leaving the simple class name. An intent for
    // TripsListActivity with TYPE 2, for instance, gives "TripsListActivity 2".
    return intent.getComponent().getClassName().replaceAll(".*\\.", "")
        + (intent.hasExtra("TYPE") ? " " + intent.getIntExtra("TYPE", 0) : "");
  }

  @Test
  public void theDashboardShowsTheEmployeesTilesCountsBadgeAndProfile() throws Exception {
    open("9876543210");
    assertEquals("TripDesk", activity.getSupportActionBar().getTitle());
    assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    assertEquals("Trip Request, Pending Trip 1*, Approved 1*, Vehicle Allotted 3*, History", tiles());
    int[] icons = {R.drawable.req_trip, R.drawable.pending, R.drawable.approve, R.drawable.alloted, R.drawable.history};
    for (int i = 0; i < icons.length; i++) {
      // getCreatedFromResId shows which drawable resource each tile's icon was loaded from. The
      // icons array follows the same order as the expected tiles string.
      assertEquals(icons[i], shadowOf(tile(i).getIconView().getDrawable()).getCreatedFromResId());
    }
    assertFalse(drawerShows(R.id.nav_approve_trips));
    assertEquals("Asha Verma 9876543210", ((TextView) activity.findViewById(R.id.name_tv_nav)).getText() + " "
        + ((TextView) activity.findViewById(R.id.mob_tv_nav)).getText());
    // trip 106 is completed and not rated: one notification
    assertEquals(View.VISIBLE, badge().getVisibility());

    activity.findViewById(R.id.fab).performClick();
    // Idling lets the snackbar shown by the fab attach its text view, so findViewById can reach
    // it.
    shadowOf(Looper.getMainLooper()).idle();
    TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
    assertEquals("Replace with your own action", snackbar.getText().toString());
  }

  @Test
  public void anInactiveSessionSendsTheUserToLogin() throws Exception {
    // stored as after a login, but the stand-in holds no session for the employee
    SessionStore session = new SessionStore(RuntimeEnvironment.getApplication());
    // Only a URL and an employee id are stored, without signIn. The expiry answer arrives off the
    // main thread, so the test waits for any toast, then expects the login screen to be the next
    // started activity.
    session.setAppUrl(backend.server.address() + "API/UserApi/");
    session.setEmpId("1001");
    activity = Robolectric.setupActivity(DashboardActivity.class);
    Backend.waitFor(() -> ShadowToast.shownToastCount() > 0);
    assertEquals("Session Expired!", ShadowToast.getTextOfLatestToast());
    assertEquals("LoginActivity", next());
  }

  @Test
  public void aFailedLoadWithoutAMessageStillShowsAToast() throws Exception {
    backend.signIn("9876543210");
    // Calls now fail with an exception that has no message. The wait ends only when the toast
    // shows the exception's class name, proving a toast still appears.
    Backend.failCallsWithoutMessage();
    activity = Robolectric.setupActivity(DashboardActivity.class);
    Backend.waitFor(() -> "java.io.IOException".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void anApproversTilesDrawerItemsAndMenuItemsOpenWhatTheirTitlesName() throws Exception {
    open("9876543211");
    // the pending trips of employees 1001 and 1003 await the approver; nothing to rate
    assertEquals("Trip Request, Pending Trip, Approved, Vehicle Allotted, History, Approve Trips 2*", tiles());
    assertTrue(drawerShows(R.id.nav_approve_trips));
    assertEquals(View.GONE, badge().getVisibility());
    NavigationView nav = activity.findViewById(R.id.nav_view);
    int[] drawer = {R.id.nav_req_trips, R.id.nav_pending_trips, R.id.nav_approved_trips, R.id.nav_alloted_trips,
        R.id.nav_completed_trips, R.id.nav_approve_trips};
    StringBuilder fromTiles = new StringBuilder();
    StringBuilder fromDrawer = new StringBuilder();
    // For each of the six destinations, the tile at position i and the drawer item drawer[i] are
    // pressed one after the other. next is read after each press so the two strings grow in step,
    // which means the drawer array must follow the tile order.
    for (int i = 0; i < drawer.length; i++) {
      tile(i).getCardView().performClick();
      fromTiles.append(next()).append(", ");
      nav.getMenu().performIdentifierAction(drawer[i], 0);
      fromDrawer.append(next()).append(", ");
    }
    // the list's TYPE: the sixth tab's value is 5
    String lists = "RequestTripFormActivity, TripsListActivity 1, TripsListActivity 2, TripsListActivity 4, "
        + "TripsListActivity 3, TripsListActivity 5, ";
    assertEquals(lists, fromTiles.toString());
    assertEquals(lists, fromDrawer.toString());
    activity.findViewById(R.id.req_trip_btn).performClick();
    assertEquals("RequestTripFormActivity", next());
    shadowOf(activity).clickMenuItem(R.id.action_profile);
    assertEquals("ProfileActivity", next());
    menu(R.id.action_notification).getActionView().performClick();
    assertEquals("NotificationActivity", next());
    nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
    // Logout only opens a confirmation dialog here; nothing is chosen in it.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }
}
