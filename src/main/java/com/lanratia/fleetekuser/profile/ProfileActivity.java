/*
 * Shows the signed-in employee's profile and a logout button. onCreate wires the text views, the
 * message and session helpers and the action bar. On each start, onStart calls fetchProfile, which
 * shows the loading panel, posts the stored employee id and device id to the app URL plus
 * "UserProfile", and handles the reply asynchronously. A successful reply fills the views and
 * loads the photo through bindProfile; an expired session clears the logged-in flag and opens
 * LoginActivity. Every other path, including failures, calls showLoadedView to swap the progress
 * view back for the content panel.
 */
package com.lanratia.fleetekuser.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.lanratia.fleetekuser.BaseActivity;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.login.LoginActivity;
import com.lanratia.fleetekuser.server.MessageHelper;
import com.lanratia.fleetekuser.server.ServerConfig;
import com.lanratia.fleetekuser.server.SessionStore;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ProfileActivity extends BaseActivity {
    /**
     * Looked up once in onCreate; bindProfile writes to them, which is safe to do because onStart,
     * and so any request, always follows onCreate.
     */
    private AppCompatTextView nameView;
    private AppCompatTextView mobileView;
    private AppCompatTextView emailView;
    private AppCompatTextView departmentView;
    private AppCompatTextView roleView;


    /**
     * Created in onCreate; the request callbacks and onStart read them afterwards.
     */
    private MessageHelper messageHelper;
    private SessionStore sessionPrefs;

    private void showLoadedView() {
        View loaded = findViewById (R.id.profile_loaded_View);
        loaded.setVisibility (View.VISIBLE);

        View loading = findViewById (R.id.profile_loading);
        loading.setVisibility (View.GONE);
    }

    private void fetchProfile() {
        // When called from onStart, connectivity was just checked, so this else branch and its
        // different toast are reached only if the connection drops between the two checks.
        if (ServerConfig.Companion.isNetworkConnected (this)) {
            showLoading ();
            final Retrofit retrofit = RetrofitClient.factory.createRetrofit ();
            Intrinsics.checkNotNull (retrofit);

            final ProfileApi profileApi = retrofit.create (ProfileApi.class);
            Intrinsics.checkNotNull (sessionPrefs);

            // No separator is inserted, so any trailing slash must already be part of the stored
            // app URL.
            final String url = sessionPrefs.getAppUrl () + "UserProfile";

            Intrinsics.checkNotNull (sessionPrefs);
            // Retrofit on Android delivers onResponse and onFailure on the main thread, which is
            // why the callbacks touch views directly.
            profileApi.requestProfile (url, sessionPrefs.getEmpId (), ServerConfig.Companion.getDeviceId (this)).enqueue (new Callback<ProfileApiResponse> () {

                @Override
                public void onResponse(Call<ProfileApiResponse> call, Response<ProfileApiResponse> response) {
                    // Only a 200 reply has its body flags inspected. A 200 that is neither success
                    // nor an expired session falls through to the status-code checks below and
                    // ends in showLoadedView with no message.
                    if (response.code () == HttpsURLConnection.HTTP_OK) {
                        final ProfileApiResponse body = response.body ();
                        // Comparing against Boolean.TRUE makes a null body or a null status count
                        // as not successful.
                        if (Intrinsics.areEqual (body != null ? body.getStatus () : null, Boolean.TRUE)) {
                            showLoadedView ();
                            Intrinsics.checkNotNull (response.body ());
                            // If the server reports success but sends no empInfo, checkNotNull
                            // throws a NullPointerException inside this callback, after the
                            // content panel has already been shown.
                            final EmpInfo empInfo = response.body ().getEmpInfo ();
                            Intrinsics.checkNotNull (empInfo);
                            final Gson gson = new Gson ();
                            Intrinsics.checkNotNull (response.body ());
                            Log.e ("PROFILE", "Api Response: " + gson.toJson (response.body ()));
                            bindProfile (empInfo);
                            return;
                        }

                        if (Intrinsics.areEqual (body != null ? body.getSessionActive () : null, Boolean.FALSE)) {
                            Intrinsics.checkNotNull (messageHelper);
                            messageHelper.showToast ("Session Expired!");

                            Intrinsics.checkNotNull (sessionPrefs);
                            sessionPrefs.setLoggedIn (false);

                            Intent intent = new Intent (ProfileActivity.this, LoginActivity.class);
                            startActivity (intent);
                            // finish() after startActivity removes this screen, so Back from the
                            // login screen does not return to it.
                            finish ();
                            return;
                        }
                    }

                    // Reached for any non-200 code and for the unhandled 200 case. Only 500 gets a
                    // toast; any other code just shows the content panel with whatever text it
                    // held before.
                    if (response.code () == HttpsURLConnection.HTTP_INTERNAL_ERROR) {

                        showLoadedView ();
                        if (messageHelper != null) {
                            messageHelper.showToast ("Server Error!");
                        }
                        return;
                    }
                    showLoadedView ();
                }

                @Override
                public void onFailure(Call<ProfileApiResponse> call, Throwable t) {
                    t.printStackTrace ();
                    Log.e ("LOGIN", "EXC: " + t);
                    showLoadedView ();
                    if (messageHelper != null) {
                        // Prefers the throwable's message and falls back to its toString when the
                        // message is null.
                        final String message = t.getMessage () != null ? t.getMessage () : t.toString ();
                        messageHelper.showToast (message);
                    }
                }
            });
        } else {
            if (messageHelper != null) {
                messageHelper.showToast ("No Internet Connection!");
            }
        }
    }

    private void showLoading() {
        View loaded = findViewById (R.id.profile_loaded_View);
        loaded.setVisibility (View.GONE);

        View loading = findViewById (R.id.profile_loading);
        loading.setVisibility (View.VISIBLE);
    }

    private void bindProfile(EmpInfo empInfo) {
        final Gson gson = new Gson ();
        Log.e ("PROFILE DATA:", " " + gson.toJson (empInfo));

        // TextView.setText(null) shows empty text, but StringBuilder.append(null) adds "null", so
        // a missing email, designation or department reads, for example, "Email: null".
        nameView.setText (empInfo.getName ());
        mobileView.setText (empInfo.getMobileNo ());
        final StringBuilder email = new StringBuilder ();
        email.append ("Email: ");
        email.append (empInfo.getEmail ());
        emailView.setText (email);

        final StringBuilder role = new StringBuilder ();
        role.append ("Designation: ");
        role.append (empInfo.getDesignationCode ());
        roleView.setText (role);

        final StringBuilder dept = new StringBuilder ();
        dept.append ("Department: ");
        dept.append (empInfo.getDepartmentCode ());
        departmentView.setText (dept);

        // A null employeeCode yields a URL ending in "null.png". Glide shows ic_user as the
        // placeholder while the image loads.
        final String url = ServerConfig.Companion.getEmployeeImagesUrl () + empInfo.getEmployeeCode () + ".png";

        Log.e ("DRIVER IMG: ", String.valueOf (url));
        final CircleImageView profileIv = findViewById (R.id.profile_iv);

        RequestBuilder<Drawable> imageRequest =
                Glide.with (this)

                        .load (url)
                        .dontAnimate ()
                        .placeholder (R.drawable.ic_user);
        Intrinsics.checkNotNull (profileIv);
        imageRequest.into (profileIv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // setContentView must come before the findViewById calls that follow.
        setContentView (R.layout.activity_profile);
        nameView = findViewById (R.id.name_tv_profile);
        mobileView = findViewById (R.id.mob_tv);
        emailView = findViewById (R.id.email_tv);
        roleView = findViewById (R.id.role_tv);
        departmentView = findViewById (R.id.dept_tv);
        messageHelper = new MessageHelper (this);
        sessionPrefs = new SessionStore (this);
        setActionBarTitle ("Profile");

        // setActionBarTitle must leave a support action bar in place, or checkNotNull throws
        // NullPointerException.
        Intrinsics.checkNotNull (getSupportActionBar ());
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
        Intrinsics.checkNotNull (getSupportActionBar ());
        getSupportActionBar ().setElevation (0.0F);

        findViewById (R.id.logout_profile_btn).setOnClickListener (new View.OnClickListener () {
            @Override
            public final void onClick(View it) {
                MessageHelper.Companion.showLogoutDialog (ProfileActivity.this);
            }
        });
    }

    /**
     * Runs each time the activity becomes visible, including on return from another screen, so the
     * profile is fetched again every time rather than once per creation.
     */
    protected void onStart() {
        super.onStart ();
        if (ServerConfig.Companion.isNetworkConnected (this)) {
            fetchProfile ();
        } else {
            Intrinsics.checkNotNull (messageHelper);
            messageHelper.showToast ("No Internet!");
        }
    }


}
