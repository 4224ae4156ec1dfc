/*
 * Immutable pair of a programme's type and name, both strings.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class ProgramType(
    val programeType:String,
    val programeName:String
)
