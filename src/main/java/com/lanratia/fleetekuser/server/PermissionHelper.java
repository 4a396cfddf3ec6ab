/*
 * Checks and requests the phone-state and fine-location runtime permissions as one set, through
 * the INSTANCE singleton.
 */
package com.lanratia.fleetekuser.server;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private static final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private PermissionHelper() {
    }

    /**
     * Returns true only when every permission in the array is granted, and a single denial makes
     * it false.
     */
    public final boolean hasPermissions(Context context) {
        return Arrays.stream(requiredPermissions).allMatch(perm ->
                ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED);
    }

    public final void requestPermissions(Activity context) {
        // Request code 99 is passed back to the activity's onRequestPermissionsResult, which uses
        // it to recognise this request.
        ActivityCompat.requestPermissions(context, requiredPermissions, 99);
    }
}
