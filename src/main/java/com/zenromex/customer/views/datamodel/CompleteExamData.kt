/*
 * Groups three non-null string ids, progressId, enrolmentId and resourceId, into one immutable
 * value.
 */
package com.zenromex.customer.views.datamodel

data class CompleteExamData(val progressId:String,val enrolmentId:String,val resourceId:String)
