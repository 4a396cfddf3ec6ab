package com.google.firebase.heartbeatinfo;

/** Marks a component that consumes heartbeat information; collected as a set by {@link DefaultHeartBeatInfo}. */
public interface HeartBeatConsumer {
}
