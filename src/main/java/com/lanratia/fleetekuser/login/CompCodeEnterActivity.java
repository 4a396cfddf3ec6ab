/*
 * Collects a company code, checks it against a fixed client-validation endpoint through Retrofit,
 * and on success saves the company's user-API base URL in SessionStore before starting
 * LoginActivity. The click listener set in onCreate reads the text field and calls
 * validateCompanyCode. That method swaps the submit button for the progress bar, and every
 * response and failure branch calls hideProgress to swap them back. The static call and get
 * methods only forward to the private members, and the anonymous listener and callback reach the
 * activity through them. onCreate must run first because it assigns the progressBar and
 * companyCodeLayout fields that these helpers read.
 */
package com.lanratia.fleetekuser.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.api.CommonApiResponse;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.server.SessionStore;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class CompCodeEnterActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate. showProgress and hideProgress always set it to the opposite visibility
     * of the submit button, so only one of the two shows at a time.
     */
    private ProgressBar progressBar;

    private TextInputLayout companyCodeLayout;

    private final void hideProgress() {
        progressBar.setVisibility(View.GONE);
        MaterialButton submitButton = this.findViewById(R.id.comp_submit_btn);
        submitButton.setVisibility(View.VISIBLE);
    }

    private final void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        this.startActivity(intent);
    }

    private final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        MaterialButton submitButton = this.findViewById(R.id.comp_submit_btn);
        submitButton.setVisibility(View.GONE);
    }

    private final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The Callback runs later, so this method returns while the progress bar is still showing. A
     * 200 reply with status true stores the URL and opens login, and a 200 reply with any other
     * status shows the server's message. A 500 reply shows a fixed text. Any other code only hides
     * progress and logs the code, so the user sees no toast.
     */
    private final void validateCompanyCode(String compcode) {
        this.showProgress();
        Retrofit retrofit = RetrofitClient.factory.createRetrofit();
        // Throws here, before any request is made, if the factory returned null.
        Intrinsics.checkNotNull(retrofit);
        LoginService loginService = retrofit.create(LoginService.class);
        loginService.fetchClientConfig("https://api.client-portal.example/api/apiclientvalidation", compcode).enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                t.printStackTrace();
                CompCodeEnterActivity.callHideProgress(CompCodeEnterActivity.this);
                // Falls back to toString when the throwable has no message, so the toast text is
                // not null.
                String message = t.getMessage() != null ? t.getMessage() : t.toString();
                CompCodeEnterActivity.callShowToast(CompCodeEnterActivity.this, message);
                Log.e("LOGIN", "EXC: " + t.getCause());
            }

            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CommonApiResponse body;
                if (response.code() == 200) {
                    body = response.body();
                    // Comparing with Boolean.TRUE treats a missing body or a null status the same
                    // as false, so both go to the else branch.
                    if (Intrinsics.areEqual(body != null ? body.getStatus() : null, Boolean.TRUE)) {
                        CompCodeEnterActivity.callHideProgress(CompCodeEnterActivity.this);
                        SessionStore sessionStore = new SessionStore(CompCodeEnterActivity.this);
                        Intrinsics.checkNotNull(body);
                        String appUrl = body.getAppUrl();
                        Intrinsics.checkNotNull(appUrl);
                        // The company's base URL is stored for all later user API calls
                        sessionStore.setAppUrl(appUrl + "API/UserApi/");
                        // LoginActivity is started without finish(), so this screen stays on the
                        // back stack.
                        CompCodeEnterActivity.callOpenLogin(CompCodeEnterActivity.this);
                    } else {
                        CompCodeEnterActivity.callHideProgress(CompCodeEnterActivity.this);
                        body = response.body();
                        Intrinsics.checkNotNull(body);
                        String message = body.getMessage();
                        Intrinsics.checkNotNull(message);
                        CompCodeEnterActivity.callShowToast(CompCodeEnterActivity.this, message);
                    }
                } else if (response.code() == 500) {
                    CompCodeEnterActivity.callHideProgress(CompCodeEnterActivity.this);
                    CompCodeEnterActivity.callShowToast(CompCodeEnterActivity.this, "Server Error!");
                } else {
                    CompCodeEnterActivity.callHideProgress(CompCodeEnterActivity.this);
                    Log.e("LOGIN CODE", String.valueOf(response.code()));
                }

            }
        });
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_comp_code_enter);
        this.companyCodeLayout = this.findViewById(R.id.comp_txt_ip);
        this.progressBar = this.findViewById(R.id.login_loading_progress);
        MaterialButton submit = this.findViewById(R.id.comp_submit_btn);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // getEditText() is dereferenced without a check, so the layout must wrap an
                // EditText. The text is used untrimmed, so any non-empty input, including spaces
                // alone, is sent.
                String compcode = CompCodeEnterActivity.getCompanyCodeLayout(CompCodeEnterActivity.this).getEditText().getText().toString();
                boolean hasCode = compcode.length() > 0;
                if (hasCode) {
                    CompCodeEnterActivity.callValidateCode(CompCodeEnterActivity.this, compcode);
                } else {
                    CompCodeEnterActivity.callShowToast(CompCodeEnterActivity.this, "Please Provide Company Code");
                }

            }
        });
    }

    /**
     * These static forwarders give the anonymous listener and callback access to the private field
     * and methods through an explicit activity reference.
     */
    public static final TextInputLayout getCompanyCodeLayout( CompCodeEnterActivity activity) {
        return activity.companyCodeLayout;
    }

    public static final void callShowToast( CompCodeEnterActivity activity, String message) {
        activity.showToast(message);
    }

    public static final void callHideProgress( CompCodeEnterActivity activity) {
        activity.hideProgress();
    }

    public static final void callValidateCode( CompCodeEnterActivity activity, String compcode) {
        activity.validateCompanyCode(compcode);
    }

    public static final void callOpenLogin( CompCodeEnterActivity activity) {
        activity.openLogin();
    }
}
