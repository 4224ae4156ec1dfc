/*
 * Bundles five non-null string fields, keeping their snake_case names exactly as declared.
 */
package com.zenromex.customer.views.datamodel

data class EnquirySurveyRequest(
    val parent_group: String,
    val dealer_map_cd: String,
    val loc_cd: String,
    val enq_number: String,
    val relation_cd: String
)
