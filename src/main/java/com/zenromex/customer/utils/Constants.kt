package com.zenromex.customer.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object Constants {

    const val oneDayMilliSeconds: Long = 24 * 60 * 60 * 1000L

    /**
     * Channel of the push notifications posted by MyFcmMessagingService.
     */
    const val CHANNEL_ID = "0"

    /**
     * True when either the fine or the coarse location permission is granted.
     */
    fun canAccessLocation(activity: Activity): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
