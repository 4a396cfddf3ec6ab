package com.google.firebase.m.h;

import com.google.firebase.m.d_2;

/** Accepts encoder registrations. */
public interface b_2 {
  /** Registers an object encoder for the given class; returns this, for chaining. */
  <U> b_2 a(Class<U> clazz, d_2<? super U> encoder);
}
