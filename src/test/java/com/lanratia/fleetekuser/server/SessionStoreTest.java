/*
 * Clears the preferences SessionStore reads from, then checks each getter's default. The URL, id
 * and mobile are empty, the name and key are "fcm", the user type is zero, and the session is
 * logged out.
 */
package com.lanratia.fleetekuser.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
  @Test
  public void missingKeysGiveTheDefaults() {
    Application app = RuntimeEnvironment.getApplication();
    // commit writes synchronously, so the new SessionStore reads the already cleared preferences.
    SessionStore.Companion.getPrefs(app).edit().clear().commit();
    SessionStore session = new SessionStore(app);
    assertEquals("", session.getAppUrl());
    assertEquals("", session.getEmpId());
    assertEquals("", session.getEmpMob());
    assertEquals("fcm", session.getEmpName());
    assertEquals("fcm", session.getFcmKey());
    assertEquals(0, session.getUserType().intValue());
    assertFalse(session.isLoggedIn());
  }
}
