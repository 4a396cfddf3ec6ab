/*
 * Binds one-trip lists into a TripsAdapter row and taps the card, recording each listener call in
 * taps. Each list type sets the status icon and decides which listener method a tap reaches. On
 * type 4 the trip status can swap the icon for an on-trip or reached label. bindAndTap turns the
 * bound row into one string, so a single assertEquals covers both the texts and the visible views.
 */
package com.lanratia.fleetekuser.trip_list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.trip.TripListItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TripsAdapterTest {
  /**
   * What a row shows after its request id for the trip bindAndTap binds: from point, to point,
   * then date "at" time.
   */
  private static final String TRIP = "Head Office, Plant 2, 12-01-2026 at 09:30, ";
  private final List<String> taps = new ArrayList<>();
  /**
   * Each callback appends its id and kind, so the order and target of the taps can be compared as
   * one string.
   */
  private final TripActionListener listener = new TripActionListener() {
    @Override public void onTripSelected(int tripId, int tripType) {
      taps.add(tripId + " details " + tripType);
    }

    @Override public void onFeedbackRequested(String tripID) {
      taps.add(tripID + " feedback");
    }

    @Override public void onTripDetailsRequested(String tripID) {
      taps.add(tripID + " history");
    }
  };
  private TripsAdapter.TripViewHolder row;

  /** Binds a list of this one trip into the row (new if null) and taps it: "Req ID, places, date, shown views' ids". */
  private String bindAndTap(int type, int id, int status) {
    TripsAdapter adapter = new TripsAdapter(Arrays.asList(new TripListItem(
        "Plant 2", "11:00", "Head Office", "09:30", "12-01-2026", id, "12-01-2026", status)), type, listener);
    // Reusing one row across binds tests that each bind resets the visibilities left by the
    // previous trip.
    if (row == null) {
      // The parent carries the app theme so the row layout's themed attributes can resolve.
      row = (TripsAdapter.TripViewHolder) adapter.onCreateViewHolder(
          new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);
    }
    adapter.onBindViewHolder(row, 0);
    row.getCardView().performClick();
    StringBuilder shown = new StringBuilder(row.getRequestIdView().getText() + ", " + row.getFromPointView().getText()
        + ", " + row.getToPointView().getText() + ", " + row.getRequestTimeView().getText() + ", ");
    View[] marks = {row.getStatusIcon(), row.getOnTripView(), row.getReachedView(), row.getFeedbackButton()};
    for (View view : marks) {
      // A visible view adds its id and a hidden one adds nothing, so the string ends with the ids
      // of exactly the visible marks.
      shown.append(view.getVisibility() == View.VISIBLE ? view.getId() : "");
    }
    return shown.toString();
  }

  @Test
  public void eachListTypeDrawsItsIconAndOpensItsOwnDetails() {
    int[][] types = {{1, R.drawable.ic_time_left}, {2, R.drawable.ic_blue_dot}, {4, R.drawable.ic_blue_dot},
        {5, R.drawable.ic_orange_dot}, {3, R.drawable.ic_green_dot}};
    for (int[] type : types) {
      row = null;
      // With status 5, every list type shows only the status icon.
      assertEquals("Req ID: 101, " + TRIP + R.id.trip_status_iv, bindAndTap(type[0], 101, 5));
      assertEquals(type[1], shadowOf(row.getStatusIcon().getDrawable()).getCreatedFromResId());
    }
    // Types 1, 2, 4 and 5 reach onTripSelected with their own type. Type 3 reaches
    // onTripDetailsRequested instead.
    assertEquals("[101 details 1, 101 details 2, 101 details 4, 101 details 5, 101 history]", taps.toString());
  }

  @Test
  public void anAllottedRowShowsOnTripOrReachedInPlaceOfItsIcon() {
    // one row reused for each trip in turn
    assertEquals("Req ID: 104, " + TRIP + R.id.on_trip_tv, bindAndTap(4, 104, 6));
    // Status 10 shows the reached label, replacing the on-trip label set by the bind before it.
    assertEquals("Req ID: 105, " + TRIP + R.id.reached_tv, bindAndTap(4, 105, 10));
    // Status 5 brings the icon back on the same reused row.
    assertEquals("Req ID: 103, " + TRIP + R.id.trip_status_iv, bindAndTap(4, 103, 5));
    assertEquals("[104 details 4, 105 details 4, 103 details 4]", taps.toString());
  }
}
