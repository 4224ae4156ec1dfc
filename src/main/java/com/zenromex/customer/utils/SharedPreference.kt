/*
 * Stores two exam values in separate preference files: a first-time flag in "exam", which defaults
 * to true, and an exam id in "takeExamId", which defaults to the field valuetakeExamId. Writes use
 * apply(), so the disk write is queued while later reads already see the new value.
 */
package com.zenromex.customer.utils

import android.content.Context

class SharedPreference(val context: Context) {

    private val PREF_EXAM = "firstTimeExam"
    private val statrtTime = "statrtTime"
    private val keytakeExamId = "takeExamId"
    private var valuetakeExamId: String = ""

    private val sharedPreferenceExam = context.getSharedPreferences("exam", Context.MODE_PRIVATE)

    private val sharedPreferencesStartService = context.getSharedPreferences("takeExamId",Context.MODE_PRIVATE)

    var forFirstTimeExam: Boolean
        get() = sharedPreferenceExam.getBoolean(PREF_EXAM, true)
        set(status) = sharedPreferenceExam.edit().putBoolean(PREF_EXAM, status).apply()

    var takeExamId: String
        get() = sharedPreferencesStartService.getString(keytakeExamId, valuetakeExamId)!!
        set(valuetakeExamId) {
            sharedPreferencesStartService.edit().putString(keytakeExamId, valuetakeExamId).apply()
        }

}
