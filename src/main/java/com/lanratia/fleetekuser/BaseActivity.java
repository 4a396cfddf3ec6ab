package com.lanratia.fleetekuser;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.a_2;
import androidx.appcompat.app.e_2;
import androidx.fragment.app.i_2;

import f.m.b.d_2;

public class BaseActivity extends e_2 {
    public final void setActionBarTitle(String title) {
        d_2.e(title, "title");
        if (this.H() != null) {
            a_2 actionBar = this.H();
            d_2.c(actionBar);
            d_2.d(actionBar, "supportActionBar!!");
            actionBar.x(title);
        }

    }

    /**
     * When fragmentManager.d() is 0 the activity finishes; otherwise the call goes to y().g() and
     * the activity stays open.
     */
    @Override
    public void onBackPressed() {
        i_2 fragmentManager = this.y();
        d_2.d(fragmentManager, "supportFragmentManager");
        if (fragmentManager.d() == 0) {
            this.finish();
        } else {
            this.y().g();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.H() != null) {
            a_2 actionBar = this.H();
            d_2.c(actionBar);
            actionBar.s(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        d_2.e(item, "item");
        // The action bar's home/up item takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
