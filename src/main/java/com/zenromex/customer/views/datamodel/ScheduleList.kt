/*
 * Holds a list of sessions as a plain value that is not parcelable.
 */
package com.zenromex.customer.views.datamodel

data class ScheduleList(

val sessions: List<SessionsList>
)
