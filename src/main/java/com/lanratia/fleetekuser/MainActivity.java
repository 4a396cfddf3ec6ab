/*
 * The splash screen. It shows the layout, creates a SessionStore and logs whether a push token is
 * stored. It fades in the logo and the text, then after 2500 ms opens the dashboard for a
 * logged-in session, or the company code entry screen otherwise. In both cases it finishes itself.
 */
package com.lanratia.fleetekuser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lanratia.fleetekuser.dashboard.DashboardActivity;
import com.lanratia.fleetekuser.login.CompCodeEnterActivity;
import com.lanratia.fleetekuser.server.SessionStore;

public final class MainActivity extends AppCompatActivity {
    private SessionStore sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sessionManager = new SessionStore(this);

        // Only whether the key is present goes to the log, never its value.
        Log.v("SampleApp", "FCM token present: " + (sessionManager.getFcmKey() != null));

        runSplashSequence();
    }

    private final void runSplashSequence() {
        final View logo = findViewById(R.id.splash_iv);
        final View text = findViewById(R.id.splash_tv);

        final Animation logoAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // Both load R.anim.fade_in; separate instances let each view run its own copy.
        final Animation textAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        logo.startAnimation(logoAnimation);
        text.startAnimation(textAnimation);

        // A Handler built without a Looper binds to the calling thread, and onCreate runs on the
        // main thread, so the routing below runs there. The login state is read when the delay
        // ends, not when the activity is created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (sessionManager.isLoggedIn()) {
                    startDashboard();
                } else {
                    startCompCodeEnter();
                }
            }
        }, 2500L);
    }

    private final void startDashboard() {
        this.startActivity(new Intent(this, DashboardActivity.class));
        // Finishing right after the start takes the splash off the back stack, so Back on the next
        // screen does not come back here.
        this.finish();
    }

    private final void startCompCodeEnter() {
        this.startActivity(new Intent(this, CompCodeEnterActivity.class));
        this.finish();
    }

}
