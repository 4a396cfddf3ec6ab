/*
 * Binds label and value pairs of TripInfo items into rows of a nested list, picking one of two row
 * layouts by the dateTime flag fixed at construction. With dateTime false, each row also carries a
 * call button, shown only for items marked enabled, that opens the dialer on the item's value. The
 * Context used for dialling is captured in onCreateViewHolder, so dial relies on a holder having
 * been created, which any tap on a bound row guarantees.
 */
package com.lanratia.fleetekuser.dashboard.trip_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.TripConstants.TripInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/*
 * Description: This class will provide the data/details of sections
 */
public final class TripDetailAdapter extends RecyclerView.Adapter<TripDetailAdapter.TripDetailViewHolder> {

    private List<TripInfo> items;
    private Context context;

    /**
     * true selects date_time_detail_item and skips every call-button step, since that layout's
     * holder never looks the button up.
     */
    private boolean dateTime;


    public TripDetailAdapter(List<TripInfo> dataOfSection, boolean dateTime) {
        super();
        this.items = dataOfSection;
        this.dateTime = dateTime;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TripDetailAdapter.TripDetailViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.getLeftText().setText(items.get(position).getLabel());
        holder.getRightText().setText(items.get(position).getValue());
        if (!dateTime) {
            Boolean enabled = items.get(position).getEnabled();
            // An enabled value of null throws here, so every item in a list without dateTime must
            // set it.
            Intrinsics.checkNotNull(enabled);
            if (enabled) {
                MaterialButton callButton = holder.getCallButton();
                Intrinsics.checkNotNull(callButton);
                callButton.setVisibility(View.VISIBLE);
                callButton = holder.getCallButton();
                Intrinsics.checkNotNull(callButton);
                // The number dialled is the item's value, the same text shown on the right.
                // It is read from the bound position at click time.
                callButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View it) {
                        String number = items.get(position).getValue();
                        Intrinsics.checkNotNull(number);
                        dial(number);
                    }
                });

            } else {
                // A recycled holder may still show the button from an earlier enabled item, so it
                // is hidden explicitly.
                holder.getCallButton().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public TripDetailAdapter.TripDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (dateTime)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_time_detail_item, parent, false);
        else 
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_item, parent, false);

        // Overwritten on each creation; the most recent parent's Context is the one dial uses.
        context = parent.getContext();
        return new TripDetailViewHolder(view);
    }

    public final class TripDetailViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView rightText;
        private AppCompatTextView leftText;

        private MaterialButton callButton;
        public TripDetailViewHolder(View itemView) {
            super(itemView);
            this.leftText = itemView.findViewById(R.id.left_tv);
            this.rightText = itemView.findViewById(R.id.right_tv);
            // Left null for date-time rows; getCallButton then returns null, which is why binding
            // guards button use with the dateTime flag.
            if (!dateTime)
                callButton = itemView.findViewById(R.id.call_btn);
        }

        public final MaterialButton getCallButton() {
           return callButton;
        }

        
        public final AppCompatTextView getLeftText() {
           return leftText;
        }

        
        public final AppCompatTextView getRightText() {
           return rightText;
        }
    } 


    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call; the value is
     * appended to tel: as is, without reformatting.
     */
    private void dial(String number) {
        Log.e("TRIP_DETAILS","mob: "+number);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+number));
        context.startActivity(intent);
    }

}
