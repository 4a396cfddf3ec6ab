package com.google.firebase.m.i;

import com.google.firebase.m.b_2;
import com.google.firebase.m.f_2;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes objects as JSON: a value of a class with a value encoder through that encoder; nulls,
 * numbers, collections and maps directly; any other object as a JSON object whose fields its
 * object encoder, or else the fallback encoder, adds.
 */
final class e_2 implements com.google.firebase.m.e_2, com.google.firebase.m.g_2 {
  private final JsonWriter a;
  private final Map<Class<?>, com.google.firebase.m.d_2<?>> b;
  private final Map<Class<?>, f_2<?>> c;
  private final com.google.firebase.m.d_2<Object> d;
  /** When set, named fields whose value is null are left out. */
  private final boolean e;

  e_2(
      Writer writer,
      Map<Class<?>, com.google.firebase.m.d_2<?>> objectEncoders,
      Map<Class<?>, f_2<?>> valueEncoders,
      com.google.firebase.m.d_2<Object> fallbackEncoder,
      boolean ignoreNullValues) {
    this.a = new JsonWriter(writer);
    this.b = objectEncoders;
    this.c = valueEncoders;
    this.d = fallbackEncoder;
    this.e = ignoreNullValues;
  }

  @Override
  public e_2 a(String name, Object value) throws IOException {
    if (value == null && e) {
      return this;
    }
    a.name(name);
    return i(value, false);
  }

  @Override
  public e_2 a(String value) throws IOException {
    a.value(value);
    return this;
  }

  @Override
  public e_2 b(boolean value) throws IOException {
    a.value(value);
    return this;
  }

  /**
   * Writes one value. With inline set, an object's fields go into the object being written
   * instead of a new one; only objects written by an object encoder can be inline.
   */
  @SuppressWarnings("unchecked")
  e_2 i(Object o, boolean inline) throws IOException {
    f_2<Object> valueEncoder = o == null ? null : (f_2<Object>) c.get(o.getClass());
    boolean written = o == null || o instanceof Number || o instanceof Collection
        || o instanceof Map || valueEncoder != null;
    if (!written) {
      // An object: its registered object encoder, or else the fallback, adds its fields.
      com.google.firebase.m.d_2<Object> objectEncoder =
          (com.google.firebase.m.d_2<Object>) b.get(o.getClass());
      if (objectEncoder == null) {
        objectEncoder = d;
      }
      if (!inline) {
        a.beginObject();
      }
      objectEncoder.a(o, this);
      if (!inline) {
        a.endObject();
      }
      return this;
    }
    if (inline) {
      throw new b_2((o == null ? "null" : o.getClass().getCanonicalName())
          + " cannot be encoded inline");
    }
    if (o == null) {
      a.nullValue();
    } else if (valueEncoder != null) {
      valueEncoder.a(o, this);
    } else if (o instanceof Number) {
      a.value((Number) o);
    } else if (o instanceof Collection) {
      a.beginArray();
      for (Object element : (Collection<?>) o) {
        i(element, false);
      }
      a.endArray();
    } else {
      a.beginObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
        if (!(entry.getKey() instanceof String)) {
          throw new b_2("Only String keys are supported in maps, got "
              + (entry.getKey() == null ? "null" : entry.getKey().getClass().getCanonicalName()));
        }
        a((String) entry.getKey(), entry.getValue());
      }
      a.endObject();
    }
    return this;
  }

  /** Flushes what has been written to the underlying writer. */
  void q() throws IOException {
    a.flush();
  }
}
