/*
 * Static helpers that read device state, the stored session and the fixed back-end address. Each
 * call asks the system services, secure settings or a new SessionStore afresh, and nothing is kept
 * between calls. The device id is read in one place and reused as the session key and inside
 * DeviceInfo, so all three always agree.
 */
package com.lanratia.fleetekuser.server

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import app.data.auth.model.DeviceInfo

/**
 * Device, network and back-end address helpers. Java reaches them through ServerConfig.Companion.
 */
class ServerConfig {
    companion object {
        /** Base of the Retrofit client; every call passes its full URL, built from the session's app URL. */
        private const val BASE_URL = "http://api.client-portal.example/"

        fun isNetworkConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // If there is no active network the safe call yields null, which is not true, so the
            // answer is false.
            return manager.activeNetworkInfo?.isConnected == true
        }

        /**
         * Same check as isNetworkConnected under a second name.
         */
        fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

        /**
         * A new SessionStore is built on every call, so the answer is whatever flag was last
         * stored.
         */
        fun isLoggedIn(context: Context): Boolean = SessionStore(context).isLoggedIn

        fun isMarshmallowOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        fun isGpsEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        fun openLocationSettings(activity: Activity) {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        /**
         * ANDROID_ID can be null, and getSessionKey and getDeviceInfo pass that null on unchanged.
         */
        fun getDeviceId(context: Context): String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        /** Sent as IMEI: the device id. */
        fun getSessionKey(context: Context): String? = getDeviceId(context)

        /**
         * versionName is nullable and stays null when the manifest sets none.
         */
        fun getAppVersion(context: Context): String? =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName

        fun getDeviceInfo(context: Context): DeviceInfo =
            DeviceInfo(getDeviceId(context), Build.MODEL, Build.VERSION.RELEASE, getAppVersion(context))

        fun getBaseUrl(): String = BASE_URL

        /**
         * Image folders are the base followed by a fixed relative path, for example the base plus
         * Images/Employee/.
         */
        fun getEmployeeImagesUrl(): String = BASE_URL + "Images/Employee/"

        fun getVehicleImagesUrl(): String = BASE_URL + "Images/Vehicle/"
    }
}
