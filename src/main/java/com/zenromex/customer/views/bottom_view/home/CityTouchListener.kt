/*
 * Opens the full city suggestion list whenever the city field is touched.
 */
package com.zenromex.customer.views.bottom_view.home

import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.zenromex.customer.R

internal class CityTouchListener(
  private val observer: CityListObserver,
  private val adapter: ArrayAdapter<String>
) : View.OnTouchListener {
  override fun onTouch(p0: View, p1: MotionEvent): Boolean {
    // If the field has text, filter(null) clears the typed-text filter, so all cities can show
    // again.
    if(observer.fragment.view!!.findViewById<AutoCompleteTextView>(R.id.tvCity).text.toString() != "")
      adapter.filter.filter(null)
    observer.fragment.view!!.findViewById<AutoCompleteTextView>(R.id.tvCity).showDropDown()
    // Returning false does not consume the touch, so the field still handles it normally.
    return false
  }
}
