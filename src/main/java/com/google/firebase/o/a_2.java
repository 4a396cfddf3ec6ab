package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.p.b_2;

/** Provides the heartbeat storage of a context; its body is {@link d_2#access$100}. */
final class a_2 implements b_2<g_2> {
  private final Context a;

  private a_2(Context context) {
    this.a = context;
  }

  static b_2<g_2> a(Context context) {
    return new a_2(context);
  }

  @Override
  public g_2 get() {
    return d_2.access$100(a);
  }
}
