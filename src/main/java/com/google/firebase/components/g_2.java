package com.google.firebase.components;

/** Builds a component's instance from the container holding its dependencies. */
public interface g_2<T> {
  T a(e_2 container);
}
