package com.google.firebase.o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps, in SharedPreferences, when each SDK key's heartbeat and the global heartbeat were last
 * sent, and says whether one is due: a day or more after the last one.
 */
class g_2 {
  static final String PREFERENCES_NAME = "heartbeat_info";
  /** Key of the global heartbeat; SDK keys are stored under {@link #SDK_PREFIX} so none clash. */
  static final String GLOBAL_KEY = "global";
  static final String SDK_PREFIX = "sdk:";
  private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

  private final SharedPreferences a;

  private g_2(SharedPreferences preferences) {
    this.a = preferences;
  }

  /** The storage in the given context's preferences. */
  static g_2 a(Context context) {
    return new g_2(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
  }

  /** Whether the key's heartbeat is due at the given time; if so, records it as sent then. */
  boolean d(String heartbeatKey, long millis) {
    return e(SDK_PREFIX + heartbeatKey, millis);
  }

  /** Whether the global heartbeat is due at the given time; if so, records it as sent then. */
  boolean c(long millis) {
    return e(GLOBAL_KEY, millis);
  }

  private boolean e(String key, long millis) {
    // Preferences of one name are one shared object, so locking it covers every instance.
    synchronized (a) {
      if (a.contains(key) && millis - a.getLong(key, 0L) < ONE_DAY_MILLIS) {
        return false;
      }
      a.edit().putLong(key, millis).apply();
      return true;
    }
  }
}
