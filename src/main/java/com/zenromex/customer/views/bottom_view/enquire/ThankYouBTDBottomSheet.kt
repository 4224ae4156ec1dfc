/*
 * Shows a thank-you bottom sheet whose OK button runs an optional caller-supplied callback and
 * then dismisses the dialog.
 */
package com.zenromex.customer.views.bottom_view.enquire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.databinding.BottomSheetThankyouBtdBinding

class ThankYouBTDBottomSheet : BottomSheetDialogFragment() {
        /**
         * Set by the caller before the user taps OK. When it is null, tapping OK only dismisses
         * the sheet.
         */
        var click :(()->Unit) ?= null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetThankyouBtdBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onCreateView, so requireView() returns the inflated root
        // here.
        val view = requireView().findViewById<MaterialButton>(R.id.btnOk)
        view.setOnClickListener {
             // This runs before the dismiss below, and the safe call skips it when no callback is
             // set.
             click?.invoke()
             dialog?.dismiss()
        }

    }
}
