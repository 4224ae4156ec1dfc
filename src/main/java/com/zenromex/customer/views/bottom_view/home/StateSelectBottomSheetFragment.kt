/*
 * Shows a bottom sheet list for picking either a reschedule time slot or a training enrollment ID,
 * chosen by flag strings in the fragment arguments. onViewCreated reads the matching list from the
 * arguments and sets the header text. It then passes the list to a show method, which installs an
 * adapter on the shared recyclerView. A row tap hands the picked item and its index to a function
 * property on the parent fragment when that parent has the expected type.
 */
package com.zenromex.customer.views.bottom_view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenromex.customer.R
import com.zenromex.customer.views.adapter.TrainingScheduleEnrollementIdAdapter
import com.zenromex.customer.views.datamodel.ScheduleEnrollmentListData
import com.zenromex.customer.views.fragment.TrainingScheduleCalenderFragment
import com.zenromex.customer.views.user_profile_dashboard.RequestForRescheduleCalenderFragment
import com.zenromex.customer.views.user_profile_dashboard.TimeSlot
import com.zenromex.customer.views.user_profile_dashboard.TimeSlotListAdapter

class StateSelectBottomSheetFragment:BottomSheetDialogFragment() {
   /**
    * Each lateinit list is set only by its own branch in onViewCreated, so reading the other one
    * throws.
    */
   private lateinit var timeSlotListItemReschedule:ArrayList<TimeSlot>
    private lateinit var trainingScheduledEnrollementId:ArrayList<ScheduleEnrollmentListData>



    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list_bottom_sheet, container, false)
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flag must equal the string of its own key. With no arguments, both checks compare
        // null and fail, and the list gets no adapter.
        if (arguments?.getString("timeSlotListItem").equals("timeSlotListItem")){
            requireView().findViewById<TextView>(R.id.labelHeader).text="Please Select Time Slot"
            var data=arguments?.get("timeSlotList") as ArrayList<TimeSlot>
            timeSlotListItemReschedule=data
            showTimeSlotListItem(data)
        }
        // This check does not depend on the first one, so if both flags are set, the enrollment
        // adapter replaces the time slot adapter.
        if (arguments?.getString("scheduledEnrollementId").equals("scheduledEnrollementId")){
            requireView().findViewById<TextView>(R.id.labelHeader).text="Select Enrollment Id"
            var data=arguments?.get("trainingScheduledEnrollementId")as ArrayList<ScheduleEnrollmentListData>
            trainingScheduledEnrollementId=data
            showScheduledEnrollementId(data)
            }
    }

    private fun showTimeSlotListItem(getData:List<TimeSlot>){
        val timeSlotItemListRecyclerView=requireView().findViewById<RecyclerView>(R.id.recyclerView)
        timeSlotItemListRecyclerView.adapter=TimeSlotListAdapter(this,getData){data,i->
            if (parentFragment is RequestForRescheduleCalenderFragment){
                (parentFragment as RequestForRescheduleCalenderFragment).timeSlotListData.invoke(data,i)
            }
            // The sheet closes after any tap, even when the parent is not a
            // RequestForRescheduleCalenderFragment and nothing is delivered.
            dismiss()
        }
    }

    private fun showScheduledEnrollementId(trainingScheduleEnrollementId:ArrayList<ScheduleEnrollmentListData>){
        val timeSlotItemListRecyclerView=requireView().findViewById<RecyclerView>(R.id.recyclerView)
        timeSlotItemListRecyclerView.adapter=TrainingScheduleEnrollementIdAdapter(this,trainingScheduleEnrollementId){data,i->
            if (parentFragment is TrainingScheduleCalenderFragment){
                (parentFragment as TrainingScheduleCalenderFragment).trainingScheduleEnrollementId.invoke(data,i)
                // Here dismissal sits inside the type check, so the sheet stays open when the
                // parent has another type.
                dismiss()

        }
    }
}}
