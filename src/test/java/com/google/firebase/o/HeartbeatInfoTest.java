package com.google.firebase.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.firebase.components.q;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatInfoTest {
  private static final long DAY = 24L * 60 * 60 * 1000;

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void bothHeartbeatsAreDueTheFirstTimeAndNoneAgainTheSameDay() {
    f_2 info = new d_2(context, Collections.emptySet());

    assertEquals(f_2.a_2.COMBINED, info.a("fire-trips"));
    assertEquals(f_2.a_2.NONE, info.a("fire-trips"));
  }

  @Test
  public void aHeartbeatIsDueAgainADayAfterTheLastOneSent() {
    g_2 storage = g_2.a(context);
    long sent = 1_000_000L;
    assertTrue(storage.d("fire-trips", sent));

    assertFalse(storage.d("fire-trips", sent + DAY - 1));
    assertTrue(storage.d("fire-trips", sent + DAY));
    assertFalse(storage.d("fire-trips", sent + DAY + 1));
  }

  @Test
  public void onlyTheSdkOrOnlyTheGlobalHeartbeatIsDueWhenTheOtherWasSentToday() {
    g_2 storage = g_2.a(context);
    long now = System.currentTimeMillis();
    storage.d("sent-today", now);
    storage.d("sent-yesterday", now - DAY);
    storage.c(now - DAY);
    f_2 info = new d_2(() -> storage, Collections.emptySet(), Runnable::run);

    assertEquals(f_2.a_2.GLOBAL, info.a("sent-today"));
    assertEquals(f_2.a_2.SDK, info.a("sent-yesterday"));
  }

  @Test
  public void theComponentNeedsAContextAndTheConsumersAndBuildsTheHeartbeatInfo() {
    com.google.firebase.components.d_2<f_2> component = d_2.b();

    assertSame(f_2.class, component.getProvidedInterface());
    assertEquals(
        new HashSet<>(Arrays.asList(q.i(Context.class), q.j(e_2.class))),
        component.getDependencies());
    f_2 built = component.getFactory().a(new com.google.firebase.components.e_2() {
      @Override
      public <T> T a(Class<T> anInterface) {
        return anInterface.cast(context);
      }

      @Override
      public <T> Set<T> c(Class<T> anInterface) {
        return Collections.emptySet();
      }
    });
    assertTrue(built instanceof d_2);
  }
}
