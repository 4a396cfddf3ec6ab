/*
 * Loads one completed trip from the server and shows its driver, vehicle, route, rating and
 * status, with driver and vehicle images, and may ask the user for feedback. onAttach stores the
 * host activity and sets the action bar title. onCreateView reads the trip id, builds the
 * messenger and session from that activity, then calls bindViews, which finds the views and starts
 * fetchTripDetails when the device is online. The Retrofit callback runs later and returns to the
 * fragment through the static accessors, calling bindTripDetails and showContent. onDetach puts
 * the title back, so onAttach must run first for both.
 */
package com.lanratia.fleetekuser.completed_trip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.login.LoginActivity;
import com.lanratia.fleetekuser.server.MessageHelper;
import com.lanratia.fleetekuser.server.ServerConfig;
import com.lanratia.fleetekuser.server.SessionStore;
import com.lanratia.fleetekuser.trip.CompletedTripDetailsApiResponse;
import com.lanratia.fleetekuser.trip.TripApi;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Objects;

/**
 * Shows the details of a completed trip.
 */
public final class CompletedTripFragment extends Fragment {

    private androidx.appcompat.app.AppCompatActivity hostActivity;
    private SessionStore session;
    private Integer tripId;
    private MessageHelper messenger;
    /**
     * clearViewCache empties this map only when it is non-null.
     */
    private HashMap viewCache;
    /**
     * The static accessors read private fields when they are called, so the Retrofit callback and
     * the dialog listener get the values current at that moment rather than copies taken when they
     * were created.
     */
    public static final androidx.appcompat.app.AppCompatActivity getHostActivity(CompletedTripFragment fragment) {
        return fragment.hostActivity;
    }

    public static final MessageHelper getMessenger(CompletedTripFragment fragment) {
        return fragment.messenger;
    }

    public static final Integer getTripId(CompletedTripFragment fragment) {
        return fragment.tripId;
    }

    /**
     * The callback calls this only for an HTTP 200 response whose body has a status of TRUE.
     */
    public static final void bindFetchedTrip(CompletedTripFragment fragment, CompletedTripDetailsApiResponse details) {
        fragment.bindTripDetails(details);
    }

    public static final void showContentAfterFetch(CompletedTripFragment fragment) {
        fragment.showContent();
    }

