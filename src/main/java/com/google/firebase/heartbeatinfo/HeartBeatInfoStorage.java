package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps, in SharedPreferences, when each SDK key's heartbeat and the global heartbeat were last
 * sent, and says whether one is due: a day or more after the last one.
 */
class HeartBeatInfoStorage {
  static final String PREFERENCES_NAME = "heartbeat_info";
  /** Key of the global heartbeat; SDK keys are stored under {@link #SDK_PREFIX} so none clash. */
  static final String GLOBAL_KEY = "global";
  static final String SDK_PREFIX = "sdk:";
  private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

  private final SharedPreferences preferences;

  private HeartBeatInfoStorage(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  /** The storage in the given context's preferences. */
  static HeartBeatInfoStorage getInstance(Context context) {
    return new HeartBeatInfoStorage(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
  }

  /** Whether the key's heartbeat is due at the given time; if so, records it as sent then. */
  boolean shouldSendSdkHeartBeat(String heartbeatKey, long millis) {
    return shouldSend(SDK_PREFIX + heartbeatKey, millis);
  }

  /** Whether the global heartbeat is due at the given time; if so, records it as sent then. */
  boolean shouldSendGlobalHeartBeat(long millis) {
    return shouldSend(GLOBAL_KEY, millis);
  }

  private boolean shouldSend(String key, long millis) {
    // Preferences of one name are one shared object, so locking it covers every instance.
    synchronized (preferences) {
      if (preferences.contains(key) && millis - preferences.getLong(key, 0L) < ONE_DAY_MILLIS) {
        return false;
      }
      preferences.edit().putLong(key, millis).apply();
      return true;
    }
  }
}
