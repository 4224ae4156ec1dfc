/*
 * Lists and deletes notifications through the base class's retrofitClientNotification rather than
 * the retrofitClient used by most other repositories. Both methods pass their request body through
 * and return the client's Observable unchanged, so the caller subscribes and handles errors.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.DeleteNotificationInput
import com.zenromex.customer.views.datamodel.DeleteNotificationResponse
import com.zenromex.customer.views.datamodel.NotificationInput
import com.zenromex.customer.views.datamodel.NotificationListItem
import io.reactivex.Observable

class NotificationRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {

    fun notificationList(msPin: NotificationInput): Observable<NotificationListItem> {
        return retrofitClientNotification.getNotificationList(msPin)
    }

    fun deleteNotification(msPin: DeleteNotificationInput): Observable<DeleteNotificationResponse> {
        return retrofitClientNotification.deleteNotification(msPin)
    }

}
