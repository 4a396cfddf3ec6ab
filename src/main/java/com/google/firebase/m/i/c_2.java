package com.google.firebase.m.i;

import com.google.firebase.m.f_2;
import com.google.firebase.m.g_2;

import java.io.IOException;

/** The default Boolean value encoder; its body is {@link d_2#access$600}. */
final class c_2 implements f_2<Boolean> {
  private static final c_2 a = new c_2();

  private c_2() {
  }

  static f_2<Boolean> b() {
    return a;
  }

  @Override
  public void a(Boolean value, g_2 context) throws IOException {
    d_2.access$600(value, context);
  }
}
