/*
 * Holds one enquiry as an immutable record of plain strings: enquiry mode and source, customer
 * name, address and contact details, dealer, vehicle model, variant and colour, preferred booking
 * date and time, test drive place, and payment fields.
 */
package com.zenromex.customer.views.datamodel

/**
 * Every property is a non-null String with no default, so callers must pass all of them, even
 * dates, flags and the amount, as strings.
 */
data class BTDEnquireArenaRequest (

    val p_enq_mode : String,
    val p_enq_source : String,
    val p_platform : String,
    val  p_pmc : String,
    val p_web_refid : String,
    val  p_book_flag : String,
    val  p_book_date : String,
    val  p_title : String,
    val p_Cust_first_name : String,
    val p_Cust_middle_name : String,
    val p_Cust_last_name : String,
    val  p_add1 : String,
    val p_add2 : String,
    val  p_add3 : String,
    val  p_pin : String,
    val  p_state: String,
    val  p_city : String,
    val  p_Mobile_no : String,
    val  p_Email_id : String,
    val  p_Dealer_code : String,
    val  p_for_code : String,
    val  p_book_pref_date : String,
    val  p_book_pref_time : String,
    val  p_customer_type : String,
    val  p_Model_cd : String,
    val  p_Variant_Cd : String,
    val  p_Color : String,
    val  p_test_drive_place : String,


    val P_Tracking_Id : String,
    val P_Bank_Ref_No : String,
    val P_Order_Status : String,
    val P_Payment_Mode : String,
    val P_Amount : String

)
