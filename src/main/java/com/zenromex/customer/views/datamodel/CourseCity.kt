package com.zenromex.customer.views.datamodel

/**
 * One selectable city option with display text, value and selected and disabled flags.
 */
data class CourseCity(
    val selected: Boolean,
    val disabled: Boolean,
    val group: Any,
    val text: String,
    val value: String
)
