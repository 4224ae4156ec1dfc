/*
 * Groups four immutable strings, mixing snake_case and camelCase property names.
 */
package com.zenromex.customer.views.datamodel.input_response

data class TrainingScheduleDataInput(
    val parent_group: String,
    val dealer_map_cd: String,
    val loc_cd: String,
    val enrolmentId: String
)
