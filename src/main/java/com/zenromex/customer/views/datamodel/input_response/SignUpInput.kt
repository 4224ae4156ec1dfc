/*
 * Holds one mutable mobile string as a data-class input value.
 */
package com.zenromex.customer.views.datamodel.input_response

data class SignUpInput(
   var mobile: String
)
