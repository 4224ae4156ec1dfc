/*
 * Holds a single non-null string id, so equality and hashing depend only on that id.
 */
package com.zenromex.customer.views.datamodel

data class DeleteNotificationResponse(
    val id: String,
)
