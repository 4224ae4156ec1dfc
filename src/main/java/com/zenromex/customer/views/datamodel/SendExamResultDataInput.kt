/*
 * Groups a name, mobile, score, assessment type, enrolment id and session type, all as non-null
 * strings.
 */
package com.zenromex.customer.views.datamodel

data class  SendExamResultDataInput (
    val  name:String,
    val  mobile:String,
    val  score:String,
    val assessType:String,
    val enrollId:String,
    val sessionType:String
)
