/*
 * Handles each city-list Resource pushed by LiveData. On success it stops the swipe-refresh
 * spinner and turns the payload into a list of city names. It then feeds that list into the city
 * AutoCompleteTextView, adding a CityTouchListener that opens the dropdown. On error it stops the
 * spinner, adds a CityClickListener and shows the error message. Statuses other than SUCCESS and
 * ERROR do nothing. The view is read with view!!, so events must arrive only while the fragment's
 * view exists.
 */
package com.zenromex.customer.views.bottom_view.home

import android.graphics.Color
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenromex.customer.R
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.views.bottom_view.enquire.CityStateList

internal class CityListObserver(internal val fragment: HomeFragment) :
    Observer<Resource<Any>> {
  override fun onChanged(it: Resource<Any>) {
    when (it.status) {
      // success
      Resource.Status.SUCCESS -> {
        // The spinner is stopped first, whatever the payload holds.
        fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        // A payload that is not a CityStateList makes this cast throw.
        val cityList: CityStateList = it.data as CityStateList
        // Only CITY_DESC1 of each item is kept, in list order; an empty list gives an adapter with
        // no suggestions.
        val cityListItem = cityList.listItems.map { it.CITY_DESC1 }
        val adapter: ArrayAdapter<String> =
            ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, cityListItem)
        // The touch listener keeps the adapter so it can clear the filter before opening the
        // dropdown.
        fragment.view!!.findViewById<AutoCompleteTextView>(R.id.tvCity)
            .setOnTouchListener(
                CityTouchListener(
                    this,
                    adapter))
        // A threshold of 1 shows suggestions after a single typed character.
        fragment.view!!.findViewById<AutoCompleteTextView>(R.id.tvCity).threshold = 1
        fragment.view!!.findViewById<AutoCompleteTextView>(R.id.tvCity).setAdapter(adapter)
        fragment.view!!.findViewById<AutoCompleteTextView>(R.id.tvCity).setTextColor(Color.BLACK)
      }
      // error
      Resource.Status.ERROR -> {
        fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        fragment.requireView()
            .findViewById<AutoCompleteTextView>(R.id.tvCity)
            .setOnClickListener(
                CityClickListener(
                    this))
        // An ERROR resource must carry a message, or message!! throws.
        fragment.requireContext().showToast(it.message!!)
      }
    }
  }
}
