/*
 * Adapts a lambda to ViewPager.PageTransformer, passing each page view and its position.
 */
package com.zenromex.customer.views.bottom_view.home

import android.view.View
import androidx.viewpager.widget.ViewPager

internal class PageTransformerAdapter(private val function: (View, Float) -> Any) :
    ViewPager.PageTransformer {

  override fun transformPage(view: View, position: Float) {
    // The lambda's return value is ignored.
    function.invoke(view, position)
  }
}
