/*
 * Wraps one immutable mobileNo string, with generated equality and copy.
 */
package com.zenromex.customer.views.datamodel.input_response

data class TrainingScheduleInput(
    val mobileNo: String
)
