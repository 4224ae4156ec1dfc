/*
 * Turns app actions and form submissions into Treasure Data rows. Each public method starts from
 * getTrackingData's common fields (IP, user agent, app name and coordinates) and adds its own
 * keys. It then calls addEvent on the shared TreasureData instance, using the
 * DATABASE_NAME_TESTING database and a table chosen by the method, and calls uploadEvents straight
 * after, so every call asks for a send. Most user-supplied values are not stored as given: names
 * go through NetworkUtils.AES256, other identifying fields go through NetworkUtils.SHA256, and
 * both results are asserted non-null. The consent row reads its flag from ApplicationPreference,
 * resolved through Koin.
 */
package com.zenromex.customer.utils.tracking

import android.app.Application
import android.content.Context
import com.zenromex.customer.utils.ApplicationController
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.tracking.TreasureConstant.EventKey
import com.zenromex.customer.utils.tracking.TreasureConstant.TreasureConfig
import com.treasuredata.android.TreasureData
import org.koin.core.KoinComponent

class TreasureTracking(val application: Application) : KoinComponent {
    /**
     * Root scope of the global Koin instance. The lazy properties below resolve from it only when
     * first read, so construction resolves nothing and a missing definition fails on first use
     * instead.
     */
    private val rootScope = getKoin().rootScope
    /**
     * Read only by getAdvertisingStatus, so the ApplicationPreference lookup happens the first
     * time the consent event is sent.
     */
    private val sp: ApplicationPreference by lazy { rootScope.get<ApplicationPreference>() }


    private val mContext: ApplicationController by lazy { rootScope.get<ApplicationController>() }

