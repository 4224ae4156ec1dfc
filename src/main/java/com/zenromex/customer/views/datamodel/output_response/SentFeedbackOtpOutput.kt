/*
 * Carries an integer code with status, error and message strings, all non-nullable.
 */
package com.zenromex.customer.views.datamodel.output_response

data class  SentFeedbackOtpOutput (

    val code : Int,
    val status : String,
    val error : String,
    val message : String
)
