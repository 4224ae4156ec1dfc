/*
 * Groups one date and its schedule status with the list of session entries for that date.
 */
package com.zenromex.customer.views.datamodel

data class SessionsList(
    val date: String,
    val scheduleStatus: String,
    val session: List<SessionData>
)
