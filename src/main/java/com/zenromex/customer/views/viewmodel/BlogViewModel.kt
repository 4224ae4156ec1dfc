/*
 * Supplies blog content and dashboard navigation to the UI. blogDataView passes the connectivity
 * flag and a new repository request to the inherited blogData helper and returns its observable
 * resource. The Koin-injected network module resolves lazily on first use.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.BlogDataList
import com.zenromex.customer.views.repository.BlogViewRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class BlogViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    private val networkRequest: NetworkModule by inject()

    var blogDataList: MutableLiveData<BlogDataList> =
        MutableLiveData<BlogDataList>()

    /**
     * The back-stack entry uses the fragment's tag, so Back brings back the previous container
     * content. commitAllowingStateLoss commits even after state is saved, but that change can be
     * lost on restore.
     */
    fun replaceFragment(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        val fragmentTransaction = supportFragment.beginTransaction()
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.replace(R.id.dashContainer, fragment, tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun blogDataView(isConnected: Boolean): MutableLiveData<Resource<Any>> {
        return blogData(isConnected, BlogViewRepository(networkRequest).blogDataAsync())
    }
}
