/*
 * Gives a notification row separate callbacks for a tap and for a long press.
 */
package com.zenromex.customer.views.interfaces

import com.zenromex.customer.views.datamodel.NotificationData

interface NotificationCenterCallbacks {
    fun onMessageRowClicked(position: Int, notificationItemResponse: NotificationData)
    fun onRowLongClicked(position: Int, notificationItemResponse: NotificationData)
}
