package com.google.firebase.o;

/** Marks a component that consumes heartbeat information; collected as a set by {@link d_2}. */
public interface e_2 {
}
