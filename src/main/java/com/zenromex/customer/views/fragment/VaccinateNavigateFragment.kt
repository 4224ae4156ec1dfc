/*
 * Builds an alert dialog whose Navigate button sets the shared dashboard view model's current
 * screen to Locate_us_fragment, the same value the bottom navigation uses for that screen. Close
 * does nothing more, and the dialog closes after either button.
 */
package com.zenromex.customer.views.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The pop-up of a banner marked "#CarouselPopUp": Navigate takes the user to the Locate us screen.
 */
class VaccinateNavigateFragment : DialogFragment() {
    /**
     * Taken from the host activity, so the change reaches the view model the dashboard itself
     * reads.
     */
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()

    companion object {
        fun getInstance() = VaccinateNavigateFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("Vaccination drive")
            .setMessage("Find the driving school nearest to you.")
            .setPositiveButton("Navigate") { _, _ -> dashBoardViewModel.currentFragment.value = "Locate_us_fragment" }
            .setNegativeButton("Close", null)
            .create()
    }
}
