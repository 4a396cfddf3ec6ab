package com.google.firebase.o;

/** Tells which heartbeats are due to be sent with a request. */
public interface f_2 {
  /** The heartbeats due now for the given SDK key; asking records them as sent. */
  a_2 a(String heartbeatKey);

  /** Which heartbeats are due: none, the SDK's, the global one, or both. */
  enum a_2 {
    NONE,
    SDK,
    GLOBAL,
    COMBINED
  }
}