    /**
     * Generic event for the event table. The four strings are stored unchanged, and the action
     * goes under "Event Action", which has a space and capitals unlike the other keys.
     */
    fun addEvent(
        label: String,
        eventCategory: String,
        eventName: String,
        eventAction: String
    ) {
        // getTrackingData runs first, so any key set afterwards replaces a common field of the
        // same name. If the IP or user-agent lookup returns null, it throws and nothing is
        // recorded.
        val eventMap = HashMap(getTrackingData(application))
        eventMap["eventlabel"] = label
        eventMap["eventcategory"] = eventCategory
        eventMap["eventname"] = eventName
        eventMap["Event Action"] = eventAction
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.event_table_name,
            eventMap
        )
        TreasureData.sharedInstance().uploadEvents()
    }

    /**
     * Page views go to the pageview table rather than the event table. Only td_screen_name is
     * added to the common fields.
     */
    fun addPageView(screenName: String) {
        val eventMap = HashMap(getTrackingData(application))
        eventMap["td_screen_name"] = screenName
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.pageview_table_name,
            eventMap
        )
        TreasureData.sharedInstance().uploadEvents()
    }

    fun cityName(cityName: String?) {
        val eventMap = HashMap(getTrackingData(application))
        // A null cityName throws NullPointerException here, after the common fields are built but
        // before addEvent, so no row is queued.
        val SHA256CityName = NetworkUtils.SHA256(cityName!!)!!

        eventMap["city"] = SHA256CityName
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.event_table_name,
            eventMap
        )
        TreasureData.sharedInstance().uploadEvents()
    }

    /**
     * Same shape is used by shareLiveLocation, quizScoreOtp, loginButtonOtp, loginResendOtp and
     * locateUsSelectedCity: one SHA256 result stored under a key named after the method, in the
     * event table.
     */
    fun useMyLocationButtonClick(useMyLocationButtonClick: String) {
        val eventMap = HashMap(getTrackingData(application))
        val SHA256useMyLocationButtonClick = NetworkUtils.SHA256(useMyLocationButtonClick)!!

        eventMap["useMyLocationButtonClick"] = SHA256useMyLocationButtonClick
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.event_table_name,
            eventMap
        )
        TreasureData.sharedInstance().uploadEvents()
    }

    fun shareLiveLocation(shareLiveLocation: String) {
        val eventMap = HashMap(getTrackingData(application))
        val SHA256shareLiveLocation = NetworkUtils.SHA256(shareLiveLocation)!!

        eventMap["shareLiveLocation"] = SHA256shareLiveLocation
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.event_table_name,
            eventMap
        )
        TreasureData.sharedInstance().uploadEvents()
    }









    /**
     * Stores the result under "mobile", the same key the form methods use, but in the event table.
     * A null contactNumber throws at the !! and nothing is queued.
     */
    fun contactNumber(contactNumber: String?) {
        val eventMap = HashMap(getTrackingData(application))
        val SHA256contactNumber = NetworkUtils.SHA256(contactNumber!!)!!
        eventMap["mobile"] = SHA256contactNumber
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.event_table_name,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()

    }
    fun quizScoreOtp(quizScoreOtp: String) {
        val eventMap = HashMap(getTrackingData(application))
        val SHA256quizScoreOtp = NetworkUtils.SHA256(quizScoreOtp)!!
        eventMap["quizScoreOtp"] = SHA256quizScoreOtp
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.event_table_name,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()

    }

    fun loginButtonOtp(loginButtonOtp: String) {
        val eventMap = HashMap(getTrackingData(application))
        val SHA256loginButtonOtp = NetworkUtils.SHA256(loginButtonOtp)!!
        eventMap["loginButtonOtp"] = SHA256loginButtonOtp
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.event_table_name,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()

    }

    fun loginResendOtp(loginResendOtp: String) {
        val eventMap = HashMap(getTrackingData(application))
        val SHA256loginResendOtp = NetworkUtils.SHA256(loginResendOtp)!!
        eventMap["loginResendOtp"] = SHA256loginResendOtp
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.event_table_name,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()

    }

    /**
     * The score goes through SHA256 like the contact fields. Its key "score " ends with a space,
     * so lookups must use that exact string.
     */
    fun quizScore(name: String, mobileNumber: String, emailId: String,Score:String) {
        val eventMap = HashMap(getTrackingData(application))
        val AES256Name = NetworkUtils.AES256(name)!!
        eventMap["name"] = AES256Name
        val SHA256MobileNUmber = NetworkUtils.SHA256(mobileNumber)!!
        eventMap["mobile"] = SHA256MobileNUmber
        val SHA256EmailId = NetworkUtils.SHA256(emailId)!!
        eventMap["email"] = SHA256EmailId
        val SHA256score = NetworkUtils.SHA256(Score)!!
        eventMap["score "] = SHA256score
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.quiz_table,
            eventMap
        )
        TreasureData.sharedInstance().uploadEvents()

    }

    /**
     * Name goes through AES256, and mobile and email go through SHA256, into signUpTable. If any
     * helper returns null, the !! throws before addEvent runs.
     */
    fun signUpButtonSubmit(name: String, mobileNumber: String, emailId: String) {
        val eventMap = HashMap(getTrackingData(application))
        val AES256Name = NetworkUtils.AES256(name)!!
        eventMap["name"] = AES256Name
        val SHA256MobileNUmber = NetworkUtils.SHA256(mobileNumber)!!
        eventMap["mobile"] = SHA256MobileNUmber
        val SHA256EmailId = NetworkUtils.SHA256(emailId)!!
        eventMap["email"] = SHA256EmailId
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.signUpTable,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()
    }

    /**
     * Seven personal fields are transformed before storage. type is the only argument stored
     * unchanged, for example a "course" argument arrives as "course" in the learner course table.
     */
    fun learnerCourseSubmitButtonClick(
        name: String,
        mobileNumber: String,
        city: String,
        school: String,
        emailAddress: String,
        gender: String,
        dateOfBirth: String,
        type: String
    ) {
            val eventMap = HashMap(getTrackingData(application))

        val AES256Name = NetworkUtils.AES256(name)!!
        eventMap["name"] = AES256Name
        val SHA256MobileNUmber = NetworkUtils.SHA256(mobileNumber)!!
        eventMap["mobile"] = SHA256MobileNUmber
        val SHA256City = NetworkUtils.SHA256(city)!!
        eventMap["city"] = SHA256City
        val SHA256School = NetworkUtils.SHA256(school)!!
        eventMap["school_name"] = SHA256School
        val SHA256EmailId = NetworkUtils.SHA256(emailAddress)!!
        eventMap["email"] = SHA256EmailId
        val SHA256Gender = NetworkUtils.SHA256(gender)!!
        eventMap["gender"] = SHA256Gender
        val SHA256Dob = NetworkUtils.SHA256(dateOfBirth)!!
        eventMap["dob"] = SHA256Dob
        eventMap["type"] = type
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.learner_course_table,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()

    }

    /**
     * Referral row: name goes through AES256, while mobile, email and relationType go through
     * SHA256, the last stored under "relation".
     */
    fun refferalSubmitButtonCLick(
        name: String,
        mobileNum: String,
        emailAddress: String,
        relationType: String
    ) {
        val eventMap = HashMap(getTrackingData(application))

        val AES256Name = NetworkUtils.AES256(name)!!
        eventMap["name"] = AES256Name
        val SHA256MobileNUmber = NetworkUtils.SHA256(mobileNum)!!
        eventMap["mobile"] = SHA256MobileNUmber
        val SHA256EmailId = NetworkUtils.SHA256(emailAddress)!!
        eventMap["email"] = SHA256EmailId
        val SHA256RelationType = NetworkUtils.SHA256(relationType)!!
        eventMap["relation"] = SHA256RelationType

        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.referral_table,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()

    }

    /**
     * Same fields as signUpButtonSubmit plus city and school_name, which use the same keys as
     * learnerCourseSubmitButtonClick, written to enquire_mobile_mds_table.
     */
    fun enquireNowButtonClick(
        name: String,
        mobileNum: String,
        emailAddress: String,
        city: String,
        school: String
    ) {
        val eventMap = HashMap(getTrackingData(application))

        val AES256Name = NetworkUtils.AES256(name)!!
        eventMap["name"] = AES256Name
        val SHA256MobileNUmber = NetworkUtils.SHA256(mobileNum)!!
        eventMap["mobile"] = SHA256MobileNUmber
        val SHA256EmailId = NetworkUtils.SHA256(emailAddress)!!
        eventMap["email"] = SHA256EmailId
        val SHA256City = NetworkUtils.SHA256(city)!!
        eventMap["city"] = SHA256City
        val SHA256School = NetworkUtils.SHA256(school)!!
        eventMap["school_name"] = SHA256School

        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.enquire_mobile_mds_table,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()

    }

    fun locateUsSelectedCity(locateUsSelectedCity: String) {
        val eventMap = HashMap(getTrackingData(application))
        val SHA256LocateUsSelectedCity = NetworkUtils.SHA256(locateUsSelectedCity)!!

        eventMap["locateUsSelectedCity"] = SHA256LocateUsSelectedCity
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.event_table_name,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()
    }

    /**
     * Only method that accepts null input without throwing. A null courseData makes enroll_id an
     * empty string instead of a list. A null contactNumber is passed to SHA256 as "". A null
     * SHA256 result is stored as "".
     */
    fun loginMobileNum(contactNumber: String?, enrollFlag: String, courseData: List<String>?) {
        val eventMap = HashMap(getTrackingData(application))
        eventMap["enroll_id"] = courseData ?: ""
        // The key "enroll_flag " ends with a space, and the flag is stored unhashed.
        eventMap["enroll_flag "] = enrollFlag
        val SHA256MobileNum = NetworkUtils.SHA256(contactNumber?:"")
        eventMap["mobile"] = SHA256MobileNum ?: ""
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.login,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()

    }

    // Common fields attached to every event: device IP, user agent, app name and last known position
    private fun getTrackingData(context: Context): HashMap<String, Any> {
        val eventMap = hashMapOf<String, Any>()
        // The !! throws when no address is returned. Since every public method calls this first,
        // that failure stops the whole event.
        val ip = NetworkUtils.getLocalIpAddress()!!
        eventMap["ip_address"] = ip
        val userAgent = NetworkUtils.getUserAgent()!!
        eventMap["td_user_agent"] = userAgent
        eventMap["td_app_name"] = TreasureConfig.TD_APP_NAME
        // With no location, both coordinates become 0.0, so a row without a location looks the
        // same as one taken at latitude 0, longitude 0.
        val location = NetworkUtils.getLocation(context)
        if (location != null) {
            eventMap["td_long"] = location.longitude
            eventMap["td_lat"] = location.latitude
        } else {
            eventMap["td_long"] = 0.0
            eventMap["td_lat"] = 0.0
        }
        return eventMap

    }


    /**
     * Consent row written to the table named by CONSENT_DATABASE_NAME. TD_APP_NAME and TD_OS are
     * set after the common fields, so they replace any common field with the same key.
     */
    fun addEventAdvertising(
        ) {
        val eventMap = HashMap(getTrackingData(application))
        // EventKey.TD_FLAG is asserted non-null. If it were null, the call would throw before the
        // row is built.
        eventMap[EventKey.TD_FLAG!!] = getAdvertisingStatus()
        eventMap[EventKey.TD_APP_NAME] = TreasureConfig.TD_APP_NAME
        eventMap[EventKey.TD_OS] = "Android"
        TreasureData.sharedInstance().addEvent(
            TreasureConfig.DATABASE_NAME_TESTING,
            TreasureConfig.CONSENT_DATABASE_NAME,
            eventMap
        )

        TreasureData.sharedInstance().uploadEvents()
    }

    /**
     * The first call triggers the lazy Koin lookup of ApplicationPreference.
     */
    private fun getAdvertisingStatus(): Boolean {
        return sp.getAdvertingPreferences()
    }

}
