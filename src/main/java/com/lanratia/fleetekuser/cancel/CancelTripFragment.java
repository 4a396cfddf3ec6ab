/*
 * Shows the list of trip cancel reasons and a free-text field for an "Other" reason, and reports
 * the confirmed choice to a listener. The fragment passes itself to ReasonAdapter as its
 * CancelledReasonSelectable, so row taps come back through onReasonSelected, which stores the pick
 * and shows or hides the text field. On the confirm button the stored pick goes to the listener
 * set by setReasonSelectable, and the fragment pops the back stack. The host must be an
 * AppCompatActivity with an action bar, whose title is changed on attach and set back on detach.
 */
package com.lanratia.fleetekuser.cancel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.TripConstants;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CancelTripFragment extends Fragment implements CancelledReasonSelectable {

    /**
     * Host activity, stored in onAttach; bindViews and the confirm handler rely on it being set
     * before the view is created.
     */
    private AppCompatActivity activity;
    private RecyclerView reasonRecyclerView;
    private TextInputLayout otherReasonTip;
    /**
     * Text from the Other field as read on the last confirm press, or null when the field was
     * empty.
     */
    private String otherReason;
    private CancelledReasonSelectable reasonSelectable;
    /**
     * Last reason tapped in the list; null until the first tap, which the confirm button treats as
     * no choice made.
     */
    private TripConstants.CancelReason selectedReason;
    private HashMap viewCache;

    /**
     * Static getters through which the anonymous click listener in bindViews reads the private
     * fields.
     */
    public static final AppCompatActivity activityOf(CancelTripFragment fragment) {
        return fragment.activity;
    }

    public static final CancelledReasonSelectable reasonSelectableOf(CancelTripFragment fragment) {
        return fragment.reasonSelectable;
    }

    public static final String otherReasonOf(CancelTripFragment fragment) {
        return fragment.otherReason;
    }

    public static final TripConstants.CancelReason selectedReasonOf(CancelTripFragment fragment) {
        return fragment.selectedReason;
    }

    /**
     * Wires the inflated layout: finds the Other field and the reason list, gives the list a
     * vertical linear layout and an adapter over the reason constants, and sets the confirm
     * handler.
     */
    private final void bindViews(View view) {
        Intrinsics.checkNotNull(view);
        this.otherReasonTip = view.findViewById(R.id.other_reason_cancel_tip);
        this.reasonRecyclerView = view.findViewById(R.id.cancel_trip_rv);
        RecyclerView recyclerView = this.reasonRecyclerView;
        Intrinsics.checkNotNull(recyclerView);
        AppCompatActivity appCompatActivity = this.activity;
        Intrinsics.checkNotNull(appCompatActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        // Passing this as the listener makes each row tap call onReasonSelected on this fragment.
        ReasonAdapter reasonAdapter = new ReasonAdapter(TripConstants.Companion.getCancelReasons(), this);
        recyclerView = this.reasonRecyclerView;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setAdapter(reasonAdapter);
        view.findViewById(R.id.cancel_btn_reason).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The "Other" reason is whatever the free-text field holds; empty counts as none.
                String typed = otherReasonTip.getEditText().getText().toString();
                otherReason = typed.isEmpty() ? null : typed;
                // Three outcomes: no reason picked shows a toast; Other picked with no text shows
                // a toast and stays open; any other case pops the back stack.
                if (CancelTripFragment.selectedReasonOf(CancelTripFragment.this) != null) {
                    CancelledReasonSelectable listener = CancelTripFragment.reasonSelectableOf(CancelTripFragment.this);
                    Intrinsics.checkNotNull(listener);
                    TripConstants.CancelReason reason = CancelTripFragment.selectedReasonOf(CancelTripFragment.this);
                    Intrinsics.checkNotNull(reason);
                    // The listener is told before the Other text check, so it is called even when
                    // the toast below then keeps the fragment open.
                    listener.onReasonSelected(reason);
                    TripConstants.CancelReason chosenReason = CancelTripFragment.selectedReasonOf(CancelTripFragment.this);
                    Intrinsics.checkNotNull(chosenReason);
                    // The name check here ignores case, so "other" or "OTHER" also require text.
                    if (StringsKt.equals(chosenReason.getText(), "Other", true) && CancelTripFragment.otherReasonOf(CancelTripFragment.this) == null) {
                        AppCompatActivity host = CancelTripFragment.activityOf(CancelTripFragment.this);
                        Toast.makeText(host, "Please provide Other reason", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    FragmentActivity fragmentActivity = CancelTripFragment.activityOf(CancelTripFragment.this);
                    Intrinsics.checkNotNull(fragmentActivity);
                    fragmentActivity.getSupportFragmentManager().popBackStack();
                    return;
                }
                AppCompatActivity host = CancelTripFragment.activityOf(CancelTripFragment.this);
                Toast.makeText(host, "Please Select a reason", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity comes from getActivity, not the context argument; the cast fails if the
        // host is not an AppCompatActivity, and a host without an action bar fails the null check
        // below.
        this.activity = (AppCompatActivity) getActivity();
        AppCompatActivity appCompatActivity = this.activity;
        Intrinsics.checkNotNull(appCompatActivity);
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setTitle("Cancel Ride");
    }

    @Override
    public void onReasonSelected(TripConstants.CancelReason cancelReason) {
        TextInputLayout textInputLayout;
        int visibility;
        // Stored first so the confirm button sees the pick whichever branch runs next.
        this.selectedReason = cancelReason;
        // Exact, case-sensitive match: only a reason whose text is exactly "Other" reveals the
        // field.
        if (Intrinsics.areEqual(cancelReason.getText(), "Other")) {
            textInputLayout = this.otherReasonTip;
            Intrinsics.checkNotNull(textInputLayout);
            visibility = View.VISIBLE;
        } else {
            textInputLayout = this.otherReasonTip;
            Intrinsics.checkNotNull(textInputLayout);
            // GONE, so the hidden field takes no space in the layout.
            visibility = View.GONE;
        }
        textInputLayout.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.cancel_trip_view, viewGroup, false);
        // bindViews runs before the view is returned, so the list and button are live as soon as
        // the view shows; it needs activity, which onAttach has already set.
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    // Puts the trip screen title back.
    @Override
    public void onDetach() {
        super.onDetach();
        // Uses the activity stored in onAttach rather than asking the fragment for it.
        AppCompatActivity appCompatActivity = this.activity;
        Intrinsics.checkNotNull(appCompatActivity);
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setTitle("Trip Details");
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Must be called before confirm is pressed with a reason chosen; otherwise the null check on
     * the listener in the click handler fails.
     */
    public final void setReasonSelectable(CancelledReasonSelectable cancelledReasonSelectable) {
        this.reasonSelectable = cancelledReasonSelectable;
    }
}
