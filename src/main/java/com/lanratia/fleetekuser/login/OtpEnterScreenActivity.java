/*
 * Lets the user enter the OTP sent to a mobile number and posts it to the server to finish login.
 * onCreate reads the number from the "MOB" intent extra and builds the session store and toast
 * helper. initViews then wires the submit button, a live input check and a 60-second expiry
 * countdown. A submit checks the length, parses the digits and sends them asynchronously; on a
 * successful status the session is filled from the response and marked logged in, and the
 * dashboard replaces this task. The countdown only updates the expiry label, and submission does
 * not consult it.
 */
package com.lanratia.fleetekuser.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.dashboard.DashboardActivity;
import com.lanratia.fleetekuser.otp.ValidateOtpModel;
import com.lanratia.fleetekuser.otp.ValidateOtpResponse;
import com.lanratia.fleetekuser.server.MessageHelper;
import com.lanratia.fleetekuser.server.SessionStore;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class OtpEnterScreenActivity extends AppCompatActivity {
    private String mobileNumber;
    private SessionStore session;
    private TextInputLayout otpInputLayout;
    private AppCompatTextView mobileTextView;
    private AppCompatTextView expiryTextView;
    private CountDownTimer timer;
    /**
     * Length of the countdown in seconds, used for the first label and, times 1000, for the timer.
     */
    private final int timeoutSeconds = 60;
    /**
     * Milliseconds left as of the last timer tick; null until the first tick, and read by
     * updateExpiryText.
     */
    private Integer remainingMillis;
    private MessageHelper toaster;

    /**
     * Swaps the submit button for a progress view, sends the model as JSON, and handles the reply
     * in a callback; every path through the callback restores the submit button.
     */
    private void postOtpValidation(@NotNull ValidateOtpModel otpPostData) {

        showSubmitProgress();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        assert retrofit != null;
        LoginService loginService = retrofit.create(LoginService.class);

        final Gson gson = new Gson();
        RequestBody rqBody = RequestBody.create(MediaType.parse("application/json"),
                gson.toJson(otpPostData));

        String APPEND_URL = session.getAppUrl();
        String VALIDATE_OTP = "ValidateUsrOTP";

        // Plain concatenation adds no separator, so the stored app URL must already end with one
        // for "ValidateUsrOTP" to form a valid path.
        String URL = APPEND_URL + VALIDATE_OTP;
        Log.e("OTP VALIDATE", "POST: " + gson.toJson(rqBody));

        Call<ValidateOtpResponse> call = loginService.validateOtp(URL, rqBody);
        // enqueue runs the request off the main thread; Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<ValidateOtpResponse>() {
            @Override
            public void onResponse(@NotNull Call<ValidateOtpResponse> call,
                                   @NotNull Response<ValidateOtpResponse> response) {
                if (response.code() == 200) {
                    ValidateOtpResponse res = response.body();
                    Log.e("OTP", "Res BODY: " + gson.toJson(res));
                    // Only an explicit true status counts as success; a missing body or a null or
                    // false status falls to the message branch.
                    if (Objects.equals(res != null ? res.getStatus() : null, true)) {
                        showSubmitButton();
                        assert toaster != null;
                        toaster.showToast("Logged In Successfully!");
                        assert session != null;
                        assert response.body() != null;
                        // The employee code, location and map settings, update distance and time,
                        // and category are copied into the session before it is marked logged in
                        // and the dashboard opens.
                        session.setEmpId(response.body().getEmplCode());
                        Log.e("LOGIN", "empiD: " + response.body().getEmplCode());
                        Log.e("LOGIN", "Saved empiD: " + session.getEmpId());
                        session.setUpdateLocation(response.body().getUpdateLocation());
                        session.setMapShown(response.body().getShowMap());
                        session.setUpdateDistance(response.body().getUpdateDistance());
                        session.setUpdateTime(response.body().getUpdateTime());
                        session.setUserType(response.body().getEmplCategory());
                        session.setLoggedIn(true);
                        openDashboard();
                    } else {
                        showSubmitButton();
                        assert toaster != null;
                        assert res != null;
                        toaster.showToast(Objects.requireNonNull(res.getMessage()));
                    }
                } else if (response.code() == 500) {
                    showSubmitButton();
                    if (toaster != null) {
                        toaster.showToast("Server Error!");
                    }
                } else {
                    showSubmitButton();
                    if (toaster != null) {
                        toaster.showToast("Could not get JourneyDetailsResponse!");
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ValidateOtpResponse> call, @NotNull Throwable t) {
                t.printStackTrace();
                Log.e("LOGIN", "EXC: " + t);
                showSubmitButton();
                if (toaster != null) {
                    toaster.showToast(t.getMessage() != null ? t.getMessage() : t.toString());
                }
            }
        });

    }

    /**
     * The length check runs first, so only input of four or more characters reaches parsing; for
     * example "12" stops there, "12a4" passes it but fails parsing, and "0412" is sent as 412
     * together with the session's FCM key and the mobile number.
     */
    private void submitOtp(@NotNull String input) {
        if (!validateOtpInput(input)) {
            return;
        }

        assert session != null;
        // The OTP is sent as the number the server gave it ("0123" and 123 are the same OTP).
        // Input that is no such number, with other characters or beyond int range, gets the
        // field's error instead.
        int otp;
        try {
            otp = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            showInputError(otpInputLayout, getString(R.string.otp_less_4));
            return;
        }
        ValidateOtpModel otpPostData = new ValidateOtpModel(session.getFcmKey(), mobileNumber,
                otp);

        postOtpValidation(otpPostData);

    }

    /**
     * Must run after setContentView, since the lookups search the inflated layout; it fills both
     * labels, starts the countdown, and attaches the submit click and the live input check.
     */
    private void initViews() {
        otpInputLayout = findViewById(R.id.otp_txt_ip);
        mobileTextView = findViewById(R.id.otp_to_mob_tv);
        expiryTextView = findViewById(R.id.otp_exp_tv);

        mobileTextView.setText(getString(R.string.otp_rec_mob_text, mobileNumber));
        expiryTextView.setText(getString(R.string.otp_exp_text, timeoutSeconds + " sec"));
        startCountdown();

        findViewById(R.id.otp_submit_btn).setOnClickListener(
                v -> {
                    assert otpInputLayout != null;
                    assert otpInputLayout.getEditText() != null;
                    submitOtp(otpInputLayout.getEditText().getText().toString());
                }
        );

        addOtpTextWatcher(otpInputLayout);
    }

    /**
     * Inverse of showSubmitProgress, called on every reply path so the user can retry.
     */
    private void showSubmitButton() {

        findViewById(R.id.otp_submit_progress).setVisibility(View.GONE);
        findViewById(R.id.otp_submit_btn).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the button while a request is in flight, so it cannot be tapped again until a reply or
     * failure restores it.
     */
    private void showSubmitProgress() {
        findViewById(R.id.otp_submit_btn).setVisibility(View.GONE);
        findViewById(R.id.otp_submit_progress).setVisibility(View.VISIBLE);
    }

    private void openDashboard() {

        Intent dashboard = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK starts the dashboard in a fresh task with the login
        // screens removed, so Back does not return here; finish() closes this activity as well.
        dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // clear the existing task from the back stack
        dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // start new task
        dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(dashboard);
        finish();
    }

    /**
     * Empty input gets the not-empty error, one to three characters get the too-short error, and
     * four or more pass; there is no upper bound or digit check here.
     */
    private boolean validateOtpInput(@NotNull String otpInput) {
        if (otpInput.length() == 0) {
            showInputError(otpInputLayout, getString(R.string.otp_not_empty));
            return false;
        } else if (otpInput.length() < 4) {
            showInputError(otpInputLayout, getString(R.string.otp_less_4));
            return false;
        }
        return true;
    }

    /**
     * Turns on the layout's error display with the given text and makes its edit text focusable.
     */
    private void showInputError(TextInputLayout txtIp, String error) {
        assert txtIp != null;
        txtIp.setErrorEnabled(true);
        txtIp.setError(error);
        assert txtIp.getEditText() != null;
        txtIp.getEditText().setFocusable(true);
    }

    public void addOtpTextWatcher(@NotNull TextInputLayout txtIp) {
        assert txtIp.getEditText() != null;
        txtIp.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
                if (String.valueOf(s).length() == 0) {
                    showInputError(otpInputLayout, getString(R.string.otp_not_empty));
                } else if (String.valueOf(s).length() < 4) {
                    showInputError(otpInputLayout, getString(R.string.otp_less_4));
                } else {
                    txtIp.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Converts remainingMillis to whole seconds by integer division and formats them; for example
     * 45900 ms gives 45 and so "45 sec", and 120000 ms gives 120, an exact two minutes, so "2
     * min".
     */
    private void updateExpiryText() {
        assert remainingMillis != null;

        String TIME;
        int distance = remainingMillis / 1000;
        if (distance > 60) {
            int min = distance / 60;
            if (distance % 60 == 0) {
                TIME = (min + " min");
            } else TIME = (min + " : " + (distance - 60));
        } else {
            TIME = (distance + " sec");
        }
        Log.e("TIMER", " time in UI: " + TIME);
        assert expiryTextView != null;
        expiryTextView.setText(getString(R.string.otp_exp_text, TIME));
    }

    /**
     * Cancels any running timer first, so a restart does not leave two timers updating the label;
     * the new one ticks every second over 60 * 1000 = 60000 ms.
     */
    private void startCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        long timeout = timeoutSeconds * 1000L;
        timer = new CountDownTimer(timeout, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The value stays at or below the 60000 ms timeout, well within int range.
                remainingMillis = (int) millisUntilFinished;
                Log.e("TIMER", " time: " + remainingMillis);
                final int seconds = (int) (millisUntilFinished / 1000);
                Log.e("TIMER", " progress: " + seconds);
                updateExpiryText();
            }


            @Override
            public void onFinish() {
                if (timer != null) {
                    timer.cancel();
                }
                updateExpiryText();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_enter_screen);

        // The number is shown on screen and sent in the OTP request; it is null if the caller set
        // no "MOB" extra.
        mobileNumber = getIntent().getStringExtra("MOB");

        session = new SessionStore(this);
        toaster = new MessageHelper(this);
        initViews();
    }
}
