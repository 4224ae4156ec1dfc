/*
 * Shows a confirm dialog with a single OK button, whose texts and action come from three strings
 * given to newInstance. onCreate copies the heading and sub-heading from the fragment arguments
 * into the view model. onCreateDialog binds that view model to the inflated layout. OK runs the
 * action chosen by the place string and then always dismisses. No listener is set for any other
 * button here.
 */
package com.zenromex.customer.views.alert_dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.zenromex.customer.R
import com.zenromex.customer.databinding.CustomAlertLayout2Binding
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.extensions.startWithFinish
import com.zenromex.customer.views.activity.DashboardActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomAlertDialog2 : DialogFragment() {

    private val viewModel: AllDialogViewModel by viewModel()
    private val sp: ApplicationPreference by inject()


    /**
     * Chooses what OK does; "Dashboard_Schedule" and any unmatched value lead to a plain dismiss.
     */
    private var place: String? = null
    private var headingText: String? = null
    private var subHeadingText: String? = null
    var d: AlertDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            place = it.getString("place")
            headingText = it.getString("heading")
            subHeadingText = it.getString("subHeading")
        }

        // These !! throw when the dialog was created without the heading or sub-heading arguments.
        viewModel.heading = headingText!!
        viewModel.subHeading = subHeadingText!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        // Inflate using DataBinding
        val inflater = requireActivity().layoutInflater
        val binding: CustomAlertLayout2Binding =
            DataBindingUtil.inflate(inflater, R.layout.custom_alert_layout2, null, false)

        builder.setView(binding.root)
        d = builder.create()
        // Sets a transparent window background, so only the inflated layout's own drawing is
        // visible.
        d!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Attach ViewModel
        binding.viewModel = viewModel

        // Handle button click
        setupClickListeners(binding)
        return d!!
    }


    private fun setupClickListeners(binding: CustomAlertLayout2Binding) {

        binding.btnOk.setOnClickListener {

            // The action depends on the place the dialog was opened from
            when (place) {
                "Dashboard_Schedule" -> {
                }

                "LogoutDialog" -> {
                    // The pop-up preference and the device's push token are saved after the clear
                    // so that it does not wipe them.
                    val deviceToken = sp.getDeviceToken()
                    // The token read just above survives this clear only because it is held in a
                    // local variable and written back afterwards.
                    sp.clearSharedPref()
                    sp.saveAdvertingPreferencesPopUp()
                    deviceToken?.let { sp.setDeviceToken(it) }
                    startWithFinish(DashboardActivity::class.java)

                }

                "AppConfigurationDialog" -> {
                    // Finishes the activity hosting the dialog; the dismiss after the when still
                    // runs.
                    requireActivity().finish()
                }


            }
            // Reached for every place value once its branch finishes.
            dialog?.dismiss()
        }
    }


    companion object {
        /**
         * Packs the three strings into the argument bundle under the same keys onCreate reads, so
         * they are available again when the fragment is recreated.
         */
        fun newInstance(
            place: String,
            heading: String,
            subHeading: String
        ): CustomAlertDialog2 {
            val dialog = CustomAlertDialog2()
            val bundle = Bundle()
            bundle.putString("place", place)
            bundle.putString("heading", heading)
            bundle.putString("subHeading", subHeading)
            dialog.arguments = bundle
            return dialog
        }
    }
}
