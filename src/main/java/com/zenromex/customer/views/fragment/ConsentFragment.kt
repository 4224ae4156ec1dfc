/*
 * Shows an advertising-consent screen with Yes and No buttons, styled to match the stored
 * advertising preference, and lets the user change that choice. Each tap restyles both buttons and
 * swaps the description text. It then saves the choice in ApplicationPreference and passes the
 * same flag to advertisingPrefEnableDisable and to callLookUpTable along with the injected
 * tracking object. The back button asks the shared DashBoardViewModel to replace this screen with
 * HomeFragment. All wiring happens in onActivityCreated, which runs after onCreateView has
 * inflated the layout, so requireView() returns the inflated layout.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.extensions.advertisingPrefEnableDisable
import com.zenromex.customer.utils.extensions.callLookUpTable
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConsentFragment : Fragment() {
    companion object {
        /**
         * Takes no arguments, so the screen needs no Bundle and reads its starting state only from
         * the preference store.
         */
        fun getInstance() = ConsentFragment()
    }

    /**
     * Scoped to the host activity by Koin, so this is the same DashBoardViewModel instance that
     * other fragments of that activity receive.
     */
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    private val sp: ApplicationPreference by inject()
    private val treasureTracking: TreasureTracking by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_concent_screen, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar: Toolbar? = activity?.findViewById(R.id.toolbar)
        // The !! throws if the host activity has no view with R.id.toolbar or the fragment is not
        // attached; the toolbar is hidden here because this layout draws its own back button.
        toolbar!!.visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.ivBackButton).setOnClickListener {
            // activity!! is only evaluated when the back button is tapped and throws if the
            // fragment has been detached by then.
            dashBoardViewModel.replaceFragment(
                activity!!.supportFragmentManager,
                HomeFragment.getInstance(),
                "Home_fragment"
            )
        }
        // Both buttons are forced visible whatever the stored choice, so the layout's own
        // visibility for them is always overridden.
        requireView().findViewById<MaterialButton>(R.id.tvYes).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.tvNo).visibility = View.VISIBLE
        // Initial styling comes from the saved flag: when true, Yes gets the primary background,
        // white text and a check icon at its end side, and No gets the reverse colours with its
        // icon cleared (resource id 0 removes the drawable).
        if (sp.getAdvertingPreferences()) {
            requireView().findViewById<TextView>(R.id.tvDescription).text = getString(R.string.consentDescriptionYes)
            requireView().findViewById<TextView>(R.id.tvConsentDialog).text =
                getString(R.string.consentDescriptionYes)
            requireView().findViewById<MaterialButton>(R.id.tvYes)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_black_24dp, 0)
            requireView().findViewById<MaterialButton>(R.id.tvNo).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            requireView().findViewById<MaterialButton>(R.id.tvYes)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            requireView().findViewById<MaterialButton>(R.id.tvYes)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        } else {
            // In this branch only No is restyled and marked selected, so Yes keeps whatever
            // styling the layout gives it.
            requireView().findViewById<MaterialButton>(R.id.tvNo).isSelected = true
            requireView().findViewById<TextView>(R.id.tvDescription).text = getString(R.string.consentDescriptionNo)
            requireView().findViewById<TextView>(R.id.tvConsentDialog).text =
                getString(R.string.consentDescriptionNo)
            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_black_24dp, 0)
        }

        // Tapping Yes updates the screen first and then records true in two preference entries,
        // setYesSelected and saveAdvertingPreferences.
        requireView().findViewById<MaterialButton>(R.id.tvYes).setOnClickListener {
            sp.setYesSelected(true)
            requireView().findViewById<MaterialButton>(R.id.tvYes)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_black_24dp, 0)
            requireView().findViewById<MaterialButton>(R.id.tvNo).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            requireView().findViewById<MaterialButton>(R.id.tvYes)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            requireView().findViewById<MaterialButton>(R.id.tvYes)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            requireView().findViewById<TextView>(R.id.tvDescription).text = getString(R.string.consentDescriptionYes)
            requireView().findViewById<TextView>(R.id.tvConsentDialog).text =
                getString(R.string.consentDescriptionYes)
            sp.saveAdvertingPreferences(true)
            advertisingPrefEnableDisable(true)
            // The tracking object and the same flag go to callLookUpTable after the preference is
            // saved, so any preference read inside that call already sees the new value.
            callLookUpTable(treasureTracking, true)
        }
        // Mirrors the Yes handler with false: No takes the primary colours and the check icon, and
        // Yes is reset to a white background, primary text and no icon.
        requireView().findViewById<MaterialButton>(R.id.tvNo).setOnClickListener {
            sp.setYesSelected(false)
            requireView().findViewById<TextView>(R.id.tvDescription).text = getString(R.string.consentDescriptionNo)
            requireView().findViewById<TextView>(R.id.tvConsentDialog).text =
                getString(R.string.consentDescriptionNo)

            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_black_24dp, 0)
            requireView().findViewById<MaterialButton>(R.id.tvYes).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            requireView().findViewById<MaterialButton>(R.id.tvYes)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<MaterialButton>(R.id.tvYes)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            requireView().findViewById<MaterialButton>(R.id.tvNo)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            // Saving and propagating happen in the same order as in the Yes handler, so repeated
            // taps on either button reapply the same state without side effects beyond those
            // calls.
            sp.saveAdvertingPreferences(false)
            advertisingPrefEnableDisable(false)
            callLookUpTable(treasureTracking, false)
        }
    }
}
