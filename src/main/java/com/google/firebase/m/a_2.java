package com.google.firebase.m;

import java.io.IOException;
import java.io.Writer;

/** Encodes objects as text. */
public interface a_2 {
  /** Returns the encoded form of the object. */
  String a(Object o);

  /** Writes the encoded form of the object to the writer. */
  void b(Object o, Writer writer) throws IOException;
}
