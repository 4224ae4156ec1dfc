/*
 * onCreateView builds the dialog's views and wires them. OK reads three answers, records a
 * tracking event and sends them. It closes only when the view model reports them saved. Cancel
 * records its own event and closes. The view model comes from sharedViewModel, so saveCourseData
 * runs on the instance the host activity also holds.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.radiobutton.MaterialRadioButton
import com.zenromex.customer.databinding.CourseRecommendationBinding
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.datamodel.CourseRecommendationRequest
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Asks age, driving experience and licence, sends the answers with saveCourseData and hands the
 * category title the backend recommends to click; the title is also kept for the next visits.
 */
class CourseRecommendations : DialogFragment() {
    /**
     * A plain field: a dialog made again by the system starts with null here. With null, the
     * recommended title is only stored in the preferences.
     */
    var click: ((String) -> Unit)? = null

    private val viewModelCourseDetails: ViewModelCourseDetails by sharedViewModel()
    private val sp: ApplicationPreference by lazy { getKoin().get() }
    private val treasureTracking: TreasureTracking by lazy { getKoin().get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CourseRecommendationBinding.inflate(inflater, container, false)
        // The experience options sit in a plain layout, so choosing one clears the others here.
        val experience = listOf(binding.rgb2Rate1, binding.rgb2Rate2, binding.rgb2Rate3, binding.rgb2Rate4)
        experience.forEach { button ->
            button.setOnCheckedChangeListener { _, checked -> if (checked) experience.filter { it != button }.forEach { it.isChecked = false } }
        }
        binding.btnOk.setOnClickListener {
            val age = checkedText(binding.rd1)
            // The first checked option is taken, and the listener above keeps at most one of them
            // checked.
            val driving = experience.firstOrNull { it.isChecked }?.text?.toString()
            val licence = checkedText(binding.rd3)
            // Any unanswered question stops here with a toast, before anything is tracked or sent.
            if (age == null || driving == null || licence == null) {
                requireContext().showToast("Please answer all the questions")
                return@setOnClickListener
            }
            treasureTracking.addEvent(TreasureConstant.EventLabel.COURSES_POPUP_OKCLICK, TreasureConstant.EventCategory.COURSES_POPUPOKCLICK,
                TreasureConstant.EventLabel.COURSES_POPUP_OKCLICK, TreasureConstant.EventAction.CLICK)
            // The callback gets a pair read as (saved, title). When saved is false, the dialog
            // stays open and shows no message.
            viewModelCourseDetails.saveCourseData(CourseRecommendationRequest(age, driving, licence)) { (saved, title) ->
                if (saved) {
                    // The title is stored before click runs, so it is already in the preferences
                    // while click's code runs.
                    sp.setRecomForUser(title)
                    click?.invoke(title)
                    dismiss()
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            treasureTracking.addEvent(TreasureConstant.EventLabel.COURSES_POPUP_CANCELCLICK, TreasureConstant.EventCategory.COURSES_POPUPCANCELCLICK,
                TreasureConstant.EventLabel.COURSES_POPUP_CANCELCLICK, TreasureConstant.EventAction.CLICK)
            dismiss()
        }
        return binding.root
    }

    /**
     * Returns null when no option is checked. checkedRadioButtonId is then -1, and findViewById
     * finds no view for it.
     */
    private fun checkedText(group: RadioGroup): String? =
        group.findViewById<MaterialRadioButton>(group.checkedRadioButtonId)?.text?.toString()
}
