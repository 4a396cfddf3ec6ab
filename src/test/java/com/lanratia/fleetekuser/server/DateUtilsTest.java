/*
 * Checks DateUtils.isLaterTime with the pattern given for both strings. With MM-dd-yyyy, a newer
 * or equal date counts as later; with HH:mm, equal times do not. An unparsable or empty input
 * gives false.
 */
package com.lanratia.fleetekuser.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilsTest {
  private static boolean later(String oldTime, String newTime, String format) {
    // The function is reached through the Kotlin companion object.
    return DateUtils.Companion.isLaterTime(oldTime, newTime, format);
  }

  @Test
  public void isLaterTimeComparesByTheFormatAndCountsEqualAsLaterExceptForHhMm() {
    assertTrue(later("12-01-2026", "12-02-2026", "MM-dd-yyyy"));
    assertFalse(later("12-02-2026", "12-01-2026", "MM-dd-yyyy"));
    assertTrue(later("12-01-2026", "12-01-2026", "MM-dd-yyyy"));
    assertTrue(later("11:00", "12:30", "HH:mm"));
    assertFalse(later("10:15", "09:30", "HH:mm"));
    assertFalse(later("09:30", "09:30", "HH:mm"));
    assertFalse(later("not a date", "12-01-2026", "MM-dd-yyyy"));
    assertFalse(later("12-01-2026", "", "MM-dd-yyyy"));
  }
}
