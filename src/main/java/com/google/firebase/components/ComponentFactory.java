package com.google.firebase.components;

/** Builds a component's instance from the container holding its dependencies. */
public interface ComponentFactory<T> {
  T create(ComponentContainer container);
}
