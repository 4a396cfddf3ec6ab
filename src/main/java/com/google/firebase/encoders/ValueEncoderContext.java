package com.google.firebase.encoders;

import java.io.IOException;

/** The context an {@link ValueEncoder} writes a single value to. */
public interface ValueEncoderContext {
  /** Writes a string value. */
  ValueEncoderContext add(String value) throws IOException;

  /** Writes a boolean value. */
  ValueEncoderContext add(boolean value) throws IOException;
}
