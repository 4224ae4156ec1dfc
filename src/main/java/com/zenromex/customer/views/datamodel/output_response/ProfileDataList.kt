/*
 * Pairs a name with a read-only list of CourseData entries.
 */
package com.zenromex.customer.views.datamodel.output_response

data class ProfileDataList(
    val name : String,
    val courseDetail : List<CourseData>
)
