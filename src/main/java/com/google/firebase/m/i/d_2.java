package com.google.firebase.m.i;

import com.google.firebase.m.f_2;
import com.google.firebase.m.g_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A builder for creating a {@link com.google.firebase.m.a_2} data encoder.
 */
public final class d_2 implements com.google.firebase.m.h.b_2 {

  /** Fallback object encoder; fails for types that have no registered encoder. */
  private static final com.google.firebase.m.d_2<Object> e = a_2.b();

  /** A default value encoder for String. */
  private static final f_2<String> f = com.google.firebase.m.i.b_2.b();

  /** A default value encoder for Boolean. */
  private static final f_2<Boolean> g = c_2.b();

  private static final b_2 h = new b_2();
  private final Map<Class<?>, com.google.firebase.m.d_2<?>> a = new HashMap<>();
  private final Map<Class<?>, f_2<?>> b = new HashMap<>();

  private com.google.firebase.m.d_2<Object> c;
  private boolean d;

  public d_2() {
    c = e;
    d = false;
    // Registering through m removes any object encoder for the same class, so String, Boolean and
    // Date start as value encoders, and a later l call for one of them replaces the default.
    m(String.class, f);
    m(Boolean.class, g);
    m(Date.class, h);
  }

  /** Body of the fallback object encoder. */
  static void access$400(Object o, com.google.firebase.m.e_2 context) {
    throw new com.google.firebase.m.b_2("Couldn't find encoder for type " + o.getClass().getCanonicalName());
  }

  /** Body of the default String value encoder. */
  static void access$500(String value, g_2 context) throws IOException {
    context.a(value);
  }

  /** Body of the default Boolean value encoder. */
  static void access$600(Boolean value, g_2 context) throws IOException {
    context.b(value);
  }

  /** Applies the given configurator to this builder. */
  public d_2 g(com.google.firebase.m.h.a_2 configurator) {
    configurator.a(this);
    return this;
  }

  /**
   * Sets the flag that is handed to each encoding context.
   */
  public d_2 h(boolean flag) {
    this.d = flag;
    return this;
  }

  /**
   * Registers an {@link com.google.firebase.m.d_2} for a given class.
   *
   * @param clazz The class of objects which can be encoded using this object encoder.
   * @param objectEncoder The {@link com.google.firebase.m.d_2} to use for the given
   *     {@code clazz}.
   * @return this, for chaining.
   */
  public <T> d_2 l(
      Class<T> clazz, com.google.firebase.m.d_2<? super T> objectEncoder) {
    // A class lives in at most one of the two maps, and the most recent registration wins,
    // whichever kind it was.
    this.a.put(clazz, objectEncoder);
    this.b.remove(clazz);
    return this;
  }

  /**
   * Registers an {@link f_2} for a given class.
   *
   * @param clazz The class of values which can be encoded using this value encoder.
   * @param valueEncoder The {@link f_2} to use for the given {@code clazz}.
   * @return this, for chaining.
   */
  public <T> d_2 m(
      Class<T> clazz, f_2<? super T> valueEncoder) {
    // This mirrors l: adding a value encoder removes any object encoder for the same class.
    this.b.put(clazz, valueEncoder);
    this.a.remove(clazz);
    return this;
  }

  @Override
  public com.google.firebase.m.h.b_2 a(
      Class clazz, com.google.firebase.m.d_2 encoder) {
    // The raw-typed override goes through l, so it also drops a value encoder already registered
    // for the class.
    return l(clazz, encoder);
  }

  public com.google.firebase.m.a_2 f() {
    return new com.google.firebase.m.a_2() {
      @Override
      public String a(Object o) {
        // A StringWriter does not itself throw IOException, so this catch only swallows one raised
        // by an encoder, and whatever was written before it is still returned.
        StringWriter stringWriter = new StringWriter();
        try {
          b(o, stringWriter);
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
      }

      @Override
      public void b(Object o, Writer writer) throws IOException {
        // The builder's fields are read on each call, not when f() was called, so a builder
        // changed after f() affects later encodings.
        e_2 objectEncoderContext =
            new e_2(
                writer, d_2.this.a, d_2.this.b, d_2.this.c, d_2.this.d);
        objectEncoderContext.i(o, false);
        objectEncoderContext.q();
      }
    };
  }

  /** An instance of {@link f_2} for {@link Date} objects. */
  private static final class b_2 implements f_2<Date> {
    private static final DateFormat a;

    static {
      // Locale.US keeps the digits ASCII, and the UTC zone makes the literal 'Z' accurate; epoch 0
      // formats as "1970-01-01T00:00:00.000Z".
      a = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      a.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void a(Date date, g_2 context) throws IOException {
      // The one formatter is shared by every encoder, so encodings on several threads take turns.
      String formatted;
      synchronized (a) {
        formatted = a.format(date);
      }
      context.a(formatted);
    }
  }
}
