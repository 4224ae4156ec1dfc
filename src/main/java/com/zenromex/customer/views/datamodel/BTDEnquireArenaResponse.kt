/*
 * Enquiry reply whose fields, including the enquiry number, may each be null.
 */
package com.zenromex.customer.views.datamodel

data class BTDEnquireArenaResponse(
    val code: Int?,
    val status: String?,
    val error: String?,
    val message: String?,
    val enquiryno: String?
)
