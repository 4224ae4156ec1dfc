/*
 * Lazily resolves ApplicationPreference from the Koin root scope reached through the given
 * component.
 */
package com.zenromex.customer.views.bottom_view.home

import android.content.ComponentCallbacks
import com.zenromex.customer.utils.ApplicationPreference
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class ApplicationPreferenceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<ApplicationPreference> {
  /**
   * Every call asks Koin again, passing the optional qualifier and parameter factory unchanged;
   * whether the same instance returns depends on the Koin definition.
   */
  override operator fun invoke(): ApplicationPreference =
      callbacks.getKoin().rootScope.get(ApplicationPreference::class, qualifier, parameters)
}
