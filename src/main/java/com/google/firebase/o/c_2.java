package com.google.firebase.o;

import java.util.concurrent.ThreadFactory;

/** The heartbeat executor's thread factory; its body is {@link d_2#access$200}. */
final class c_2 implements ThreadFactory {
  private static final c_2 a = new c_2();

  private c_2() {
  }

  static ThreadFactory a() {
    return a;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    return d_2.access$200(runnable);
  }
}
