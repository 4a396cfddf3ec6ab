package com.google.firebase.m.i;

import com.google.firebase.m.e_2;

/** The fallback object encoder; its body is {@link d_2#access$400}. */
final class a_2 implements com.google.firebase.m.d_2<Object> {
  private static final a_2 a = new a_2();

  private a_2() {
  }

  static com.google.firebase.m.d_2<Object> b() {
    return a;
  }

  @Override
  public void a(Object o, e_2 context) {
    d_2.access$400(o, context);
  }
}
