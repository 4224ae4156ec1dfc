/*
 * Wraps a single city string as one input value.
 */
package com.zenromex.customer.views.bottom_view.enquire

data class DrivingSchoolNameInput(
    val city: String
)
