/*
 * Holds an integer code and three strings, with equality and copy generated by the data class.
 */
package com.zenromex.customer.views.datamodel.output_response

data class SentFeedbackOutput (

    val code : Int,
    val status : String,
    val error : String,
    val message : String
)
