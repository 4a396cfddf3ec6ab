package com.google.firebase.encoders;

/** Thrown when an object cannot be encoded, for instance when its type has no encoder. */
public final class EncodingException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public EncodingException(String message) {
    super(message);
  }
}
