/*
 * Keeps two advertising-consent booleans in the private preferences file
 * "consentScreenSessionManagement". Each save opens a new editor and writes with apply(), which
 * does not wait for the disk. Each getter returns false when nothing was saved. The popup flag can
 * only ever be set to true.
 */
package com.zenromex.customer.utils.tracking

import android.content.Context
import android.content.SharedPreferences

class SessionManagement(val context: Context) {
    private var editor: SharedPreferences.Editor? = null
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("consentScreenSessionManagement", Context.MODE_PRIVATE)

    val PREFERENCE_ADVERTISING_POPUP = "advertising_popup"
    val PREFERENCE_ADVERTISING = "advertising"

    fun saveAdvertingPreferencesPopUp() {

        editor = sharedPreferences.edit();
        editor!!.putBoolean(PREFERENCE_ADVERTISING_POPUP, true)
        editor!!.apply()
    }

    fun getAdvertingPreferencesPopUp(): Boolean? {
        return sharedPreferences.getBoolean(PREFERENCE_ADVERTISING_POPUP, false);
    }

    fun saveAdvertingPreferences(flag: Boolean?) {
        editor = sharedPreferences.edit();
        // A null flag throws NullPointerException at the !! before anything is written.
        editor!!.putBoolean(PREFERENCE_ADVERTISING, flag!!)
        editor!!.apply()

    }

    fun getAdvertingPreferences(): Boolean? {
        return sharedPreferences.getBoolean(PREFERENCE_ADVERTISING, false)
    }


}
