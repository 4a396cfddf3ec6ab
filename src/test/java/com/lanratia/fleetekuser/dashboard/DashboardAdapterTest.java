/*
 * Binds DashboardAdapter directly, without an activity, to check how one holder shows a tile's
 * count. A count of 2 shows as text with an animation, and the same holder rebound to a count of 0
 * hides the count view. The parent is themed with AppTheme so the tile layout's theme attributes
 * resolve when it is inflated.
 */
package com.lanratia.fleetekuser.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import com.lanratia.fleetekuser.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardAdapterTest {
  @Test
  public void aZeroCountIsHiddenAndAnyOtherShownBlinking() {
    DashboardAdapter adapter = new DashboardAdapter(Arrays.asList(
        new DashboardItem("Pending Trip", R.drawable.pending, 2),
        new DashboardItem("History", R.drawable.history, 0)), status -> { });
    // View type 0 is passed, and the adapter was given a no-op lambda as its second argument;
    // nothing is clicked in this test.
    DashboardViewHolder holder = adapter.onCreateViewHolder(
        new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);

    adapter.onBindViewHolder(holder, 0);
    assertEquals(View.VISIBLE, holder.getCountView().getVisibility());
    assertEquals("2", holder.getCountView().getText().toString());
    assertNotNull(holder.getCountView().getAnimation());
    // the same tile reused for a zero count
    adapter.onBindViewHolder(holder, 1);
    assertEquals(View.GONE, holder.getCountView().getVisibility());
  }
}
