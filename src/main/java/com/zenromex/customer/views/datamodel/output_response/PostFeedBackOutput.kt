/*
 * Holds four values: an integer code plus status, error and message strings.
 */
package com.zenromex.customer.views.datamodel.output_response

data class  PostFeedBackOutput (

    val code : Int,
    val status : String,
    val error : String,
    val message : String
)
