/*
 * Holds contact fields, an ArrayList of LoginUserDetail entries, and code, status, error and
 * message values.
 */
package com.zenromex.customer.views.datamodel.output_response

data class OtpOutput (

    val mobile : String,
    val email : String,
    val name : String,
    val result : ArrayList<LoginUserDetail>,
    val code : Int,
    val status : String,
    val error : String,
    val message : String
)
