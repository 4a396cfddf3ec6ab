/*
 * Shows trip details as titled sections, each row hosting a nested RecyclerView filled by its own
 * TripDetailAdapter. For each bound section it filters dataOfSection to the items whose section
 * equals that section's name and hands them to the inner adapter, giving row 3 the date-time
 * layout. The row count comes from tripType rather than sections, and onCreateViewHolder stores
 * the parent's Context before building the holder, whose constructor needs it for the inner
 * LinearLayoutManager.
 */
package com.lanratia.fleetekuser.dashboard.trip_details;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.TripConstants;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * Description: The adapter class to populate data to facilitate Recycler in Recycler
 */

public final class TripSectionAdapter extends RecyclerView.Adapter<TripSectionAdapter.TripSectionViewHolder> {

    private List<String> sections;

    private List<TripConstants.TripInfo> dataOfSection;

    /**
     * Read by TripSectionViewHolder's constructor, so it must be set before that runs, which the
     * order of steps in onCreateViewHolder ensures.
     */
    private Context context;

    private int tripType;

    public TripSectionAdapter(List<String> sections, List<TripConstants.TripInfo> dataOfSection, int tripType) {
        super();
        this.sections = sections;
        this.dataOfSection = dataOfSection;
        this.tripType = tripType;
    }

    /**
     * The count is fixed at 5 for tab four (allotted trips, whose fifth section is the
     * vehicle and driver) and 4 otherwise, whatever the size of sections.
     * sections must hold at least that many entries, or binding throws IndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        int count;
        if (tripType == TripConstants.Companion.getFourthTab())
            count = 5;
        else
            count = 4;
        
        return count;
    }

    @Override
    public void onBindViewHolder(TripSectionAdapter.TripSectionViewHolder holder, final int position) {
        Log.e("Trip Type","TYPE: "+tripType);
        // An empty name hides the header, yet items whose section is also empty still match and
        // show below it. A null entry throws here.
        if (sections.get(position).length() == 0) {
            holder.getSectionName().setVisibility(View.GONE);
        } else {
            holder.getSectionName().setVisibility(View.VISIBLE);
        }
        holder.getSectionName().setText(sections.get(position));
        // Rebuilt on every bind from the items whose section equals this section's name. An
        // item matching no section name is never shown.
        ArrayList<TripConstants.TripInfo> data = new ArrayList<TripConstants.TripInfo>();
        // For sections A, B, C, D and items tagged A, A, C, row 0 lists two items, row 1 gets an
        // empty inner list, and row 2 lists one.
        final Iterator<TripConstants.TripInfo> it = dataOfSection.iterator();
        while (it.hasNext()) {
            final TripConstants.TripInfo dataItem = it.next();
            if (Intrinsics.areEqual(dataItem.getSection(), sections.get(position))) {
                data.add(dataItem);
            }
        }
        RecyclerView.Adapter detailAdapter;
        // For every trip type, position 3 gets dateTime true, so its rows use the date-time layout
        // without call buttons; other positions can offer calls.
        if (tripType == TripConstants.Companion.getSecondTab()) {
            if (position == 3)
                detailAdapter = new TripDetailAdapter(data, true);
            else
                detailAdapter = new TripDetailAdapter(data, false);
        } else {
            if (position == 3)
                detailAdapter = new TripDetailAdapter(data, true);
            else
                detailAdapter = new TripDetailAdapter(data, false);
        }

        // A fresh inner adapter replaces the old one on each bind, so a recycled row keeps no
        // items from its previous section.
        holder.getDetailsRecyclerView().setAdapter(detailAdapter);
    }

    @Override
    public TripSectionAdapter.TripSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_detail_item, parent, false);
        context = parent.getContext();
        return new TripSectionViewHolder(view);
    }

    public final class TripSectionViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView detailsRecyclerView;
        private final AppCompatTextView sectionName;
        public TripSectionViewHolder(View itemView) {
            super(itemView);
            this.sectionName = itemView.findViewById(R.id.section_name);
            this.detailsRecyclerView = itemView.findViewById(R.id.details_item_rv);
            // Set once per holder; binding only swaps adapters and keeps this layout manager.
            this.getDetailsRecyclerView().setLayoutManager(new LinearLayoutManager(context));
            this.getDetailsRecyclerView().setHasFixedSize(true);
        }

        public final RecyclerView getDetailsRecyclerView() {
            return this.detailsRecyclerView;
        }

        public final AppCompatTextView getSectionName() {
            return this.sectionName;
        }
    }
}
