/*
 * Wraps a notification page payload with an error code and message.
 */
package com.zenromex.customer.views.datamodel

data class NotificationListItem(
        val error_code: Int,
        val response_message: String,
        val data: NotificationResponse
)
