/*
 * Enquiry reply with a code, a message and a non-null BTDNexaResult.
 */
package com.zenromex.customer.views.datamodel

data class BTDEnquireResponse(
    val code: Int,
    val message: String,
    val result: BTDNexaResult
)
