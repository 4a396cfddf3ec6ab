/*
 * Takes a mobile number, checks its length, and posts it with device details as JSON to
 * "UsrMobLogin" under the base URL that SessionStore holds. On success it opens
 * OtpEnterScreenActivity with the number and the OTP returned by the server. onCreate creates the
 * MessageHelper and binds the submit button, whose click checks connectivity, runs
 * validateMobileNumber, then requestOtp. A TextWatcher repeats the same length rules on every
 * edit. showProgress and showForm swap the submit button and progress bar around each request.
 * onStart asks for the app's permissions on Marshmallow and later, and onRequestPermissionsResult
 * reacts to the answers, while LoginResponse is the Gson model of the reply.
 */
package com.lanratia.fleetekuser.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.server.MessageHelper;
import com.lanratia.fleetekuser.server.PermissionHelper;
import com.lanratia.fleetekuser.server.ServerConfig;
import com.lanratia.fleetekuser.server.SessionStore;

import kotlin.jvm.internal.Intrinsics;

import app.data.auth.model.DeviceInfo;
import app.data.auth.model.LoginRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LoginActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate. The validation and watcher code pass it to showInputError to show
     * length errors.
     */
    private TextInputLayout mobileInputLayout;
    /**
     * Created in onCreate before the click listener is set, so it is already assigned when a click
     * or a request callback reads it.
     */
    private MessageHelper toastHelper;

    private final void showForm() {
        View submitButton = this.findViewById(R.id.otp_submit_btn);
        submitButton.setVisibility(View.VISIBLE);
        View loadingProgress = this.findViewById(R.id.login_loading_progress);
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * When offline it only shows a toast and leaves the form as it is. Otherwise it shows
     * progress, builds the JSON body by hand with Gson and RequestBody.create, and enqueues the
     * call. Every callback branch calls showForm before its toast, so the button always comes
     * back.
     */
    private final void requestOtp(String mobile) {
        if (ServerConfig.Companion.isNetworkConnected(this)) {
            this.showProgress();
            Retrofit retrofit = RetrofitClient.factory.createRetrofit();
            Intrinsics.checkNotNull(retrofit);
            LoginService loginService = retrofit.create(LoginService.class);
            Log.e("LOGIN", "API CALLABLE: " + loginService);
            DeviceInfo info = ServerConfig.Companion.getDeviceInfo(this);
            Gson gson = new Gson();
            Log.e("LOGIN", "Device Info: " + gson.toJson(info));
            // Each device field falls back to null when getDeviceInfo returns null, so the request
            // still carries the mobile number.
            LoginRequest loginRequest = new LoginRequest(mobile, info != null ? info.getDeviceId() : null,
                    info != null ? info.getDeviceModel() : null, info != null ? info.getOsVersion() : null,
                    info != null ? info.getAppVersion() : null);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(loginRequest));
            Log.e("LOGIN", "POST BODY: " + gson.toJson(loginRequest));
            Log.e("LOGIN", "REQ BODY: " + gson.toJson(body));
            // The URL is the stored base plus "UsrMobLogin". With a stored base of
            // "A/API/UserApi/", the request goes to "A/API/UserApi/UsrMobLogin".
            loginService.login(new SessionStore(this).getAppUrl() + "UsrMobLogin", body).enqueue(new Callback<LoginActivity.LoginResponse>() {
                @Override
                public void onFailure( Call<LoginActivity.LoginResponse> call, Throwable t) {
                    t.printStackTrace();
                    Log.e("LOGIN", "EXC: " + t);
                    callShowForm(LoginActivity.this);
                    MessageHelper messageHelper = LoginActivity.this.toastHelper;
                    if (messageHelper != null) {
                        String message = t.getMessage() != null ? t.getMessage() : t.toString();
                        messageHelper.showToast(message);
                    }

                }

                @Override
                public void onResponse(Call<LoginActivity.LoginResponse> call, Response<LoginActivity.LoginResponse> response) {
                    // A non-null errorMessage marks a non-200 reply: 500 maps to "Server Error!"
                    // and any other code to a generic text. A 200 reply leaves it null and takes
                    // the success path.
                    String errorMessage = !(response.code() == 200) ? (response.code() == 500 ? "Server Error!" : "Could not get JourneyDetailsResponse!") : null;
                    if (errorMessage == null) {
                        String message = null;
                        LoginActivity.LoginResponse loginResponse = response.body();
                        // The body carries the OTP, so only its status is logged
                        Log.e("LOGIN", "Res BODY status: " + (loginResponse != null ? loginResponse.getStatus() : null));
                        // A missing body or a null status counts as not sent, the same as false.
                        boolean otpSent = Intrinsics.areEqual(loginResponse != null ? loginResponse.getStatus() : null, Boolean.TRUE);
                        if (otpSent) {
                            callShowForm(LoginActivity.this);
                            MessageHelper messageHelper = LoginActivity.this.toastHelper;
                            Intrinsics.checkNotNull(messageHelper);
                            messageHelper.showToast("OTP Sent Successfully!");
                            LoginActivity.LoginResponse result = response.body();
                            Intrinsics.checkNotNull(result);
                            // String.valueOf turns a null OTP into the text "null" rather than
                            // throwing.
                            String otp = String.valueOf(result.getOTP());
                            LoginActivity.this.openOtpScreen(mobile, otp);
                        } else {
                            callShowForm(LoginActivity.this);
                            MessageHelper messageHelper = LoginActivity.this.toastHelper;
                            Intrinsics.checkNotNull(messageHelper);
                            LoginActivity.LoginResponse failed = response.body();
                            if (failed != null) {
                                // This is the server's reason for not sending the OTP.
                                // LoginResponse defaults it to an empty string when the JSON has
                                // no message key.
                                message = failed.getMessage();
                            }

                            Intrinsics.checkNotNull(message);
                            messageHelper.showToast(message);
                        }
                    } else {
                        callShowForm(LoginActivity.this);
                        MessageHelper messageHelper = LoginActivity.this.toastHelper;
                        if (messageHelper != null) {
                            messageHelper.showToast(errorMessage);
                        }
                    }
                }

            });
        } else {
            MessageHelper messageHelper = this.toastHelper;
            if (messageHelper != null) {
                messageHelper.showToast("No Internet Connection!");
            }
        }

    }

    private final void showProgress() {
        View submitButton = this.findViewById(R.id.otp_submit_btn);
        submitButton.setVisibility(View.GONE);
        View loadingProgress = this.findViewById(R.id.login_loading_progress);
        loadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the OTP screen without finishing this one. The MOB and ACTUAL_OTP extras carry the
     * number and the server's OTP.
     */
    private final void openOtpScreen(String mobile, String otp) {
        Intent intent = new Intent(this, OtpEnterScreenActivity.class);
        intent.putExtra("MOB", mobile);
        intent.putExtra("ACTUAL_OTP", otp);
        this.startActivity(intent);
    }

    /**
     * Turns on the layout's error display before setting the text, and makes the field focusable.
     * It does not request focus.
     */
    private final void showInputError(TextInputLayout txtIp, String message) {
        Intrinsics.checkNotNull(txtIp);
        txtIp.setErrorEnabled(true);
        txtIp.setError(message);
        EditText editText = txtIp.getEditText();
        Intrinsics.checkNotNull(editText);
        editText.setFocusable(true);
    }

    /**
     * Only the length is checked. An empty string shows the mob_num_empty error, 10 or more
     * characters pass, and 1 to 9 characters show mob_num_less, so "12345" fails. Digits and an
     * upper limit are not checked.
     */
    private final boolean validateMobileNumber(String mobileNumber) {
        TextInputLayout layout;
        if (mobileNumber.length() == 0) {
            layout = this.mobileInputLayout;
            String emptyMessage = this.getString(R.string.mob_num_empty);
            this.showInputError(layout, emptyMessage);
            return false;
        } else if (mobileNumber.length() >= 10) {
            return true;
        } else {
            layout = this.mobileInputLayout;
            String shortMessage = this.getString(R.string.mob_num_less);
            this.showInputError(layout, shortMessage);
            return false;
        }
    }

    /**
     * Applies the same rules as validateMobileNumber on each edit, so errors appear while typing.
     * Reaching 10 characters clears the error by disabling error display on inputLayout. The error
     * cases write to mobileInputLayout, which is the same layout when onCreate makes the call.
     */
    public void addMobileTextWatcher(TextInputLayout inputLayout) {
        Intrinsics.checkNotNull(inputLayout);
        EditText editText = inputLayout.getEditText();
        Intrinsics.checkNotNull(editText);
        TextWatcher mobileTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextInputLayout layout;
                String errorMessage;
                // String.valueOf guards the length check against a null CharSequence by turning it
                // into "null".
                if (String.valueOf(s).length() == 0) {
                    errorMessage = LoginActivity.this.getString(R.string.mob_num_empty);
                    layout = LoginActivity.accessMobileInputLayout(LoginActivity.this);
                    LoginActivity.callShowInputError(LoginActivity.this, layout, errorMessage);
                } else if (String.valueOf(s).length() >= 10) {
                    inputLayout.setErrorEnabled(false);
                } else {
                    errorMessage = LoginActivity.this.getString(R.string.mob_num_less);
                    layout = LoginActivity.accessMobileInputLayout(LoginActivity.this);
                    LoginActivity.callShowInputError(LoginActivity.this, layout, errorMessage);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(mobileTextWatcher);
    }

    /**
     * These static forwarders give the anonymous listener, watcher and callbacks access to private
     * members through an explicit activity reference.
     */
    public static final MessageHelper accessToastHelper(LoginActivity activity) {
        return activity.toastHelper;
    }

    public static final TextInputLayout accessMobileInputLayout(LoginActivity activity) {
        return activity.mobileInputLayout;
    }

    public static final void callShowInputError(LoginActivity activity, TextInputLayout txtIp, String message) {
        activity.showInputError(txtIp, message);
    }

    public static final void callShowForm(LoginActivity activity) {
        activity.showForm();
    }

    public static final void callRequestOtp(LoginActivity activity, String mobile) {
        activity.requestOtp(mobile);
    }

    public static final boolean callValidateMobile(LoginActivity activity, String mobileNumber) {
        return activity.validateMobileNumber(mobileNumber);
    }

    public static final void callOpenOtpScreen(LoginActivity activity, String mobile, String otp) {
        activity.openOtpScreen(mobile, otp);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        toastHelper = new MessageHelper(this);
        this.mobileInputLayout = this.findViewById(R.id.otp_txt_ip);
        // Connectivity is checked before validation, so a tap while offline shows only a toast and
        // no field error.
        this.findViewById(R.id.otp_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ServerConfig.Companion.isNetworkConnected(LoginActivity.this)) {
                    LoginActivity activity = LoginActivity.this;
                    String mobileNumber = LoginActivity.accessMobileInputLayout(activity).getEditText().getText().toString();
                    if (callValidateMobile(activity, mobileNumber)) {
                        // Reads the field a second time rather than reusing mobileNumber. Both
                        // reads happen in the same click, so they see the same text.
                        LoginActivity.callRequestOtp(activity, LoginActivity.accessMobileInputLayout(activity).getEditText().getText().toString());
                    }
                } else {
                    MessageHelper messageHelper = LoginActivity.accessToastHelper(LoginActivity.this);
                    Intrinsics.checkNotNull(messageHelper);
                    messageHelper.showToast("No Internet!");
                }

            }
        });
        // Registered after mobileInputLayout is assigned, because the watcher's error paths read
        // that field.
        this.addMobileTextWatcher(this.mobileInputLayout);
    }

    /**
     * Request code 1 does nothing. For 2, a toast appears only when the first two results are both
     * granted, and otherwise nothing happens. For 99, a refusal in either of the first two results
     * asks again through PermissionHelper, and an empty result array is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 2: location access, 99: all permissions the app needs
        switch (requestCode) {
            case 1:
                break;
            case 2:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    MessageHelper messageHelper = this.toastHelper;
                    Intrinsics.checkNotNull(messageHelper);
                    messageHelper.showToast("Location Access Given!");
                    return;
                }
                break;
            case 99:
                if (grantResults.length != 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        MessageHelper messageHelper = this.toastHelper;
                        Intrinsics.checkNotNull(messageHelper);
                        messageHelper.showToast("All Permissions Given!");
                    } else {
                        PermissionHelper.INSTANCE.requestPermissions(this);
                    }
                }

                return;
            default:
                return;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runtime permission requests apply only from Marshmallow on, so older versions skip the
        // check. The check runs on every onStart, so the request repeats each time the screen
        // returns while a permission is still missing.
        if (ServerConfig.Companion.isMarshmallowOrLater()) {
            PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
            if (!permissionHelper.hasPermissions(this)) {
                permissionHelper.requestPermissions(this);
            }
        }

    }

    /**
     * Filled by the Retrofit converter from the keys OTP, status and message. OTP and status stay
     * null when their keys are absent, while message keeps its empty default.
     */
    public static final class LoginResponse {
        @Expose
        @SerializedName("OTP")
        private Number OTP;
        @Expose
        @SerializedName("status")
        private Boolean status;
        @Expose
        @SerializedName("message")
        private String message = "";

        public final Number getOTP() {
            return this.OTP;
        }

        public final Boolean getStatus() {
            return this.status;
        }

        public final String getMessage() {
            return this.message;
        }
    }
}
