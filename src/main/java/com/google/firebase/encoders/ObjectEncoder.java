package com.google.firebase.encoders;

import java.io.IOException;

/** Encodes an object of type T as a set of named fields, added through the context. */
public interface ObjectEncoder<T> {
  void encode(T obj, ObjectEncoderContext context) throws IOException;
}
