/*
 * Caches a dashboard card's title, count, icon and card views so DashboardAdapter can set text,
 * icon, blink state and click handling on each bind without repeated lookups.
 */
package com.lanratia.fleetekuser.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lanratia.fleetekuser.R;

/**
 * Looks up the dashboard_item views once per holder. The lookups assume the layout's widget types,
 * and a mismatch throws ClassCastException when the holder is created.
 */
public final class DashboardViewHolder extends RecyclerView.ViewHolder {
    /**
     * The view DashboardAdapter hides for a zero count and otherwise animates.
     */
    private AppCompatTextView count;
    private AppCompatImageView icon;
    private AppCompatTextView title;
    /**
     * Click target; DashboardAdapter replaces its listener on every bind.
     */
    private MaterialCardView card;

    public DashboardViewHolder(View itemView) {
        // A missing id makes findViewById return null, and the matching getter then hands null to
        // binding.
        super(itemView);
        this.title = itemView.findViewById(R.id.dashboard_item_text);
        this.count = itemView.findViewById(R.id.count_tv);
        this.icon = itemView.findViewById(R.id.dashboard_item_iv);
        this.card = itemView.findViewById(R.id.dashboard_cv);
    }

    public final AppCompatTextView getCountView() {
        return this.count;
    }

    public final AppCompatImageView getIconView() {
        return this.icon;
    }

    public final MaterialCardView getCardView() {
        return this.card;
    }

    public final AppCompatTextView getTitleView() {
        return this.title;
    }
}
