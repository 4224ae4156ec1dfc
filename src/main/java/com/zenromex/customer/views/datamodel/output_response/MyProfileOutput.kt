/*
 * Groups a response code and message with profile data and a list.
 */
package com.zenromex.customer.views.datamodel.output_response

data class MyProfileOutput(
        val code: Int,
        val message: String,
        val profileDetail: ProfileData,
        val data: List<ProfileDataList>
)
