/*
 * Decline handler for the advertising consent dialog. It works like the accept handler but passes
 * false to all three steps. It then closes the dialog after a delay.
 */
package com.zenromex.customer.views.bottom_view.home

import android.app.AlertDialog
import android.view.View
import com.zenromex.customer.utils.extensions.advertisingPrefEnableDisable
import com.zenromex.customer.utils.extensions.callLookUpTable
import com.zenromex.customer.utils.extensions.postDelayed

internal class ConsentDeclineListener(
    internal val fragment: HomeFragment,
    internal val dialog: AlertDialog
) : View.OnClickListener {
  override fun onClick(p0: View?) {
    fragment.sp.saveAdvertingPreferences(false)
    advertisingPrefEnableDisable(false)
    callLookUpTable(fragment.treasureTracking, false)
    // The dismiss runs 500 ms after the preference and tracking calls.
    postDelayed(500L, ConsentDeclineDismiss(this))
  }
}
