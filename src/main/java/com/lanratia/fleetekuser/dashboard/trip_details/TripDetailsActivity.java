/*
 * Shows one trip's details fetched from the server and lets the user act on that trip: cancel it
 * with a chosen reason, discontinue it, approve or reject it, or raise a panic alert carrying the
 * current GPS position. onCreate reads the trip type and id from the launching intent and sets up
 * the buttons for that type. onStart picks a details endpoint for the type, and loadTripDetails
 * fills a RecyclerView through bindTripDetails. bindTripDetails also records the status, employee
 * code, vehicle number and allot id that later requests send. Each request appends an action name
 * to the session's app URL, enqueues a Retrofit call, and switches between the loading and loaded
 * views in its callback.
 */
package com.lanratia.fleetekuser.dashboard.trip_details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.button.MaterialButton;
import com.lanratia.fleetekuser.BaseActivity;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.api.CommonApiResponse;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.cancel.CancelTripFragment;
import com.lanratia.fleetekuser.cancel.CancelledReasonSelectable;
import com.lanratia.fleetekuser.login.LoginActivity;
import com.lanratia.fleetekuser.server.DateUtils;
import com.lanratia.fleetekuser.server.MessageHelper;
import com.lanratia.fleetekuser.server.ServerConfig;
import com.lanratia.fleetekuser.server.SessionStore;
import com.lanratia.fleetekuser.server.TripConstants;
import com.lanratia.fleetekuser.server.TripConstants.CancelReason;
import com.lanratia.fleetekuser.server.TripConstants.TripInfo;
import com.lanratia.fleetekuser.trip.PendingTripDetailsResponse;
import com.lanratia.fleetekuser.trip.TripApi;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class TripDetailsActivity extends BaseActivity implements View.OnClickListener, CancelledReasonSelectable {
    private MaterialButton onlyCancelButton;
    private MaterialButton editButton;
    private MaterialButton cancelButton;
    private MaterialButton approveButton;
    private MaterialButton rejectButton;
    private RecyclerView recyclerView;
    /**
     * Copied from the TRIP_TYPE extra, or 0 when the extra is absent. It is compared with the
     * TripConstants tab values to choose the details endpoint, the visible buttons, which cancel
     * request is sent, and whether driver rows are shown.
     */
    private Integer tripType;
    private View editCancelButtonView;
    private View approveRejectButtonView;
    private MessageHelper messageHelper;
    private SessionStore sessionManager;
    /**
     * Copied from the TRIP_ID extra, or 0 when absent. Every request on this screen sends it.
     */
    private Integer tripId;
    /**
     * Set only in onReasonSelected, just before cancelTrip or cancelTripWithReason reads it.
     * Calling either of those without a reason fails their null checks.
     */
    private CancelReason cancelReason;
    private LocationManager locationManager;
    /**
     * Set together with vehicleNumber in bindTripDetails from the employee code and vehicle
     * number. Both stay null until details have loaded, and both are sent by discontinueTrip and
     * cancelTripWithReason.
     */
    private String employeeId;
    private String vehicleNumber;
    /**
     * Starts at 0 and is replaced by the allot id only when a bound trip has status 6. Otherwise
     * it keeps its previous value, and the panic alert sends whatever is here.
     */
    private Integer panicId;
    /**
     * Starts at 0 and is overwritten on each bind. onClick compares it with 6 to choose between
     * discontinuing the trip and showing the cancel dialog.
     */
    private Integer tripStatus;
    private ArrayList<TripInfo> detailItems;
    /**
     * Latitude and longitude start at 0.0 and are replaced by the first GPS fix, which the panic
     * alert then sends.
     */
    private Double latitude;
    private Double longitude;
    /**
     * A single final instance, so the same object that was registered can later be removed in
     * onDestroy.
     */
    private final LocationListener locationListener;

    public TripDetailsActivity() {
        this.panicId = 0;
        this.tripStatus = 0;
        this.detailItems = new ArrayList<TripInfo>();
        this.latitude = 0.00D;
        this.longitude = 0.00D;
        // Three of the callbacks only log. The location callback saves the fix, unregisters itself
        // and sends the alert, so one button press produces at most one request.
        this.locationListener = new LocationListener() {
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // Kotlin's Intrinsics checks throw when the argument is null, so these callbacks
                // reject null parameters before logging.
                Intrinsics.checkNotNullParameter(provider, "provider");
                Intrinsics.checkNotNullParameter(extras, "extras");
                Log.e("PROVIDER ", "" + provider);
            }

            @Override
            public void onProviderEnabled(String provider) {
                Intrinsics.checkNotNullParameter(provider, "provider");
                Log.e("PROVIDER ENABLE", "");
            }

            @Override
            public void onProviderDisabled(String provider) {
                Intrinsics.checkNotNullParameter(provider, "provider");
                Log.e("PROVIDER DISABLE LOC", "");
            }

            @Override
            public void onLocationChanged(Location location) {
                Intrinsics.checkNotNullParameter(location, "location");
                // Both coordinates are stored before sendPanicAlert runs, because that method
                // reads them from the fields rather than from the Location.
                TripDetailsActivity.this.latitude = location.getLatitude();
                TripDetailsActivity.this.longitude = location.getLongitude();
                Log.e("GETTING LOC", "");
                Log.e("Panic alert: ", "lat: " + TripDetailsActivity.this.latitude + " cur Lng: " + TripDetailsActivity.this.longitude);
                LocationManager manager = TripDetailsActivity.this.locationManager;
                Intrinsics.checkNotNull(manager);
                // A single fix is enough for the panic alert
                manager.removeUpdates(this);
                // Sent only after removeUpdates, so a later fix arriving before the request
                // finishes cannot trigger a second alert.
                TripDetailsActivity.this.sendPanicAlert();
            }
        };
    }

    /**
     * Registers the shared listener for GPS updates. If locationManager is null, nothing is
     * registered. A SecurityException, which the platform throws when location permission is
     * missing, is turned into a toast.
     */
    private final void requestLocationUpdates() {
        Log.e("GETTING LOC", "");

        try {
            LocationManager manager = this.locationManager;
            if (manager != null) {
                // Asks for updates at least 1000 ms and 10 metres apart. Only the first fix
                // matters, because the listener unregisters itself on it.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 10.0F, this.locationListener);
            }

            Log.e("GETTING LISTENER", "");
        } catch (SecurityException e) {
            MessageHelper helper = this.messageHelper;
            Intrinsics.checkNotNull(helper);
            helper.showToast("Some error occurred while fetching your location! Please try again!");
        }

    }

    /**
     * Posts the panic alert to the PanicAlert action. On HTTP 200 with status true, it shows the
     * server message and closes the screen. A false sessionActive clears the logged-in flag and
     * opens LoginActivity. Any other 200 answer shows the server message. HTTP 500 shows "Server
     * Error!".
     */
    private final void sendPanicAlert() {
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        Intrinsics.checkNotNull(retrofit);
        TripApi tripApis = retrofit.create(TripApi.class);
        DateUtils.Companion dateUtils = DateUtils.Companion;
        Log.e("TIME", ": " + dateUtils.currentTime());
        SessionStore session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        // Plain concatenation: the action name is appended directly to the session's app URL with
        // no separator added. The same pattern builds every URL in this class.
        String url = session.getAppUrl() + "PanicAlert";
        session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String empId = session.getEmpId();
        String deviceId = ServerConfig.Companion.getDeviceId(this);
        // Besides the session ids, the request carries the trip id, the panicId from the last
        // bind, the date and time from DateUtils, and the coordinates saved by the listener.
        Call<CommonApiResponse> call = tripApis.confirmTripReceipt(url, empId, deviceId, this.tripId, this.panicId,
                dateUtils.currentDate(), dateUtils.currentTime(), this.latitude, this.longitude);
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the callbacks
        // below can touch views and start activities directly.
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                int responseCode = response.code();
                if (responseCode != 200) {
                    if (responseCode == 500) {
                        MessageHelper helper = messageHelper;
                        if (helper != null) {
                            helper.showToast("Server Error!");
                        }

                        showLoadedView();
                    }

                } else {
                    CommonApiResponse body = response.body();
                    // Comparing with Boolean.TRUE treats a missing body, or a body with a null
                    // status, as a failure instead of throwing.
                    if (Intrinsics.areEqual(body != null ? body.getStatus() : null, Boolean.TRUE)) {
                        showLoadedView();
                        MessageHelper helper = messageHelper;
                        Intrinsics.checkNotNull(helper);
                        CommonApiResponse result = response.body();
                        // A successful answer must carry a body and a message here. If either is
                        // null, the checks throw before the toast is shown.
                        Intrinsics.checkNotNull(result);
                        String message = result.getMessage();
                        Intrinsics.checkNotNull(message);
                        helper.showToast(message);
                        // The screen closes after a successful alert, so the user returns to the
                        // previous screen.
                        finish();
                    } else {
                        body = response.body();
                        // Only an explicit false counts as an expired session. A null
                        // sessionActive falls through to the generic message branch.
                        if (Intrinsics.areEqual(body != null ? body.getSessionActive() : null, Boolean.FALSE)) {
                            SessionStore store = sessionManager;
                            Intrinsics.checkNotNull(store);
                            // The logged-in flag is cleared before the login screen is opened, so
                            // the stored session no longer counts as logged in.
                            store.setLoggedIn(false);
                            MessageHelper helper = messageHelper;
                            Intrinsics.checkNotNull(helper);
                            helper.showToast("Session Expired!");
                            Intent intent = new Intent(TripDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            showLoadedView();
                            MessageHelper helper = messageHelper;
                            Intrinsics.checkNotNull(helper);
                            CommonApiResponse result = response.body();
                            Intrinsics.checkNotNull(result);
                            String message = result.getMessage();
                            Intrinsics.checkNotNull(message);
                            helper.showToast(message);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Failures from network or response conversion print the stack trace and restore
                // the loaded view, with no toast.
                t.printStackTrace();
                showLoadedView();
            }
        });
    }

    /**
     * Fetches the details for the given endpoint name and binds them. On HTTP 200 with status
     * true, it fills the list. If getSessActv is false, it opens LoginActivity. Any other 200
     * answer shows the server message. HTTP 500 shows "Server Error!", and other codes show the
     * fixed error text.
     */
    private final void loadTripDetails(final String action) {
        // Hides the content as well as showing the spinner, so rows from an earlier bind are not
        // visible while new ones are fetched.
        this.showLoadingOnly();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        Intrinsics.checkNotNull(retrofit);
        TripApi tripApis = retrofit.create(TripApi.class);
        SessionStore session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String url = session.getAppUrl() + action;
        session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String empId = session.getEmpId();
        String deviceId = ServerConfig.Companion.getDeviceId(this);
        // tripId is 0 when the launching intent carried no TRIP_ID.
        Call<PendingTripDetailsResponse> call = tripApis.getPendingTripDetails(url, empId, deviceId, this.tripId);
        call.enqueue(new Callback<PendingTripDetailsResponse>() {
            @Override
            public void onResponse(Call<PendingTripDetailsResponse> call, Response<PendingTripDetailsResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                int responseCode = response.code();
                if (responseCode != 200) {
                    // Codes other than 200 and 500 show the screen with the message for an
                    // unexpected answer.
                    if (responseCode != 500) {
                        showLoadedView();
                        if (messageHelper != null) {
                            messageHelper.showToast("Could not get JourneyDetailsResponse!");
                        }
                        return;
                    }

                    showLoadedView();
                    MessageHelper helper = messageHelper;
                    if (helper != null) {
                        helper.showToast("Server Error!");
                    }
                } else {
                    PendingTripDetailsResponse tripResponse = response.body();
                    // A null body gives a null flag, which fails the TRUE comparison below.
                    Boolean flag = tripResponse != null ? tripResponse.getStatus() : null;
                    if (Intrinsics.areEqual(flag, Boolean.TRUE)) {
                        PendingTripDetailsResponse responseBody = response.body();
                        Intrinsics.checkNotNull(responseBody);
                        Intrinsics.checkNotNullExpressionValue(responseBody, "response.body()!!");
                        // The list is bound before the content is made visible, so the view
                        // appears with its new rows already in place.
                        bindTripDetails(responseBody);
                        showLoadedView();
                    } else {
                        tripResponse = response.body();
                        // This response type exposes the session flag as getSessActv, while
                        // CommonApiResponse uses getSessionActive.
                        flag = tripResponse != null ? tripResponse.getSessActv() : null;
                        if (Intrinsics.areEqual(flag, Boolean.FALSE)) {
                            showLoadedView();
                            MessageHelper helper = messageHelper;
                            Intrinsics.checkNotNull(helper);
                            helper.showToast("Session Expired!");
                            Intent intent = new Intent(TripDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            showLoadedView();
                            MessageHelper helper = messageHelper;
                            Intrinsics.checkNotNull(helper);
                            PendingTripDetailsResponse result = response.body();
                            Intrinsics.checkNotNull(result);
                            String message = result.getMessage();
                            Intrinsics.checkNotNull(message);
                            helper.showToast(message);
                        }
                    }

                }


            }

            @Override
            public void onFailure(Call<PendingTripDetailsResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // On failure the content is shown again and the error is only printed, with no
                // toast.
                showLoadedView();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends an approve or reject decision to UpdatePending. onClick passes 1 for approve and 2 for
     * reject. On success it shows the matching toast and closes the screen. A false session flag
     * opens LoginActivity. Other 200 answers restore the view without a message.
     */
    private final void updatePendingStatus(final Integer action) {
        // Unlike showLoadingOnly, this keeps the current details visible while the spinner is
        // shown.
        this.showLoadingOverlay();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        Intrinsics.checkNotNull(retrofit);
        TripApi tripApis = retrofit.create(TripApi.class);
        SessionStore session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String url = session.getAppUrl() + "UpdatePending";
        session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String empId = session.getEmpId();
        String deviceId = ServerConfig.Companion.getDeviceId(this);
        Call<CommonApiResponse> call = tripApis.updateTripAction(url, empId, deviceId, this.tripId, action);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                int responseCode = response.code();
                if (responseCode != 200) {
                    if (responseCode == 500) {
                        MessageHelper helper = messageHelper;
                        if (helper != null) {
                            helper.showToast("Server Error!");
                        }

                        showLoadedView();
                    }

                } else {
                    CommonApiResponse statusResponse = response.body();
                    // A null body or null status counts as not successful.
                    Boolean flag = statusResponse != null ? statusResponse.getStatus() : null;
                    if (Intrinsics.areEqual(flag, Boolean.TRUE)) {
                        showLoadedView();
                        MessageHelper helper = messageHelper;
                        Intrinsics.checkNotNull(helper);
                        // 1 approves the request, anything else rejects it
                        if (action == null || action.intValue() != 1) {
                            helper.showToast("Rejected Successfully!");
                        } else {
                            helper.showToast("Approved Successfully!");
                        }

                        // The screen closes once the decision has been accepted.
                        finish();
                    } else {
                        statusResponse = response.body();
                        flag = statusResponse != null ? statusResponse.getSessionActive() : null;
                        if (Intrinsics.areEqual(flag, Boolean.FALSE)) {
                            MessageHelper helper = messageHelper;
                            Intrinsics.checkNotNull(helper);
                            helper.showToast("Session Expired!");
                            Intent intent = new Intent(TripDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // Any other unsuccessful answer only restores the view, with no toast.
                            showLoadedView();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                t.printStackTrace();
                showLoadedView();
            }
        });
    }

    /**
     * Reached from the single cancel button when the trip status is 6, with no confirmation dialog
     * and no network check. It posts to the discontinue action with the fixed arguments 2, "ok"
     * and 9, plus the employee code and vehicle number saved by bindTripDetails.
     */
    private final void discontinueTrip() {
        this.showLoadingOverlay();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        Intrinsics.checkNotNull(retrofit);
        TripApi tripApis = retrofit.create(TripApi.class);
        SessionStore session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String url = session.getAppUrl() + "discontinue";
        session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String empId = session.getEmpId();
        String deviceId = ServerConfig.Companion.getDeviceId(this);
        // employeeId and vehicleNumber come from the last bind, so they are null if no details
        // have loaded yet.
        Call<CommonApiResponse> call = tripApis.submitDriverFeedback(url, empId, deviceId, this.tripId, 2,
                this.employeeId, this.vehicleNumber, "ok", 9);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                int responseCode = response.code();
                if (responseCode != 200) {
                    if (responseCode == 500) {
                        MessageHelper helper = messageHelper;
                        if (helper != null) {
                            helper.showToast("Server Error!");
                        }

                        showLoadedView();
                    }

                } else {
                    CommonApiResponse body = response.body();
                    // Success is decided only by an explicit TRUE status. A missing body falls to
                    // the session check.
                    if (Intrinsics.areEqual(body != null ? body.getStatus() : null, Boolean.TRUE)) {
                        showLoadedView();
                        MessageHelper helper = messageHelper;
                        Intrinsics.checkNotNull(helper);
                        CommonApiResponse result = response.body();
                        Intrinsics.checkNotNull(result);
                        String message = result.getMessage();
                        Intrinsics.checkNotNull(message);

                        // The toast is shown before the screen closes, and a toast stays on screen
                        // after its activity finishes.
                        helper.showToast(message);
                        finish();
                        finish();
                    } else {
                        body = response.body();
                        // Only an explicit FALSE session flag opens the login screen. Any other
                        // failure shows the server message.
                        if (Intrinsics.areEqual(body != null ? body.getSessionActive() : null, Boolean.FALSE)) {
                            MessageHelper helper = messageHelper;
                            Intrinsics.checkNotNull(helper);
                            helper.showToast("Session Expired!");
                            Intent intent = new Intent(TripDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            showLoadedView();
                            MessageHelper helper = messageHelper;
                            Intrinsics.checkNotNull(helper);
                            CommonApiResponse result = response.body();
                            Intrinsics.checkNotNull(result);
                            String message = result.getMessage();
                            Intrinsics.checkNotNull(message);
                            helper.showToast(message);
                        }
                    }

                }


            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                t.printStackTrace();
                showLoadedView();
            }
        });
    }

    /**
     * Cancels a trip of the first or second tab type. It posts to CancelTrip with status 2 and the
     * text and code of the reason chosen in CancelTripFragment.
     */
    private final void cancelTrip() {
        this.showLoadingOverlay();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        Intrinsics.checkNotNull(retrofit);
        TripApi tripApis = retrofit.create(TripApi.class);
        SessionStore session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String url = session.getAppUrl() + "CancelTrip";
        session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String empId = session.getEmpId();
        String deviceId = ServerConfig.Companion.getDeviceId(this);
        Integer status = 2;
        // The reason is read twice, once for its text and once for its code, and both reads
        // require onReasonSelected to have stored it first.
        CancelReason reason = this.cancelReason;
        Intrinsics.checkNotNull(reason);
        String reasonText = reason.getText();
        reason = this.cancelReason;
        Intrinsics.checkNotNull(reason);
        // Unlike cancelTripWithReason, this request does not include the employee code or the
        // vehicle number.
        Call<CommonApiResponse> call = tripApis.submitTripComment(url, empId, deviceId, this.tripId, status, reasonText, reason.getCode());
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                int responseCode = response.code();
                if (responseCode != 200) {
                    if (responseCode == 500) {
                        MessageHelper helper = messageHelper;
                        if (helper != null) {
                            helper.showToast("Server Error!");
                        }

                        showLoadedView();
                    }

                } else {
                    CommonApiResponse body = response.body();
                    // On success, the server's message is shown and the screen is closed.
                    if (Intrinsics.areEqual(body != null ? body.getStatus() : null, Boolean.TRUE)) {
                        showLoadedView();
                        MessageHelper helper = messageHelper;
                        Intrinsics.checkNotNull(helper);
                        CommonApiResponse result = response.body();
                        Intrinsics.checkNotNull(result);
                        String message = result.getMessage();
                        Intrinsics.checkNotNull(message);

                        helper.showToast(message);
                        finish();
                        finish();
                    } else {
                        body = response.body();
                        if (Intrinsics.areEqual(body != null ? body.getSessionActive() : null, Boolean.FALSE)) {
                            MessageHelper helper = messageHelper;
                            Intrinsics.checkNotNull(helper);
                            helper.showToast("Session Expired!");
                            Intent intent = new Intent(TripDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // An unsuccessful answer with an active session only restores the
                            // view, with no toast.
                            showLoadedView();
                        }
                    }

                }


            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                t.printStackTrace();
                showLoadedView();
            }
        });
    }

    /**
     * Cancels a trip of the fourth tab type. It posts to the same CancelTrip action as cancelTrip,
     * but also sends the employee code and vehicle number saved by bindTripDetails.
     */
    private final void cancelTripWithReason() {
        this.showLoadingOverlay();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        Intrinsics.checkNotNull(retrofit);
        TripApi tripApis = retrofit.create(TripApi.class);
        SessionStore session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String url = session.getAppUrl() + "CancelTrip";
        session = this.sessionManager;
        Intrinsics.checkNotNull(session);
        String empId = session.getEmpId();
        String deviceId = ServerConfig.Companion.getDeviceId(this);
        Integer status = 2;
        CancelReason reason = this.cancelReason;
        Intrinsics.checkNotNull(reason);
        String reasonText = reason.getText();
        reason = this.cancelReason;
        Intrinsics.checkNotNull(reason);
        // The argument order is the trip id, status 2, then the employee code and vehicle number,
        // then the reason text and code.
        Call<CommonApiResponse> call = tripApis.submitTripFeedback(url, empId, deviceId, this.tripId, status, this.employeeId,
                this.vehicleNumber, reasonText, reason.getCode());
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                int responseCode = response.code();
                if (responseCode != 200) {
                    if (responseCode == 500) {
                        MessageHelper helper = messageHelper;
                        if (helper != null) {
                            helper.showToast("Server Error!");
                        }

                        showLoadedView();
                    }

                } else {
                    CommonApiResponse body = response.body();
                    // The success path matches the other action requests: show the message, then
                    // close the screen.
                    if (Intrinsics.areEqual(body != null ? body.getStatus() : null, Boolean.TRUE)) {
                        showLoadedView();
                        MessageHelper helper = messageHelper;
                        Intrinsics.checkNotNull(helper);
                        CommonApiResponse result = response.body();
                        Intrinsics.checkNotNull(result);
                        String message = result.getMessage();
                        Intrinsics.checkNotNull(message);
                        helper.showToast(message);
                        finish();
                        finish();
                    } else {
                        body = response.body();
                        if (Intrinsics.areEqual(body != null ? body.getSessionActive() : null, Boolean.FALSE)) {
                            MessageHelper helper = messageHelper;
                            Intrinsics.checkNotNull(helper);
                            helper.showToast("Session Expired!");
                            Intent intent = new Intent(TripDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // An unsuccessful answer with an active session only restores the
                            // view.
                            showLoadedView();
                        }
                    }

                }


            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                t.printStackTrace();
                showLoadedView();
            }
        });
    }

    /**
     * Makes both the spinner and the content visible, so the details stay on screen while an
     * action request runs. showLoadedView later hides the spinner again.
     */
    private final void showLoadingOverlay() {
        View view = this.findViewById(R.id.details_loading);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<View>(R.id.details_loading)");
        view.setVisibility(View.VISIBLE);
        view = this.findViewById(R.id.details_loaded_view);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<View>(R.id.details_loaded_view)");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces whatever is in the trip_detail_view container with the given fragment, passing it
     * an empty arguments bundle.
     */
    private final void displayFragment(Fragment fragment) {
        Bundle args = new Bundle();
        fragment.setArguments(args);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
        transaction.replace(R.id.trip_detail_view, fragment);
        // Adding the transaction to the back stack lets Back remove the fragment and return to the
        // details.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Callback from CancelTripFragment. It stores the reason, then dispatches by trip type: the
     * first and second tab types call cancelTrip, the fourth calls cancelTripWithReason, and any
     * other type returns silently. For example, with the fourth tab type and no network, control
     * falls out of the branches to the "No Internet!" toast.
     */
    @Override
    public void onReasonSelected(CancelReason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.cancelReason = reason;
        Integer type = this.tripType;
        TripConstants.Companion constants = TripConstants.Companion;
        int tab = constants.getFirstTab();
        // The Integer is unboxed for the comparison, and the null check comes first so a null type
        // cannot throw.
        if (type != null && type == tab) {
            if (ServerConfig.Companion.isNetworkConnected(this)) {
                cancelTrip();
                return;
            }
        } else {
            tab = constants.getSecondTab();
            if (type != null && type == tab) {
                if (ServerConfig.Companion.isNetworkConnected(this)) {
                    this.cancelTrip();
                    return;
                }
            } else {
                tab = constants.getFourthTab();
                // Types other than the first, second and fourth tabs end here, without a request
                // and without a toast.
                if (type == null || type != tab) {
                    return;
                }
                if (ServerConfig.Companion.isNetworkConnected(this)) {
                    this.cancelTripWithReason();
                    return;
                }
            }
        }

        // Reached only when the trip type matched but the network check failed.
        MessageHelper helper = this.messageHelper;
        Intrinsics.checkNotNull(helper);
        helper.showToast("No Internet!");
    }

    /**
     * Asks for confirmation before cancelling. Yes opens CancelTripFragment with this activity as
     * its reason receiver. No uses the shared dismiss listener.
     */
    private final void showCancelConfirmDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Cancel trip");
        builder.setMessage("Are you sure to cancel this trip?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CancelTripFragment cancelTripFragment = new CancelTripFragment();
                // Registers this activity so that the fragment's choice comes back through
                // onReasonSelected.
                cancelTripFragment.setReasonSelectable(TripDetailsActivity.this);
                displayFragment(cancelTripFragment);
            }
        });
        builder.setNegativeButton("No", TripDetailsDismissListener.INSTANCE);
        builder.show();
    }

    /**
     * Applies one details response to the screen. It saves the status, relabels the single cancel
     * button, shows or hides the panic button, rebuilds the rows and installs a new adapter. Each
     * row is built from a label, a value, a heading string shared by related rows, and a Boolean
     * that is TRUE only for the driver's mobile number.
     */
    private final void bindTripDetails(PendingTripDetailsResponse pendingDetails) {
        View panicButton;
        int visibility;
        this.tripStatus = pendingDetails.getTripStatus();
        Integer status = this.tripStatus;
        // Status 6 allows discontinuing the trip and raising a panic alert
        if (status != null && status == 6) {
            MaterialButton button = this.onlyCancelButton;
            Intrinsics.checkNotNull(button);
            button.setText("Discontinue");
            // Only status 6 stores the allot id. Other statuses leave panicId at its earlier
            // value.
            this.panicId = pendingDetails.getAllotID();
            panicButton = this.findViewById(R.id.panic_alert_btn);
            Intrinsics.checkNotNullExpressionValue(panicButton, "findViewById<View>(R.id.panic_alert_btn)");
            visibility = View.VISIBLE;
        } else {
            MaterialButton button = this.onlyCancelButton;
            Intrinsics.checkNotNull(button);
            button.setText("Cancel");
            panicButton = this.findViewById(R.id.panic_alert_btn);
            Intrinsics.checkNotNullExpressionValue(panicButton, "findViewById<View>(R.id.panic_alert_btn)");
            visibility = View.GONE;
        }
        panicButton.setVisibility(visibility);

        // The list is cleared first because onStart can reload the details, and without the clear,
        // rows from the earlier bind would repeat.
        this.detailItems.clear();
        // Stored for the discontinue and fourth-tab cancel requests, which send these two values.
        this.employeeId = pendingDetails.getEmplCode();
        this.vehicleNumber = pendingDetails.getGadiNumber();
        TripInfo item = new TripInfo("EMP ID: ", pendingDetails.getEmplCode(), "", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("No. Of Passengers: ", pendingDetails.getTripRqstCapacity(), "", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("Vehicle Type: ", pendingDetails.getGadiType(), "Vehicle", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("Vehicle Class: ", pendingDetails.getGadiClass(), "Vehicle", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("Vehicle Body Type: ", pendingDetails.getGadiBuiltType(), "Vehicle", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("Trip Type: ", pendingDetails.getTripType(), "Trip", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("Trip Way: ", pendingDetails.getTripWay(), "Trip", Boolean.FALSE);
        this.detailItems.add(item);
        // Only an explicit TRUE priority shows "High". False or null shows "Normal".
        item = new TripInfo("Trip Priority: ", Intrinsics.areEqual(pendingDetails.getTripPriority(), Boolean.TRUE) ? "High" : "Normal", "Trip", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("Pick Up: ", pendingDetails.getTripPickPt(), "Trip", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("Alert to: ", pendingDetails.getTrPickAlert(), "Trip", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("Drop To: ", pendingDetails.getTripDropPt(), "Trip", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("Alert to: ", pendingDetails.getTrDropAlert(), "Trip", Boolean.FALSE);
        this.detailItems.add(item);
        // Java string concatenation turns a null date or time into the text "null" rather than
        // failing.
        item = new TripInfo("From Date and Time: ", pendingDetails.getTripFromDt() + " at " + pendingDetails.getTripFromTm(), "Date and Time", Boolean.FALSE);
        this.detailItems.add(item);
        item = new TripInfo("To Date and Time: ", pendingDetails.getTripToDt() + " at " + pendingDetails.getTripToTm(), "Date and Time", Boolean.FALSE);
        this.detailItems.add(item);
        Integer type = this.tripType;
        TripConstants.Companion constants = TripConstants.Companion;
        int fourthTab = constants.getFourthTab();
        // Rows for the allotted vehicle and driver are added only for the fourth tab type, which
        // onStart loads from AllotedDetail.
        if (type != null && type == fourthTab) {
            item = new TripInfo("Vehicle Number: ", pendingDetails.getGadiNumber(), "Allotted Vehicle and Driver", Boolean.FALSE);
            this.detailItems.add(item);
            item = new TripInfo("Driver: ", pendingDetails.getEmplName(), "Allotted Vehicle and Driver", Boolean.FALSE);
            this.detailItems.add(item);
            item = new TripInfo("Mobile Number: ", pendingDetails.getEmplMobNo(), "Allotted Vehicle and Driver", Boolean.TRUE);
            this.detailItems.add(item);
        }

        List<String> titles = constants.getTitles();
        Integer currentType = this.tripType;
        // tripType is set from getIntExtra in onCreate, which returns a primitive int, so it is
        // non-null once onCreate has run.
        Intrinsics.checkNotNull(currentType);
        // The adapter receives the section titles from TripConstants, the rebuilt rows and the
        // trip type.
        TripSectionAdapter adapter = new TripSectionAdapter(titles, this.detailItems, currentType.intValue());
        RecyclerView list = this.recyclerView;
        Intrinsics.checkNotNull(list);
        list.setAdapter(adapter);
    }

    /**
     * Shows the content and hides the spinner. Every request callback uses it to leave a loading
     * state.
     */
    private final void showLoadedView() {
        View view = this.findViewById(R.id.details_loaded_view);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<View>(R.id.details_loaded_view)");
        view.setVisibility(View.VISIBLE);
        view = this.findViewById(R.id.details_loading);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<View>(R.id.details_loading)");
        view.setVisibility(View.GONE);
    }

    /**
     * Hides the content while showing the spinner. Only the initial details load uses it.
     */
    private final void showLoadingOnly() {
        View view = this.findViewById(R.id.details_loading);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<View>(R.id.details_loading)");
        view.setVisibility(View.VISIBLE);
        view = this.findViewById(R.id.details_loaded_view);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<View>(R.id.details_loaded_view)");
        view.setVisibility(View.GONE);
    }

    /**
     * Looks up the views, makes this activity the click handler for the five buttons, and wires
     * the panic button. It then sets the default layout, with the single cancel button shown and
     * the edit/cancel group hidden. The second tab type keeps that layout, while the sixth tab
     * type switches to the approve/reject group.
     */
    private final void initViews() {
        this.editCancelButtonView = this.findViewById(R.id.edit_cancel_btn_view);
        this.approveRejectButtonView = this.findViewById(R.id.approve_reject_btn_view);
        this.onlyCancelButton = this.findViewById(R.id.only_cancel_btn);
        this.recyclerView = this.findViewById(R.id.detail_rv);
        RecyclerView list = this.recyclerView;
        Intrinsics.checkNotNull(list);
        // The RecyclerView needs a layout manager before bindTripDetails installs an adapter, or
        // no rows will be laid out.
        list.setLayoutManager(new LinearLayoutManager(this));
        list = this.recyclerView;
        Intrinsics.checkNotNull(list);
        list.setNestedScrollingEnabled(true);
        this.cancelButton = this.findViewById(R.id.cancel_btn);
        this.editButton = this.findViewById(R.id.edit_btn);
        this.approveButton = this.findViewById(R.id.approve_btn);
        this.rejectButton = this.findViewById(R.id.reject_btn);
        MaterialButton button = this.cancelButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(this);
        button = this.editButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(this);
        button = this.onlyCancelButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(this);
        button = this.approveButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(this);
        button = this.rejectButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(this);

        // The default visibility is set before the type checks below, which override it only for
        // the sixth tab type.
        button = this.onlyCancelButton;
        Intrinsics.checkNotNull(button);
        button.setVisibility(View.VISIBLE);
        View view = this.editCancelButtonView;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.GONE);
        view = this.findViewById(R.id.panic_alert_btn);
        // Panic alert flow: it needs a network connection first, then GPS. With both, it shows the
        // loading overlay and waits for a fix, which triggers sendPanicAlert. With GPS off, it
        // shows a toast and opens the location settings.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ServerConfig.Companion config = ServerConfig.Companion;
                if (config.isNetworkConnected(TripDetailsActivity.this)) {
                    if (config.isGpsEnabled(TripDetailsActivity.this)) {
                        showLoadingOverlay();
                        requestLocationUpdates();
                    } else {
                        MessageHelper helper = messageHelper;
                        Intrinsics.checkNotNull(helper);
                        helper.showToast("Please Turn on GPS!");
                        config.openLocationSettings(TripDetailsActivity.this);
                    }

                } else {
                    MessageHelper helper = messageHelper;
                    Intrinsics.checkNotNull(helper);
                    helper.showToast("No Internet!");
                }

            }
        });
        Integer type = this.tripType;
        TripConstants.Companion constants = TripConstants.Companion;
        int tab = constants.getSecondTab();
        // The second tab type gets the same layout as the default set above.
        if (type != null && type == tab) {
            view = this.editCancelButtonView;
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.GONE);
            button = this.onlyCancelButton;
            Intrinsics.checkNotNull(button);
            button.setVisibility(View.VISIBLE);
        } else {
            tab = constants.getSixthTab();
            // The sixth tab type shows the approve and reject buttons instead of the single cancel
            // button.
            if (type != null && type == tab) {
                view = this.editCancelButtonView;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.GONE);
                view = this.approveRejectButtonView;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.VISIBLE);
                button = this.onlyCancelButton;
                Intrinsics.checkNotNull(button);
                button.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Order matters here. The layout must be set before initViews looks up views. tripType must be
     * read before initViews picks the buttons. The helpers must exist before any click handler
     * uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_trip_details);
        this.setActionBarTitle("Trip Details");
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Kept so requestLocationUpdates and onDestroy can register and remove the shared
        // listener.
        this.locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        Intent intent = this.getIntent();
        // A missing extra gives 0 for both the type and the id.
        this.tripType = intent.getIntExtra("TRIP_TYPE", 0);
        this.tripId = intent.getIntExtra("TRIP_ID", 0);
        this.messageHelper = new MessageHelper(this);
        this.sessionManager = new SessionStore(this);
        this.initViews();
    }

    /** A panic alert still waiting for its fix is dropped with the screen. */
    @Override
    protected void onDestroy() {
        // The null check covers the case where no location service was returned in onCreate.
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
        super.onDestroy();
    }

    /**
     * Reloads the details each time the screen starts, including on return from another activity.
     * It maps the trip type to an endpoint: fourth to AllotedDetail, first to pendingDetail,
     * second to ApprovedDetail, sixth to toApproveDetail. The third type and any other value load
     * nothing. When offline, it does nothing and shows no toast.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (ServerConfig.Companion.isNetworkConnected(this)) {
            String action;
            Integer type = this.tripType;
            TripConstants.Companion constants = TripConstants.Companion;
            int tab = constants.getFourthTab();
            if (type != null && type == tab) {
                action = "AllotedDetail";
            } else {
                tab = constants.getFirstTab();
                if (type != null && type == tab) {
                    action = "pendingDetail";
                } else {
                    tab = constants.getSecondTab();
                    if (type != null && type == tab) {
                        action = "ApprovedDetail";
                    } else {
                        tab = constants.getThirdTab();
                        if (type != null && type == tab) {
                            // For the third tab type, no details request is made.
                            return;
                        }

                        tab = constants.getSixthTab();
                        if (type != null && type == tab) {
                            action = "toApproveDetail";
                        } else {
                            return;
                        }
                    }
                }
            }

            // Only reached when one of the four endpoint names was chosen above.
            this.loadTripDetails(action);
        }

    }

    /**
     * Handles the registered buttons. Approve and reject send 1 or 2 after a network check. The
     * single cancel button discontinues the trip when its status is 6, or otherwise opens the
     * confirmation dialog. Any other id returns without acting.
     */
    @Override
    public void onClick(View view) {
        // The framework always passes the clicked view, so this check only guards against a direct
        // call with null.
        Intrinsics.checkNotNull(view);
        int id = view.getId();
        if (id == R.id.approve_btn) {
            if (ServerConfig.Companion.isNetworkConnected(this)) {
                updatePendingStatus(1);
                return;
            }
        } else if (id == R.id.only_cancel_btn) {
            Integer status = this.tripStatus;
            if (status != null && status == 6) {
                this.discontinueTrip();
            } else {
                this.showCancelConfirmDialog();
            }

            // The cancel path returns here and never reaches the no-internet toast below.
            return;
        } else if (id == R.id.reject_btn) {
            if (ServerConfig.Companion.isNetworkConnected(this)) {
                updatePendingStatus(2);
                return;
            }
        } else {
            // Clicks on edit_btn and cancel_btn, which initViews also registered, arrive here and
            // do nothing.
            return;
        }

        // Reached only when an approve or reject click found no network.
        MessageHelper helper = this.messageHelper;
        Intrinsics.checkNotNull(helper);
        helper.showToast("No Internet");
    }
}
