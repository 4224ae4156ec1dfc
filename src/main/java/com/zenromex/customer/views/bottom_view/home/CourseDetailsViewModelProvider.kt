/*
 * Lazily fetches a shared ViewModelCourseDetails through Koin's getSharedViewModel. The view model
 * is stored in the owner returned by from, along with the optional qualifier and parameters. When
 * from gives the host activity, every fragment of that activity gets the same instance.
 */
package com.zenromex.customer.views.bottom_view.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class CourseDetailsViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val from: () -> ViewModelStoreOwner,
  private val parameters: (() -> DefinitionParameters)?
) : Function0<ViewModelCourseDetails> {
  override operator fun invoke(): ViewModelCourseDetails =
      fragment.getSharedViewModel(ViewModelCourseDetails::class, qualifier, from, parameters)
}
