/*
 * Enquiry creation response. Only code is non-null, so check the other fields before using them.
 */
package com.zenromex.customer.views.bottom_view.enquire

data class EnquiryCreationOutput(
    val code:Int,
    val message:String?,
    val status:String?,
    val enquiry_no:String?,
)
