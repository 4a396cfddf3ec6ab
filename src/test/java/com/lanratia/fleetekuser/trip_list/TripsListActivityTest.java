/*
 * Opens TripsListActivity once for each TYPE extra and reads its title and the request id of each
 * row. Types 1 to 4 are the signed-in employee's pending, approved, history and allotted lists.
 * Type 5 lists the trips an approver can approve. A list with no trips sets no adapter and shows a
 * "No Trips" toast. Tapping a row starts the details screen with the trip's id and type.
 */
package com.lanratia.fleetekuser.trip_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripsListActivityTest {
  @Rule public Backend backend = new Backend();

  private TripsListActivity activity;
  private RecyclerView list;

  private void open(int type) throws Exception {
    // The toast count before opening lets open stop waiting on either an adapter or a new toast,
    // so an empty list does not leave it waiting.
    int toasts = ShadowToast.shownToastCount();
    activity = Robolectric.buildActivity(TripsListActivity.class, new Intent().putExtra("TYPE", type)).setup().get();
    list = activity.findViewById(R.id.trips_rv);
    Backend.waitFor(() -> list.getAdapter() != null || ShadowToast.shownToastCount() > toasts);
    // Measuring and laying out by hand lets findViewHolderForAdapterPosition find each row, since
    // only laid-out rows have holders.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 4000);
  }

  private TripsAdapter.TripViewHolder row(int position) {
    return (TripsAdapter.TripViewHolder) list.findViewHolderForAdapterPosition(position);
  }

  /** The title, then each row's request id. */
  private String shown() {
    StringBuilder shown = new StringBuilder(activity.getSupportActionBar().getTitle());
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      shown.append(" ").append(row(i).getRequestIdView().getText().toString().replace("Req ID: ", ""));
    }
    return shown.toString();
  }

  @Test
  public void eachListShowsItsTripsUnderItsTitleAndARowOpensItsDetails() throws Exception {
    backend.signIn("9876543210");
    String[] lists = {"Pending Trips 101", "Approved Trips 102", "History 110 109 108 107 106",
        "Vehicle Allotted 105 104 103"};
    for (int type = 1; type <= 4; type++) {
      open(type);
      assertEquals(lists[type - 1], shown());
    }
    // Row 1 of the allotted list is trip 104, given the shown order 105, 104, 103.
    row(1).getCardView().performClick();
    Intent details = shadowOf(activity).getNextStartedActivity();
    assertEquals(".dashboard.trip_details.TripDetailsActivity", details.getComponent().getShortClassName());
    assertEquals(104, details.getIntExtra("TRIP_ID", 0));
    assertEquals(4, details.getIntExtra("TRIP_TYPE", 0));
    // a history row opens the completed-trip view: CompletedTripFragmentTest; its feedback, the trip's
    open(3);
    row(0).getFeedbackButton().performClick();
    // The feedback button on the first history row carries trip 110.
    assertEquals(110, shadowOf(activity).getNextStartedActivity().getIntExtra("TRIP_ID", 0));

    // Signing in with a second mobile switches the session to the approver.
    backend.signIn("9876543211");
    open(5);
    assertEquals("Approve Trips 112 101", shown());
    // the approver has no trips of his own
    open(1);
    // With no trips, no adapter is set and the toast is shown instead.
    assertNull(list.getAdapter());
    assertEquals("No Trips", ShadowToast.getTextOfLatestToast());
  }
}
