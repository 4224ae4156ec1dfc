/*
 * Delayed action that closes the dialog held by its decline listener.
 */
package com.zenromex.customer.views.bottom_view.home

internal class ConsentDeclineDismiss(private val listener: ConsentDeclineListener) : Function0<Unit> {
  override operator fun invoke() {
    listener.dialog.dismiss()
  }
}
