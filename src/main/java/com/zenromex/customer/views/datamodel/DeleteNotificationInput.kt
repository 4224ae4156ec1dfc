/*
 * Wraps a list of string identifiers in one field named _id; the list may be empty.
 */
package com.zenromex.customer.views.datamodel

data class DeleteNotificationInput(
    val _id: List<String>,
)
