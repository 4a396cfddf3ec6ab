package com.lanratia.fleetekuser.dashboard;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.TripConstants;

import java.util.List;

/*
 * Description: The adapter class to populate data in dashboard
 */

public final class DashboardAdapter extends RecyclerView.Adapter<DashboardViewHolder> {

    private List<DashboardItem> items;

    private DashboardItemListener itemClickable;

    /**
     * The list is stored, not copied. getItemCount reads it on every call, so the caller's later
     * changes show up after a notify call.
     */
    public DashboardAdapter(List<DashboardItem> dashboardMenu, DashboardItemListener itemClickable) {
        super();
        this.items = dashboardMenu;
        this.itemClickable = itemClickable;
    }

    /**
     * Fades the counter from opaque to transparent over 1000 ms. REVERSE with repeat count INFINITE
     * makes it pulse until the view's animation is cleared.
     */
    private void startBlink(DashboardViewHolder holder) {
        AlphaAnimation blinkAnimation = new AlphaAnimation(1.0F, 0.0F);
        blinkAnimation.setDuration(1000L);
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        Log.e("ANIMATE", "YES");
        holder.getCountView().startAnimation(blinkAnimation);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, final int position) {
        holder.getTitleView().setText(items.get(position).getTitle());

        holder.getIconView().setImageResource(items.get(position).getIcon());
        // A null count renders as the text "null" and takes the visible, blinking branch below.
        holder.getCountView().setText(String.valueOf(items.get(position).getCount()));

        // The counter is hidden only for an explicit zero; any other value blinks
        Integer count = items.get(position).getCount();
        if (count != null && count == 0){
            holder.getCountView().setVisibility(View.GONE);
        } else {
            holder.getCountView().setVisibility(View.VISIBLE);
            startBlink(holder);
        }

        holder.getCardView().setOnClickListener(new View.OnClickListener() {


            @Override
            public final void onClick(View it) {
                // The list position, not the item, picks the tab. Position 0 goes to tab five (the
                // request form), 1 to one, 2 to two, 3 to four, 4 to three and 5 to six. Reordering the menu list
                // needs this switch changed too, and positions past 5 ignore clicks.
                switch (position) {
                    case 0:
                        itemClickable.onItemClick(TripConstants.Companion.getFifthTab());
                        break;
                    case 1:
                        itemClickable.onItemClick(TripConstants.Companion.getFirstTab());
                        break;
                    case 2:
                        itemClickable.onItemClick(TripConstants.Companion.getSecondTab());
                        break;
                    case 3:
                        itemClickable.onItemClick(TripConstants.Companion.getFourthTab());
                        break;
                    case 4:
                        itemClickable.onItemClick(TripConstants.Companion.getThirdTab());
                        break;
                    case 5:
                        itemClickable.onItemClick(TripConstants.Companion.getSixthTab());
                        break;
                     default: return;

                }
            }
        });
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_item, parent, false);
        return new DashboardViewHolder(view);
    }
}
