/*
 * Wraps a list of media items with code, status, error and message fields.
 */
package com.zenromex.customer.views.datamodel

data class MediaOutput(
    val mediaList: ArrayList<MediaDataList>,
    val code: Int,
    val status: String,
    val error: String,
    val message: String
)
