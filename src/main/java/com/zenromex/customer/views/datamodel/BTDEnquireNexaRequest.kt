/*
 * Bundles customer name, address and contact details, dealer and vehicle choices, a preferred date
 * and time, and campaign tags into one request value whose fields are all Strings.
 */
package com.zenromex.customer.views.datamodel

/**
 * Each of the 38 constructor properties is a non-null String with no default, so a caller must
 * supply every one. Missing data has to be passed as some string, not as null. Being a data class,
 * equals, hashCode, toString and copy cover all 38 fields.
 */
data class BTDEnquireNexaRequest (

    val p_platform : String,

    val p_pmc : String,

    val p_web_refid : String,

    val p_book_date : String,

    val p_title : String,

    val p_Cust_first_name : String,

    val p_Cust_middle_name : String,

    val p_Cust_last_name : String,

    val p_add1 : String,

    val p_add2 : String,

    val p_add3 : String,

    val p_city : String,

    val p_state : String,

    val p_pin : String,

    val p_Mobile_no : String,

    val p_Email_id : String,

    val p_Dealer_code : String,

    val p_for_code : String,

    val p_book_pref_date : String,

    val p_book_pref_time : String,

    val p_customer_type : String,

    val p_Model_cd : String,

    val p_Variant_Cd : String,

    val p_Color : String,

    val p_test_drive_place: String,

    val P_UTM_SOURCE: String,

    val P_UTM_MEDIUM: String,

    val P_UTM_CAMPAIGN: String,

    val P_UTM_KEYWORD: String,

    val P_UTM_ADGROUPNAME: String,

    val P_UTM_TERM: String,

    val P_UTM_CONTENT: String,

    val p_hyper_ref_id : String,

    val p_buyer_type : String,

    val p_enq_source : String,

    val p_enq_mode : String,

    val p_old_car_make : String,

    val p_book_flag : String
)
