/*
 * Groups three string answers into one immutable value with generated equality.
 */
package com.zenromex.customer.views.datamodel

data class CourseRecommendationRequest(val CourseQ1:String,val CourseQ2:String,val CourseQ3: String)
