/*
 * Holds code, status, error and message in var fields, so each can be reassigned.
 */
package com.zenromex.customer.views.datamodel.output_response

 data class SignUpOutPut(var code: Int, var status: String, var error: String, var message: String)
