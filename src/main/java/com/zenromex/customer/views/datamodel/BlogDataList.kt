/*
 * Wraps a list of BlogData entries with code, status, error and message fields.
 */
package com.zenromex.customer.views.datamodel

data class BlogDataList(
    val blogDetails: ArrayList<BlogData>,
    val code: Int,
    val status: String,
    val error: String,
    val message: String
)
