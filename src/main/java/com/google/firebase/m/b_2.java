package com.google.firebase.m;

/** Thrown when an object cannot be encoded, for instance when its type has no encoder. */
public final class b_2 extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public b_2(String message) {
    super(message);
  }
}
