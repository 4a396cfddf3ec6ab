package com.google.firebase.m;

import java.io.IOException;

/** The context an {@link d_2} writes an object's fields to. */
public interface e_2 {
  /** Adds a field with the given name; its value is encoded with the encoder for its type. */
  e_2 a(String name, Object value) throws IOException;
}
