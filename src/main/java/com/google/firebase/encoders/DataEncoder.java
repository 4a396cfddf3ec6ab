package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

/** Encodes objects as text. */
public interface DataEncoder {
  /** Returns the encoded form of the object. */
  String encode(Object o);

  /** Writes the encoded form of the object to the writer. */
  void encode(Object o, Writer writer) throws IOException;
}
