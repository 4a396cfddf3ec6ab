/*
 * Exercises FeedbackActivity's rating form the way the rating prompt opens it. It submits with no
 * rating, sets 4 (the reason stays hidden), sets 3 (the reason shows and becomes required), then
 * submits with a reason. The activity finishing and the backend's stored rating of 3 for trip 106
 * confirm the send.
 */
package com.lanratia.fleetekuser.completed_trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import com.google.android.material.textfield.TextInputLayout;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
  @Rule public Backend backend = new Backend();

  @Test
  public void aRatingIsRequiredALowOneNeedsAReasonAndAValidOneIsStored() throws Exception {
    backend.signIn("9876543210");
    // As the completed trip's rating prompt opens it: the trip id boxed, the driver and the vehicle.
    Intent intent = new Intent().putExtra("TRIP_ID", Integer.valueOf(106))
        .putExtra("DRV_ID", "9001").putExtra("VEH_NUM", "KA01AB1234");
    FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    RatingBar rating = activity.findViewById(R.id.ratingBar);
    TextInputLayout reason = activity.findViewById(R.id.rating_reason_tip);
    View submit = activity.findViewById(R.id.rating_submit_btn);

    submit.performClick();
    assertEquals("Please Provide rating", ShadowToast.getTextOfLatestToast());
    // Only 4 and 3 are tried, on either side of where the reason field appears.
    rating.setRating(4);
    assertEquals(View.GONE, reason.getVisibility());
    rating.setRating(3);
    assertEquals(View.VISIBLE, reason.getVisibility());
    submit.performClick();
    assertEquals("Please Provide reason", ShadowToast.getTextOfLatestToast());
    // A missing reason leaves the form open so the user can fill it in.
    assertFalse(activity.isFinishing());

    reason.getEditText().setText("Driver was late");
    submit.performClick();
    // The rating is sent asynchronously, so the test waits for the activity to finish before it
    // reads the toast and the stored rating.
    Backend.waitFor(activity::isFinishing);
    assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    assertEquals(Integer.valueOf(3), backend.server.tripRating(106));
  }
}
