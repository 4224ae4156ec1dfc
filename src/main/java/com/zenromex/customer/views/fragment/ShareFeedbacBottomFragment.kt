/*
 * Shows a dialog that cannot be cancelled, takes a mobile number and asks the shared feedback view
 * model to send an OTP for it. When the request succeeds, it opens the OTP dialog with the number
 * and closes itself. While a request runs, the view model's progress callback disables the Proceed
 * button. The fragment keeps the callback it installed so that teardown clears it only if no other
 * screen has replaced it.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseDialogFragment
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.FeedBackViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ShareFeedbacBottomFragment : BaseDialogFragment<FeedBackViewModel>() {
    /*
    * @SharedVieModel Of Dashboard*/
    private val dashBoardViewModel by sharedViewModel<DashBoardViewModel>()

    /**
     * Assigned only inside the Proceed click handler, before it is read there or in the success
     * callback.
     */
    private lateinit var mobileNum: String

    private var shareFeedback: String? = null

    /**
     * Holds the exact lambda installed in onCreateView, for the identity check in onDestroyView.
     */
    private var progressCallback: Any? = null

    override fun getViewModel(): FeedBackViewModel {
        return feedBackViewModel
    }

    // Shared FeedBack ViewModel
    val feedBackViewModel by sharedViewModel<FeedBackViewModel>()

    companion object {
        // Each access builds a new fragment, so callers never share an instance.
        val instance: ShareFeedbacBottomFragment
            get() = ShareFeedbacBottomFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.share_feedback_dialog, container, false)
        isCancelable = false
        shareFeedback = arguments?.get("shareFeedback").toString()
        view.findViewById<MaterialButton>(R.id.btnProceed).setOnClickListener {
            val etOtpNumber = view.findViewById<TextInputEditText>(R.id.etOtpNumber)
            mobileNum = etOtpNumber.text.toString().trim()
            // A 9-digit entry fails here and shows the "Please Enter Mobile Number" toast without
            // reaching validateMobileUser.
            if (mobileNum.length == 10) {
                if (NetworkUtils.validateMobileUser(mobileNum,
                                { message -> context?.showToast(message) })) {
                    feedBackViewModel.submitFeedbackOtp(mobileNum, true) {
                        // On failure the dialog stays open and no OTP dialog is shown.
                        if (!it.first) return@submitFeedbackOtp


                        val bundle = Bundle()
                        bundle.putString("shareFeedbackOtp", "shareFeedbackOtp")
                        bundle.putString("contactNumber", mobileNum)
                        val otpDialog = OTPDialogFragment.getInstance()
                        otpDialog.arguments = bundle
                        // Throws if fragManager is null at this point.
                        otpDialog.show(fragManager!!,
                            "add_photo_dialog_fragment")
                        dismiss()
                    }
                } else {
                    context?.showToast("Please Enter Valid 10-digit Mobile Number")
                }
            } else {
                context?.showToast("Please Enter Mobile Number")
            }

        }
        view.findViewById<ImageView>(R.id.ivCross).setOnClickListener {
            dismiss()
        }

        feedBackViewModel.showProgress = {
            view.findViewById<MaterialButton>(R.id.btnProceed).isEnabled = !it

        }
        progressCallback = feedBackViewModel.showProgress
        return view
    }

    override fun onDestroyView() {
        // Uses reference equality, so a callback set later by another screen on the shared view
        // model is left in place.
        if (feedBackViewModel.showProgress === progressCallback) {
            // Replaced with a no-op so a late progress update does not touch this destroyed view.
            feedBackViewModel.showProgress = {}
        }
        progressCallback = null
        super.onDestroyView()
    }
}
