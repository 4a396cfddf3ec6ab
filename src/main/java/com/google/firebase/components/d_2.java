package com.google.firebase.components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Describes a component: the interface it provides, what it depends on, and the factory that
 * builds it.
 */
public final class d_2<T> {
  private final Class<T> a;
  private final Set<q> b;
  private final g_2<T> c;

  private d_2(Class<T> anInterface, Set<q> dependencies, g_2<T> factory) {
    this.a = anInterface;
    this.b = Collections.unmodifiableSet(dependencies);
    this.c = factory;
  }

  /** Starts describing a component that provides the given interface. */
  public static <T> b_2<T> a(Class<T> anInterface) {
    return new b_2<>(anInterface);
  }

  /** The interface the component provides. */
  public Class<T> getProvidedInterface() {
    return a;
  }

  /** The component's dependencies. */
  public Set<q> getDependencies() {
    return b;
  }

  /** The factory that builds the component. */
  public g_2<T> getFactory() {
    return c;
  }

  /** Builds a {@link d_2}. */
  public static final class b_2<T> {
    private final Class<T> a;
    private final Set<q> b = new LinkedHashSet<>();
    private g_2<T> c;

    private b_2(Class<T> anInterface) {
      if (anInterface == null) {
        throw new NullPointerException("Null interface");
      }
      this.a = anInterface;
    }

    /** Adds a dependency. */
    public b_2<T> b(q dependency) {
      if (dependency == null) {
        throw new NullPointerException("Null dependency");
      }
      b.add(dependency);
      return this;
    }

    /** Sets the factory that builds the component. */
    public b_2<T> f(g_2<T> factory) {
      if (factory == null) {
        throw new NullPointerException("Null factory");
      }
      this.c = factory;
      return this;
    }

    /** Builds the component; the factory must have been set. */
    public d_2<T> d() {
      if (c == null) {
        throw new IllegalStateException("Missing required property: factory.");
      }
      return new d_2<>(a, new LinkedHashSet<>(b), c);
    }
  }
}
