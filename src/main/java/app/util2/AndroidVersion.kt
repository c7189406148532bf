package app.util2

import android.os.Build

object AndroidVersion {

    /**
     * Returns true if the device is running Android below version 12 (API 31).
     */
    fun isBelowAndroid12(): Boolean {
        // The comparison is strict, so a device on API 31 itself returns false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    }

    /**
     * Returns true if the device is running Android below version 10 (API 29).
     */
    fun isBelowAndroid10(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }
}
