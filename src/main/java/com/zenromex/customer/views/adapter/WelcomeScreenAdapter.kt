/*
 * Pages through welcome screens using a FragmentStatePagerAdapter, with one page for each entry in
 * whyChooseUsDataList.
 */
package com.zenromex.customer.views.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenromex.customer.views.fragment.WelcomeScreenFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel

class WelcomeScreenAdapter(fragmentManager:FragmentManager, private val whyChooseUsDataList:ArrayList<DashBoardViewModel.WelcomeScreenData>):
    FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return whyChooseUsDataList.size
    }

    override fun getItem(position: Int): Fragment {

        // The pager calls this for positions 0 to getCount() - 1, and each call passes the full
        // list along with that index.
        return WelcomeScreenFragment.getInstance(whyChooseUsDataList,position)
    }
}
