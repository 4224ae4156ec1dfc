/*
 * Backs the dashboard screen. It holds observable state for the current fragment tag and a timer
 * flag, a fixed list of welcome pages, and thin wrappers that put fragments into one of three
 * containers. The wrappers differ in their container and in whether the transaction joins the back
 * stack, so callers choose by what Back should undo. The web view link request follows the same
 * inherited LiveData helper pattern as the blog and configuration fetches.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.extensions.addFragment
import com.zenromex.customer.utils.extensions.addFragmentWithBackStack
import com.zenromex.customer.utils.extensions.replaceFragment
import com.zenromex.customer.utils.extensions.replaceFragmentWithBackStack
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.repository.MarutiDasRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class DashBoardViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    var isRecomEnabled = true

    private val networkRequest: NetworkModule by inject()

    var currentFragment: MutableLiveData<String> = MutableLiveData<String>();
    val timerServiceFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>();

    /**
     * Entries keep a fixed order. Each pairs a drawable resource id with a title and a description
     * string.
     */
    val welcomeDataList: ArrayList<DashBoardViewModel.WelcomeScreenData> =
        arrayListOf(
            WelcomeScreenData(
                R.drawable.ic_blog_intro,
                "Blog",
                "Learning how to drive starts with the right knowledge. You will find plenty of that in our BLOG section!"
            ),
            WelcomeScreenData(
                R.drawable.ic_quiz_intro,
                "Quiz",
                "Do you know your rules? Test your knowledge about Indian road rules to see where you stand."
            ),
            WelcomeScreenData(
                R.drawable.ic_locate_us_intro,
                "School Locator",
                "Begin your journey to learn driving. Find a Maruti Suzuki Driving School near you."
            )
        )

    fun replaceFragmentWelcome(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        supportFragment.replaceFragmentWithBackStack(R.id.frWelcome, fragment, tag)
    }
    fun replaceFragment(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        supportFragment.replaceFragmentWithBackStack(R.id.dashContainer, fragment, tag)
    }
    fun addFragment(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        supportFragment.addFragment(R.id.dashContainer, fragment,tag)
    }
    fun addFragmentWithBackStack(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        supportFragment.addFragmentWithBackStack(R.id.dashContainer, fragment,tag)
    }
    /**
     * This uses the plain replaceFragment extension rather than the back-stack variant that
     * replaceFragment above uses on the same container.
     */
    fun replaceFragmentHome(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        supportFragment.replaceFragment(R.id.dashContainer, fragment, tag)
    }
    fun replaceFragmentProfile(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        supportFragment.replaceFragment(R.id.frLogin, fragment, tag)
    }
    /**
     * This class is parcelled by hand. writeToParcel and createFromParcel must keep the same field
     * order (an int, then two strings), or reading gives mismatched values. The !! on each read
     * throws if a null string comes back, which the non-null properties prevent when writing.
     */
    data class WelcomeScreenData(val image : Int, val title: String, val description : String): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(image)
            parcel.writeString(title)
            parcel.writeString(description)
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WelcomeScreenData> {
            override fun createFromParcel(parcel: Parcel): WelcomeScreenData {
                return WelcomeScreenData(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WelcomeScreenData?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * Each call builds a new repository, then passes the connectivity flag and its request to the
     * inherited webViewLinkDetail helper.
     */
    fun getWebViewDataLink(isConnected: Boolean): MutableLiveData<Resource<Any>>{
        return webViewLinkDetail(isConnected, MarutiDasRepository(networkRequest).webViewLinkAsync())
    }
}
