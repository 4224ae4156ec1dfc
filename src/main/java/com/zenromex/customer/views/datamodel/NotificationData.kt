/*
 * Carries one notification record as flat String fields plus a mutable selection flag, relying on
 * Kotlin's generated data-class members.
 */
package com.zenromex.customer.views.datamodel

/**
 * Because isSelected is a constructor property, it takes part in equals, hashCode and copy, so
 * toggling it makes otherwise identical records unequal.
 */
data class NotificationData(
    val USER_MSPIN: String,
    val NM_MSPIN: String,
    val TITLE: String,
    val RESOURCE_ID: String,
    val MESSAGE: String,

    val TRAINEE_ID: String,
    val TRAINEE_MOBILE: String,
    val WEB_URL: String,
    val RESCHD: String,
    val DEVICE_TYPE: String,

    val DEVICE_TOKEN: String,
    val STATUS: String,
    val READ_SATATUS: String,
    val REMARKS: String,
    val RESCHEDULE_DATE: String,

    val RESCHEDULE_TIME: String,
    val SESSION: String,
    val _id: String,
    val PARENT_GROUP: String,
    val DEALER_MAP_CD: String,

    val LOC_CD: String,
    val ROLE: String,
    val NOTIFICATION_TYPE: String,
    val createdAt: String,
    val updatedAt: String,

    val date: String,
    val time: String,

    var isSelected:Boolean=false
)
