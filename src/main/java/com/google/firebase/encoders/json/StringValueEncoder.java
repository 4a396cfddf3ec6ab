/*
 * Stateless singleton ValueEncoder for String that hands each value to the builder's static body,
 * which writes it through the context's string add.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/** The default String value encoder; its body is {@link JsonDataEncoderBuilder#encodeString}. */
final class StringValueEncoder implements ValueEncoder<String> {
  /**
   * One shared instance is enough because the encoder holds no state.
   */
  private static final StringValueEncoder INSTANCE = new StringValueEncoder();

  private StringValueEncoder() {
  }

  static ValueEncoder<String> instance() {
    return INSTANCE;
  }

  @Override
  public void encode(String value, ValueEncoderContext context) throws IOException {
    JsonDataEncoderBuilder.encodeString(value, context);
  }
}
