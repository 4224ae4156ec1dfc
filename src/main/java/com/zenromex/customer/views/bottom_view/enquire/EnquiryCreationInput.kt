/*
 * Request body for enquiry creation. enq_source is "APP" unless a caller passes another value.
 */
package com.zenromex.customer.views.bottom_view.enquire

data class EnquiryCreationInput(
    val parent_group : String,
    val dealer_map_cd : String,
    val loc_cd : String,
    val first_name : String,
    val mobile : String,
    val email : String,
    val enq_mode : String,
    val enq_source : String = "APP"
)
