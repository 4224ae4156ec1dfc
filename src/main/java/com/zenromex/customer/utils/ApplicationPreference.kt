/*
 * Wraps nine Android SharedPreferences files behind typed properties and getter/setter pairs, so
 * callers read and write login state, trainee and session ids, first-run flags, server
 * configuration and training-material tokens without handling raw keys. Each accessor is tied to
 * one file opened in init and one string key from the constants below, and an entry that was never
 * written reads as that accessor's fixed default. Every write goes through apply(), which updates
 * the in-memory map at once and flushes to disk in the background, so a read straight after a
 * write already sees the new value. setAppConfiguration fills the configuration entries that the
 * parameterless getters later read, and clearSharedPref removes per-user entries key by key.
 */
package com.zenromex.customer.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.views.datamodel.ConfigurationDataInput
import com.zenromex.customer.views.datamodel.TrainingMaterialInput

/**
 * Keeps no copy of stored values; every read goes to SharedPreferences. Android hands out one
 * shared object per file name within a process, so two instances built from the same Application
 * see the same data.
 */
class ApplicationPreference(application: Application){
    //preferences ref
    private val sharedPreferences: SharedPreferences
    private val sharedPreferenceIntro: SharedPreferences
    private val sharedPreferenceRecom: SharedPreferences
    /**
     * Opened under the name in spStartService. It holds both the per-user ids and the server
     * configuration, so clearSharedPref must remove user keys one by one instead of calling
     * clear() on it.
     */
    private val sharedPreferencesStartService: SharedPreferences
    private val sharedPreferencesTrainingMaterial: SharedPreferences
    private val sharedPreferenceAppUpdation: SharedPreferences
    private val sharedPreferenceExam: SharedPreferences
    private val sharedPreferenceConsentDialog: SharedPreferences
    /**
     * Opened under the name consentScreenManagement; only the two advertising flags are stored
     * here.
     */
    private val sharedPreferencesSessionManagement: SharedPreferences

    //key
    private val spStartService = "Mds_trainee"
    /**
     * Lives in the default file, the only string entry whose getter falls back to null instead of
     * an empty string.
     */
    private val PREF_DEVICE_TOKEN = "deviceToken"
    private val PREF_USER_LOGIN = "userLogin"
    private val PREF_INTRO = "intro"
    /**
     * Boolean and string entries of the appCourseRecom file; RECOM reads true until a false is
     * stored.
     */
    private val RECOM = "recomPop"
    private val RECOMCOURSE = "recomCourse"
    private val APP_Update= "appUpdate"
    /**
     * Keys of two Long entries in the appUpdation file, stored as given with no unit conversion.
     */
    private val OneDay             = "OneDay"
    private val SevenDay           = "SevenDay"
    private val PREF_EXAM = "firstTimeExam"
    /**
     * These three keys share the consentDialog file; their defaults differ: true, false, true.
     */
    private val consentDialog = "consentDialog"
    private val cdpStatus = "cdpStatus"
    private val yesSelected = "yesSelected"


