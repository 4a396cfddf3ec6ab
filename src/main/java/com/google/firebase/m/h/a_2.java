package com.google.firebase.m.h;

/** Registers a group of encoders on an {@link b_2}. */
public interface a_2 {
  void a(b_2 config);
}
