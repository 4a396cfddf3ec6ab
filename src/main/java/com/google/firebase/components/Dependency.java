package com.google.firebase.components;

/** A component's dependency on an interface: on one instance of it, or on the set of them. */
public final class Dependency {
  private static final int REQUIRED = 1;
  private static final int SET = 2;

  private final Class<?> anInterface;
  private final int type;

  private Dependency(Class<?> anInterface, int type) {
    if (anInterface == null) {
      throw new NullPointerException("Null interface");
    }
    this.anInterface = anInterface;
    this.type = type;
  }

  /** A dependency on exactly one instance of the interface. */
  public static Dependency required(Class<?> anInterface) {
    return new Dependency(anInterface, REQUIRED);
  }

  /** A dependency on the set of instances of the interface, which may be empty. */
  public static Dependency setOf(Class<?> anInterface) {
    return new Dependency(anInterface, SET);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Dependency)) {
      return false;
    }
    Dependency other = (Dependency) o;
    return anInterface == other.anInterface && type == other.type;
  }

  @Override
  public int hashCode() {
    return anInterface.hashCode() * 31 + type;
  }

  @Override
  public String toString() {
    return "Dependency{interface=" + anInterface.getName() + ", type=" + (type == REQUIRED ? "required" : "set")
        + "}";
  }
}
