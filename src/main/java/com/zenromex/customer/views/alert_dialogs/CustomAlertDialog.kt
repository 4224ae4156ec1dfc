/*
 * Shows a confirm dialog whose texts and OK action come from three strings passed in through
 * newInstance. onCreate reads the fragment arguments and copies the two texts into the view model.
 * onCreateDialog inflates the bound layout, attaches that view model so the layout can show the
 * texts, and wires both buttons. OK runs the action picked by the place string and then dismisses.
 * Cancel only dismisses.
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
import com.zenromex.customer.databinding.CustomAlertLayoutBinding
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.extensions.startWithFinish
import com.zenromex.customer.views.activity.DashboardActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomAlertDialog : DialogFragment() {

    private val viewModel: AllDialogViewModel by viewModel()
    private val sp: ApplicationPreference by inject()

    /**
     * Selects the OK action; a value the when does not match leaves OK as a plain dismiss.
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

        // Both texts must be present in the arguments; if either is missing, or arguments is null,
        // the !! throws here.
        viewModel.heading = headingText!!
        viewModel.subHeading = subHeadingText!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder needs the host activity; requireActivity throws if the fragment is not
        // attached.
        val builder = AlertDialog.Builder(requireActivity())

        // Inflate using DataBinding
        val inflater = requireActivity().layoutInflater
        val binding: CustomAlertLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.custom_alert_layout, null, false)

        builder.setView(binding.root)
        d = builder.create()
        // Sets a transparent window background, so the window draws nothing of its own behind the
        // inflated layout.
        d!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Attach ViewModel
        binding.viewModel = viewModel

        // Handle button click
        setupClickListeners(binding)
        return d!!
    }


    private fun setupClickListeners(binding: CustomAlertLayoutBinding) {

        // "Dashboard_Schedule" and "Dashboard_pop" run no action of their own; for them OK only
        // reaches the dismiss below.
        binding.btnOk.setOnClickListener {

            // The action depends on the place the dialog was opened from
            when (place) {
                "Dashboard_Schedule" -> {
                }

                "Dashboard_pop" -> {
                }

                "LogoutDialog" -> {
                    // The pop-up preference and the device's push token are saved after the clear
                    // so that it does not wipe them.
                    val deviceToken = sp.getDeviceToken()
                    sp.clearSharedPref()
                    sp.saveAdvertingPreferencesPopUp()
                    deviceToken?.let { sp.setDeviceToken(it) }
                    startWithFinish(DashboardActivity::class.java)

                }

                "AppConfigurationDialog" -> {
                    // Finishes the host activity; the dismiss below still runs after this.
                    requireActivity().finish()
                }


            }
            // Runs for every place, including unmatched ones, after that place's action.
            dialog?.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }


    companion object {
        /**
         * Stores the three strings as arguments under the keys that onCreate reads back. Arguments
         * are restored when the fragment is recreated, while plain fields are not.
         */
        fun newInstance(
            place: String,
            heading: String,
            subHeading: String
        ): CustomAlertDialog {
            val dialog = CustomAlertDialog()
            val bundle = Bundle()
            bundle.putString("place", place)
            bundle.putString("heading", heading)
            bundle.putString("subHeading", subHeading)
            dialog.arguments = bundle
            return dialog
        }
    }
}
