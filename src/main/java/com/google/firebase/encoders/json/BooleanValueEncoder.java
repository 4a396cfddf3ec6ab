/*
 * Stateless singleton ValueEncoder for Boolean that forwards each value to the builder's shared
 * static body, which passes it to the context's boolean add.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/** The default Boolean value encoder; its body is {@link JsonDataEncoderBuilder#encodeBoolean}. */
final class BooleanValueEncoder implements ValueEncoder<Boolean> {
  private static final BooleanValueEncoder INSTANCE = new BooleanValueEncoder();

  private BooleanValueEncoder() {
  }

  static ValueEncoder<Boolean> instance() {
    return INSTANCE;
  }

  @Override
  public void encode(Boolean value, ValueEncoderContext context) throws IOException {
    // Unboxing happens in that body, but the JSON context calls this only for non-null values and
    // writes null itself.
    JsonDataEncoderBuilder.encodeBoolean(value, context);
  }
}
