/*
 * Lists and deletes notifications: each method builds a new NotificationRepository over the
 * injected network module, runs the request, and passes its result with the connectivity flag to
 * an inherited helper, returning that helper's LiveData.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.DeleteNotificationInput
import com.zenromex.customer.views.datamodel.NotificationInput
import com.zenromex.customer.views.repository.NotificationRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class NotificationViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    private val networkRequest: NetworkModule by inject()

    /**
     * Starts at -1 before any tab is chosen; this class never reads or sets it, so callers give it
     * meaning.
     */
    var selectedTab: Int = -1

    /**
     * page and limit are sent as strings, unchanged, together with the mobile number.
     */
    fun notificationListData(networkConnected: Boolean, mobileNumber: String, page : String, limit : String): MutableLiveData<Resource<Any>> {
        val response = NotificationRepository(networkRequest)
                .notificationList(NotificationInput(mobileNumber, page, limit))
        return notificationAsync(networkConnected, response)
    }

    /**
     * The caller builds the DeleteNotificationInput, and it is passed through as is.
     */
    fun deleteNotificationData(networkConnected: Boolean, listData: DeleteNotificationInput): MutableLiveData<Resource<Any>> {
        val response = NotificationRepository(networkRequest)
                .deleteNotification(listData)
        return notificationDeleteAsync(networkConnected, response)
    }


}
