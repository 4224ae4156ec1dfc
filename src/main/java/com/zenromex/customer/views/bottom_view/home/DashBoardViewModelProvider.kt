/*
 * Lazily gets the DashBoardViewModel shared through the owner from returns, using Koin's
 * getSharedViewModel with the optional qualifier and parameters. If the owner is the activity, all
 * of its fragments share one instance.
 */
package com.zenromex.customer.views.bottom_view.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class DashBoardViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val from: () -> ViewModelStoreOwner,
  private val parameters: (() -> DefinitionParameters)?
) : Function0<DashBoardViewModel> {
  override operator fun invoke(): DashBoardViewModel =
      fragment.getSharedViewModel(DashBoardViewModel::class, qualifier, from, parameters)
}