    private val PREF_USER_MOBILE_NUM = "mobileNum"
    private val keyParentGroup = "parentGroup"
    private val keyDealerMapId = "dealerId"
    private val keylocCd = "locCd"
    private val keytraineeId = "traineeId"
    private val keytrainerId = "trainerId"
    private val keysessionId = "sessionId"
    private val keyActivityYn = "activityYn"
    private val keyEnrollmentId = "enrollmentId"
    private val keyUserName = "userName"
    private val EnrollCourseCount = "enrollCourseCount"
    private val keyUserEnrollementId = "keyUserEnrollementId"
    private val keyMobileNumber = "mobileNumber"
    private val keyEnrolledUser = "enrolledUser"
    private val IS_FIRST_TIME_LAUNCH   = "fistTime"
    /**
     * The string differs from keyEnrollmentId's by one letter, so examEnrollmentId and
     * enrollmentId are separate entries.
     */
    private val keySaveRnrollementId = "enrollementId"
    private val keySessionType = "sessionType"
    /**
     * Same string as keysessionId, so sessionId and saveSessionId read and write one single entry:
     * setting sessionId to "A" makes saveSessionId read "A" as well.
     */
    private val keySaveSessionId = "sessionId"
    /**
     * Configuration keys down to productionBusiness are written only by setAppConfiguration and
     * read by the parameterless getters further down.
     */
    private val baseUrlKey =  "baseUrl"
    private val baseBusinessTeamUrlKey =  "baseBusinessTeamUrl"
    private val headerTokenBusinessKey =  "headerTokenBusiness"
    private val headerTokenCustomerKey =  "headerTokenCustomer"
    private val encryptionKey =  "encryptionKey"
    private val googleMapKey =  "googleMapKey"
    private val notificationTokenKey =  "notificationToken"
    private val websiteUrlKey =  "websiteUrl"
    private val playStoreUrlKey =  "playStoreUrl"
    private val androidAppVersion =  "androidAppVersion"
    private val cdpInfoKey = "cdpInfoKey"
    private val cdpBaseUrl = "cdpBaseUrl"
    private val cdpAESKey = "cdpAESKey"
    private val cdpAESIv = "cdpAESIv"
    private val cdpDatabase = "cdpDatabase"
    private val stagingCustomer = "stagingCustomer"
    private val stagingBusiness = "stagingBusiness"
    private val productionCustomer = "productionCustomer"
    private val productionBusiness = "productionBusiness"
    private val appStoreUrlKey =  "appStoreUrl"
    private val appPlayStoreUrl =  "appPlayStoreUrl"
    /**
     * These three keys live in the trainingMaterial file, which clearSharedPref does not touch.
     */
    private val trainingMaterialTokenKey =  "trainingMaterialTokenKey"
    private val trainingMaterialPrivateTokenKey =  "trainingMaterialPrivateTokenKey"
    private val trainingMateriaUserIdKey =  "trainingMateriaUserIdKey"


    /**
     * Public so other code can refer to the key names; both keys live in the
     * consentScreenManagement file.
     */
    val PREFERENCE_ADVERTISING_POPUP : String  = "advertising_popup"
    val PREFERENCE_ADVERTISING : String  = "advertising"

    /**
     * These fields serve only as getString defaults. Each setter below names its parameter like
     * the matching field, which shadows it, so the fields stay empty and an unset entry reads as
     * "".
     */
    private var valueAppId: String = ""
    private var valueDealerMapId: String = ""
    private var valuelocCd: String = ""
    private var valuetraineeId: String = ""
    private var valuetrainerId: String = ""
    private var valueSessionId: String = ""
    private var valueActivityYN: String = ""
    private var valueEnrollmentId: String = ""
    private var valueUserName: String = ""
    private var valueUserEnrollmentId: String = ""
    private var valueExamEnrollmentId: String = ""
    private var valueSessionType : String = ""
    private var valueSaveSessionId : String = ""
    private var valueMobileNumber : String = ""
    private var valueSevenDay: Int? = null
    private var valueOneDay: String = ""
    private val EXAM_BUTTON="exam_button"

