/*
 * Helpers for debug logging, a storage-permission check and day-level date handling.
 */
package com.zenromex.customer.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CommonUtils {

    fun setLog(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /**
     * True while writing to shared storage is not yet allowed, so the caller asks for it.
     */
    fun checkStoragePermission(activity: Activity): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Session dates come as dd/MM/yyyy.
     */
    fun getStringToDate(date: String): Date {
        // parse throws ParseException when the start of the text does not match dd/MM/yyyy, and
        // ignores any trailing text. Lenient rollover turns day 32 of month 1 into day 1 of month
        // 2.
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date)!!
    }

    fun isSameDay(first: Date, second: Date): Boolean {
        val one = Calendar.getInstance().apply { time = first }
        val two = Calendar.getInstance().apply { time = second }
        // Compares year and day of year in the default time zone, so two times on the same
        // calendar day match whatever their hours.
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR) && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR)
    }
}
