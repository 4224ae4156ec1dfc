/*
 * Describes one scheduled session: its enrolment, programme, trainer, vehicle, date, time window
 * and activity status, all held as non-null strings.
 */
package com.zenromex.customer.views.datamodel

data class SessionData(
    val activityStatus: String,
    val activityName: String,
    val  duration: String,
    val enrolmentId: String,
    val inactiveResion: String,
    val programeId :String,
    val  resourceId: String,
    val  schDate: String,
    val  schId: String,
    val  sessionId: String,
    val sessionType: String,
    val  startTime: String,
    val  endTime: String,
    val  trainerId: String,
    val  trainerName:String,
    val  vehicleName:String,
    val vehicleregNo : String)
