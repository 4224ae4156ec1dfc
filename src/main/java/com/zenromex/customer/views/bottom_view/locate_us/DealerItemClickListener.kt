/*
 * Callbacks a dealer row raises for direction, call and query actions.
 */
package com.zenromex.customer.views.bottom_view.locate_us

interface DealerItemClickListener {

    fun onDirectionClicked(model: DealerList)
    fun onCallClicked()
    fun openQueryClicked(drivingSchoolName: String)
}
