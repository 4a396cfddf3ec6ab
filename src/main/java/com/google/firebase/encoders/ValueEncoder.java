package com.google.firebase.encoders;

import java.io.IOException;

/** Encodes a value of type T as a single primitive value, written through the context. */
public interface ValueEncoder<T> {
  void encode(T value, ValueEncoderContext context) throws IOException;
}
