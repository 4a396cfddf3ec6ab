package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;

/** Provides the heartbeat storage of a context; its body is {@link DefaultHeartBeatInfo#getStorage}. */
final class StorageProvider implements Provider<HeartBeatInfoStorage> {
  private final Context context;

  private StorageProvider(Context context) {
    this.context = context;
  }

  static Provider<HeartBeatInfoStorage> of(Context context) {
    return new StorageProvider(context);
  }

  @Override
  public HeartBeatInfoStorage get() {
    return DefaultHeartBeatInfo.getStorage(context);
  }
}
