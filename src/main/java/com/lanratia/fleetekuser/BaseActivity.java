/*
 * A shared base activity. When the theme supplies a support action bar, it turns on the Up arrow
 * and handles taps on that arrow like the Back key. Back pops one fragment from the support back
 * stack, or finishes the activity when the stack is empty. setActionBarTitle changes the title
 * only when an action bar exists.
 */
package com.lanratia.fleetekuser;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public class BaseActivity extends AppCompatActivity {
    public final void setActionBarTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // With no support action bar the title change is skipped without error, and the null check
        // first means checkNotNull cannot throw here.
        if (this.getSupportActionBar() != null) {
            ActionBar actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            Intrinsics.checkNotNullExpressionValue(actionBar, "supportActionBar!!");
            actionBar.setTitle(title);
        }

    }

    /**
     * When fragmentManager.getBackStackEntryCount() is 0 the activity finishes; otherwise the call goes to
     * getSupportFragmentManager().popBackStack() and
     * the activity stays open.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        if (fragmentManager.getBackStackEntryCount() == 0) {
            this.finish();
        } else {
            this.getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Up arrow is shown only when an action bar exists, and its taps arrive in
        // onOptionsItemSelected as android.R.id.home.
        if (this.getSupportActionBar() != null) {
            ActionBar actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Up takes the same path as Back, so one tap pops a single fragment or closes the
        // activity; returning true marks the tap handled, and any other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
