/*
 * Binds TripSectionAdapter and its nested TripDetailAdapter directly to check how flat TripInfo
 * rows are grouped under the section titles from TripConstants. Each row is grouped by its third
 * field. section binds a fresh holder for one position, then binds each of its nested rows,
 * producing "# name|row|row" text. The trip type passed to the constructor sets the section count:
 * type 1 gives four, and type 4 adds a fifth for the allotted vehicle and driver.
 */
package com.lanratia.fleetekuser.dashboard.trip_details;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.TripConstants;
import com.lanratia.fleetekuser.server.TripConstants.TripInfo;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TripSectionAdapterTest {
  private final FrameLayout parent =
      new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
  private final List<String> titles = TripConstants.Companion.getTitles();
  /**
   * The third argument names a row's section. The empty string puts EMP ID in the first, unnamed
   * section, and "Elsewhere" matches no title.
   */
  private final List<TripInfo> rows = Arrays.asList(new TripInfo("EMP ID: ", "1001", "", false),
      new TripInfo("Vehicle Type: ", "Passenger", "Vehicle", false),
      new TripInfo("Vehicle Class: ", "Luxury", "Vehicle", false), new TripInfo("Left: ", "out", "Elsewhere", false),
      new TripInfo("From Date and Time: ", "12-01-2026 at 09:30", "Date and Time", false));

  /** The section at this position: its name if shown, then its rows' texts. */
  private String section(TripSectionAdapter adapter, int position) {
    TripSectionAdapter.TripSectionViewHolder holder = adapter.onCreateViewHolder(parent, 0);
    adapter.onBindViewHolder(holder, position);
    StringBuilder shown = new StringBuilder(
        holder.getSectionName().getVisibility() == View.VISIBLE ? "# " + holder.getSectionName().getText() : "");
    TripDetailAdapter details = (TripDetailAdapter) holder.getDetailsRecyclerView().getAdapter();
    for (int i = 0; i < details.getItemCount(); i++) {
      TripDetailAdapter.TripDetailViewHolder row = details.onCreateViewHolder(parent, 0);
      details.onBindViewHolder(row, i);
      shown.append("|").append(row.getLeftText().getText()).append(row.getRightText().getText());
      // date and time rows have their own layout, without a call button
      assertEquals(position == 3, row.getCallButton() == null);
    }
    return shown.toString();
  }

  @Test
  public void rowsAreGroupedUnderTheirSectionsAndOnlyAllottedTripsGetTheFifth() {
    // The count follows the trip type, not the rows: no row names the fifth section, yet type 4
    // still has five.
    assertEquals(4, new TripSectionAdapter(titles, rows, 1).getItemCount());
    TripSectionAdapter allotted = new TripSectionAdapter(titles, rows, 4);
    assertEquals(5, allotted.getItemCount());
    assertEquals("|EMP ID: 1001", section(allotted, 0));
    assertEquals("# Vehicle|Vehicle Type: Passenger|Vehicle Class: Luxury", section(allotted, 1));
    assertEquals("# Date and Time|From Date and Time: 12-01-2026 at 09:30", section(allotted, 3));
    // No row belongs to the fifth section, so only its name is shown.
    assertEquals("# Allotted Vehicle and Driver", section(allotted, 4));
    // "Elsewhere" names no section: its row is not shown
  }
}
