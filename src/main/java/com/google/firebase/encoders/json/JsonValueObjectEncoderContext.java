package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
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
final class JsonValueObjectEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
  private final JsonWriter jsonWriter;
  private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  private final ObjectEncoder<Object> fallbackEncoder;
  /** When set, named fields whose value is null are left out. */
  private final boolean ignoreNullValues;

  JsonValueObjectEncoderContext(
      Writer writer,
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder,
      boolean ignoreNullValues) {
    this.jsonWriter = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  @Override
  public JsonValueObjectEncoderContext add(String name, Object value) throws IOException {
    if (value == null && ignoreNullValues) {
      return this;
    }
    jsonWriter.name(name);
    return add(value, false);
  }

  @Override
  public JsonValueObjectEncoderContext add(String value) throws IOException {
    jsonWriter.value(value);
    return this;
  }

  @Override
  public JsonValueObjectEncoderContext add(boolean value) throws IOException {
    jsonWriter.value(value);
    return this;
  }

  /**
   * Writes one value. With inline set, an object's fields go into the object being written
   * instead of a new one; only objects written by an object encoder can be inline.
   */
  @SuppressWarnings("unchecked")
  JsonValueObjectEncoderContext add(Object o, boolean inline) throws IOException {
    ValueEncoder<Object> valueEncoder = o == null ? null : (ValueEncoder<Object>) valueEncoders.get(o.getClass());
    boolean written = o == null || o instanceof Number || o instanceof Collection
        || o instanceof Map || valueEncoder != null;
    if (!written) {
      // An object: its registered object encoder, or else the fallback, adds its fields.
      ObjectEncoder<Object> objectEncoder =
          (ObjectEncoder<Object>) objectEncoders.get(o.getClass());
      if (objectEncoder == null) {
        objectEncoder = fallbackEncoder;
      }
      if (!inline) {
        jsonWriter.beginObject();
      }
      objectEncoder.encode(o, this);
      if (!inline) {
        jsonWriter.endObject();
      }
      return this;
    }
    if (inline) {
      throw new EncodingException((o == null ? "null" : o.getClass().getCanonicalName())
          + " cannot be encoded inline");
    }
    if (o == null) {
      jsonWriter.nullValue();
    } else if (valueEncoder != null) {
      valueEncoder.encode(o, this);
    } else if (o instanceof Number) {
      jsonWriter.value((Number) o);
    } else if (o instanceof Collection) {
      jsonWriter.beginArray();
      for (Object element : (Collection<?>) o) {
        add(element, false);
      }
      jsonWriter.endArray();
    } else {
      jsonWriter.beginObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
        if (!(entry.getKey() instanceof String)) {
          throw new EncodingException("Only String keys are supported in maps, got "
              + (entry.getKey() == null ? "null" : entry.getKey().getClass().getCanonicalName()));
        }
        add((String) entry.getKey(), entry.getValue());
      }
      jsonWriter.endObject();
    }
    return this;
  }

  /** Flushes what has been written to the underlying writer. */
  void flush() throws IOException {
    jsonWriter.flush();
  }
}
