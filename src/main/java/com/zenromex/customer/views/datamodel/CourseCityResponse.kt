package com.zenromex.customer.views.datamodel

/**
 * Carries the list of city options on top of BaseResponse's own fields.
 */
data class CourseCityResponse(
    val listItems: List<CourseCity>
) : BaseResponse()
