package com.google.firebase.encoders.json;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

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
 * A builder for creating a {@link DataEncoder}.
 */
public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {

  /** Fallback object encoder; fails for types that have no registered encoder. */
  private static final ObjectEncoder<Object> DEFAULT_FALLBACK_ENCODER = FallbackObjectEncoder.instance();

  /** A default value encoder for String. */
  private static final ValueEncoder<String> STRING_ENCODER = StringValueEncoder.instance();

  /** A default value encoder for Boolean. */
  private static final ValueEncoder<Boolean> BOOLEAN_ENCODER = BooleanValueEncoder.instance();

  private static final TimestampEncoder TIMESTAMP_ENCODER = new TimestampEncoder();
  private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
  private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

  private ObjectEncoder<Object> fallbackEncoder;
  private boolean ignoreNullValues;

  public JsonDataEncoderBuilder() {
    fallbackEncoder = DEFAULT_FALLBACK_ENCODER;
    ignoreNullValues = false;
    // Registering a value encoder removes any object encoder for the same class, so String, Boolean
    // and Date start as value encoders, and a later registration for one of them replaces the default.
    registerEncoder(String.class, STRING_ENCODER);
    registerEncoder(Boolean.class, BOOLEAN_ENCODER);
    registerEncoder(Date.class, TIMESTAMP_ENCODER);
  }

  /** Body of the fallback object encoder. */
  static void encodeWithoutEncoder(Object o, ObjectEncoderContext context) {
    throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
  }

  /** Body of the default String value encoder. */
  static void encodeString(String value, ValueEncoderContext context) throws IOException {
    context.add(value);
  }

  /** Body of the default Boolean value encoder. */
  static void encodeBoolean(Boolean value, ValueEncoderContext context) throws IOException {
    context.add(value);
  }

  /** Applies the given configurator to this builder. */
  public JsonDataEncoderBuilder configureWith(Configurator configurator) {
    configurator.configure(this);
    return this;
  }

  /**
   * Sets whether fields whose value is null are left out.
   */
  public JsonDataEncoderBuilder ignoreNullValues(boolean ignore) {
    this.ignoreNullValues = ignore;
    return this;
  }

  /**
   * Registers an {@link ObjectEncoder} for a given class.
   *
   * @param clazz The class of objects which can be encoded using this object encoder.
   * @param objectEncoder The {@link ObjectEncoder} to use for the given
   *     {@code clazz}.
   * @return this, for chaining.
   */
  @Override
  public <T> JsonDataEncoderBuilder registerEncoder(
      Class<T> clazz, ObjectEncoder<? super T> objectEncoder) {
    // A class lives in at most one of the two maps, and the most recent registration wins,
    // whichever kind it was.
    this.objectEncoders.put(clazz, objectEncoder);
    this.valueEncoders.remove(clazz);
    return this;
  }

  /**
   * Registers a {@link ValueEncoder} for a given class.
   *
   * @param clazz The class of values which can be encoded using this value encoder.
   * @param valueEncoder The {@link ValueEncoder} to use for the given {@code clazz}.
   * @return this, for chaining.
   */
  public <T> JsonDataEncoderBuilder registerEncoder(
      Class<T> clazz, ValueEncoder<? super T> valueEncoder) {
    // This mirrors the object encoder's registration: adding a value encoder removes any object
    // encoder for the same class.
    this.valueEncoders.put(clazz, valueEncoder);
    this.objectEncoders.remove(clazz);
    return this;
  }

  public DataEncoder build() {
    return new DataEncoder() {
      @Override
      public String encode(Object o) {
        // A StringWriter does not itself throw IOException, so this catch only swallows one raised
        // by an encoder, and whatever was written before it is still returned.
        StringWriter stringWriter = new StringWriter();
        try {
          encode(o, stringWriter);
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
      }

      @Override
      public void encode(Object o, Writer writer) throws IOException {
        // The builder's fields are read on each call, not when build() was called, so a builder
        // changed after build() affects later encodings.
        JsonValueObjectEncoderContext objectEncoderContext =
            new JsonValueObjectEncoderContext(
                writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
        objectEncoderContext.add(o, false);
        objectEncoderContext.flush();
      }
    };
  }

  /** An instance of {@link ValueEncoder} for {@link Date} objects. */
  private static final class TimestampEncoder implements ValueEncoder<Date> {
    private static final DateFormat TIMESTAMP_FORMAT;

    static {
      // Locale.US keeps the digits ASCII, and the UTC zone makes the literal 'Z' accurate; epoch 0
      // formats as "1970-01-01T00:00:00.000Z".
      TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      TIMESTAMP_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Date date, ValueEncoderContext context) throws IOException {
      // The one formatter is shared by every encoder, so encodings on several threads take turns.
      String formatted;
      synchronized (TIMESTAMP_FORMAT) {
        formatted = TIMESTAMP_FORMAT.format(date);
      }
      context.add(formatted);
    }
  }
}
