/*
 * Fallback click handler that the city field gets after the city list fails to load.
 */
package com.zenromex.customer.views.bottom_view.home

import android.view.View
import com.zenromex.customer.R
import com.zenromex.customer.utils.extensions.showToast

internal class CityClickListener(private val observer: CityListObserver) : View.OnClickListener {
  override fun onClick(p0: View?) {
    // The safe call skips the toast and the string lookup when the fragment has no context.
    observer.fragment.context?.showToast(observer.fragment.getString(R.string.check_internet_connection))
  }
}
