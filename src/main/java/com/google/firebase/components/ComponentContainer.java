package com.google.firebase.components;

import java.util.Set;

/** Hands a component's factory the instances of its dependencies. */
public interface ComponentContainer {
  /** The instance provided for the given interface. */
  <T> T get(Class<T> anInterface);

  /** All the instances provided for the given interface. */
  <T> Set<T> setOf(Class<T> anInterface);
}
