/*
 * A screen that only inflates activity_allot_trip when it is created. Its own code binds no data
 * and handles no events.
 */
package com.lanratia.fleetekuser.trip_allot;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanratia.fleetekuser.R;

import org.jetbrains.annotations.Nullable;

public final class AllotTripActivity extends AppCompatActivity {
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_allot_trip);
   }
}
