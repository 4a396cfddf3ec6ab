/*
 * Tests the actions on the trip details screen: an approver approving and rejecting trips, and an
 * employee on a trip sending a panic alert and then discontinuing. details is public and static so
 * the cancel test opens trips the same way. It waits for the detail list's adapter, which is set
 * once the backend answers. answer opens a trip in the approve list, checks that the
 * approve/reject bar shows, presses one button and waits for the screen to close.
 */
package com.lanratia.fleetekuser.dashboard.trip_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.trip_list.TripsListActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripDetailsActionsTest {
  @Rule public Backend backend = new Backend();

  /** Opens a trip as its list does (tab type and trip id) and waits until its details are shown. */
  public static TripDetailsActivity details(int type, int tripId) throws Exception {
    Intent intent = new Intent().putExtra("TRIP_TYPE", type).putExtra("TRIP_ID", tripId);
    TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class, intent).setup().get();
    RecyclerView rows = activity.findViewById(R.id.detail_rv);
    // The adapter is null until the trip details arrive, so its presence is the signal that the
    // screen is filled.
    Backend.waitFor(() -> rows.getAdapter() != null);
    return activity;
  }

  private static void answer(int tripId, int button) throws Exception {
    // Type 5 is the list of trips awaiting approval, the only type where the approve/reject bar is
    // expected.
    TripDetailsActivity activity = details(5, tripId);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.approve_reject_btn_view).getVisibility());
    activity.findViewById(button).performClick();
    Backend.waitFor(activity::isFinishing);
  }

  @Test
  public void anApproverApprovesOrRejectsATripAndItLeavesTheListToApprove() throws Exception {
    backend.signIn("9876543211");
    answer(101, R.id.approve_btn);
    assertEquals("Approved Successfully!", ShadowToast.getTextOfLatestToast());
    answer(112, R.id.reject_btn);
    assertEquals("Rejected Successfully!", ShadowToast.getTextOfLatestToast());
    assertEquals(BackendServer.APPROVED, backend.server.tripStatus(101));
    assertEquals(BackendServer.REJECTED, backend.server.tripStatus(112));

    // Resetting clears the approval toasts, so the wait below ends only on the list's own toast.
    // With 101 and 112 answered, the approver has none left to approve.
    ShadowToast.reset();
    Robolectric.buildActivity(TripsListActivity.class, new Intent().putExtra("TYPE", 5)).setup();
    Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("No Trips", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aTripOnTripSendsOnePanicAlertFromAGpsFixAndIsDiscontinued() throws Exception {
    backend.signIn("9876543210");
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationManager gps = app.getSystemService(LocationManager.class);
    // GPS starts disabled so the first panic press takes the settings path, which sends no alert.
    shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    TripDetailsActivity activity = details(4, 104);
    assertEquals("Discontinue", ((TextView) activity.findViewById(R.id.only_cancel_btn)).getText().toString());
    View panic = activity.findViewById(R.id.panic_alert_btn);
    assertEquals(View.VISIBLE, panic.getVisibility());

    panic.performClick();
    assertEquals("Please Turn on GPS!", ShadowToast.getTextOfLatestToast());
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    assertTrue(backend.server.panicAlerts().isEmpty());

    shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // With GPS on, a press waits for a location fix. The alert is sent only after simulateLocation
    // delivers the fix, and it carries that fix's coordinates.
    panic.performClick();
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(12.9716);
    fix.setLongitude(77.5946);
    shadowOf(gps).simulateLocation(fix);
    Backend.waitFor(activity::isFinishing);
    assertEquals("Panic alert sent, help is on the way", ShadowToast.getTextOfLatestToast());
    // The location listener is removed after the first fix, and the server holds exactly one
    // alert.
    assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
    assertEquals(1, backend.server.panicAlerts().size());
    BackendServer.PanicAlert alert = backend.server.panicAlerts().get(0);
    assertEquals(104, alert.tripId);
    // 502 is the allotment id the backend holds for trip 104. The date and time depend on the
    // clock, so only their digit patterns are checked, and each failure message shows the actual
    // value.
    assertEquals(Integer.valueOf(502), alert.allotId);
    assertEquals(12.9716, alert.lat, 1e-9);
    assertEquals(77.5946, alert.lng, 1e-9);
    assertTrue(alert.date, alert.date.matches("\\d\\d-\\d\\d-\\d{4}"));
    assertTrue(alert.time, alert.time.matches("\\d\\d:\\d\\d:\\d\\d"));

    // Reopening the same on-trip trip shows only_cancel_btn as Discontinue; pressing it
    // discontinues the trip rather than cancelling it.
    TripDetailsActivity again = details(4, 104);
    again.findViewById(R.id.only_cancel_btn).performClick();
    Backend.waitFor(again::isFinishing);
    assertEquals("Trip Discontinued Successfully", ShadowToast.getTextOfLatestToast());
    assertEquals(BackendServer.DISCONTINUED, backend.server.tripStatus(104));
  }
}
