/*
 * Collects a trip request on a single form and posts it to the server as JSON. bindViews wires
 * every spinner and tappable text view back to this activity, and onItemSelected turns each
 * spinner position into an option value. onClick sets the shared pickerTarget before openPicker
 * shows the picker fragment, and that fragment reports back through onEmpItemClick or
 * onDestItemClick, which read pickerTarget to decide which field to fill. On submit, onClick
 * copies the date, time and text inputs into fields and builds a TripRequestData; validateTrip
 * checks it, and submitTrip uploads it and handles the reply with a toast, a logout or finish.
 * bindViews must run first, from onCreate, because every handler dereferences the views, messenger
 * and session through checkNotNull.
 */
package com.lanratia.fleetekuser.trip_request;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lanratia.fleetekuser.BaseActivity;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.api.CommonApiResponse;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.login.LoginActivity;
import com.lanratia.fleetekuser.server.DateUtils;
import com.lanratia.fleetekuser.server.ServerConfig;
import com.lanratia.fleetekuser.server.MessageHelper;
import com.lanratia.fleetekuser.server.SessionStore;
import com.lanratia.fleetekuser.server.VehicleOptions;
import com.lanratia.fleetekuser.trip.TripApi;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is the listener for spinners, clicks and both picker callbacks, so each handler
 * tells its sources apart by view id, by adapter identity or by pickerTarget rather than by
 * separate listener objects.
 */
public final class RequestTripFormActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, EmpItemCallback, View.OnClickListener, DestItemCallback {
    /**
     * Set only by the priority spinner: true when the chosen label is exactly "High", false for
     * any other label.
     */
    private Boolean highPriority;
    /**
     * Value of the selected body-type option; it starts at 0, and validateTrip treats 0 as not
     * chosen.
     */
    private Integer bodyTypeId;
    private AppCompatSpinner bodyTypeSpinner;
    private TextInputLayout bodyTypeOtherLayout;
    private String otherPlace;
    /**
     * Value of the selected vehicle-class option; 0 until a class is reported, and validateTrip
     * rejects 0.
     */
    private Integer vehicleClassId;
    private String vehicleRemarks;
    private AppCompatSpinner vehicleClassSpinner;
    private TextInputLayout vehicleClassOtherLayout;
    /**
     * Value of the selected vehicle-category option; 200 switches the form to capacity-based class
     * and body lists and the "Capacity" hint.
     */
    private Integer vehicleTypeId;
    private AppCompatSpinner vehicleTypeSpinner;
    /**
     * Filled from getTripTypeOptions by the trip-way spinner; 0 is rejected by validateTrip.
     */
    private Integer tripWayId;
    private AppCompatSpinner tripWaySpinner;
    /**
     * Filled from getOwnershipOptions by the spinner named tripTypeSpinner; 0 is rejected by
     * validateTrip.
     */
    private Integer tripTypeId;
    private AppCompatSpinner tripTypeSpinner;
    private AppCompatSpinner tripPrioritySpinner;
    private String highPriorityText;
    private TextInputLayout highPriorityCommentLayout;
    private TextInputLayout capacityLayout;
    /**
     * The four date and time strings are copied from their text views only when submit is tapped,
     * because the dialogs write to the views and never to these fields.
     */
    private String fromDate;
    private String fromTime;
    private String toDate;
    private String toTime;
    /**
     * Names the field the next picker result fills: 0 employee, 1 pick-up alert, 2 drop alert, 4
     * pick-up place, 5 drop place. openPicker treats values below 4 as employee pickers,
     * onEmpItemClick handles 0 to 2, and onDestItemClick handles 4 and 5.
     */
    private Integer pickerTarget;
    /**
     * Employee the trip is for, parsed from the picked employee code or, for user types below 4,
     * from the session; 0 means none chosen.
     */
    private Integer empId;
    private AppCompatTextView empIdTextView;
    /**
     * Employee codes picked for the pick-up and drop alerts; each stays 0 until a pick arrives for
     * target 1 or 2.
     */
    private Integer pickUpAlertId;
    private AppCompatTextView pickUpAlertTextView;
    private AppCompatTextView pickUpTextView;
    private Integer dropAlertId;
    private AppCompatTextView dropAlertTextView;
    private AppCompatTextView dropToTextView;
    private AppCompatTextView fromDateTextView;
    private AppCompatTextView toDateTextView;
    private AppCompatTextView fromTimeTextView;
    /**
     * Labels backing the vehicle-class and body-type adapters, rebuilt whenever a vehicle type is
     * selected. Their order matches the option lists they came from, so a spinner position maps
     * back to the option at that index.
     */
    private ArrayList<String> vehicleClassNames;
    private ArrayList<String> bodyTypeNames;
    /**
     * Destination code picked for the drop, or the destination name when the code is "OTHERS"; ""
     * means not picked and fails validation.
     */
    private String dropPlace;
    private String pickUpPlace;
    /**
     * Holds the raw pick-up code even when pickUpPlace has been replaced by the name for "OTHERS".
     */
    private String lastPickUpPlace;
    private String capacity;
    private MessageHelper messenger;
    private SessionStore session;
    private AppCompatTextView toTimeTextView;
    /**
     * Scratch values that seed the date and time dialogs; each dialog open overwrites them from
     * its own text view, so no value carries over between dialogs.
     */
    private int pickerDay;
    private int pickerHour;
    private int pickerMinute;
    private int pickerMonth;
    private int pickerYear;

