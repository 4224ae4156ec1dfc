/*
 * Holds a notification id with a mutable selection flag, default unselected.
 */
package com.zenromex.customer.views.datamodel

data class NotificationItemResponse(
        val id: String,
        var isSelected: Boolean = false
)
