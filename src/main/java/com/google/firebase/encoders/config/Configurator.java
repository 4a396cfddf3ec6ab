package com.google.firebase.encoders.config;

/** Registers a group of encoders on an {@link EncoderConfig}. */
public interface Configurator {
  void configure(EncoderConfig<?> config);
}
