/*
 * Tests for heartbeat scheduling. The first request finds both heartbeats due and a repeat on the
 * same day finds none. A heartbeat is due again exactly one day after the last one recorded. The
 * SDK and global records are kept apart, and the component declares its dependencies and builds a
 * DefaultHeartBeatInfo.
 */
package com.google.firebase.heartbeatinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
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
    HeartBeatInfo info = new DefaultHeartBeatInfo(context, Collections.emptySet());

    // Nothing is stored yet, so both heartbeats are due and both are recorded. The second call
    // then finds both sent less than a day ago.
    assertEquals(HeartBeatInfo.HeartBeat.COMBINED, info.getHeartBeatCode("fire-trips"));
    assertEquals(HeartBeatInfo.HeartBeat.NONE, info.getHeartBeatCode("fire-trips"));
  }

  @Test
  public void aHeartbeatIsDueAgainADayAfterTheLastOneSent() {
    HeartBeatInfoStorage storage = HeartBeatInfoStorage.getInstance(context);
    long sent = 1_000_000L;
    // The first call with nothing stored sends and records 1,000,000.
    assertTrue(storage.shouldSendSdkHeartBeat("fire-trips", sent));

    // The gap is 86,399,999 ms, below a day, so nothing is due. At sent + DAY the gap is exactly
    // 86,400,000, so it sends and records that time. One ms later it is not due again.
    assertFalse(storage.shouldSendSdkHeartBeat("fire-trips", sent + DAY - 1));
    assertTrue(storage.shouldSendSdkHeartBeat("fire-trips", sent + DAY));
    assertFalse(storage.shouldSendSdkHeartBeat("fire-trips", sent + DAY + 1));
  }

  @Test
  public void onlyTheSdkOrOnlyTheGlobalHeartbeatIsDueWhenTheOtherWasSentToday() {
    HeartBeatInfoStorage storage = HeartBeatInfoStorage.getInstance(context);
    long now = System.currentTimeMillis();
    // The SDK heartbeats are recorded at now and a day ago, and the global one a day ago, so each
    // is due or not as the asserts below expect.
    storage.shouldSendSdkHeartBeat("sent-today", now);
    storage.shouldSendSdkHeartBeat("sent-yesterday", now - DAY);
    storage.shouldSendGlobalHeartBeat(now - DAY);
    // Runnable::run makes any work handed to it run inline, and the provider always returns this
    // same storage.
    HeartBeatInfo info = new DefaultHeartBeatInfo(() -> storage, Collections.emptySet(), Runnable::run);

    // The global heartbeat is a full day old, so it is due, and this call records it at the
    // current time.
    assertEquals(HeartBeatInfo.HeartBeat.GLOBAL, info.getHeartBeatCode("sent-today"));
    // Order matters: the previous call has just recorded the global heartbeat, so only the SDK one
    // is left.
    assertEquals(HeartBeatInfo.HeartBeat.SDK, info.getHeartBeatCode("sent-yesterday"));
  }

  @Test
  public void theComponentNeedsAContextAndTheConsumersAndBuildsTheHeartbeatInfo() {
    Component<HeartBeatInfo> component = DefaultHeartBeatInfo.component();

    assertSame(HeartBeatInfo.class, component.getProvidedInterface());
    assertEquals(
        new HashSet<>(Arrays.asList(Dependency.required(Context.class), Dependency.setOf(HeartBeatConsumer.class))),
        component.getDependencies());
    // Stub container: get casts the application context to the asked type, so only Context lookups
    // succeed, and setOf gives no consumers.
    HeartBeatInfo built = component.getFactory().create(new ComponentContainer() {
      @Override
      public <T> T get(Class<T> anInterface) {
        return anInterface.cast(context);
      }

      @Override
      public <T> Set<T> setOf(Class<T> anInterface) {
        return Collections.emptySet();
      }
    });
    assertTrue(built instanceof DefaultHeartBeatInfo);
  }
}