    private ProgressBar progressBar;
    private View contentView;
    private androidx.appcompat.widget.AppCompatTextView startView;
    private androidx.appcompat.widget.AppCompatTextView endView;
    private androidx.appcompat.widget.AppCompatTextView statusView;
    private androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    private de.hdodenhof.circleimageview.CircleImageView driverImage;
    private androidx.appcompat.widget.AppCompatImageView carImage;
    private androidx.appcompat.widget.AppCompatTextView driverNameView;
    private androidx.appcompat.widget.AppCompatTextView carNameView;
    private androidx.appcompat.widget.AppCompatTextView carNumberView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails if the result of getActivity() is not an AppCompatActivity, and a null result or a missing action
        // bar throws.
        hostActivity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        Objects.requireNonNull(hostActivity);
        androidx.appcompat.app.ActionBar actionBar = hostActivity.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // onDetach resets this title to "Trip History".
        actionBar.setTitle("Trip Details");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                     ViewGroup container,
                     Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.completed_trip_details, container, false);
        Bundle args = this.getArguments();
        Objects.requireNonNull(args);
        // Bundle.getInt returns 0 when the key is absent, so a missing TRIP_ID becomes trip id 0
        // and is sent to the server instead of failing here.
        tripId = Integer.valueOf(args.getInt("TRIP_ID"));
        Log.e("TRIP id completed trip:", " " + tripId);
        // onAttach must already have set hostActivity, because messenger and session are built from it.
        Objects.requireNonNull(hostActivity);
        messenger = new MessageHelper(hostActivity);
        session = new SessionStore(hostActivity);
        // This runs after messenger is assigned because the offline branch of bindViews uses
        // messenger to show its toast.
        bindViews(layout);
        return layout;
    }

    /**
     * Every view lookup happens before the network check, so the views exist even when nothing is
     * fetched. When offline, showLoading is never called, so the views keep the visibility set in
     * the layout and no spinner appears.
     */
    private void bindViews(View root) {
        Objects.requireNonNull(root);
        progressBar = root.findViewById(R.id.details_loading_c_trip);
        contentView = root.findViewById(R.id.loaded_details_view);
        driverImage = root.findViewById(R.id.driver_img_c_trip);
        carImage = root.findViewById(R.id.card_ic);
        ratingBar = root.findViewById(R.id.rating_c_trip);
        driverNameView = root.findViewById(R.id.driver_name_c_trip);
        carNameView = root.findViewById(R.id.car_name);
        carNumberView = root.findViewById(R.id.car_numb);
        startView = root.findViewById(R.id.start_from_c_trip);
        endView = root.findViewById(R.id.end_to_c_trip);
        statusView = root.findViewById(R.id.trip_status_tv_history);
        Objects.requireNonNull(hostActivity);
        if (ServerConfig.Companion.isNetworkConnected(hostActivity)) {
            fetchTripDetails();
            return;
        }
        MessageHelper messageHelper = messenger;
        Objects.requireNonNull(messageHelper);
        messageHelper.showToast("No Internet!");
    }

    /**
     * The request goes to the session's app URL with "TripHistoryDetail" appended directly, so any
     * separator must already be at the end of getAppUrl. The employee id, device id and tripId
     * travel as the call's arguments.
     */
    private void fetchTripDetails() {
        // The spinner appears and the content hides before the call is queued, and they stay that
        // way until a callback runs.
        showLoading();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        Objects.requireNonNull(retrofit);
        TripApi tripApi = retrofit.create(TripApi.class);
        SessionStore sessionStore = session;
        Objects.requireNonNull(sessionStore);
        String endpoint = sessionStore.getAppUrl() + "TripHistoryDetail";
        SessionStore empSession = session;
        Objects.requireNonNull(empSession);
        String empId = empSession.getEmpId();
        Objects.requireNonNull(hostActivity);
        String deviceId = ServerConfig.Companion.getDeviceId(hostActivity);
        Call<CompletedTripDetailsApiResponse> call = tripApi.getTripRequestStatus(
                endpoint, empId, deviceId, tripId);

        // Every outcome ends in showContentAfterFetch, which hides the spinner that showLoading
        // turned on.
        call.enqueue(new Callback<CompletedTripDetailsApiResponse>() {
            @Override
            public void onFailure(Call<CompletedTripDetailsApiResponse> call,
                          Throwable t) {
                // A transport failure shows the content area with the failure's message, and the
                // fields keep their layout defaults.
                CompletedTripFragment.showContentAfterFetch(CompletedTripFragment.this);
                t.printStackTrace();
                MessageHelper helper = CompletedTripFragment.getMessenger(CompletedTripFragment.this);
                if (helper != null) {
                    // Some throwables carry no message, so toString is used instead to keep the
                    // toast from being empty.
                    helper.showToast(t.getMessage() != null ? t.getMessage() : t.toString());
                }
            }

            @Override
            public void onResponse(Call<CompletedTripDetailsApiResponse> call,
                           Response<CompletedTripDetailsApiResponse> response) {
                // HTTP 200 is read; 500 and any other status code show their messages.
                if (response.code() == 200) {
                CompletedTripDetailsApiResponse body = response.body();
                // A null body gives null here, which does not equal TRUE. The next check also sees
                // null, which does not equal FALSE, so a 200 response with an empty body ends in
                // the "No Trips" toast.
                if (Objects.equals(body != null ? body.getStatus() : null, Boolean.TRUE)) {
                    CompletedTripDetailsApiResponse details = response.body();
                    Objects.requireNonNull(details);
                    CompletedTripFragment.bindFetchedTrip(CompletedTripFragment.this, details);
                    CompletedTripFragment.showContentAfterFetch(CompletedTripFragment.this);
                } else if (Objects.equals(response.body() != null ? response.body().getSessActv() : null, Boolean.FALSE)) {
                    CompletedTripFragment.showContentAfterFetch(CompletedTripFragment.this);
                    MessageHelper helper = CompletedTripFragment.getMessenger(CompletedTripFragment.this);
                    Objects.requireNonNull(helper);
                    helper.showToast("Session Expired!");
                    // The host activity is used as the Intent's context.
                    Intent intent = new Intent(CompletedTripFragment.getHostActivity(CompletedTripFragment.this), LoginActivity.class);
                    CompletedTripFragment.this.startActivity(intent);
                } else {
                    CompletedTripFragment.showContentAfterFetch(CompletedTripFragment.this);
                    MessageHelper helper = CompletedTripFragment.getMessenger(CompletedTripFragment.this);
                    Objects.requireNonNull(helper);
                    helper.showToast("No Trips");
                }
                return;
            }
            if (response.code() == 500) {
                    CompletedTripFragment.showContentAfterFetch(CompletedTripFragment.this);
                    MessageHelper helper = CompletedTripFragment.getMessenger(CompletedTripFragment.this);
                    if (helper != null) {
                        helper.showToast("Server Error!");
                    }
                } else {
                    CompletedTripFragment.showContentAfterFetch(CompletedTripFragment.this);
                    MessageHelper helper = CompletedTripFragment.getMessenger(CompletedTripFragment.this);
                    if (helper != null) {
                        helper.showToast("Could not get JourneyDetailsResponse!");
                    }
                }
            }
        });
    }

    /**
     * Each text field comes straight from the response. Because the strings are joined with +, a
     * null part shows up as the text "null". For example, fields A, B and C make the start line "A
     * at B C". Rating and trip status must be non-null, and a null in either throws before the
     * status label, images and feedback prompt are set.
     */
    private void bindTripDetails(CompletedTripDetailsApiResponse details) {
        TextView driverNameView = this.driverNameView;
        Objects.requireNonNull(driverNameView);
        driverNameView.setText(details.getEmplName());
        TextView carNameView = this.carNameView;
        Objects.requireNonNull(carNameView);
        carNameView.setText(details.getGadiClass());
        TextView carNumberView = this.carNumberView;
        Objects.requireNonNull(carNumberView);
        carNumberView.setText(details.getGadiNumb());
        TextView startView = this.startView;
        Objects.requireNonNull(startView);
        startView.setText(
                details.getTripFromDt() + " at " + details.getTripFromTm() + " " + details.getTripPickPt());
        TextView endView = this.endView;
        Objects.requireNonNull(endView);
        endView.setText(
                details.getTripToDt() + " at " + details.getTripToTm() + " " + details.getTripDropPt());

        RatingBar ratingBar = this.ratingBar;
        Objects.requireNonNull(ratingBar);
        // The rating is applied with setProgress, so what it looks like depends on the rating
        // bar's configuration in the layout.
        Integer rating = details.getRating();
        Objects.requireNonNull(rating);
        ratingBar.setProgress(rating.intValue());

        Integer statusValue = details.getTripStatus();
        Objects.requireNonNull(statusValue);
        // Visibility uses the unboxed status already checked on the previous lines.
        // updateStatusLabel gets the same Integer, which is unboxed again when it is passed as an
        // int.
        setRatingVisibility(statusValue.intValue());
        updateStatusLabel(details.getTripStatus());

        // The driver image URL is the employee images base followed by the employee code and
        // ".png". The ic_user placeholder is shown while the image loads.
        String driverImageUrl = ServerConfig.Companion.getEmployeeImagesUrl()
                + details.getEmplCode() + ".png";
        Log.e("DRIVER IMG: ", driverImageUrl);
        // Glide is bound to the host activity, so the load is tied to that activity's lifecycle.
        RequestBuilder driverRequest = Glide.with(hostActivity)
                .load(driverImageUrl).dontAnimate()
                .placeholder(R.drawable.ic_user);
        CircleImageView driverImage = this.driverImage;
        Objects.requireNonNull(driverImage);
        driverRequest.into(driverImage);

        // The vehicle image is keyed by the vehicle number, which is the same value shown in
        // carNumberView.
        String vehicleImageUrl = ServerConfig.Companion.getVehicleImagesUrl()
                + details.getGadiNumb() + ".png";
        Log.e("GADI IMG: ", vehicleImageUrl);
        RequestBuilder carRequest = Glide.with(hostActivity)
                .load(vehicleImageUrl).dontAnimate()
                .placeholder(R.drawable.car_icon);
        AppCompatImageView carImage = this.carImage;
        Objects.requireNonNull(carImage);
        carRequest.into(carImage);

        // Ask for feedback when the trip has not been rated yet
        Integer recType = details.getRecType();
        // The prompt opens only when both recType and rating are 0. A null in either, or a nonzero
        // rating, skips it. For example, recType 0 with rating 3 shows no prompt.
        if (recType != null && recType.intValue() == 0) {
            Integer ratingCheck = details.getRating();
            if (ratingCheck != null && ratingCheck.intValue() == 0) {
                String driverId = details.getEmplCode();
                // The driver code and vehicle number must be non-null here because they are passed
                // on as extras to FeedbackActivity.
                Objects.requireNonNull(driverId);
                String vehicleNumber = details.getGadiNumb();
                Objects.requireNonNull(vehicleNumber);
                showRatingPrompt(driverId, vehicleNumber);
            }
        }
    }

    /**
     * Status 7 shows a green label, 3 and 8 use breakDownColor, and 9 uses colorAccent. Any other
     * value hides the view with GONE, and no branch makes it visible again.
     */
    private void updateStatusLabel(int status) {
        int color;
        String text;
        AppCompatTextView statusView;
        switch (status) {
            case 7:
                statusView = this.statusView;
                Objects.requireNonNull(statusView);
                text = "Completed";
                statusView.setText(text);
                color = ContextCompat.getColor(hostActivity, R.color.green);
                statusView = this.statusView;
                Objects.requireNonNull(statusView);
                statusView.setTextColor(color);
                break;
            case 3:
                statusView = this.statusView;
                Objects.requireNonNull(statusView);
                text = "Cancelled by you";
                statusView.setText(text);
                color = ContextCompat.getColor(hostActivity, R.color.breakDownColor);
                statusView = this.statusView;
                Objects.requireNonNull(statusView);
                statusView.setTextColor(color);
                break;
            case 8:
                statusView = this.statusView;
                Objects.requireNonNull(statusView);
                text = "Breakdown";
                statusView.setText(text);
                color = ContextCompat.getColor(hostActivity, R.color.breakDownColor);
                statusView = this.statusView;
                Objects.requireNonNull(statusView);
                statusView.setTextColor(color);
                break;
            case 9:
                statusView = this.statusView;
                Objects.requireNonNull(statusView);
                text = "Dis-Continued";
                statusView.setText(text);
                color = ContextCompat.getColor(hostActivity, R.color.colorAccent);
                statusView = this.statusView;
                Objects.requireNonNull(statusView);
                statusView.setTextColor(color);
                break;
            default:
                statusView = this.statusView;
                Objects.requireNonNull(statusView);
                statusView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The rating bar is visible only for status 7, the same value that updateStatusLabel shows as
     * "Completed"; every other status, including unknown ones, hides it with GONE.
     */
    private void setRatingVisibility(int status) {
        if (status == 7) {
            RatingBar ratingBar = this.ratingBar;
            Objects.requireNonNull(ratingBar);
            ratingBar.setVisibility(View.VISIBLE);
        } else {
            RatingBar ratingBar = this.ratingBar;
            Objects.requireNonNull(ratingBar);
            ratingBar.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is built on the host activity. The positive button opens FeedbackActivity with
     * the trip id, driver code and vehicle number under the keys TRIP_ID, DRV_ID and VEH_NUM. The
     * negative button only dismisses, using the shared DismissListener.
     */
    private void showRatingPrompt(String driverId, String vehicleNumber) {
        androidx.appcompat.app.AppCompatActivity activity = hostActivity;
        Objects.requireNonNull(activity);
        new MaterialAlertDialogBuilder(activity)
                .setTitle("Rate this ride")
                .setMessage("We need your rating for this ride, Your Feedback is most valuable to us!")
                .setPositiveButton("Yes, I will rate", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(CompletedTripFragment.getHostActivity(CompletedTripFragment.this), FeedbackActivity.class);
                        // The trip id is read through the accessor when the button is clicked, not
                        // when the dialog is built.
                        intent.putExtra("TRIP_ID", CompletedTripFragment.getTripId(CompletedTripFragment.this));
                        intent.putExtra("DRV_ID", driverId);
                        intent.putExtra("VEH_NUM", vehicleNumber);
                        CompletedTripFragment.this.startActivity(intent);
                    }
                })
                .setNegativeButton("Not now", DismissListener.INSTANCE)
                .show();
    }

    /**
     * showLoading and showContent are exact opposites, and each outcome of the fetch swaps the
     * views back with showContent.
     */
    private void showLoading() {
        ProgressBar progressBar = this.progressBar;
        Objects.requireNonNull(progressBar);
        progressBar.setVisibility(View.VISIBLE);
        View contentView = this.contentView;
        Objects.requireNonNull(contentView);
        contentView.setVisibility(View.GONE);
    }

    private void showContent() {
        View contentView = this.contentView;
        Objects.requireNonNull(contentView);
        contentView.setVisibility(View.VISIBLE);
        ProgressBar progressBar = this.progressBar;
        Objects.requireNonNull(progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view map is cleared after the superclass tears down the view.
        clearViewCache();
    }

    /**
     * This needs the host activity stored by onAttach and an action bar, and it throws if either
     * is missing. It resets the title that onAttach changed.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        androidx.appcompat.app.AppCompatActivity activity = hostActivity;
        Objects.requireNonNull(activity);
        androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle("Trip History");
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
