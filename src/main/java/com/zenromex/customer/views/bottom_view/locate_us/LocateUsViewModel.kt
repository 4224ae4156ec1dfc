/*
 * Holds the locate-us screen's state and actions: fetching dealers for a city and coordinates,
 * opening a dealer's location in a maps view, and starting a phone dial. getLocateUs builds a new
 * repository from the injected network module on every call. It passes that request, with the
 * connectivity flag, to locateUsAsyn, whose LiveData it returns. showBottomSheet and
 * dealerListData are public holders that the host sets or observes.
 */
package com.zenromex.customer.views.bottom_view.locate_us

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.extensions.replaceFragmentWithBackStack
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import org.koin.core.KoinComponent
import org.koin.core.inject

class LocateUsViewModel(val application: Application) : BaseViewModel(), KoinComponent {
    var showBottomSheet: ((ArrayList<DealerList>) -> Unit)? = null
    private val networkRequest: NetworkModule by inject()
    var dealerListData: MutableLiveData<LocateUsLatOutput> = MutableLiveData()

    /**
     * Ten values from 5 to 50 in steps of 5.
     */
    val dashBoardServices: MutableList<Int> = mutableListOf(
        5,
        10,
        15,
        20,
        25,
        30,
        35,
        40,
        45,
        50
    )

    //redirected fragment
    fun replaceFragment(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        // Replaces the content of dashContainer with the given fragment, registered under tag.
        supportFragment.replaceFragmentWithBackStack(R.id.dashContainer, fragment, tag)
    }

    fun getLocateUs(
        isConnected: Boolean, city: String, latitude: String, longitude: String
    ): MutableLiveData<Resource<Any>> {
        return locateUsAsyn(
            isConnected, LocateUsRepository(networkRequest).getLocateUsDetail(
                LocateUsLatInput(city, latitude, longitude)
            )
        )
    }

    //open dealer on location(map)
    fun dealerOnMap(context: Context, model: DealerList) {

        // Acts only when both coordinates are non-empty; otherwise the tap does nothing. For
        // example, Lat "12.9" and Long "77.6" give daddr=12.9,77.6, joined without encoding.
        if (!TextUtils.isEmpty(model.Lat) && !TextUtils.isEmpty(model.Long)) {
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=" + model.Lat + "," + model.Long)
                )
            context.startActivity(intent)
        }
    }

    fun callDealer(context: Context) {
        // Uses one fixed number for every dealer. ACTION_DIAL opens the dialer with the number
        // filled in; it does not place the call.
        val intent =
            Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "18005550100", null))
        context.startActivity(intent)
    }
}
