package com.google.firebase.encoders;

import java.io.IOException;

/** The context an {@link ObjectEncoder} writes an object's fields to. */
public interface ObjectEncoderContext {
  /** Adds a field with the given name; its value is encoded with the encoder for its type. */
  ObjectEncoderContext add(String name, Object value) throws IOException;
}
