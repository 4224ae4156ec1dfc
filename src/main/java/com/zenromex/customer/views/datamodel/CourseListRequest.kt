/*
 * Holds a username and session id together as one immutable value.
 */
package com.zenromex.customer.views.datamodel

data class CourseListRequest(val username : String,val sessionid:String)
