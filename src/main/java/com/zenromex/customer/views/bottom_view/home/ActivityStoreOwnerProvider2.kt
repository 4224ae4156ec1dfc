/*
 * Gives the host activity of the fragment as a ViewModelStoreOwner, scoping view models to that
 * activity.
 */
package com.zenromex.customer.views.bottom_view.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ActivityStoreOwnerProvider2(
    private val fragment: Fragment
) : Function0<ViewModelStoreOwner> {
  /**
   * A detached fragment has a null activity, and then this cast throws.
   */
  override operator fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
