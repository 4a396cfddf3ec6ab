/*
 * Hands out notification ids from one shared atomic counter, so concurrent callers get distinct
 * ids: 1, then 2, then 3.
 */
package com.lanratia.fleetekuser.push_notification;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationIdGenerator {
   public static final NotificationIdGenerator instance = new NotificationIdGenerator();
   private static final AtomicInteger counter = new AtomicInteger(0);

   private NotificationIdGenerator() {
   }

   public final int nextId() {
      return counter.incrementAndGet();
   }
}
