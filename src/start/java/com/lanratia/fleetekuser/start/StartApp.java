package com.lanratia.fleetekuser.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import com.lanratia.fleetekuser.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, the host that stands in for the phone: starts the back end's
 * stand-in on the ports the backend settings name, launches MainActivity (the launcher), lets the
 * splash's 2.5 s pass and prints the screen then shown: its activity and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    BackendServer backend = BackendServer.start(Integer.getInteger("backend.port"));
    try {
      backend.startHttps(Integer.getInteger("backend.httpsPort"));
      Activity splash = Robolectric.setupActivity(MainActivity.class);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
      Intent next = shadowOf(splash).getNextStartedActivity();
      Activity shown = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("Screen: " + shown.getClass().getName());
      print(shown.getWindow().getDecorView());
    } finally {
      backend.stop();
    }
  }

  private static void print(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
      if (shown != null && shown.length() > 0) {
        System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
      }
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i));
      }
    }
  }
}
