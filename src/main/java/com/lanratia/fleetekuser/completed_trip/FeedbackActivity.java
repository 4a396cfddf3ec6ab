/*
 * Collects a star rating for a finished trip plus a written reason for low ratings, posts them to
 * the server through Retrofit, and closes on success. The trip id, driver id and vehicle number
 * arrive as intent extras in onCreate. Rating changes show or hide the reason field; the submit
 * button checks the rating, the reason and the network before calling submitFeedback. The response
 * handler sorts replies into success, expired session, a server message or a server error.
 */
package com.lanratia.fleetekuser.completed_trip;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.textfield.TextInputLayout;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.trip.TripApi;
import com.lanratia.fleetekuser.api.CommonApiResponse;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.server.MessageHelper;
import com.lanratia.fleetekuser.server.ServerConfig;
import com.lanratia.fleetekuser.server.SessionStore;
import com.lanratia.fleetekuser.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class FeedbackActivity extends AppCompatActivity implements RatingBar.OnRatingBarChangeListener {

    private AppCompatRatingBar ratingBar;
    private TextInputLayout reasonTip;
    private SessionStore session;
    /**
     * Driver id and vehicle number from the launching intent; getStringExtra gives null when an
     * extra is absent, replacing these empty defaults.
     */
    private String drvId="",vehNum="";
    /**
     * Trip id from the intent extra TRIP_ID, 0 when the extra is missing.
     */
    private Integer tripId = 0;
    private MessageHelper messenger;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        messenger=new MessageHelper(this);
        session = new SessionStore(this);

        tripId = getIntent().getIntExtra("TRIP_ID",0);
        drvId=getIntent().getStringExtra("DRV_ID");
        vehNum=getIntent().getStringExtra("VEH_NUM");

        Log.e("DRV_ID: ",String.valueOf(drvId));
        Log.e("VEH NUM: ",String.valueOf(vehNum));

        ratingBar = findViewById(R.id.ratingBar);
        reasonTip = findViewById(R.id.rating_reason_tip);
        // The reason field starts hidden and only appears once a rating below 4 is set.
        reasonTip.setVisibility(View.GONE);

        ratingBar.setOnRatingBarChangeListener(this);

        findViewById(R.id.rating_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rating 0 means nothing chosen and is refused. Below 4 the reason text must be
                // non-empty: 3 stars with an empty field shows a toast and sends nothing, while 4
                // stars submits with no text check. Both paths check the network before
                // submitting.
                if (ratingBar.getRating() != 0) {
                    if (ratingBar.getRating() < 4) {
                        if (reasonTip.getEditText().getText().toString().length() == 0) {
                            Toast.makeText(FeedbackActivity.this, "Please Provide reason", Toast.LENGTH_SHORT).show();
                        } else {
                            if (ServerConfig.Companion.isNetworkAvailable(FeedbackActivity.this)) {
                                submitFeedback();
                            } else {
                                Toast.makeText(FeedbackActivity.this, "No Internet!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (ServerConfig.Companion.isNetworkAvailable(FeedbackActivity.this)) {
                            submitFeedback();
                        } else {
                            Toast.makeText(FeedbackActivity.this, "No Internet!", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(FeedbackActivity.this, "Please Provide rating", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showProgress() {

    }

    private void hideProgress() {

    }

    private void submitFeedback() {
        showProgress();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        Intrinsics.checkNotNull(retrofit);
        TripApi api = retrofit.create(TripApi.class);
        // The endpoint path is appended to the base URL held in the session.
        String url = session.getAppUrl() + "CancelTrip";
        String empId = session.getEmpId();
        String appVersion= ServerConfig.Companion.getAppVersion(this);
        // The record type is always sent as 1.
        Integer recType=1;
        String driverId=drvId;
        String vehicleId=vehNum;
        // Read even when the field is hidden, so text typed while the rating was below 4 is still
        // sent after raising it.
        String remarks=reasonTip.getEditText().getText().toString();
        // Half-star ratings are rounded to an int with ties going up: 3.5 becomes 4 and 2.5
        // becomes 3.
        int rating=MathKt.roundToInt(ratingBar.getRating());

        api.submitTripFeedback(url,empId,appVersion,tripId,recType,driverId,vehicleId,remarks,rating)
                .enqueue(new Callback<CommonApiResponse>() {
                    @Override
                    public void onFailure(Call<CommonApiResponse> call, Throwable throwable) {
                        // On a network failure the toast shows the exception message, or its
                        // toString when the message is null.
                        throwable.printStackTrace();
                        hideProgress();
                        if (messenger != null) {
                            messenger.showToast(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                        }
                    }

                    @Override
                    public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                        // Only codes 200 and 500 are handled; any other status leaves the screen
                        // as it is with no message.
                        if (response.code() == 200) {
                            // With a 200 reply, a true status means success: the server message is
                            // shown and the activity closes.
                            if (Intrinsics.areEqual(response.body() != null ? response.body().getStatus() : null, Boolean.TRUE)) {
                                hideProgress();
                                MessageHelper messageHelper = messenger;
                                Intrinsics.checkNotNull(messageHelper);
                                String message = response.body().getMessage();
                                Intrinsics.checkNotNull(message);
                                messageHelper.showToast(message);

                                finish();
                                finish();
                                return;
                            } else if (Intrinsics.areEqual(response.body() != null ? response.body().getSessionActive() : null, Boolean.FALSE)) {
                                MessageHelper messageHelper = messenger;
                                Intrinsics.checkNotNull(messageHelper);
                                messageHelper.showToast("Session Expired!");
                                startActivity(new Intent(FeedbackActivity.this,
                                        LoginActivity.class));
                                return;
                            } else {
                                hideProgress();
                                MessageHelper messageHelper = messenger;
                                Intrinsics.checkNotNull(messageHelper);
                                String message = response.body().getMessage();
                                Intrinsics.checkNotNull(message);
                                messageHelper.showToast(message);
                                return;
                            }
                        }
                        if (response.code() == 500) {
                            if (messenger != null) {
                                messenger.showToast("Server Error!");
                            }
                            hideProgress();
                        }
                    }
                });
    }



    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Runs on every change, including ones set from code; 0 also counts as below 4 and shows
        // the field.
        if (rating < 4) {
            reasonTip.setVisibility(View.VISIBLE);
        } else {
            reasonTip.setVisibility(View.GONE);
        }
    }
}
