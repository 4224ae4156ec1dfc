/*
 * Carries one page of notification docs with paging counts.
 */
package com.zenromex.customer.views.datamodel

data class NotificationResponse(
        val docs: ArrayList<NotificationData>,
        val total: Int,
        val limit: Int,
        val page: Int,
        val pages: Int
)
