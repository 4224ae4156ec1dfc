/*
 * Holds one FAQ entry's heading, collapse, label, description and link text strings.
 */
package com.zenromex.customer.views.datamodel

data class FaqQuestionList(
    val headingTab: String,
    val collapseTab: String,
    val tabLabel: String,
    val tabDescription: String,
    val linkText: String,
    val linkUrl: String,
)
