/*
 * Displays a dialog whose layout is bound to one optional string passed in through the fragment
 * arguments, and logs a view event to the tracking service each time the dialog resumes.
 * getInstance stores the string under DATA_KEY, onCreateView reads it back into the binding, and
 * onActivityCreated wires the close image after the view exists. The tracker is fetched from the
 * Koin root scope only on first use, which happens in onResume.
 */
package com.zenromex.customer.views.fragment.dialog_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.zenromex.customer.R
import com.zenromex.customer.databinding.DialogCoachesDetailsBinding
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import org.koin.android.ext.android.getKoin

class ExpertCoachesDetailsDialog : DialogFragment() {

    private val treasureTracking: TreasureTracking by lazy {
        getKoin().rootScope.get<TreasureTracking>()
    }

    override fun onResume() {
        super.onResume()
        treasureTracking.addEvent(
            TreasureConstant.EventLabel.VIEW_MEETOUREXPERTCOACHES,
            TreasureConstant.EventCategory.VIEWMEETOUREXPERTCOACHES,
            TreasureConstant.EventLabel.VIEW_MEETOUREXPERTCOACHES,
            TreasureConstant.EventAction.VIEW
        )
    }


    companion object {
        const val DATA_KEY = "expert_Coaches_details"
        /**
         * A null string is stored as is, so the layout then receives null as its data.
         */
        fun getInstance(data: String?): ExpertCoachesDetailsDialog {
            return ExpertCoachesDetailsDialog().apply {
                arguments = Bundle().apply {
                    putString(DATA_KEY, data)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCoachesDetailsBinding.inflate(inflater, container, false)
        binding.data = arguments?.getString(DATA_KEY)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewCloseBtn: AppCompatImageView = requireView().findViewById(R.id.imageView_close)
        viewCloseBtn.setOnClickListener { dialog?.dismiss() }

    }
}
