/*
 * Singleton fallback ObjectEncoder for any object whose class has no registered encoder. Every
 * call throws EncodingException naming that class, so encoding such an object fails.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** The fallback object encoder; its body is {@link JsonDataEncoderBuilder#encodeWithoutEncoder}. */
final class FallbackObjectEncoder implements ObjectEncoder<Object> {
  private static final FallbackObjectEncoder INSTANCE = new FallbackObjectEncoder();

  private FallbackObjectEncoder() {
  }

  static ObjectEncoder<Object> instance() {
    return INSTANCE;
  }

  @Override
  public void encode(Object o, ObjectEncoderContext context) {
    JsonDataEncoderBuilder.encodeWithoutEncoder(o, context);
  }
}
