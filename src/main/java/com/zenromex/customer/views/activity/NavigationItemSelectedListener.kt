package com.zenromex.customer.views.activity

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenromex.customer.R

/**
 * The bottom navigation: each item sets the dashboard's current screen, which liveData() puts
 * into dashContainer.
 */
internal class NavigationItemSelectedListener(internal val activity: DashboardActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.dashBoardViewModel.currentFragment.value = when (item.itemId) {
            R.id.navigation_enquire -> "Enquire_fragment"
            R.id.navigation_locate_us -> "Locate_us_fragment"
            else -> "Home_fragment"
        }
        return true
    }
}
