/*
 * Mutable holder for one nullable mobile string; the default lets LoginInput() be built with no
 * arguments.
 */
package com.zenromex.customer.views.datamodel.input_response

data class LoginInput(
    var mobile: String? = null,
)
