/*
 * Checks that the one shared generator returns 1, 2 and 3 on its first three calls. The result
 * holds only if nothing else called nextId earlier in the same JVM.
 */
package com.lanratia.fleetekuser.push_notification;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NotificationIdGeneratorTest {
  @Test
  public void idsCountUpFromOne() {
    NotificationIdGenerator ids = NotificationIdGenerator.instance;
    assertEquals(1, ids.nextId());
    assertEquals(2, ids.nextId());
    assertEquals(3, ids.nextId());
  }
}
