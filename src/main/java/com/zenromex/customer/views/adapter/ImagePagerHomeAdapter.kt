/*
 * Supplies a ViewPager with one BannerHomeFragment per banner, each built by
 * BannerHomeFragment.getInstance. A null banner list gives zero pages, so getItem is not asked for
 * one.
 */
package com.zenromex.customer.views.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenromex.customer.views.datamodel.BannnerDataModel
import com.zenromex.customer.views.fragment.BannerHomeFragment

class ImagePagerHomeAdapter(
    fragmentManager: FragmentManager,
    private val homeBannerList: List<BannnerDataModel>?
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return homeBannerList?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return BannerHomeFragment.getInstance(
            homeBannerList?.get(position)
        )
    }

}
