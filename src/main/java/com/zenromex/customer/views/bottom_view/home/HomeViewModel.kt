/*
 * Lets the home screen swap fragments in its dashboard container and start its network calls. Each
 * data method builds a new MarutiDasRepository around one shared NetworkModule and calls one
 * repository method. It then passes the connectivity flag and that result to a matching helper,
 * whose MutableLiveData of Resource the caller observes. The NetworkModule comes from Koin's root
 * scope on first use, so Koin must be started before any data method runs. The two submit methods
 * first pack their string arguments into input objects.
 */
package com.zenromex.customer.views.bottom_view.home

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.zenromex.customer.utils.extensions.replaceFragmentWithBackStack
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.DasBannerResponse
import com.zenromex.customer.views.datamodel.ExpertCoachesResponse
import com.zenromex.customer.views.datamodel.MarutiDasList
import com.zenromex.customer.views.repository.MarutiDasRepository

import org.koin.core.KoinComponent

class HomeViewModel(val context: Application) : BaseViewModel(), KoinComponent {

    /**
     * Resolved lazily on first access and then kept for the life of the view model, so every
     * repository built below shares the same instance.
     */
    private val networkRequest: NetworkModule by lazy {
        this.getKoin().rootScope.get()
    }

    /**
     * Declared as var, so assigning a new MutableLiveData leaves observers attached to the old one
     * without further updates.
     */
    var referralRelationList: MutableLiveData<ReferralRelationList> = MutableLiveData()
    var chooseUsListSecond: MutableLiveData<MarutiDasList> = MutableLiveData()
    var dashBannerList: MutableLiveData<DasBannerResponse> = MutableLiveData()
    var expertCoachesList: MutableLiveData<ExpertCoachesResponse> = MutableLiveData()

    /**
     * Always targets R.id.dashContainer, so the layout managed by supportFragment must contain
     * that view; the tag is passed through unchanged.
     */
    fun replaceFragment(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        supportFragment.replaceFragmentWithBackStack(R.id.dashContainer, fragment, tag)
    }

    /**
     * A new repository is built on every call here, so nothing is held between calls in this
     * class; the other fetch methods follow the same pattern.
     */
    fun marutiDasDataToView(isConnected: Boolean):
            MutableLiveData<Resource<Any>> {
        return marutiDasWhyChoose(
            isConnected,
            MarutiDasRepository(networkRequest).marutiDasAsync()
        )
    }

    fun marutiDasBannerToView(isConnected: Boolean):
            MutableLiveData<Resource<Any>> {
        return marutiDasBanner(
            isConnected,
            MarutiDasRepository(networkRequest).BannerDasAsync()
        )
    }

    fun experTCoachesToView(isConnected: Boolean):
            MutableLiveData<Resource<Any>> {
        return expertCoaches(
            isConnected,
            MarutiDasRepository(networkRequest).expertCoachesAsync()
        )
    }

    fun getCourseDetail(isConnected: Boolean):
            MutableLiveData<Resource<Any>> {
        return viewAllCourseDetail(
            isConnected,
            MarutiDasRepository(networkRequest).courseDetailAsync()
        )
    }

    fun getQuizHomeScreen(isConnected: Boolean):
            MutableLiveData<Resource<Any>> {
        return getQuizHomeScreenDetail(
            isConnected,
            MarutiDasRepository(networkRequest).getQuizHomeScreenAsync()
        )
    }

    fun getReferralRelationList(isConnected: Boolean):
            MutableLiveData<Resource<Any>> {
        return referralRelationDetail(
            isConnected,
            MarutiDasRepository(networkRequest).referralRelationAsync()
        )
    }

    fun referralSubmitDataList(
        isConnected: Boolean,
        referrerName: String,
        name: String,
        emailAddress: String,
        mobile: String,
        relationType: String
    ):
            MutableLiveData<Resource<Any>> {
        // ReferralInput is built positionally, so argument order matters: name fills Name and
        // emailAddress fills email_Required, and reordering here would silently swap fields.
        return referralSubmitService(
            isConnected,
            MarutiDasRepository(networkRequest).referralSubmitData(
                ReferralInput(
                    referrerName,
                    name,
                    emailAddress,
                    mobile,
                    relationType
                )
            )
        )
    }

    fun firbaseToken(
        isConnected: Boolean,
        contactNumber: String,
        deviceType:String,
        firebaseToken: String
    ):
            MutableLiveData<Resource<Any>> {
        // FirebaseTokenInput is likewise built positionally from contactNumber, deviceType and
        // firebaseToken, in that order.
        return firebaseTokenService(
            isConnected,
            MarutiDasRepository(networkRequest).firbaseSubmitData(
                FirebaseTokenInput(
                    contactNumber,
                    deviceType,
                    firebaseToken
                )
            )
        )
    }

    fun getWebViewDataLink(isConnected: Boolean):
            MutableLiveData<Resource<Any>> {
        return webViewLinkDetail(
            isConnected,
            MarutiDasRepository(networkRequest).webViewLinkAsync()
        )
    }
}
