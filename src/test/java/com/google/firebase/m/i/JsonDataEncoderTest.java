package com.google.firebase.m.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.m.a_2;
import com.google.firebase.m.b_2;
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
    a_2 encoder = new d_2()
        .g(config -> config.a(Trip.class, (trip, context) -> context
            .a("name", trip.name)
            .a("done", trip.done)
            .a("at", trip.at)
            .a("note", trip.note)))
        .h(true)
        .f();

    assertEquals(
        "{\"name\":\"say \\\"hi\\\"\",\"done\":true,\"at\":\"1970-01-01T00:00:00.000Z\"}",
        encoder.a(new Trip("say \"hi\"", true, new Date(0), null)));
  }

  @Test
  public void datesEncodeRightFromSeveralThreadsAtOnce() throws Exception {
    a_2 encoder = new d_2().f();
    List<Callable<Boolean>> work = new ArrayList<>();
    for (int t = 0; t < 4; t++) {
      long start = t * 400L * 86_400_000L;
      work.add(() -> {
        SimpleDateFormat expected = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        expected.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < 5000; i++) {
          Date at = new Date(start + i * 3_600_017L);
          if (!encoder.a(at).equals("\"" + expected.format(at) + "\"")) {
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
    b_2 thrown = assertThrows(b_2.class, () -> new d_2().f().a(new Unknown()));
    assertEquals(
        "Couldn't find encoder for type " + Unknown.class.getCanonicalName(), thrown.getMessage());
  }

  @Test
  public void theLatestRegistrationForAClassWins() {
    d_2 builder = new d_2().l(String.class, (s, context) -> context.a("length", s.length()));
    assertEquals("{\"length\":3}", builder.f().a("abc"));

    builder.m(String.class, (s, context) -> context.a(s.toUpperCase()));
    assertEquals("\"ABC\"", builder.f().a("abc"));
  }
}
