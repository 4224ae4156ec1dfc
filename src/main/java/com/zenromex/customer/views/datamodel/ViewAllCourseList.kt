/*
 * Wraps a reassignable courseCategories list with read-only code, status, error and message
 * fields.
 */
package com.zenromex.customer.views.datamodel

import java.util.ArrayList

data class ViewAllCourseList(
    var courseCategories: ArrayList<CourseCategoryList>,
    val code: Int,
    val status: String,
    val error: String,
    val message: String,
)