    /**
     * Every id starts at 0 and every text at "", so validateTrip's zero and empty checks report
     * unset inputs as missing.
     */
    public RequestTripFormActivity() {
        this.vehicleClassNames = new ArrayList<>();
        this.bodyTypeNames = new ArrayList<>();
        this.dropPlace = "";
        this.pickUpPlace = "";
        this.lastPickUpPlace = "";
        this.capacity = "";
        this.empId = 0;
        this.pickUpAlertId = 0;
        this.dropAlertId = 0;
        this.fromTime = "";
        this.toTime = "";
        this.fromDate = "";
        this.toDate = "";
        this.otherPlace = "";
        this.vehicleRemarks = "";
        this.highPriorityText = "";
        this.bodyTypeId = 0;
        this.vehicleClassId = 0;
        this.vehicleTypeId = 0;
        this.tripWayId = 0;
        this.tripTypeId = 0;
        this.highPriority = false;
    }

    private final void bindViews() {
        // messenger and session exist only after this runs; every later handler that
        // checkNotNull's them would throw if bindViews had been skipped.
        this.messenger = new MessageHelper(this);
        this.session = new SessionStore(this);
        this.vehicleClassOtherLayout = this.findViewById(R.id.specify_other_vehicle_class);
        this.bodyTypeOtherLayout = this.findViewById(R.id.specify_others_body_type);
        this.highPriorityCommentLayout = this.findViewById(R.id.high_priority_comment);
        this.capacityLayout = this.findViewById(R.id.capacity_req_trip_tip);
        this.empIdTextView = this.findViewById(R.id.emp_id_new_trip_tv);
        this.pickUpAlertTextView = this.findViewById(R.id.pick_up_alert_tv);
        this.pickUpTextView = this.findViewById(R.id.pick_up_tv);
        this.dropAlertTextView = this.findViewById(R.id.drop_alert_to_tv);
        this.dropToTextView = this.findViewById(R.id.drop_to_tv);
        AppCompatTextView fromDateView = this.findViewById(R.id.from_date_tv);
        this.fromDateTextView = fromDateView;
        Intrinsics.checkNotNull(fromDateView);
        // The calendar icon goes in the right-hand drawable slot, since
        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom.
        fromDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        TextView fromDateTV = this.fromDateTextView;
        Intrinsics.checkNotNull(fromDateTV);
        fromDateTV.setOnClickListener(this);
        AppCompatTextView toDateView = this.findViewById(R.id.to_date_tv);
        this.toDateTextView = toDateView;
        Intrinsics.checkNotNull(toDateView);
        toDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        TextView toDateTV = this.toDateTextView;
        Intrinsics.checkNotNull(toDateTV);
        toDateTV.setOnClickListener(this);
        AppCompatTextView fromTimeView = this.findViewById(R.id.from_time_tv);
        this.fromTimeTextView = fromTimeView;
        Intrinsics.checkNotNull(fromTimeView);
        // The time fields reuse the calendar icon and, like the date fields, open their dialog
        // through onClick.
        fromTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        TextView fromTimeTV = this.fromTimeTextView;
        Intrinsics.checkNotNull(fromTimeTV);
        fromTimeTV.setOnClickListener(this);
        AppCompatTextView toTimeView = this.findViewById(R.id.to_time_tv);
        this.toTimeTextView = toTimeView;
        Intrinsics.checkNotNull(toTimeView);
        toTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        TextView toTimeTV = this.toTimeTextView;
        Intrinsics.checkNotNull(toTimeTV);
        toTimeTV.setOnClickListener(this);
        // The two "specify other" inputs and the high-priority comment start hidden; the priority
        // spinner is the only code that shows the comment again.
        LinearLayout linearLayout = this.bodyTypeOtherLayout;
        Intrinsics.checkNotNull(linearLayout);
        linearLayout.setVisibility(View.GONE);
        LinearLayout linearLayout2 = this.vehicleClassOtherLayout;
        Intrinsics.checkNotNull(linearLayout2);
        linearLayout2.setVisibility(View.GONE);
        LinearLayout linearLayout3 = this.highPriorityCommentLayout;
        Intrinsics.checkNotNull(linearLayout3);
        linearLayout3.setVisibility(View.GONE);
        this.vehicleTypeSpinner = this.findViewById(R.id.vehicle_type_spinner);
        this.vehicleClassSpinner = this.findViewById(R.id.vehicle_class_spinner);
        this.bodyTypeSpinner = this.findViewById(R.id.body_type_spinner);
        this.tripTypeSpinner = this.findViewById(R.id.trip_type_spinner);
        this.tripWaySpinner = this.findViewById(R.id.trip_way_spinner);
        this.tripPrioritySpinner = this.findViewById(R.id.trip_priority_spinner);
        // The employee, pick-up, alert and drop text views all route to onClick, which sets
        // pickerTarget and opens the picker.
        TextView textView = this.empIdTextView;
        Intrinsics.checkNotNull(textView);
        textView.setOnClickListener(this);
        TextView textView2 = this.pickUpTextView;
        Intrinsics.checkNotNull(textView2);
        textView2.setOnClickListener(this);
        TextView textView3 = this.pickUpAlertTextView;
        Intrinsics.checkNotNull(textView3);
        textView3.setOnClickListener(this);
        TextView textView4 = this.dropToTextView;
        Intrinsics.checkNotNull(textView4);
        textView4.setOnClickListener(this);
        TextView textView5 = this.dropAlertTextView;
        Intrinsics.checkNotNull(textView5);
        textView5.setOnClickListener(this);
        SessionStore sessionStore = this.session;
        Intrinsics.checkNotNull(sessionStore);
        Integer usertype = sessionStore.getUserType();
        Intrinsics.checkNotNull(usertype);
        // User types below 4 get their own employee id shown; onClick uses the same threshold both
        // to skip the picker and to submit that id.
        if (usertype.intValue() < 4) {
            TextView textView6 = this.empIdTextView;
            Intrinsics.checkNotNull(textView6);
            SessionStore sessionStore2 = this.session;
            Intrinsics.checkNotNull(sessionStore2);
            textView6.setText(sessionStore2.getEmpId());
        }
        // The vehicle-class and body-type lists are only cleared here; they are filled once the
        // vehicle-type spinner reports a selection.
        List<String> vehicleTypes = new ArrayList<>();
        this.vehicleClassNames.clear();
        this.bodyTypeNames.clear();
        List<String> tripTypeLabels = new ArrayList<>();
        List<String> priorityLabels = new ArrayList<>();
        // Label order follows option order, which onItemSelected relies on when it indexes the
        // same option list by spinner position.
        for (VehicleOptions.Option option : VehicleOptions.Companion.getCategoryOptions()) {
            String label = option.getLabel();
            Intrinsics.checkNotNull(label);
            vehicleTypes.add(label);
        }
        List<String> ownershipLabels = new ArrayList<>();
        for (VehicleOptions.Option option : VehicleOptions.Companion.getOwnershipOptions()) {
            String label = option.getLabel();
            Intrinsics.checkNotNull(label);
            ownershipLabels.add(label);
        }
        for (VehicleOptions.Option option : VehicleOptions.Companion.getTripTypeOptions()) {
            String label = option.getLabel();
            Intrinsics.checkNotNull(label);
            tripTypeLabels.add(label);
        }
        for (VehicleOptions.Option option : VehicleOptions.Companion.getPriorityOptions()) {
            String label = option.getLabel();
            Intrinsics.checkNotNull(label);
            priorityLabels.add(label);
        }
        ArrayAdapter<String> vehicleTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, vehicleTypes);
        vehicleTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        AppCompatSpinner appCompatSpinner = this.vehicleTypeSpinner;
        Intrinsics.checkNotNull(appCompatSpinner);
        // Android's Spinner reports its initial position 0 through onItemSelected after layout,
        // which sets the first ids and fills the dependent class and body lists.
        appCompatSpinner.setAdapter(vehicleTypeAdapter);
        Spinner spinner = this.vehicleTypeSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setOnItemSelectedListener(this);
        // This spinner shows ownership labels, and onItemSelected reads getOwnershipOptions for
        // it, so both sides index the same list.
        ArrayAdapter<String> tripTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ownershipLabels);
        tripTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        AppCompatSpinner appCompatSpinner2 = this.tripTypeSpinner;
        Intrinsics.checkNotNull(appCompatSpinner2);
        appCompatSpinner2.setAdapter(tripTypeAdapter);
        Spinner spinner2 = this.tripTypeSpinner;
        Intrinsics.checkNotNull(spinner2);
        spinner2.setOnItemSelectedListener(this);
        // The trip-way spinner shows trip-type labels, and onItemSelected maps its position
        // through getTripTypeOptions to keep the lists aligned.
        ArrayAdapter<String> tripWayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tripTypeLabels);
        tripWayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        AppCompatSpinner appCompatSpinner3 = this.tripWaySpinner;
        Intrinsics.checkNotNull(appCompatSpinner3);
        appCompatSpinner3.setAdapter(tripWayAdapter);
        Spinner spinner3 = this.tripWaySpinner;
        Intrinsics.checkNotNull(spinner3);
        spinner3.setOnItemSelectedListener(this);
        ArrayAdapter<String> priorityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, priorityLabels);
        priorityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        AppCompatSpinner appCompatSpinner4 = this.tripPrioritySpinner;
        Intrinsics.checkNotNull(appCompatSpinner4);
        appCompatSpinner4.setAdapter(priorityAdapter);
        Spinner spinner4 = this.tripPrioritySpinner;
        Intrinsics.checkNotNull(spinner4);
        spinner4.setOnItemSelectedListener(this);
        // Submit goes through onClick, which collects the inputs, validates them and uploads.
        findViewById(R.id.req_trip_submit_btn).setOnClickListener(this);
    }

    /**
     * Builds the shared picker fragment and chooses between its employee list and its place list.
     * Targets 0, 1 and 2 register this activity as the employee callback, and targets 4 and 5 as
     * the place callback.
     */
    private final void openPicker() {
        EmpPickerFragment empPickerFragment = new EmpPickerFragment();
        Bundle bundle = new Bundle();
        // Throws if pickerTarget is null; onCreate sets it to 0, and onClick sets it before every
        // call.
        Intrinsics.checkNotNull(this.pickerTarget);
        Log.e("LIST_SHOW", ": " + this.pickerTarget);
        Intrinsics.checkNotNull(this.pickerTarget);
        // For example, tapping the drop alert sets 2, giving an employee list, while tapping the
        // drop point sets 5, giving a place list.
        if (this.pickerTarget < 4) {
            bundle.putBoolean("SHOW_EMP_LIST", true);
            empPickerFragment.setEmpCallback(this);
        } else {
            bundle.putBoolean("SHOW_EMP_LIST", false);
            empPickerFragment.setPlaceCallback(this);
        }
        empPickerFragment.setArguments(bundle);
        showFragment(empPickerFragment);
    }

    /**
     * Puts a fragment over the form container and pushes the change onto the back stack, so
     * pressing back removes the picker and returns to the form.
     */
    private final void showFragment(Fragment fragment) {
        // Makes sure the fragment always has an arguments bundle, even when the caller set none.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "fragmentManager.beginTransaction()");
        // add rather than replace keeps the form's views and their entered state underneath the
        // picker.
        fragmentTransaction.add(R.id.trip_req_view, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Clears the logged-in flag and opens the login screen; this activity is not finished here.
     */
    private final void logout() {
        SessionStore sessionStore = this.session;
        Intrinsics.checkNotNull(sessionStore);
        sessionStore.setLoggedIn(false);
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * The loading view is looked up again on every call, and hideLoading does the same to hide it.
     */
    private final void showLoading() {
        View loadingView = this.findViewById(R.id.req_trip_loading);
        Intrinsics.checkNotNullExpressionValue(loadingView, "findViewById<View>(R.id.req_trip_loading)");
        loadingView.setVisibility(View.VISIBLE);
    }

    private final void hideLoading() {
        View loadingView = this.findViewById(R.id.req_trip_loading);
        Intrinsics.checkNotNullExpressionValue(loadingView, "findViewById<View>(R.id.req_trip_loading)");
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Serializes the request with Gson into a JSON body and enqueues it, so the call does not
     * block the form. Retrofit on Android delivers the callbacks on the main thread, which lets
     * them touch views directly.
     */
    private final void submitTrip(TripRequestData tripData) {
        showLoading();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        Intrinsics.checkNotNull(retrofit);
        TripApi tripApi = retrofit.create(TripApi.class);
        Gson gson = new Gson();
        // The body is declared as application/json, and every field of TripRequestData is
        // serialized by Gson under its own naming.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(tripData));
        Intrinsics.checkNotNullExpressionValue(requestBody, "RequestBody.create(\n    \u2026on(reqtripData)\n        )");
        Log.e("REQ TRIP VALIDATE", "POST: " + gson.toJson(requestBody));
        SessionStore sessionStore = this.session;
        Intrinsics.checkNotNull(sessionStore);
        // The endpoint is the stored app URL with "TripRequestAdd" appended directly, so the
        // stored URL must already end with its own separator.
        Call<CommonApiResponse> uploadCall = tripApi.uploadTripData(sessionStore.getAppUrl() + "TripRequestAdd", requestBody);
        uploadCall.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                th.printStackTrace();
                hideLoading();
                if (messenger != null) {
                    messenger.showToast(th.getMessage() != null ? th.getMessage() : th.toString());
                }
            }

            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A 500 shows a generic toast and clears the loading view, and any other status
                // the message for an unexpected answer. The body is not read.
                if (response.code() != 200) {
                    if (response.code() == 500) {
                        MessageHelper messageHelper = RequestTripFormActivity.this.messenger;
                        if (messageHelper != null) {
                            messageHelper.showToast("Server Error!");
                        }
                        hideLoading();
                        return;
                    }
                    if (messenger != null) {
                        messenger.showToast("Could not get JourneyDetailsResponse!");
                    }
                    hideLoading();
                    return;
                }
                // With a 200, a status other than TRUE means the server refused the request; a
                // missing body also lands in this branch.
                CommonApiResponse body = response.body();
                if (!Intrinsics.areEqual(body != null ? body.getStatus() : null, Boolean.TRUE)) {
                    // An explicit sessionActive FALSE shows "Session Expired!" and goes to login
                    // instead of showing the server message.
                    if (Intrinsics.areEqual(body != null ? body.getSessionActive() : null, Boolean.FALSE)) {
                        MessageHelper messageHelper2 = RequestTripFormActivity.this.messenger;
                        Intrinsics.checkNotNull(messageHelper2);
                        messageHelper2.showToast("Session Expired!");
                        logout();
                        return;
                    }
                    hideLoading();
                    MessageHelper messageHelper3 = RequestTripFormActivity.this.messenger;
                    Intrinsics.checkNotNull(messageHelper3);
                    CommonApiResponse body3 = response.body();
                    Intrinsics.checkNotNull(body3);
                    String message = body3.getMessage();
                    Intrinsics.checkNotNull(message);
                    messageHelper3.showToast(message);
                    return;
                }
                // On success the server's message is shown and the activity finishes, returning to
                // the screen that opened the form.
                MessageHelper messageHelper4 = RequestTripFormActivity.this.messenger;
                Intrinsics.checkNotNull(messageHelper4);
                CommonApiResponse body4 = response.body();
                Intrinsics.checkNotNull(body4);
                String message2 = body4.getMessage();
                Intrinsics.checkNotNull(message2);
                messageHelper4.showToast(message2);
                finish();
            }
        });
    }

    /**
     * A fresh adapter over bodyTypeNames replaces the old one, and the spinner then reports its
     * first entry, which refreshes bodyTypeId from the current list.
     */
    private final void setBodyTypeAdapter() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.bodyTypeNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        AppCompatSpinner appCompatSpinner = this.bodyTypeSpinner;
        Intrinsics.checkNotNull(appCompatSpinner);
        appCompatSpinner.setAdapter(arrayAdapter);
        Spinner spinner = this.bodyTypeSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Same as setBodyTypeAdapter for the vehicle-class list; the new adapter also reports its
     * first entry, which refreshes vehicleClassId.
     */
    private final void setVehicleClassAdapter() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.vehicleClassNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        AppCompatSpinner appCompatSpinner = this.vehicleClassSpinner;
        Intrinsics.checkNotNull(appCompatSpinner);
        appCompatSpinner.setAdapter(arrayAdapter);
        Spinner spinner = this.vehicleClassSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Opens a date dialog seeded from the chosen text view. Text in MM-dd-yyyy form is split on
     * "-" into month, day and year, and month field 07 becomes 6 because DatePickerDialog counts
     * months from 0. Empty text seeds all three values with 0.
     */
    private final void showDatePicker(final boolean isFrom) {
        if (isFrom) {
            Intrinsics.checkNotNull(this.fromDateTextView);
            if (!(this.fromDateTextView.getText().length() > 0)) {
                this.pickerMonth = 0;
                this.pickerDay = 0;
                this.pickerYear = 0;
            } else {
                AppCompatTextView appCompatTextView = this.fromDateTextView;
                Intrinsics.checkNotNull(appCompatTextView);
                CharSequence text = appCompatTextView.getText();
                Intrinsics.checkNotNullExpressionValue(text, "fromDateTV!!.text");
                List<String> dateParts = StringsKt.split(text, new String[]{"-"}, false, 0);
                this.pickerMonth = Integer.parseInt(dateParts.get(0)) - 1;
                this.pickerDay = Integer.parseInt(dateParts.get(1));
                this.pickerYear = Integer.parseInt(dateParts.get(2));
            }
        } else {
            Intrinsics.checkNotNull(this.toDateTextView);
            if (!(this.toDateTextView.getText().length() > 0)) {
                this.pickerMonth = 0;
                this.pickerDay = 0;
                this.pickerYear = 0;
            } else {
                AppCompatTextView appCompatTextView2 = this.toDateTextView;
                Intrinsics.checkNotNull(appCompatTextView2);
                CharSequence text2 = appCompatTextView2.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "toDateTV!!.text");
                List<String> dateParts = StringsKt.split(text2, new String[]{"-"}, false, 0);
                this.pickerMonth = Integer.parseInt(dateParts.get(0)) - 1;
                this.pickerDay = Integer.parseInt(dateParts.get(1));
                this.pickerYear = Integer.parseInt(dateParts.get(2));
            }
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Zero-padding makes the text split back cleanly on the next open and matches the
                // MM-dd-yyyy pattern used in validateTrip; day 5 becomes "05", and month index 0
                // becomes "01".
                String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                int monthNumber = month + 1;
                String monthText = monthNumber < 10 ? "0" + monthNumber : String.valueOf(monthNumber);
                // isFrom is captured by the listener, so each dialog writes back to the field that
                // opened it.
                TextView target = isFrom ? fromDateTextView : toDateTextView;
                Intrinsics.checkNotNull(target);
                // Dates are shown as MM-dd-yyyy
                target.setText(monthText + "-" + day + "-" + year);
            }
        }, this.pickerYear, this.pickerMonth, this.pickerDay);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Intrinsics.checkNotNullExpressionValue(datePicker, "datePickerDialog.datePicker");
        // The minimum date is now, so days before today can't be picked.
        datePicker.setMinDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Opens a time dialog seeded from the chosen text view. HH:mm text is split on ":", so "09:30"
     * seeds hour 9 and minute 30; empty text seeds 0 and 0.
     */
    private final void showTimePicker(final boolean isFrom) {
        if (isFrom) {
            Intrinsics.checkNotNull(this.fromTimeTextView);
            if (!(this.fromTimeTextView.getText().length() > 0)) {
                this.pickerHour = 0;
                this.pickerMinute = 0;
            } else {
                AppCompatTextView appCompatTextView = this.fromTimeTextView;
                Intrinsics.checkNotNull(appCompatTextView);
                CharSequence text = appCompatTextView.getText();
                Intrinsics.checkNotNullExpressionValue(text, "fromTimeTV!!.text");
                List<String> timeParts = StringsKt.split(text, new String[]{":"}, false, 0);
                this.pickerHour = Integer.parseInt(timeParts.get(0));
                this.pickerMinute = Integer.parseInt(timeParts.get(1));
            }
        } else {
            Intrinsics.checkNotNull(this.toTimeTextView);
            if (!(this.toTimeTextView.getText().length() > 0)) {
                this.pickerHour = 0;
                this.pickerMinute = 0;
            } else {
                AppCompatTextView appCompatTextView2 = this.toTimeTextView;
                Intrinsics.checkNotNull(appCompatTextView2);
                CharSequence text2 = appCompatTextView2.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "toTimeTV!!.text");
                List<String> timeParts = StringsKt.split(text2, new String[]{":"}, false, 0);
                this.pickerHour = Integer.parseInt(timeParts.get(0));
                this.pickerMinute = Integer.parseInt(timeParts.get(1));
            }
        }
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // hourOfDay is 0 to 23 and is padded the same way, so 7 and 5 become "07:05",
                // matching the HH:mm pattern validated later.
                String hourText = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                String minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
                TextView target = isFrom ? fromTimeTextView : toTimeTextView;
                Intrinsics.checkNotNull(target);
                target.setText(hourText + ":" + minuteText);
            }
        }, this.pickerHour, this.pickerMinute, false).show();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with one toast and false,
     * so a single tap reports only one problem. Each id check fires only when the id is non-null
     * and exactly 0.
     */
    private final boolean validateTrip(final TripRequestData tripData) {
        if (tripData.getEmpId() != null && tripData.getEmpId().intValue() == 0) {
            MessageHelper messageHelper = this.messenger;
            Intrinsics.checkNotNull(messageHelper);
            messageHelper.showToast("Please Select Employee");
            return false;
        } else if (Intrinsics.areEqual(tripData.getCapacity(), "")) {
            MessageHelper messageHelper2 = this.messenger;
            Intrinsics.checkNotNull(messageHelper2);
            messageHelper2.showToast("Please Enter Capacity");
            return false;
        } else if (tripData.getVehicleTypeId() != null && tripData.getVehicleTypeId().intValue() == 0) {
            MessageHelper messageHelper3 = this.messenger;
            Intrinsics.checkNotNull(messageHelper3);
            messageHelper3.showToast("Please Select Vehicle Type");
            return false;
        } else if (tripData.getVehicleClassId() != null && tripData.getVehicleClassId().intValue() == 0) {
            MessageHelper messageHelper4 = this.messenger;
            Intrinsics.checkNotNull(messageHelper4);
            messageHelper4.showToast("Please Select Vehicle Class");
            return false;
        } else if (tripData.getBodyTypeId() != null && tripData.getBodyTypeId().intValue() == 0) {
            MessageHelper messageHelper5 = this.messenger;
            Intrinsics.checkNotNull(messageHelper5);
            messageHelper5.showToast("Please Select Vehicle Body Type");
            return false;
        } else if (tripData.getTripTypeId() != null && tripData.getTripTypeId().intValue() == 0) {
            MessageHelper messageHelper6 = this.messenger;
            Intrinsics.checkNotNull(messageHelper6);
            messageHelper6.showToast("Please Select Trip Type");
            return false;
        } else if (tripData.getTripWayId() != null && tripData.getTripWayId().intValue() == 0) {
            MessageHelper messageHelper7 = this.messenger;
            Intrinsics.checkNotNull(messageHelper7);
            messageHelper7.showToast("Please Select Trip Way");
            return false;
        } else if (tripData.getPickUpPlace().length() == 0) {
            MessageHelper messageHelper8 = this.messenger;
            Intrinsics.checkNotNull(messageHelper8);
            messageHelper8.showToast("Please Select Pick Up Point");
            return false;
        } else if (tripData.getPickUpAlertId() != null && tripData.getPickUpAlertId().intValue() == 0) {
            MessageHelper messageHelper9 = this.messenger;
            Intrinsics.checkNotNull(messageHelper9);
            messageHelper9.showToast("Please Select Pick Up Alert to");
            return false;
        } else if (tripData.getDropPlace().length() == 0) {
            MessageHelper messageHelper10 = this.messenger;
            Intrinsics.checkNotNull(messageHelper10);
            messageHelper10.showToast("Please Select Drop Point");
            return false;
        } else if (tripData.getDropAlertId() != null && tripData.getDropAlertId().intValue() == 0) {
            MessageHelper messageHelper11 = this.messenger;
            Intrinsics.checkNotNull(messageHelper11);
            messageHelper11.showToast("Please Select Drop Alert to");
            return false;
        } else if (tripData.getFromDate().length() == 0) {
            MessageHelper messageHelper12 = this.messenger;
            Intrinsics.checkNotNull(messageHelper12);
            messageHelper12.showToast("Please Select From Date");
            return false;
        } else if (tripData.getFromTime().length() == 0) {
            MessageHelper messageHelper13 = this.messenger;
            Intrinsics.checkNotNull(messageHelper13);
            messageHelper13.showToast("Please Select From Time");
            return false;
        } else if (tripData.getToDate().length() == 0) {
            MessageHelper messageHelper14 = this.messenger;
            Intrinsics.checkNotNull(messageHelper14);
            messageHelper14.showToast("Please Select To Date");
            return false;
        } else if (tripData.getToTime().length() == 0) {
            MessageHelper messageHelper15 = this.messenger;
            Intrinsics.checkNotNull(messageHelper15);
            messageHelper15.showToast("Please Select to Time");
            return false;
        } else if (!DateUtils.Companion.isLaterTime(this.fromDate, this.toDate, "MM-dd-yyyy")) {
            MessageHelper messageHelper16 = this.messenger;
            Intrinsics.checkNotNull(messageHelper16);
            messageHelper16.showToast("To Date can't be less than from Date");
            return false;
        } else if (DateUtils.Companion.isLaterTime(this.fromTime, this.toTime, "HH:mm") || !Intrinsics.areEqual(this.fromDate, this.toDate)) {
            return true;
        } else {
            MessageHelper messageHelper17 = this.messenger;
            Intrinsics.checkNotNull(messageHelper17);
            messageHelper17.showToast("To Time Can't be less than or same as from time");
            return false;
        }
    }

    @Override
    public void onDestItemClick(DestinationItem destinationItem) {
        String str;
        String tag;
        Intrinsics.checkNotNullParameter(destinationItem, "dest");
        Integer pickerTarget = this.pickerTarget;
        if (pickerTarget == null || pickerTarget.intValue() != 4) {
            if (pickerTarget == null || pickerTarget.intValue() != 5) {
                return;
            }
            TextView textView2 = this.dropToTextView;
            Intrinsics.checkNotNull(textView2);
            textView2.setText(destinationItem.getDestName() + " - " + destinationItem.getDestCode());
            String destCode2 = destinationItem.getDestCode();
            Intrinsics.checkNotNull(destCode2);
            this.dropPlace = destCode2;
            if (Intrinsics.areEqual(destinationItem.getDestCode(), "OTHERS")) {
                String destName2 = destinationItem.getDestName();
                Intrinsics.checkNotNull(destName2);
                this.dropPlace = destName2;
            }
            str = String.valueOf(this.pickUpPlace);
            tag = "DEST_PLACE";
        } else {
            TextView textView = this.pickUpTextView;
            Intrinsics.checkNotNull(textView);
            textView.setText(destinationItem.getDestName() + " - " + destinationItem.getDestCode());
            String destCode = destinationItem.getDestCode();
            Intrinsics.checkNotNull(destCode);
            // lastPickUpPlace keeps the code even when the "OTHERS" case below swaps pickUpPlace
            // to the name.
            this.lastPickUpPlace = destCode;
            this.pickUpPlace = destCode;
            if (Intrinsics.areEqual(destinationItem.getDestCode(), "OTHERS")) {
                String destName = destinationItem.getDestName();
                Intrinsics.checkNotNull(destName);
                this.pickUpPlace = destName;
            }
            str = String.valueOf(this.pickUpPlace);
            tag = "SRC_PLACE";
        }
        // The stored place is logged under the tag chosen by the branch above.
        Log.e(tag, str);
    }

    @Override
    public void onEmpItemClick(EmpListItem empListItem) {
        Intrinsics.checkNotNullParameter(empListItem, "emp");
        Integer pickerTarget = this.pickerTarget;
        if (pickerTarget != null && pickerTarget.intValue() == 0) {
            TextView textView = this.empIdTextView;
            Intrinsics.checkNotNull(textView);
            textView.setText(empListItem.getEmplCodeName());
            String emplCode = empListItem.getEmplCode();
            Intrinsics.checkNotNull(emplCode);
            this.empId = Integer.parseInt(emplCode);
        } else if (pickerTarget != null && pickerTarget.intValue() == 1) {
            TextView textView2 = this.pickUpAlertTextView;
            Intrinsics.checkNotNull(textView2);
            textView2.setText(empListItem.getEmplCodeName());
            String emplCode2 = empListItem.getEmplCode();
            Intrinsics.checkNotNull(emplCode2);
            this.pickUpAlertId = Integer.parseInt(emplCode2);
        } else if (pickerTarget != null && pickerTarget.intValue() == 2) {
            TextView textView3 = this.dropAlertTextView;
            Intrinsics.checkNotNull(textView3);
            textView3.setText(empListItem.getEmplCodeName());
            String emplCode3 = empListItem.getEmplCode();
            Intrinsics.checkNotNull(emplCode3);
            this.dropAlertId = Integer.parseInt(emplCode3);
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(view);
        switch (view.getId()) {
            case R.id.drop_alert_to_tv:
                this.pickerTarget = 2;
                openPicker();
                return;
            case R.id.drop_to_tv:
                this.pickerTarget = 5;
                openPicker();
                return;
            // For user types below 4 no picker opens, and the field keeps the session's own
            // employee id shown by bindViews.
            case R.id.emp_id_new_trip_tv:
                SessionStore sessionStore = this.session;
                Intrinsics.checkNotNull(sessionStore);
                Integer usertype = sessionStore.getUserType();
                Intrinsics.checkNotNull(usertype);
                if (usertype.intValue() < 4) {
                    SessionStore sessionStore2 = this.session;
                    Intrinsics.checkNotNull(sessionStore2);
                    String empId = sessionStore2.getEmpId();
                    Intrinsics.checkNotNull(empId);
                    this.pickerTarget = Integer.parseInt(empId);
                    return;
                }
                this.pickerTarget = 0;
                openPicker();
                return;
            case R.id.from_date_tv:
                showDatePicker(true);
                return;
            case R.id.from_time_tv:
                showTimePicker(true);
                return;
            case R.id.pick_up_alert_tv:
                this.pickerTarget = 1;
                openPicker();
                return;
            case R.id.pick_up_tv:
                this.pickerTarget = 4;
                openPicker();
                return;
            case R.id.req_trip_submit_btn:
                // The dialogs only change the text views, so submit copies their current text into
                // the fields that validateTrip and TripRequestData read.
                AppCompatTextView appCompatTextView = this.fromTimeTextView;
                Intrinsics.checkNotNull(appCompatTextView);
                this.fromTime = appCompatTextView.getText().toString();
                AppCompatTextView appCompatTextView2 = this.fromDateTextView;
                Intrinsics.checkNotNull(appCompatTextView2);
                this.fromDate = appCompatTextView2.getText().toString();
                AppCompatTextView appCompatTextView3 = this.toDateTextView;
                Intrinsics.checkNotNull(appCompatTextView3);
                this.toDate = appCompatTextView3.getText().toString();
                AppCompatTextView appCompatTextView4 = this.toTimeTextView;
                Intrinsics.checkNotNull(appCompatTextView4);
                this.toTime = appCompatTextView4.getText().toString();
                TextInputLayout textInputLayout = this.capacityLayout;
                Intrinsics.checkNotNull(textInputLayout);
                EditText editText = textInputLayout.getEditText();
                Intrinsics.checkNotNull(editText);
                Intrinsics.checkNotNullExpressionValue(editText, "capacityIP!!.editText!!");
                // Capacity is what the box holds; an empty box gives "", which validateTrip
                // rejects.
                if (editText.getText().toString().length() > 0) {
                    TextInputLayout textInputLayout2 = this.capacityLayout;
                    Intrinsics.checkNotNull(textInputLayout2);
                    EditText editText2 = textInputLayout2.getEditText();
                    Intrinsics.checkNotNull(editText2);
                    Intrinsics.checkNotNullExpressionValue(editText2, "capacityIP!!.editText!!");
                    this.capacity = editText2.getText().toString();
                } else {
                    this.capacity = "";
                }
                // The high-priority comment is read whether or not its layout is visible, so text
                // typed before switching priority away is still sent.
                Intrinsics.checkNotNull(this.highPriorityCommentLayout);
                EditText commentEditText = this.highPriorityCommentLayout.getEditText();
                Intrinsics.checkNotNull(commentEditText);
                this.highPriorityText = commentEditText.getText().toString();
                SessionStore sessionStore3 = this.session;
                Intrinsics.checkNotNull(sessionStore3);
                Integer usertype2 = sessionStore3.getUserType();
                Intrinsics.checkNotNull(usertype2);
                // User types below 4 always submit the session's own employee id, whatever the
                // employee field shows.
                if (usertype2.intValue() < 4) {
                    SessionStore sessionStore4 = this.session;
                    Intrinsics.checkNotNull(sessionStore4);
                    String empId2 = sessionStore4.getEmpId();
                    Intrinsics.checkNotNull(empId2);
                    this.empId = Integer.parseInt(empId2);
                }
                ServerConfig.Companion serverConfig = ServerConfig.Companion;
                // With no network a toast is shown and no request object is built.
                if (serverConfig.isNetworkConnected(this)) {
                    SessionStore sessionStore5 = this.session;
                    Intrinsics.checkNotNull(sessionStore5);
                    String empId3 = sessionStore5.getEmpId();
                    Intrinsics.checkNotNull(empId3);
                    // The session employee id is parsed twice and passed in two argument
                    // positions; parseInt throws if the stored id is not numeric.
                    Integer sessionEmpId = Integer.parseInt(empId3);
                    String deviceId = serverConfig.getDeviceId(this);
                    SessionStore sessionStore6 = this.session;
                    Intrinsics.checkNotNull(sessionStore6);
                    String empId4 = sessionStore6.getEmpId();
                    Intrinsics.checkNotNull(empId4);
                    Integer requestedBy = Integer.parseInt(empId4);
                    // Arguments are matched by position to the TripRequestData constructor, so
                    // reordering fields here silently swaps values; the "" and trailing 0 are
                    // fixed for every request.
                    final TripRequestData tripData = new TripRequestData(this.vehicleClassId, this.highPriority,
                            this.dropPlace, this.vehicleRemarks, this.pickUpAlertId, this.pickUpPlace, sessionEmpId,
                            deviceId, this.fromTime, this.dropAlertId, this.vehicleTypeId, this.tripTypeId, this.toTime,
                            this.empId, this.highPriorityText, "", this.bodyTypeId, this.otherPlace, this.fromDate,
                            this.tripWayId, this.toDate, this.capacity, requestedBy, 0);

                    // Only a request that passes every check is uploaded; a failed check has
                    // already shown its toast.
                    if (this.validateTrip(tripData)) {
                        this.submitTrip(tripData);
                        return;
                    }
                    return;
                }
                MessageHelper messageHelper = this.messenger;
                Intrinsics.checkNotNull(messageHelper);
                messageHelper.showToast("No Internet!");
                return;
            case R.id.to_date_tv:
                showDatePicker(false);
                return;
            case R.id.to_time_tv:
                showTimePicker(false);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_request_trip_form);
        setActionBarTitle("Request Trip");
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        pickerTarget = 0;
        bindViews();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        if (Intrinsics.areEqual(adapterView, vehicleTypeSpinner)) {
            // Choosing the category with value 200 sets usesCapacity, which changes the hint to
            // "Capacity" and picks the capacity-based class and body lists. Any other value uses
            // "No. of Passengers" and the other lists.
            Integer value = VehicleOptions.Companion.getCategoryOptions().get(i).getValue();
            vehicleTypeId = value;
            // Vehicle type 200 is sized by capacity, the others by passenger count
            boolean usesCapacity = value != null && value.intValue() == 200;

            TextInputLayout textInputLayout = capacityLayout;
            Intrinsics.checkNotNull(textInputLayout);
            textInputLayout.setHint(usesCapacity ? "Capacity" : "No. of Passengers");

            // Both dependent lists are rebuilt before their adapters are replaced, so each new
            // adapter shows the lists for the current category.
            vehicleClassNames.clear();
            for (VehicleOptions.Option option : VehicleOptions.Companion.getVehicleClassOptions(usesCapacity)) {
                String label = option.getLabel();
                Intrinsics.checkNotNull(label);
                vehicleClassNames.add(label);
            }

            bodyTypeNames.clear();
            for (VehicleOptions.Option option : VehicleOptions.Companion.getBodyTypeOptions(usesCapacity)) {
                String label = option.getLabel();
                Intrinsics.checkNotNull(label);
                bodyTypeNames.add(label);
            }

            setBodyTypeAdapter();
            setVehicleClassAdapter();
        } else if (Intrinsics.areEqual(adapterView, bodyTypeSpinner)) {
            // usesCapacity is recomputed from vehicleTypeId, so position i indexes the same
            // body-type list that built the current adapter.
            Integer vehicleType = vehicleTypeId;
            boolean usesCapacity = vehicleType != null && vehicleType.intValue() == 200;
            List<VehicleOptions.Option> options = VehicleOptions.Companion.getBodyTypeOptions(usesCapacity);
            bodyTypeId = options.get(i).getValue();
            // The "specify other" field stays hidden whichever body type is chosen
            Intrinsics.areEqual(options.get(i).getLabel(), "Other");
            LinearLayout layout = bodyTypeOtherLayout;
            Intrinsics.checkNotNull(layout);
            layout.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(adapterView, vehicleClassSpinner)) {
            // Recomputed the same way, so the vehicle-class position indexes the list that matches
            // the current category.
            Integer vehicleType = vehicleTypeId;
            boolean usesCapacity = vehicleType != null && vehicleType.intValue() == 200;
            List<VehicleOptions.Option> options = VehicleOptions.Companion.getVehicleClassOptions(usesCapacity);
            vehicleClassId = options.get(i).getValue();
            // The "specify other" field stays hidden whichever vehicle class is chosen
            Intrinsics.areEqual(options.get(i).getLabel(), "Other");
            LinearLayout layout = vehicleClassOtherLayout;
            Intrinsics.checkNotNull(layout);
            layout.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(adapterView, tripTypeSpinner)) {
            tripTypeId = VehicleOptions.Companion.getOwnershipOptions().get(i).getValue();
        } else if (Intrinsics.areEqual(adapterView, tripPrioritySpinner)) {
            // Only an exact "High" label turns on highPriority and shows the comment; every other
            // label hides the comment and clears the flag.
            if (Intrinsics.areEqual(VehicleOptions.Companion.getPriorityOptions().get(i).getLabel(), "High")) {
                highPriority = Boolean.TRUE;
                LinearLayout layout = highPriorityCommentLayout;
                Intrinsics.checkNotNull(layout);
                layout.setVisibility(View.VISIBLE);
            } else {
                LinearLayout layout = highPriorityCommentLayout;
                Intrinsics.checkNotNull(layout);
                layout.setVisibility(View.GONE);
                highPriority = Boolean.FALSE;
            }
        } else if (Intrinsics.areEqual(adapterView, tripWaySpinner)) {
            tripWayId = VehicleOptions.Companion.getTripTypeOptions().get(i).getValue();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
