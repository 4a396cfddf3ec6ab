/*
 * Shows each cancel reason as a text row and marks the chosen one with a check icon at the row's
 * end. Selection lives on the CancelReason objects through their selected flag rather than in the
 * adapter, so it stays with the list that was passed in. A tap first tells the listener, then
 * clears every flag and flags the tapped reason.
 */
package com.lanratia.fleetekuser.cancel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.TripConstants;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {

    private List<TripConstants.CancelReason> reasons;
    private CancelledReasonSelectable reasonSelectable;

    public ReasonAdapter(List<TripConstants.CancelReason> reasons, CancelledReasonSelectable reasonSelectable) {
        this.reasons = reasons;
        this.reasonSelectable = reasonSelectable;
    }

    public static final void clearSelectionsOf(ReasonAdapter reasonAdapter) {
        reasonAdapter.clearSelections();
    }

    public static final List<TripConstants.CancelReason> reasonsOf(ReasonAdapter reasonAdapter) {
        return reasonAdapter.reasons;
    }

    public static final CancelledReasonSelectable reasonSelectableOf(ReasonAdapter reasonAdapter) {
        return reasonAdapter.reasonSelectable;
    }

    /**
     * Sets every reason's flag to false and asks for a full rebind so all check icons are redrawn.
     */
    private final void clearSelections() {
        for (TripConstants.CancelReason cancelReason : this.reasons) {
            cancelReason.setSelected(Boolean.FALSE);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.reasons.size();
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder reasonViewHolder, int position) {
        reasonViewHolder.getTextView().setText(this.reasons.get(position).getText());
        // The listener keeps the position it was bound with and uses it to pick the reason from
        // the list.
        reasonViewHolder.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReasonAdapter.reasonSelectableOf(ReasonAdapter.this).onReasonSelected(ReasonAdapter.reasonsOf(ReasonAdapter.this).get(position));
                // Clearing before flagging the tapped reason leaves exactly one reason selected;
                // the rebind requested by the clear runs after this handler returns, so the new
                // flag is what gets drawn.
                ReasonAdapter.clearSelectionsOf(ReasonAdapter.this);
                ReasonAdapter.reasonsOf(ReasonAdapter.this).get(position).setSelected(Boolean.TRUE);
            }
        });
        // A null flag counts as not selected; only Boolean.TRUE shows the check icon.
        boolean selected = Intrinsics.areEqual(this.reasons.get(position).isSelected(), Boolean.TRUE);
        AppCompatTextView textView = reasonViewHolder.getTextView();
        if (selected) {
            // Both branches set the end drawable, so a recycled row never keeps a check left from
            // an earlier reason.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cancelled_reason_item, viewGroup, false);
        return new ReasonViewHolder(view);
    }

    public final class ReasonViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView textView;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.cancelled_reason_tv);
        }

        public final AppCompatTextView getTextView() {
            return this.textView;
        }
    }
}
