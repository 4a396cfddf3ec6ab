/*
 * Checks the completed-trip view reached from the history list (TripsListActivity with TYPE 3)
 * against trips the test backend holds. open reuses one history activity within a test, asks it
 * for a trip's details and waits until the loading indicator hides. text and status read the
 * latest fragment's view, so they must come after open. The tests cover the fields and status
 * colours of finished, discontinued, broken-down and cancelled trips, an unexpected server answer,
 * and the rating prompt leading to FeedbackActivity.
 */
package com.lanratia.fleetekuser.completed_trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.SessionStore;
import com.lanratia.fleetekuser.trip_list.TripsListActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompletedTripFragmentTest {
  @Rule public Backend backend = new Backend();

  private TripsListActivity history;
  private View view;

  /** Opens the trip from the history list, as its row does, and waits for the view to load. */
  private void open(int tripId) throws Exception {
    // Only the first open signs in and builds the activity; later calls reuse it. This is why a
    // session change made between two opens applies to the second one.
    if (history == null) {
      backend.signIn("9876543210");
      history = Robolectric.buildActivity(TripsListActivity.class, new Intent().putExtra("TYPE", 3)).setup().get();
    }
    history.onTripDetailsRequested(String.valueOf(tripId));
    // The details request swaps the fragment in trip_list_view, and that transaction only runs
    // once the main looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
    view = history.getSupportFragmentManager().findFragmentById(R.id.trip_list_view).getView();
    // The fragment's view exists before its fields are filled from the backend. The loading view
    // turning GONE marks the point where they are filled.
    Backend.waitFor(() -> view.findViewById(R.id.details_loading_c_trip).getVisibility() == View.GONE);
  }

  private String text(int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** The status label and whether it has this colour. */
  private String status(int color) {
    TextView status = view.findViewById(R.id.trip_status_tv_history);
    // The resolved colour ints are compared. A matching label in the wrong colour yields, for
    // example, "Breakdown (another colour)", so a failing assertion shows both the text and the
    // colour.
    boolean coloured = status.getCurrentTextColor() == ContextCompat.getColor(history, color);
    return status.getText() + (coloured ? "" : " (another colour)");
  }

  @Test
  public void aFinishedTripShowsDriverVehicleTimesAndItsStatus() throws Exception {
    open(107);
    assertEquals("Imran Shaikh", text(R.id.driver_name_c_trip));
    assertEquals("Semi Luxury KA01CD5678", text(R.id.car_name) + " " + text(R.id.car_numb));
    assertEquals("11-05-2026 at 08:00 Head Office", text(R.id.start_from_c_trip));
    assertEquals("11-05-2026 at 19:00 Plant 2", text(R.id.end_to_c_trip));
    assertEquals("Completed", status(R.color.green));
    RatingBar rating = view.findViewById(R.id.rating_c_trip);
    assertEquals(View.VISIBLE, rating.getVisibility());
    assertEquals(5f, rating.getRating(), 0f);

    // Each open replaces the fragment and repoints view, so the assertions after it read the new
    // trip only.
    open(110);
    assertEquals("Dis-Continued", status(R.color.colorAccent));
    assertEquals(View.GONE, view.findViewById(R.id.rating_c_trip).getVisibility());
    open(109);
    assertEquals("Breakdown", status(R.color.breakDownColor));
    open(108);
    assertEquals("Cancelled by you", status(R.color.breakDownColor));
    // rated or closed: no prompt
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void anUnexpectedAnswerShowsTheViewWithAMessage() throws Exception {
    open(107);
    // Pointing the app URL at a path the backend doesn't serve gives the next details request an
    // answer the app can't parse. The earlier open(107) is needed so history exists to serve as
    // the Context.
    new SessionStore(history).setAppUrl(backend.server.address() + "API/Unknown/");
    open(106);
    assertEquals("Could not get JourneyDetailsResponse!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void anUnratedCompletedTripAsksForARatingAndOpensFeedback() throws Exception {
    open(106);
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Rate this ride",
        ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The positive button of the rating prompt starts FeedbackActivity from the history activity.
    // It passes the trip id as an int extra and the driver and vehicle as strings.
    Intent feedback = shadowOf(history).getNextStartedActivity();
    assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
    assertEquals(106, feedback.getIntExtra("TRIP_ID", 0));
    assertEquals("9001 KA01AB1234", feedback.getStringExtra("DRV_ID") + " " + feedback.getStringExtra("VEH_NUM"));
  }
}
