package com.google.firebase.encoders.config;

import com.google.firebase.encoders.ObjectEncoder;

/** Accepts encoder registrations. */
public interface EncoderConfig<T extends EncoderConfig<T>> {
  /** Registers an object encoder for the given class; returns this, for chaining. */
  <U> T registerEncoder(Class<U> clazz, ObjectEncoder<? super U> encoder);
}
