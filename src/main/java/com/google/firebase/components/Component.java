package com.google.firebase.components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Describes a component: the interface it provides, what it depends on, and the factory that
 * builds it.
 */
public final class Component<T> {
  private final Class<T> providedInterface;
  private final Set<Dependency> dependencies;
  private final ComponentFactory<T> factory;

  private Component(Class<T> anInterface, Set<Dependency> dependencies, ComponentFactory<T> factory) {
    this.providedInterface = anInterface;
    this.dependencies = Collections.unmodifiableSet(dependencies);
    this.factory = factory;
  }

  /** Starts describing a component that provides the given interface. */
  public static <T> Builder<T> builder(Class<T> anInterface) {
    return new Builder<>(anInterface);
  }

  /** The interface the component provides. */
  public Class<T> getProvidedInterface() {
    return providedInterface;
  }

  /** The component's dependencies. */
  public Set<Dependency> getDependencies() {
    return dependencies;
  }

  /** The factory that builds the component. */
  public ComponentFactory<T> getFactory() {
    return factory;
  }

  /** Builds a {@link Component}. */
  public static final class Builder<T> {
    private final Class<T> providedInterface;
    private final Set<Dependency> dependencies = new LinkedHashSet<>();
    private ComponentFactory<T> factory;

    private Builder(Class<T> anInterface) {
      if (anInterface == null) {
        throw new NullPointerException("Null interface");
      }
      this.providedInterface = anInterface;
    }

    /** Adds a dependency. */
    public Builder<T> add(Dependency dependency) {
      if (dependency == null) {
        throw new NullPointerException("Null dependency");
      }
      dependencies.add(dependency);
      return this;
    }

    /** Sets the factory that builds the component. */
    public Builder<T> factory(ComponentFactory<T> factory) {
      if (factory == null) {
        throw new NullPointerException("Null factory");
      }
      this.factory = factory;
      return this;
    }

    /** Builds the component; the factory must have been set. */
    public Component<T> build() {
      if (factory == null) {
        throw new IllegalStateException("Missing required property: factory.");
      }
      return new Component<>(providedInterface, new LinkedHashSet<>(dependencies), factory);
    }
  }
}
