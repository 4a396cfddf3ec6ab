/*
 * A single shared thread factory: newThread hands each runnable to DefaultHeartBeatInfo.newThread,
 * and instance() returns that one object, which the private constructor keeps unique.
 */
package com.google.firebase.heartbeatinfo;

import java.util.concurrent.ThreadFactory;

/** The heartbeat executor's thread factory; its body is {@link DefaultHeartBeatInfo#newThread}. */
final class HeartBeatThreadFactory implements ThreadFactory {
  private static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

  private HeartBeatThreadFactory() {
  }

  static ThreadFactory instance() {
    return INSTANCE;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    return DefaultHeartBeatInfo.newThread(runnable);
  }
}
