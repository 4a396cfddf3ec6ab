package com.google.firebase.m;

import java.io.IOException;

/** Encodes an object of type T as a set of named fields, added through the context. */
public interface d_2<T> {
  void a(T obj, e_2 context) throws IOException;
}
