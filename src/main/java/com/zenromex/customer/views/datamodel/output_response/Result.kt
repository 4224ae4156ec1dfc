/*
 * Wraps a single string id, so data-class equality compares only that id.
 */
package com.zenromex.customer.views.datamodel.output_response

data class Result (

    val id : String
)
