/*
 * Mutable record of a nullable integer code that defaults to null, plus three required strings:
 * status, error and message.
 */
package com.zenromex.customer.views.datamodel.input_response

data class LoginOutput(
    var code:Int?=null,
    var status: String,
    var error: String,
    var message: String
)
