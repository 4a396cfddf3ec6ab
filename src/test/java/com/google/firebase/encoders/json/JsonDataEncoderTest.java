/*
 * Tests for the JSON encoder that JsonDataEncoderBuilder builds. A registered object encoder
 * writes named fields, with quotes escaped and null fields dropped when ignoreNullValues is set. A
 * Date becomes an ISO-8601 UTC string with milliseconds, and shared use from several threads must
 * give the same result. A type with no encoder throws, and re-registering a class replaces its
 * encoder, even when the kind changes from object to value.
 */
package com.google.firebase.encoders.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;

public class JsonDataEncoderTest {
  private static final class Trip {
    final String name;
    final boolean done;
    final Date at;
    final String note;

    Trip(String name, boolean done, Date at, String note) {
      this.name = name;
      this.done = done;
      this.at = at;
      this.note = note;
    }
  }

  private static final class Unknown {
  }

  @Test
  public void encodesAnObjectThroughItsRegisteredEncoder() {
    DataEncoder encoder = new JsonDataEncoderBuilder()
        .configureWith(config -> config.registerEncoder(Trip.class, (trip, context) -> context
            .add("name", trip.name)
            .add("done", trip.done)
            .add("at", trip.at)
            .add("note", trip.note)))
        .ignoreNullValues(true)
        .build();

    // Expected output: the inner quotes are escaped as \", Date(0) is the epoch in UTC, and note
    // is absent because it is null.
    assertEquals(
        "{\"name\":\"say \\\"hi\\\"\",\"done\":true,\"at\":\"1970-01-01T00:00:00.000Z\"}",
        encoder.encode(new Trip("say \"hi\"", true, new Date(0), null)));
  }

  @Test
  public void datesEncodeRightFromSeveralThreadsAtOnce() throws Exception {
    DataEncoder encoder = new JsonDataEncoderBuilder().build();
    List<Callable<Boolean>> work = new ArrayList<>();
    for (int t = 0; t < 4; t++) {
      // Each thread starts 400 days apart. For example, thread 1 starts at 400 × 86,400,000 =
      // 34,560,000,000 ms, and 5000 steps cover only about 208 days, so the threads never encode
      // the same range.
      long start = t * 400L * 86_400_000L;
      work.add(() -> {
        // Each task builds its own SimpleDateFormat because that class is not thread-safe, so only
        // the encoder is shared.
        SimpleDateFormat expected = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        expected.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < 5000; i++) {
          // A step of 3,600,017 ms is an hour plus 17 ms, so the millisecond and hour fields both
          // change from one date to the next.
          Date at = new Date(start + i * 3_600_017L);
          if (!encoder.encode(at).equals("\"" + expected.format(at) + "\"")) {
            return false;
          }
        }
        return true;
      });
    }
    ExecutorService threads = Executors.newFixedThreadPool(4);
    for (Future<Boolean> result : threads.invokeAll(work)) {
      assertTrue(result.get());
    }
    threads.shutdown();
  }

  @Test
  public void aTypeWithNoEncoderCannotBeEncoded() {
    EncodingException thrown = assertThrows(EncodingException.class,
        () -> new JsonDataEncoderBuilder().build().encode(new Unknown()));
    // The message names the type by its canonical name.
    assertEquals(
        "Couldn't find encoder for type " + Unknown.class.getCanonicalName(), thrown.getMessage());
  }

  @Test
  public void theLatestRegistrationForAClassWins() {
    JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder()
        .registerEncoder(String.class, (ObjectEncoder<String>) (s, context) -> context.add("length", s.length()));
    assertEquals("{\"length\":3}", builder.build().encode("abc"));

    // A ValueEncoder writes a bare value where the ObjectEncoder wrote an object. Registering it
    // replaces the earlier encoder, which a fresh build then shows.
    builder.registerEncoder(String.class, (ValueEncoder<String>) (s, context) -> context.add(s.toUpperCase()));
    assertEquals("\"ABC\"", builder.build().encode("abc"));
  }
}