    /**
     * Opens all nine files in MODE_PRIVATE; the default file comes from PreferenceManager, every
     * other file by the literal name given.
     */
    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        sharedPreferenceIntro = application.getSharedPreferences("introScreen", Context.MODE_PRIVATE)
        sharedPreferenceRecom = application.getSharedPreferences("appCourseRecom", Context.MODE_PRIVATE)
        sharedPreferencesStartService = application.getSharedPreferences(spStartService, Context.MODE_PRIVATE)
        sharedPreferencesTrainingMaterial = application.getSharedPreferences("trainingMaterial", Context.MODE_PRIVATE)
        sharedPreferenceAppUpdation = application.getSharedPreferences("appUpdation", Context.MODE_PRIVATE)
        sharedPreferenceExam = application.getSharedPreferences("exam", Context.MODE_PRIVATE)
        sharedPreferenceConsentDialog = application.getSharedPreferences("consentDialog", Context.MODE_PRIVATE)
        sharedPreferencesSessionManagement = application.getSharedPreferences("consentScreenManagement", Context.MODE_PRIVATE)
    }

    /**
     * Reads false until set. Because it sits in the default file, clearSharedPref drops the entry
     * and it reads false again.
     */
    var userLogin: Boolean
        get() = sharedPreferences.getBoolean(PREF_USER_LOGIN, false)
        @SuppressLint("ApplySharedPref")
        set(status) {
            sharedPreferences.edit().putBoolean(PREF_USER_LOGIN, status).apply()
        }

    /**
     * Reads true until a false is stored, so a fresh install starts with the flag set.
     */
    var forIntroScreen: Boolean
        get() = sharedPreferenceIntro.getBoolean(PREF_INTRO, true)
        @SuppressLint("ApplySharedPref")
        set(status) {
            sharedPreferenceIntro.edit().putBoolean(PREF_INTRO, status).apply()
        }


    fun hasForRecomPopped(): Boolean {
        return sharedPreferenceRecom.getBoolean(RECOM, true)
    }

    fun setForRecomPopped(status: Boolean) {
        sharedPreferenceRecom.edit().putBoolean(RECOM, status).apply()
    }

    /**
     * Typed nullable, yet returns "" rather than null when nothing was stored, because of the
     * non-null default.
     */
    fun getRecomForUser(): String? {
        return sharedPreferenceRecom.getString(RECOMCOURSE, "")
    }

    fun setRecomForUser(status: String) {
        sharedPreferenceRecom.edit().putString(RECOMCOURSE, status).apply()
    }

    fun setConsentDialog(status: Boolean) {
        sharedPreferenceConsentDialog.edit().putBoolean(consentDialog, status).apply()
    }

    /**
     * Defaults to true, so the flag reads set until setConsentDialog(false) is called.
     */
    fun getConsentDialog(): Boolean {
        return sharedPreferenceConsentDialog.getBoolean(consentDialog, true)
    }

    fun setCDPTagsEnableStatus(status: Boolean) {
        sharedPreferenceConsentDialog.edit().putBoolean(cdpStatus, status).apply()
    }

    /**
     * Unlike the other two consent-file flags, this one defaults to false.
     */
    fun getCDPTagsEnableStatus(): Boolean {
        return sharedPreferenceConsentDialog.getBoolean(cdpStatus, false)
    }

    fun setYesSelected(status: Boolean) {
        sharedPreferenceConsentDialog.edit().putBoolean(yesSelected, status).apply()
    }

    fun getYesSelected(): Boolean {
        return sharedPreferenceConsentDialog.getBoolean(yesSelected, true)
    }

    /**
     * Default false; it sits in the default file with userLogin, so both reset together.
     */
    var enrolledUser: Boolean
        get() = sharedPreferences.getBoolean(keyEnrolledUser, false)
        @SuppressLint("ApplySharedPref")
        set(status) {
            sharedPreferences.edit().putBoolean(keyEnrolledUser, status).apply()
        }

    /**
     * The non-null "" default means the !! cannot fire on a missing key; getString still throws
     * ClassCastException if the entry holds a non-string value.
     */
    var parentGroup: String
        get() = sharedPreferencesStartService.getString(keyParentGroup, valueAppId)!!
        @SuppressLint("ApplySharedPref")
        set(valueAppId) {
            // valueAppId here is the setter's parameter, not the field of that name, so the field
            // keeps its empty value.
            sharedPreferencesStartService.edit().putString(keyParentGroup, valueAppId).apply()
        }
    /**
     * Stored under the locCd key, not a key named locId.
     */
    var locId: String
        get() = sharedPreferencesStartService.getString(keylocCd, valuelocCd)!!
        @SuppressLint("ApplySharedPref")
        set(valuelocCd) {
            sharedPreferencesStartService.edit().putString(keylocCd, valuelocCd).apply()
        }
    var dealerMapId: String
        get() = sharedPreferencesStartService.getString(keyDealerMapId, valueDealerMapId)!!
        @SuppressLint("ApplySharedPref")
        set(valueDealerMapId) {
            sharedPreferencesStartService.edit().putString(keyDealerMapId, valueDealerMapId).apply()
        }

    var traineeId: String
        get() = sharedPreferencesStartService.getString(keytraineeId, valuetraineeId)!!
        @SuppressLint("ApplySharedPref")
        set(valuetraineeId) {
            sharedPreferencesStartService.edit().putString(keytraineeId, valuetraineeId).apply()
        }

    var trainerId: String
        get() = sharedPreferencesStartService.getString(keytrainerId, valuetrainerId)!!
        @SuppressLint("ApplySharedPref")
        set(valuetrainerId) {
            sharedPreferencesStartService.edit().putString(keytrainerId, valuetrainerId).apply()
        }

    /**
     * Shares its entry with saveSessionId through the identical key string.
     */
    var sessionId: String
        get() = sharedPreferencesStartService.getString(keysessionId, valueSessionId)!!
        @SuppressLint("ApplySharedPref")
        set(valueSessionId) {
            sharedPreferencesStartService.edit().putString(keysessionId, valueSessionId).apply()
        }

    /**
     * Kept as a string, not a Boolean; the getter returns whatever text was stored, or "".
     */
    var activityYN: String
        get() = sharedPreferencesStartService.getString(keyActivityYn, valueActivityYN)!!
        @SuppressLint("ApplySharedPref")
        set(valueActivityYN) {
            sharedPreferencesStartService.edit().putString(keyActivityYn, valueActivityYN).apply()
        }
    var enrollmentId: String
        get() = sharedPreferencesStartService.getString(keyEnrollmentId, valueEnrollmentId)!!
        @SuppressLint("ApplySharedPref")
        set(valueEnrollmentId) {
            sharedPreferencesStartService.edit().putString(keyEnrollmentId, valueEnrollmentId).apply()
        }


    /**
     * Clears the default preferences file, which holds userLogin, enrolledUser and the device
     * token, and the user's entries of the Mds_trainee file (mobile, name, ids). The configuration
     * and the other files survive this call.
     */
    fun clearSharedPref(){
        sharedPreferences.edit().clear().apply()
        val editor = sharedPreferencesStartService.edit()
        // Fourteen keys are listed. keysessionId equals keySaveSessionId, so saveSessionId is
        // removed as well. Configuration keys in the same file are not in the list and stay.
        for (key in listOf(keyParentGroup, keyDealerMapId, keylocCd, keytraineeId, keytrainerId, keysessionId, keyActivityYn,
                keyEnrollmentId, keyUserName, EnrollCourseCount, keyUserEnrollementId, keyMobileNumber, keySaveRnrollementId, keySessionType)) {
            editor.remove(key)
        }
        // Removals wait in the editor until this apply, so the Mds_trainee file changes in one
        // step; the default file's clear was applied separately above.
        editor.apply()
    }
    var userName: String
        get() = sharedPreferencesStartService.getString(keyUserName, valueUserName)!!
        @SuppressLint("ApplySharedPref")
        set(valueUserName) {
            sharedPreferencesStartService.edit().putString(keyUserName, valueUserName).apply()
        }
    /**
     * The getter never yields null, because getInt falls back to 0. A null set writes 0, so
     * setting null and then reading gives 0, and setting 3 gives 3.
     */
    var enrollCourseCount: Int?
        get() = sharedPreferencesStartService.getInt(EnrollCourseCount,0)
        @SuppressLint("ApplySharedPref")
        set(count) {
            sharedPreferencesStartService.edit().putInt(EnrollCourseCount, count ?: 0).apply()
        }
    /**
     * Stored under the literal key keyUserEnrollementId, distinct from both enrollment-id entries.
     */
    var userEnrollmentId: String
        get() = sharedPreferencesStartService.getString(keyUserEnrollementId, valueUserEnrollmentId)!!
        @SuppressLint("ApplySharedPref")
        set(valueUserEnrollmentId) {
            sharedPreferencesStartService.edit().putString(keyUserEnrollementId, valueUserEnrollmentId).apply()
        }
    var mobileNumber: String
        get() = sharedPreferencesStartService.getString(keyMobileNumber, valueMobileNumber)!!
        @SuppressLint("ApplySharedPref")
        set(valueMobileNumber) {
            sharedPreferencesStartService.edit().putString(keyMobileNumber, valueMobileNumber).apply()
        }

    /**
     * Stored in the default file, so clearSharedPref removes it; the logout stores it again.
     */
    fun setDeviceToken(deviceToken: String) {
        sharedPreferences.edit().putString(PREF_DEVICE_TOKEN, deviceToken).apply()
    }

    /**
     * Returns null when no token was ever stored or after clearSharedPref, so callers must handle
     * null.
     */
    fun getDeviceToken(): String? {
        return sharedPreferences.getString(PREF_DEVICE_TOKEN, null)
    }

    /**
     * Stored under enrollementId, kept apart from enrollmentId's entry by the one-letter
     * difference.
     */
    var examEnrollmentId: String
        get() = sharedPreferencesStartService.getString(keySaveRnrollementId, valueExamEnrollmentId)!!
        @SuppressLint("ApplySharedPref")
        set(valueExamEnrollmentId) {
            sharedPreferencesStartService.edit().putString(keySaveRnrollementId, valueExamEnrollmentId).apply()
        }
    var sessionType: String
        get() = sharedPreferencesStartService.getString(keySessionType, valueSessionType)!!
        @SuppressLint("ApplySharedPref")
        set(valueSessionType) {
            sharedPreferencesStartService.edit().putString(keySessionType, valueSessionType).apply()
        }
    /**
     * Same entry as sessionId; writing either property overwrites the other.
     */
    var saveSessionId: String
        get() = sharedPreferencesStartService.getString(keySaveSessionId, valueSaveSessionId)!!
        @SuppressLint("ApplySharedPref")
        set(valueSaveSessionId) {
            sharedPreferencesStartService.edit().putString(keySaveSessionId, valueSaveSessionId).apply()
        }


    /**
     * Merges rather than replaces: only fields that pass isNotNullOrEmpty are written, so a field
     * arriving empty keeps whatever was stored before. If the first call carries googleMapKey "k1"
     * and a later one an empty googleMapKey, getGoogleMapKey still returns "k1".
     */
    fun setAppConfiguration(data: ConfigurationDataInput) {
        // One editor collects all puts, and the single apply at the end makes them land together.
        val editor = sharedPreferencesStartService.edit()

        if (data.googleMapKey.isNotNullOrEmpty()) {
            editor.putString(googleMapKey, data.googleMapKey)
        }

        if (data.appBaseUrlCustomer.isNotNullOrEmpty()) {
            editor.putString(baseUrlKey, data.appBaseUrlCustomer)
        }

        if (data.appBaseUrlBusiness.isNotNullOrEmpty()) {
            editor.putString(baseBusinessTeamUrlKey, data.appBaseUrlBusiness)
        }

        if (data.headerTokenBusiness.isNotNullOrEmpty()) {
            editor.putString(headerTokenBusinessKey, data.headerTokenBusiness)
        }

        if (data.headerTokenCustomer.isNotNullOrEmpty()) {
            editor.putString(headerTokenCustomerKey, data.headerTokenCustomer)
        }

        if (data.notificationToken.isNotNullOrEmpty()) {
            editor.putString(notificationTokenKey, data.notificationToken)
        }

        if (data.encryptkey.isNotNullOrEmpty()) {
            editor.putString(encryptionKey, data.encryptkey)
        }

        if (data.websiteUrl.isNotNullOrEmpty()) {
            editor.putString(websiteUrlKey, data.websiteUrl)
        }

        // Reads nested fields; appUrl.android feeds getPlayStoreUrl and appVersion.android feeds
        // getAndroidAppVersion.
        if (data.appUrl.android.isNotNullOrEmpty()) {
            editor.putString(playStoreUrlKey, data.appUrl.android)
        }

        if (data.appVersion.android.isNotNullOrEmpty()) {
            editor.putString(androidAppVersion, data.appVersion.android)
        }

        if (data.cdpInfoKey.isNotNullOrEmpty()) {
            editor.putString(cdpInfoKey, data.cdpInfoKey)
        }
        if (data.cdpBaseUrl.isNotNullOrEmpty()) {
            editor.putString(cdpBaseUrl, data.cdpBaseUrl)
        }
        if (data.cdpAESKey.isNotNullOrEmpty()) {
            editor.putString(cdpAESKey, data.cdpAESKey)
        }
        if (data.cdpAESIv.isNotNullOrEmpty()) {
            editor.putString(cdpAESIv, data.cdpAESIv)
        }
        if (data.cdpDatabase.isNotNullOrEmpty()) {
            editor.putString(cdpDatabase, data.cdpDatabase)
        }

        // Staging and production URLs go to their own keys and do not change baseUrlKey;
        // getBaseUrl only returns appBaseUrlCustomer's value.
        if (data.appBaseURLDev.customer.isNotNullOrEmpty()) {
            editor.putString(stagingCustomer, data.appBaseURLDev.customer)
        }
        if (data.appBaseURLDev.business.isNotNullOrEmpty()) {
            editor.putString(stagingBusiness, data.appBaseURLDev.business)
        }

        if (data.appBaseURLLive.customer.isNotNullOrEmpty()) {
            editor.putString(productionCustomer, data.appBaseURLLive.customer)
        }

        if (data.appBaseURLLive.business.isNotNullOrEmpty()) {
            editor.putString(productionBusiness, data.appBaseURLLive.business)
        }

        editor.apply()
    }

    /**
     * Same merge rule as setAppConfiguration, applied to the trainingMaterial file: an empty field
     * leaves its stored value in place.
     */
    fun setTrainingMaterialData(data: TrainingMaterialInput) {
        val editor = sharedPreferencesTrainingMaterial.edit()

        if (data.token.isNotNullOrEmpty()) {
            editor.putString(trainingMaterialTokenKey, data.token)
        }

        if (data.privatetoken.isNotNullOrEmpty()) {
            editor.putString(trainingMaterialPrivateTokenKey, data.privatetoken)
        }

        if (data.userid.isNotNullOrEmpty()) {
            editor.putString(trainingMateriaUserIdKey, data.userid)
        }

        editor.apply()
    }

    /**
     * This and each configuration getter below return "" for a key never written, so the !! cannot
     * fire on a missing entry.
     */
    fun getBaseUrlDevCustomer(): String {
        return sharedPreferencesStartService.getString(stagingCustomer, "")!!
    }

    fun getBaseUrlDevBusiness(): String {
        return sharedPreferencesStartService.getString(stagingBusiness, "")!!
    }
    fun getBaseUrlProductionCustomer(): String {
        return sharedPreferencesStartService.getString(productionCustomer, "")!!
    }
    fun getBaseUrlProductionBusiness(): String {
        return sharedPreferencesStartService.getString(productionBusiness, "")!!
    }
    /**
     * Holds the appBaseUrlCustomer value from the last setAppConfiguration call that carried one.
     */
    fun getBaseUrl(): String {
        return sharedPreferencesStartService.getString(baseUrlKey, "")!!
    }

    /**
     * Holds the appBaseUrlBusiness value, under the baseBusinessTeamUrl key.
     */
    fun getBaseUrlBusinessTeam(): String {
        return sharedPreferencesStartService.getString(baseBusinessTeamUrlKey, "")!!
    }

    /**
     * Returns data.encryptkey as last stored, kept as plain text in the Mds_trainee file.
     */
    fun getEncryptedKey(): String {
        return sharedPreferencesStartService.getString(encryptionKey, "")!!
    }

    fun getHeaderTokenBusiness(): String {
        return sharedPreferencesStartService.getString(headerTokenBusinessKey, "")!!
    }
    fun getHeaderTokenCustomer(): String {
        return sharedPreferencesStartService.getString(headerTokenCustomerKey, "")!!
    }
    fun getGoogleMapKey(): String {
        return sharedPreferencesStartService.getString(googleMapKey, "")!!
    }
    fun getNotificationToken(): String {
        return sharedPreferencesStartService.getString(notificationTokenKey, "")!!
    }

    fun getWebsiteUrl(): String {
        return sharedPreferencesStartService.getString(websiteUrlKey, "")!!
    }


    /**
     * Filled from data.appUrl.android.
     */
    fun getPlayStoreUrl(): String {
        return sharedPreferencesStartService.getString(playStoreUrlKey, "")!!
    }

    fun getCDPInfoKey(): String {
        return sharedPreferencesStartService.getString(cdpInfoKey, "")!!
    }

    fun getCdpBaseUrl(): String {
        return sharedPreferencesStartService.getString(cdpBaseUrl, "")!!
    }

    fun getCdpAESKey(): String {
        return sharedPreferencesStartService.getString(cdpAESKey, "")!!
    }

    fun getCdpAESIv(): String {
        return sharedPreferencesStartService.getString(cdpAESIv, "")!!
    }

    fun getCDPDatabase(): String {
        return sharedPreferencesStartService.getString(cdpDatabase, "")!!
    }

    /**
     * These three getters read the trainingMaterial file written by setTrainingMaterialData, each
     * returning "" until a value arrives.
     */
    fun getTrainingMaterialTokenKey(): String {
        return sharedPreferencesTrainingMaterial.getString(trainingMaterialTokenKey, "")!!
    }

    fun getTrainingMaterialPrivateTokenKey(): String {
        return sharedPreferencesTrainingMaterial.getString(trainingMaterialPrivateTokenKey, "")!!
    }

    fun getTrainingMateriaUserIdKey(): String {
        return sharedPreferencesTrainingMaterial.getString(trainingMateriaUserIdKey, "")!!
    }


    /**
     * Returns the version exactly as text; any comparison with the installed version is left to
     * callers.
     */
    fun getAndroidAppVersion(): String {
        return sharedPreferencesStartService.getString(androidAppVersion, "")!!
    }

    /**
     * Reads true until a false is stored; lives in the appUpdation file with the two Long entries.
     */
    var forAppUpdation: Boolean
        get()  = sharedPreferenceAppUpdation.getBoolean(APP_Update, true)
        @SuppressLint("ApplySharedPref")
        set(status) { sharedPreferenceAppUpdation.edit().putBoolean(APP_Update,status).apply() }

    /**
     * Reads 0L until set; the number is stored and returned unchanged.
     */
    var afterOneDayAppUpdation: Long
        get()  = sharedPreferenceAppUpdation.getLong(OneDay, 0L)
        @SuppressLint("ApplySharedPref")
        set(status) { sharedPreferenceAppUpdation.edit().putLong(OneDay,status).apply() }

    var afterSevenDayAppUpdation: Long
        get()  = sharedPreferenceAppUpdation.getLong(SevenDay, 0L)
        @SuppressLint("ApplySharedPref")
        set(status) { sharedPreferenceAppUpdation.edit().putLong(SevenDay, status).apply() }

    /**
     * Defaults to true in the exam file, so a first read after install is true.
     */
    var forFirstTimeExam: Boolean
        get() = sharedPreferenceExam.getBoolean(PREF_EXAM, true)
        @SuppressLint("ApplySharedPref")
        set(status) {
            sharedPreferenceExam.edit().putBoolean(PREF_EXAM, status).apply()
        }
    /**
     * Always writes false. With the getter's true default this acts as a one-way flag: true until
     * this is called once, then false, and no method here sets it back to true.
     */
    fun saveAdvertingPreferencesPopUp(){
        sharedPreferencesSessionManagement.edit().putBoolean(PREFERENCE_ADVERTISING_POPUP,false).apply()

    }
    fun getAdvertingPreferencesPopUp():Boolean{
        return sharedPreferencesSessionManagement.getBoolean(PREFERENCE_ADVERTISING_POPUP,true)
    }
    fun saveAdvertingPreferences(flag:Boolean){
        sharedPreferencesSessionManagement.edit().putBoolean(PREFERENCE_ADVERTISING,flag).apply()

    }


    /**
     * Reads false until saveAdvertingPreferences stores a value; clearSharedPref does not reset
     * it.
     */
    fun getAdvertingPreferences():Boolean{
        return sharedPreferencesSessionManagement.getBoolean(PREFERENCE_ADVERTISING,false)
    }


}
