/*
 * Lazily resolves TreasureTracking from the Koin root scope of the given component.
 */
package com.zenromex.customer.views.bottom_view.home

import android.content.ComponentCallbacks
import com.zenromex.customer.utils.tracking.TreasureTracking
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class TreasureTrackingProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<TreasureTracking> {
  /**
   * Each call asks Koin again with the optional qualifier and parameters; the Koin definition
   * decides whether the instance is reused.
   */
  override operator fun invoke():
      TreasureTracking = callbacks.getKoin().rootScope.get(TreasureTracking::class, qualifier, parameters)
}
