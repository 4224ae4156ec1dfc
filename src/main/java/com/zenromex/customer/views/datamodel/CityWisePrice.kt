/*
 * Holds four Double amounts: AdvanceCourse, LearnerCourse, LearnerDT and LearnerET, all read-only
 * and non-null.
 */
package com.zenromex.customer.views.datamodel

data class CityWisePrice(
	val AdvanceCourse: Double,
	val LearnerCourse: Double,
	val LearnerDT: Double,
	val LearnerET: Double
)
