/*
 * Holds optional DealerList entries with a nullable code, status and message.
 */
package com.zenromex.customer.views.bottom_view.enquire

data class DrivingSchoolNameOutput(
    val listItems: List<DealerList>? = null,
    val code: Int? = null,
    val status: String? = null,
    val message: String? = null
)
