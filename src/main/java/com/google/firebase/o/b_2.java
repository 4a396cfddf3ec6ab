package com.google.firebase.o;

import com.google.firebase.components.e_2;
import com.google.firebase.components.g_2;

/** The heartbeat-info component's factory; its body is {@link d_2#access$000}. */
final class b_2 implements g_2<f_2> {
  private static final b_2 a = new b_2();

  private b_2() {
  }

  static g_2<f_2> b() {
    return a;
  }

  @Override
  public f_2 a(e_2 container) {
    return d_2.access$000(container);
  }
}
