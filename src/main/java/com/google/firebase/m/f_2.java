package com.google.firebase.m;

import java.io.IOException;

/** Encodes a value of type T as a single primitive value, written through the context. */
public interface f_2<T> {
  void a(T value, g_2 context) throws IOException;
}
