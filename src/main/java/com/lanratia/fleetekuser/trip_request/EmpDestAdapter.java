/*
 * Shows either an employee list or a destination list in one row layout. The constructor that runs
 * decides which list, and empMode then steers every method to it. Clicking a row first reports
 * that item to the matching listener. It then clears the flag on every item in the active list,
 * marks the clicked item selected and redraws, so only that row shows a tick. The lists are held
 * by reference, so the flags are written into the caller's own items.
 */
package com.lanratia.fleetekuser.trip_request;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanratia.fleetekuser.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is a global list adapter for employee id/name list & destination list.
 */
public final class EmpDestAdapter  extends RecyclerView.Adapter<EmpDestAdapter.ItemViewHolder> {

    /**
     * Only the two list constructors set this. True sends every method to empList and
     * empSelectable; false sends them to destList and placeSelectable.
     */
    private Boolean empMode;
    private List<EmpListItem> empList;
    private EmpSelectable empSelectable;

    private List<DestinationItem> destList;
    private DestSelectable placeSelectable;

    public EmpDestAdapter() {
    }

    // Constructor for emp List
    public EmpDestAdapter(List<EmpListItem> empList,
                          EmpSelectable empSelectable) {

        this();

        this.empMode = true;

        this.empList = empList;
        this.empSelectable = empSelectable;
    }

    // Constructor for destination List
    public EmpDestAdapter(List<DestinationItem> destList,
                          DestSelectable placeSelectable) {

        this();

        this.empMode = false;

        this.destList = destList;
        this.placeSelectable = placeSelectable;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes inflate the same row layout. The holder then looks up its text view and
        // clickable container once.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emp_list_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        if (empMode) {
            holder.getTextView().setText(empList.get(position).getEmplCodeName());
            // The listener keeps the position from bind time. The full redraw requested by
            // clearSelections rebinds every row, which replaces these listeners.
            holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The listener is called first, while the clicked item still has its old flag.
                    // Every flag is then cleared and a redraw requested. The clicked item is set
                    // true before that redraw binds, so it alone shows the tick.
                    empSelectable.onEmpSelected(empList.get(position));
                    clearSelections();
                    empList.get(position).setSelected(true);
                }
            });

            // Comparing against true with areEqual counts a null flag as unselected. The else
            // branch removes the icon so a recycled row does not keep a tick from an earlier item.
            if (Intrinsics.areEqual(empList.get(position).getSelected(), true))
                holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done, 0);
            else
                holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        else {
            // A row reads as the name, a dash, then the code, for example "Airport - AP".
            holder.getTextView().setText(destList.get(position).getDestName() + " - " + destList.get(position).getDestCode());
            holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    placeSelectable.onDestSelected(destList.get(position));
                    clearSelections();
                    destList.get(position).setSelected(true);
                }
            });

            if (Intrinsics.areEqual(destList.get(position).getSelected(), true))
                holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done, 0);
            else
                holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return empMode ? empList.size() : destList.size();
    }


    /**
     * Resets the flag on every item in the active list. It then asks the RecyclerView to rebind
     * all rows, since any of them may be showing the tick.
     */
    private void clearSelections() {
        if (empMode) {
            for (EmpListItem empListItem : empList) {
                empListItem.setSelected(false);
            }
        }
        else {
            for (DestinationItem destinationItem : destList) {
                destinationItem.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Inner holder that caches the row's text view and container, so each bind reuses them instead
     * of searching the view again.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView textView;
        private final LinearLayout itemLayout;

        public ItemViewHolder(View itemView){
            super(itemView);
            this.textView = itemView.findViewById(R.id.emp_id_name_tv);
            this.itemLayout = itemView.findViewById(R.id.emp_id_name_item);
        }

        public final AppCompatTextView getTextView() {
            return this.textView;
        }

        public final LinearLayout getItemLayout() {
            return this.itemLayout;
        }
    }
}
