package com.zenromex.customer.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.widget.EditText
import androidx.core.app.ActivityCompat
import com.zenromex.customer.utils.tracking.AES256Cipher
import com.zenromex.customer.utils.tracking.TreasureConstant
import java.net.NetworkInterface
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.SimpleDateFormat

/**
 * This class contains all the commonly used methods
 */
open class NetworkUtils : Application() {

    companion object {

        // This method is used to check internet connection whether or not available.
        fun isNetworkConnected(context: Context?): Boolean {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }

        // This method is used to set the String values in shared preference.
        fun setSharedPreference(context: Context, preferenceName: String, preferenceValue: String?) {
            val preference = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            val editor = preference.edit()
            editor.putString(preferenceName, preferenceValue)
            editor.apply()

        }

        // This method is used to get the String values from shared preference.
        fun getSharedPreference(context: Context, preferenceName: String): String? {
            val preference = context.applicationContext
                .getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            return preference.getString(preferenceName, "")
        }

        // This method converts a date string from the input format to the output format.
        fun dateFormatConvert(
            context: Context,
            inputDateFormat: String,
            outputDateFormat: String,
            inputDateStr: String
        ): String {
            val inputDateFormat = SimpleDateFormat(inputDateFormat)
            val outputDateFormat = SimpleDateFormat(outputDateFormat)
            val date = inputDateFormat.parse(inputDateStr)
            return outputDateFormat.format(date)
        }

        // This method is used to check whether or not the mail is valid.
        fun isEmail(text: EditText): Boolean {
            val userEmail = text.text.toString()
            return Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()
        }

        // Accepts 10-digit numbers starting with 6, 7, 8 or 9; reports the error otherwise.
         fun validateMobileUser(
            mobile: String,
            publishError: ((String) -> Unit)? = null
        ): Boolean {
            when {
                mobile.trim().isEmpty() -> {
                    publishError?.invoke("Please enter Mobile No.")
                }
                mobile.length != 10 -> {
                    publishError?.invoke("Invalid Mobile number.")
                }
                mobile.all { it in '0'..'9' } && (mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8") || mobile.startsWith(
                    "9"
                )) -> {
                    return true
                }
                else -> {
                    publishError?.invoke("Invalid Mobile number.")
                }
            }

            return false
        }


        // This method is used to hash the string with SHA-256 as a lowercase hex string.
        fun SHA256(base: String): String {
            return try {
                val modifiedBase = base.trim { it <= ' ' }.toLowerCase()
                try {
                    val digest = MessageDigest.getInstance("SHA-256")
                    val hash = digest.digest(modifiedBase.toByteArray(StandardCharsets.UTF_8))
                    val hexString = StringBuilder()
                    for (i in hash.indices) {
                        val hex = Integer.toHexString(0xff and hash[i].toInt())
                        if (hex.length == 1) hexString.append('0')
                        hexString.append(hex)
                    }
                    hexString.toString()
                } catch (e: Exception) {
                    modifiedBase
                }
            } catch (e: Exception) {
                base
            }
        }

        // This method is used to encrypt the string to AES256.
        fun AES256(base: String): String {
            val modifiedBase = base.trim { it <= ' ' }.toLowerCase()
            val key = TreasureConstant.TreasureConfig.AES_KEY
            val iv = TreasureConstant.TreasureConfig.AES_IV_KEY
            val encryptedStr = AES256Cipher.encrypt(iv.toByteArray(), key.toByteArray(), modifiedBase.toByteArray())
            return Base64.encodeToString(encryptedStr!!, 0)
        }

        // This method is used to get current IP address of device.
        fun getLocalIpAddress(): String? {
            try {
                val enumeration = NetworkInterface.getNetworkInterfaces()
                while (enumeration.hasMoreElements()) {
                    val networkInterface = enumeration.nextElement()
                    val inetAddress = networkInterface.inetAddresses
                    while (inetAddress.hasMoreElements()) {
                        val inetAdd = inetAddress.nextElement()
                        if (!inetAdd.isLoopbackAddress) {
                            return inetAdd.hostAddress
                        }
                    }
                }

            } catch (ex: Exception) {
                Log.e("IP Address", ex.toString())
            }
            return ""
        }

        // This method is used to get the useragent.
        fun getUserAgent(): String? {
            return System.getProperty("http.agent")
        }

        // Returns the first last-known location from any provider, or null without location permission.
        @SuppressLint("MissingPermission")
        fun getLocation(context: Context): Location? {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val permissionGranted = ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

            if (permissionGranted) {
                val providers = locationManager.allProviders
                for (provider in providers) {
                    val l = locationManager.getLastKnownLocation(provider)
                        ?: continue
                    return l
                }
            } else {
                return null
            }
            return null
        }

    }

}
