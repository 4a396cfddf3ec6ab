/*
 * Persists login state, employee details, the server URL and tracking settings in one private
 * SharedPreferences file. The preferences and the editor are static, so every SessionStore
 * instance shares them. The constructor loads the preferences, the getters read them directly, and
 * each setter stages one key and then applies it asynchronously. logOut clears only the logged-in
 * flag and keeps the other stored values.
 */
package com.lanratia.fleetekuser.server;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionStore {
    /**
     * Static cache, filled on first construction or on the first getEditor call. Contexts passed
     * in later reuse it.
     */
    private static SharedPreferences prefs;
    /**
     * Created once and reused by every setter. apply() commits the staged changes, and the same
     * editor stays usable afterwards.
     */
    private static SharedPreferences.Editor editor;
    public static final Companion Companion = new Companion();
    private final Context context;

    public SessionStore(Context context) {
        this.context = context;
        prefs = Companion.getPrefs(context);
    }

    /**
     * Builds the shared editor on first use from the cached preferences and returns that same
     * editor on every later call.
     */
    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            prefs = Companion.getPrefs(context);
            if (prefs != null) {
                editor = prefs.edit();
            }

        }
        return editor;
    }

    public final void logOut() {
        getEditor().putBoolean("LOGGED_IN", false);
        getEditor().apply();
    }

    public final String getAppUrl() {
        return prefs.getString("APP_URL", "");
    }

    public final String getEmpId() {
        return prefs.getString("EMP_ID", "");
    }

    public final String getEmpMob() {
        return prefs.getString("EMP_MOB", "");
    }

    public final String getEmpName() {
        // A missing name or FCM key both default to "fcm", while a missing ID, mobile number or
        // URL defaults to an empty string.
        return prefs.getString("EMP_NAME", "fcm");
    }

    public final String getFcmKey() {
        return prefs.getString("FCM_KEY", "fcm");
    }

    /**
     * Returns 0 when no user type has been stored.
     */
    public final Integer getUserType() {
        return prefs.getInt("USER_TYPE", 0);
    }

    public final boolean isLoggedIn() {
        return prefs.getBoolean("LOGGED_IN", false);
    }

    public final void setAppUrl(String url) {
        getEditor().putString("APP_URL", url);
        getEditor().apply();
    }

    public final void setEmpId(String empID) {
        getEditor().putString("EMP_ID", empID);
        getEditor().apply();
    }

    public final void setEmpMob(String empMob) {
        getEditor().putString("EMP_MOB", empMob);
        getEditor().apply();
    }

    public final void setEmpName(String empName) {
        getEditor().putString("EMP_NAME", empName);
        getEditor().apply();
    }

    public final void setFcmKey(String fcmKey) {
        getEditor().putString("FCM_KEY", fcmKey);
        getEditor().apply();
    }

    public final void setLoggedIn(boolean status) {
        getEditor().putBoolean("LOGGED_IN", status);
        getEditor().apply();
    }

    /**
     * MAP_SHOWN, UPD_DIS, UPDATE_LOC and UPD_TIME have setters here but no getters.
     */
    public final void setMapShown(boolean status) {
        getEditor().putBoolean("MAP_SHOWN", status);
        getEditor().apply();
    }

    public final void setUpdateDistance(int value) {
        getEditor().putInt("UPD_DIS", value);
        getEditor().apply();
    }

    public final void setUpdateLocation(boolean value) {
        getEditor().putBoolean("UPDATE_LOC", value);
        getEditor().apply();
    }

    public final void setUpdateTime(int value) {
        getEditor().putInt("UPD_TIME", value);
        getEditor().apply();
    }

    public final void setUserType(int value) {
        getEditor().putInt("USER_TYPE", value);
        getEditor().apply();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Uses the context only on the first call. After that it returns the cached instance,
         * whatever context is passed.
         */
        public final SharedPreferences getPrefs(Context context) {
            if (prefs == null) {
                prefs = context.getSharedPreferences("ID_FLEETEK_USER_PREF", Context.MODE_PRIVATE);
            }
            return prefs;
        }
    }
}
