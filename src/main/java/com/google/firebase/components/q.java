package com.google.firebase.components;

/** A component's dependency on an interface: on one instance of it, or on the set of them. */
public final class q {
  private static final int REQUIRED = 1;
  private static final int SET = 2;

  private final Class<?> a;
  private final int b;

  private q(Class<?> anInterface, int type) {
    if (anInterface == null) {
      throw new NullPointerException("Null interface");
    }
    this.a = anInterface;
    this.b = type;
  }

  /** A dependency on exactly one instance of the interface. */
  public static q i(Class<?> anInterface) {
    return new q(anInterface, REQUIRED);
  }

  /** A dependency on the set of instances of the interface, which may be empty. */
  public static q j(Class<?> anInterface) {
    return new q(anInterface, SET);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof q)) {
      return false;
    }
    q other = (q) o;
    return a == other.a && b == other.b;
  }

  @Override
  public int hashCode() {
    return a.hashCode() * 31 + b;
  }

  @Override
  public String toString() {
    return "Dependency{interface=" + a.getName() + ", type=" + (b == REQUIRED ? "required" : "set")
        + "}";
  }
}
