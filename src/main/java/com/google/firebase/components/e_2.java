package com.google.firebase.components;

import java.util.Set;

/** Hands a component's factory the instances of its dependencies. */
public interface e_2 {
  /** The instance provided for the given interface. */
  <T> T a(Class<T> anInterface);

  /** All the instances provided for the given interface. */
  <T> Set<T> c(Class<T> anInterface);
}
