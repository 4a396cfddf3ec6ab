package com.google.firebase.components;

import com.google.firebase.p.b_2;

/**
 * A provider that asks the wrapped provider once, on the first {@link #get()}, and then keeps
 * the instance.
 */
public class w<T> implements b_2<T> {
  private static final Object UNSET = new Object();

  private volatile Object instance = UNSET;
  private volatile b_2<T> provider;

  public w(b_2<T> provider) {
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
