/*
 * Drives cancelling a pending trip end to end under Robolectric. It signs in, opens the trip
 * through TripDetailsActionsTest.details, confirms the dialog, and then works CancelTripFragment's
 * reason list, its free-text field and its submit button. The helpers ticked and tap read and
 * change the reason list. The test ends by checking that the fragment is gone, the activity
 * finishes and the backend records the trip as cancelled.
 */
package com.lanratia.fleetekuser.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.android.material.textfield.TextInputLayout;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.dashboard.trip_details.TripDetailsActionsTest;
import com.lanratia.fleetekuser.dashboard.trip_details.TripDetailsActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CancelTripFragmentTest {
  @Rule public Backend backend = new Backend();

  /** The reasons that carry the tick, after a layout pass rebinds the rows. */
  private static List<String> ticked(RecyclerView reasons) {
    // Measuring and laying out at a fixed 1080x3000 makes the RecyclerView create and rebind its
    // children. Without it, getChildCount could be zero or the rows could still show their state
    // from before the last tap.
    reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    reasons.layout(0, 0, 1080, 3000);
    List<String> ticked = new ArrayList<>();
    for (int i = 0; i < reasons.getChildCount(); i++) {
      TextView row = reasons.getChildAt(i).findViewById(R.id.cancelled_reason_tv);
      // Index 2 of getCompoundDrawables is the end drawable. A row counts as ticked when any
      // drawable is set there; which drawable it is doesn't matter.
      if (row.getCompoundDrawables()[2] != null) {
        ticked.add(row.getText().toString());
      }
    }
    return ticked;
  }

  /**
   * The holder must already be attached, or findViewHolderForAdapterPosition returns null and the
   * cast call fails. Each call in the test follows a ticked call, whose layout pass attaches the
   * rows.
   */
  private static void tap(RecyclerView reasons, int position) {
    ((ReasonAdapter.ReasonViewHolder) reasons.findViewHolderForAdapterPosition(position)).getTextView().performClick();
  }

  @Test
  public void cancellingATripAsksToConfirmThenSendsThePickedReason() throws Exception {
    backend.signIn("9876543210");
    TripDetailsActivity activity = TripDetailsActionsTest.details(1, 101);

    activity.findViewById(R.id.only_cancel_btn).performClick();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(confirm.isShowing());
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs the fragment transaction started by the confirm button, so
    // findFragmentById then sees the cancel fragment.
    shadowOf(Looper.getMainLooper()).idle();
    Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.trip_detail_view);
    assertTrue(shown instanceof CancelTripFragment);
    assertEquals("Cancel Ride", activity.getSupportActionBar().getTitle());
    View cancel = shown.getView().findViewById(R.id.cancel_btn_reason);
    TextInputLayout other = shown.getView().findViewById(R.id.other_reason_cancel_tip);
    RecyclerView reasons = shown.getView().findViewById(R.id.cancel_trip_rv);

    // With no reason ticked, submit only shows a toast; nothing is sent.
    cancel.performClick();
    assertEquals("Please Select a reason", ShadowToast.getTextOfLatestToast());

    assertEquals(List.of(), ticked(reasons));
    tap(reasons, 0);
    assertEquals(List.of("Driver is Late"), ticked(reasons));
    assertEquals(View.GONE, other.getVisibility());
    // Position 5 is the "Other" reason. Ticking it moves the single tick off the first reason and
    // shows the free-text field.
    tap(reasons, 5);
    assertEquals(List.of("Other"), ticked(reasons));
    assertEquals(View.VISIBLE, other.getVisibility());

    cancel.performClick();
    assertEquals("Please provide Other reason", ShadowToast.getTextOfLatestToast());
    other.getEditText().setText("Meeting moved to next week");
    cancel.performClick();
    // Idling lets the fragment be removed, so the container is empty before the request finishes.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.trip_detail_view));

    // The cancel request completes asynchronously, so the test polls until the activity finishes
    // before it reads the toast and the server's status.
    Backend.waitFor(activity::isFinishing);
    assertEquals("Trip Cancelled Successfully", ShadowToast.getTextOfLatestToast());
    assertEquals(BackendServer.CANCELLED, backend.server.tripStatus(101));
  }
}
