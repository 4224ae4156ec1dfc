/*
 * Holds an enquiry number, a web booking reference, and an error code and message, all as non-null
 * strings.
 */
package com.zenromex.customer.views.datamodel

data class BTDNexaResult(val p_Enquiry_no : String,
                         val p_dms_Web_Booking_Ref_no : String,
                         val P_ERR_CD : String,
                         val p_err_msg : String)
