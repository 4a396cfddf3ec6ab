/*
 * Checks what the trip details screen shows for trips in the pending, approved, allotted, on-trip
 * and to-approve lists, and how it copes with an unexpected answer. open renders the screen as
 * text: once the section list's adapter appears, it lays out the outer RecyclerView, walks each
 * section and its nested rows, and appends the bottom buttons that are shown. It also keeps the
 * last visible call button in call, so a call test must click it right after the open that found
 * it.
 */
package com.lanratia.fleetekuser.dashboard.trip_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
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
public class TripDetailsActivityTest {
  @Rule public Backend backend = new Backend();

  private TripDetailsActivity activity;
  private View call;

  /** Opens the trip's details and gives the screen as text: "# section", "left right" rows, "[call]", the buttons. */
  private String open(int tripId, int type) throws Exception {
    Intent intent = new Intent().putExtra("TRIP_ID", tripId).putExtra("TRIP_TYPE", type);
    activity = Robolectric.buildActivity(TripDetailsActivity.class, intent).setup().get();
    RecyclerView sections = activity.findViewById(R.id.detail_rv);
    Backend.waitFor(() -> sections.getAdapter() != null);
    // The tall fixed size lets every section, and the nested rows laid out with it, be created and
    // bound at once.
    sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
    sections.layout(0, 0, 1080, 6000);
    StringBuilder shown = new StringBuilder();
    for (int i = 0; i < sections.getChildCount(); i++) {
      TripSectionAdapter.TripSectionViewHolder section =
          (TripSectionAdapter.TripSectionViewHolder) sections.getChildViewHolder(sections.getChildAt(i));
      // The first section has no visible name, so its rows come first with no "# " heading.
      if (section.getSectionName().getVisibility() == View.VISIBLE) {
        shown.append("# ").append(section.getSectionName().getText()).append("\n");
      }
      RecyclerView rows = section.getDetailsRecyclerView();
      for (int j = 0; j < rows.getChildCount(); j++) {
        View row = rows.getChildAt(j);
        // Left texts end with ": ", so plain concatenation gives lines such as "Vehicle Type:
        // Passenger".
        shown.append(((TextView) row.findViewById(R.id.left_tv)).getText())
            .append(((TextView) row.findViewById(R.id.right_tv)).getText());
        View button = row.findViewById(R.id.call_btn);
        // The date and time rows use a layout without call_btn, so findViewById returns null for
        // them.
        if (button != null && button.getVisibility() == View.VISIBLE) {
          shown.append(" [call]");
          call = button;
        }
        shown.append("\n");
      }
    }
    int[] buttons = {R.id.only_cancel_btn, R.id.panic_alert_btn, R.id.approve_btn, R.id.reject_btn};
    for (int id : buttons) {
      TextView button = activity.findViewById(id);
      // isShown also requires every ancestor to be visible, so buttons inside a hidden bar are
      // left out even when their own visibility is VISIBLE.
      if (button.isShown()) {
        shown.append("(").append(button.getText()).append(")");
      }
    }
    return shown.toString();
  }

  @Test
  public void aPendingTripShowsItsSectionsAndCancel() throws Exception {
    backend.signIn("9876543210");
    assertEquals("EMP ID: 1001\nNo. Of Passengers: 2\n# Vehicle\nVehicle Type: Passenger\nVehicle Class: Luxury\n"
        + "Vehicle Body Type: Sedan\n# Trip\nTrip Type: Dedicated\nTrip Way: One Way\nTrip Priority: Normal\n"
        + "Pick Up: Head Office\nAlert to: 1003 - Meera Nair\nDrop To: City Airport\nAlert to: 1003 - Meera Nair\n"
        + "# Date and Time\nFrom Date and Time: 12-01-2026 at 09:30\nTo Date and Time: 12-01-2026 at 11:00\n(Cancel)",
        open(101, 1));
    assertEquals("Trip Details", activity.getSupportActionBar().getTitle());
    String approved = open(102, 2);
    // Only the priority row and the Cancel button are checked for the approved trip.
    assertTrue(approved, approved.contains("\nTrip Priority: High\n") && approved.endsWith("\n(Cancel)"));
  }

  @Test
  public void anUnexpectedAnswerShowsTheScreenWithAMessage() throws Exception {
    // signIn returns the session store, so the URL is changed before the activity starts. After
    // the error, the loading view must still be hidden.
    backend.signIn("9876543210").setAppUrl(backend.server.address() + "API/Unknown/");
    activity = Robolectric.buildActivity(TripDetailsActivity.class,
        new Intent().putExtra("TRIP_ID", 101).putExtra("TRIP_TYPE", 1)).setup().get();
    Backend.waitFor(() -> "Could not get JourneyDetailsResponse!".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(View.GONE, activity.findViewById(R.id.details_loading).getVisibility());
  }

  @Test
  public void anAllottedTripShowsItsVehicleAndDriverWithACallButton() throws Exception {
    backend.signIn("9876543210");
    String onTrip = open(104, 4);
    assertEquals("# Allotted Vehicle and Driver\nVehicle Number: KA01CD5678\nDriver: Imran Shaikh\n"
        + "Mobile Number: 9000000002 [call]\n(Discontinue)(Panic Alert)",
        onTrip.substring(onTrip.indexOf("# Allotted")));
    call.performClick();
    Intent dial = shadowOf(activity).getNextStartedActivity();
    // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in.
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:9000000002", dial.getDataString());

    String allotted = open(103, 4);
    // Trip 103 is allotted but not started: it shows Cancel and no Panic Alert.
    assertTrue(allotted, allotted.endsWith("\nMobile Number: 9000000001 [call]\n(Cancel)"));
  }

  @Test
  public void aTripToApproveShowsApproveAndReject() throws Exception {
    backend.signIn("9876543211");
    String toApprove = open(112, 5);
    assertTrue(toApprove, toApprove.startsWith("EMP ID: 1003\n") && toApprove.endsWith("\n(Approve)(Reject)"));
  }
}
