package com.google.firebase.m.i;

import com.google.firebase.m.f_2;
import com.google.firebase.m.g_2;

import java.io.IOException;

/** The default String value encoder; its body is {@link d_2#access$500}. */
final class b_2 implements f_2<String> {
  private static final b_2 a = new b_2();

  private b_2() {
  }

  static f_2<String> b() {
    return a;
  }

  @Override
  public void a(String value, g_2 context) throws IOException {
    d_2.access$500(value, context);
  }
}
