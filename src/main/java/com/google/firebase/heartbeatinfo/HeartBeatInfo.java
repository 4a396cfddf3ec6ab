package com.google.firebase.heartbeatinfo;

/** Tells which heartbeats are due to be sent with a request. */
public interface HeartBeatInfo {
  /** The heartbeats due now for the given SDK key; asking records them as sent. */
  HeartBeat getHeartBeatCode(String heartbeatKey);

  /** Which heartbeats are due: none, the SDK's, the global one, or both. */
  enum HeartBeat {
    NONE,
    SDK,
    GLOBAL,
    COMBINED
  }
}
