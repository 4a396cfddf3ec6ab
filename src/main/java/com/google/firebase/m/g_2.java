package com.google.firebase.m;

import java.io.IOException;

/** The context an {@link f_2} writes a single value to. */
public interface g_2 {
  /** Writes a string value. */
  g_2 a(String value) throws IOException;

  /** Writes a boolean value. */
  g_2 b(boolean value) throws IOException;
}
