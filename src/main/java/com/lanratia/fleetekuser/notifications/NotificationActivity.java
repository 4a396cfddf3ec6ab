package com.lanratia.fleetekuser.notifications;

import android.os.Bundle;

import com.lanratia.fleetekuser.BaseActivity;
import com.lanratia.fleetekuser.R;

import org.jetbrains.annotations.Nullable;

/**
 * Opened by the dashboard's bell. Only inflates its layout and sets the title.
 */
public final class NotificationActivity extends BaseActivity {
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_notification);
      this.setActionBarTitle("Notifications");
   }
}
