/*
 * Bundles a list of DealerResponseModel entries with code, status, error and message values, none
 * of which may be null.
 */
package com.zenromex.customer.views.bottom_view.locate_us

data class DealerRequestModel (val dealerLists: ArrayList<DealerResponseModel>,
                               val code: Int,
                               val status: String,
                               val error: String,
                               val message: String) {
}
