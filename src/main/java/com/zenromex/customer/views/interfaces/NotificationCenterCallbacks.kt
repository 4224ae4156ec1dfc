package com.zenromex.customer.views.interfaces

import com.zenromex.customer.views.datamodel.NotificationData

interface NotificationCenterCallbacks {
    /**
     * Both callbacks pass a nullable item, so handle null alongside the position.
     */
    fun onMessageRowClicked(position: Int, notificationItemResponse: NotificationData?)
    fun onRowLongClicked(position: Int, notificationItemResponse: NotificationData?)
}
