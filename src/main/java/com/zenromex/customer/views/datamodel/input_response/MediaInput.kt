/*
 * Immutable holder for one page number, kept as a String rather than an integer.
 */
package com.zenromex.customer.views.datamodel.input_response

data class MediaInput(
    val pageNo: String
)
