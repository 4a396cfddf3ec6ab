package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * A provider that asks the wrapped provider once, on the first {@link #get()}, and then keeps
 * the instance.
 */
public class Lazy<T> implements Provider<T> {
  private static final Object UNSET = new Object();

  private volatile Object instance = UNSET;
  private volatile Provider<T> provider;

  public Lazy(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    Object result = instance;
    if (result == UNSET) {
      synchronized (this) {
        result = instance;
        if (result == UNSET) {
          result = provider.get();
          instance = result;
          // The provider is not needed again; dropping it lets what it holds be collected.
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
