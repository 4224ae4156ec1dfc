/*
 * Shows a dialog where the user picks a new date and time slot to reschedule one session, then
 * sends the request through the shared UserProfileDashboardViewModel. onCreateView reads the
 * session's identifiers from the fragment arguments, starts loading the available time slots and
 * wires the calendar, close and submit handlers. Picking a date shows the submit area and fills
 * tvSelectedDate, while a slot choice fills tvTime. Submit reads both text views, requires both to
 * be non-empty, then shows the progress dialog and observes the reschedule call until it reports
 * success or error.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseDialogFragment
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.CamelCasing
import com.zenromex.customer.utils.extensions.showDialogFragment
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.bottom_view.home.StateSelectBottomSheetFragment
import kotlinx.android.synthetic.main.request_for_reschedule_dialog.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RequestForRescheduleCalenderFragment : BaseDialogFragment<UserProfileDashboardViewModel>(),
    TimeSlotAdapter.SelectedTimeSlot {

    private var timeSlotResult: String? = null
    private lateinit var parentGroup: String
    private lateinit var dealerMapCd: String
    private lateinit var enrolmentId: String
    private lateinit var locCd: String
    private lateinit var sessionDetails: ArrayList<SessionDetails>
    private lateinit var selectedTimeSlot: String
    private lateinit var timeSlotList: ArrayList<TimeSlotList>
    private var progressDialog: ProgressDialog? = null
    private lateinit var selectedOrignalDate: String
    /**
     * Shared with the host activity through Koin, so the dialog and its host work with the same
     * view model instance.
     */
    private val userProfileDashboardViewModel: UserProfileDashboardViewModel by sharedViewModel()
    private var selectedDate: String? = null
    private val treasureTracking: TreasureTracking by inject()
    /**
     * Index into sessionDetails that picks the trainerId and sessionId sent on submit, read from
     * the "position" argument.
     */
    private var sessionIndex: Int? = null

    companion object {
        fun getInstance(): RequestForRescheduleCalenderFragment {
            return RequestForRescheduleCalenderFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Records a page view each time the dialog returns to the foreground, not just on first
        // creation.
        treasureTracking.addPageView(TreasureConstant.PageView.SCHEDULE_CLASS)
    }

    override fun getViewModel() = userProfileDashboardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.request_for_reschedule_dialog, container, false)
        // Observation is tied to the fragment lifecycle, so results arrive only after onCreateView
        // has returned the view, which the observer then reaches through view!!.
        timeSlotList()
        setProgressBar()
        // toString on a missing argument gives the text "null" rather than failing, so these
        // lateinit fields are always set.
        parentGroup = this.arguments?.get("parentGroup").toString()
        dealerMapCd = this.arguments?.get("dealerMapCd").toString()
        locCd = this.arguments?.get("locCd").toString()
        enrolmentId = this.arguments?.get("enrolmentId").toString()
        // Unchecked cast of the serialized list; submit later indexes it with sessionIndex.
        sessionDetails = this.arguments?.get("sessionDetails") as ArrayList<SessionDetails>
        sessionIndex = this.arguments?.getInt("position")
        // Puts the lower bound one second before now, keeping today selectable while earlier days
        // are disabled.
        view.calenderView.minDate = System.currentTimeMillis() - 1000
        view.calenderView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            view.clSubmit.visibility = View.VISIBLE
            // The calendar's month is zero-based, hence the +1: day 5 with month index 0 gives
            // "5/1/" followed by the year, then passed through dateFormatConvert with the same
            // input and output pattern.
            val date = dayOfMonth.toString() + "/" + (month + 1).toString() + "/" + year
            val dateFormat = NetworkUtils.dateFormatConvert(
                context!!,
                "dd/MM/yyyy",
                "dd/MM/yyyy",
                date
            )
            selectedDate = dateFormat
            view.tvSelectedDate.setText(selectedDate)
            selectedOrignalDate =
                dayOfMonth.toString() + "/" + (month + 1).toString() + "/" + year
        }
        view.ivCross.setOnClickListener {
            dismiss()
        }
        view.tvSelectTime.text = "Select Time"
        view.tvSubmit.setOnClickListener {
            // Values are read from the displayed text views at tap time, so whatever the date and
            // time handlers last wrote is what gets submitted.
            selectedDate = view.tvSelectedDate.text.toString().trim()
            selectedTimeSlot = view.tvTime.text.toString().trim()
            // Date is checked first, so with neither chosen the user sees only the select-date
            // toast.
            if (view.tvSelectedDate.text!!.isNotEmpty()) {
                if (view.tvTime.text.isNotEmpty()) {
                    // Dismissed when submitRescheduleData reports success or error.
                    progressDialog?.show()
                    submitRescheduleData(
                        parentGroup,
                        dealerMapCd,
                        locCd,
                        enrolmentId,
                        sessionDetails[sessionIndex!!].trainerId,
                        sessionDetails[sessionIndex!!].sessionId,
                        selectedDate!!,
                        selectedTimeSlot
                    )
                } else {
                    context!!.showToast(getString(R.string.select_time_slot))
                }
            } else {
                context!!.showToast(getString(R.string.selectDate))
            }
        }
        return view
    }

    private fun submitRescheduleData(
        parentGroup: String,
        dealerMapCd: String,
        locCd: String,
        enrolmentId: String,
        trainerId: String,
        sessionId: String,
        selectedDate: String,
        selectedTimeSlot: String
    ) {
        // A new LiveData observer is attached on every submit tap, using the network state checked
        // at that moment.
        userProfileDashboardViewModel.rescheduleCalenderData(
            NetworkUtils.isNetworkConnected(context),
            parentGroup,
            dealerMapCd,
            locCd,
            enrolmentId,
            trainerId,
            sessionId,
            selectedDate,
            selectedTimeSlot
        ).observe(this, Observer {
            when (it.status) {
                // success
                Resource.Status.SUCCESS -> {
                    progressDialog?.dismiss()
                    val output = it.data as RescheduleCalenderOutput
                    // On SUCCESS with any other code the progress dialog closes but the reschedule
                    // dialog stays open with no message.
                    if (output.code == 200) {
                        context!!.showToast(output.message)
                        dismiss()
                    }
                }
                // error
                Resource.Status.ERROR -> {
                    progressDialog?.dismiss()
                    // Assumes an ERROR resource always carries a message.
                    context!!.showToast(it.message!!)
                }
            }
        })
    }

    private fun setProgressBar() {
        progressDialog = ProgressDialog(activity)
        progressDialog?.setMessage(getString(R.string.uploading))
    }

    /**
     * Loads the slots once, and only a SUCCESS result attaches the click handler to tvSelectTime,
     * so until then tapping it does nothing.
     */
    private fun timeSlotList() {
        userProfileDashboardViewModel.getTimeSlot(
            NetworkUtils.isNetworkConnected(activity)
        ).observe(
            this, Observer {
                when (it.status) {
                    // success
                    Resource.Status.SUCCESS -> {
                        timeSlotList = ArrayList()
                        val slotList = (it.data as TimeSlotList).slotList
                        view!!.tvSelectTime.setOnClickListener {
                            // An empty slot list shows a no-data toast instead of opening the
                            // picker.
                            if (slotList.size > 0) {
                                // Carries the slots under "timeSlotList" plus a "timeSlotListItem"
                                // entry for the StateSelectBottomSheetFragment shown as a child
                                // dialog.
                                val timeSlotList = Bundle().apply {
                                    putParcelableArrayList("timeSlotList", slotList)

                                    putString("timeSlotListItem", "timeSlotListItem")
                                }
                                childFragmentManager.showDialogFragment(
                                    StateSelectBottomSheetFragment().apply {
                                        arguments = timeSlotList
                                    }
                                )
                            } else {
                                context!!.showToast(getString(R.string.no_data_found))
                            }
                        }
                    }
                    // error
                    Resource.Status.ERROR -> {
                        context!!.showToast(it.message!!)
                    }
                }
            }
        )
    }

    /**
     * Lays out the slots in a three-column grid, passing this fragment as the adapter's
     * SelectedTimeSlot callback.
     */
    private fun setRecycleView(courseCategory: List<TimeSlot>) {

        view!!.rvTimeSlot.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = TimeSlotAdapter(context!!, courseCategory, this@RequestForRescheduleCalenderFragment)
        }
    }

    /**
     * Adapter callback that fills tvTime and tvSelectTime from the chosen slot and shows the
     * submit area.
     */
    override fun selectedTimeSlotClick(slotTime: String) {
        selectedTimeSlot = slotTime
        view!!.tvTime.setText("," + selectedTimeSlot)
        view!!.tvSelectTime.setText(selectedTimeSlot)
        view!!.clSubmit.visibility = View.VISIBLE
    }

    /**
     * Public callback that writes the slot's CamelCasing description into both time views and
     * keeps the raw slotDesc in timeSlotResult.
     */
    var timeSlotListData: (TimeSlot, Int) -> Unit =
        { timeSlotData: TimeSlot, position: Int ->
            view!!.tvTime.setText(CamelCasing(timeSlotData.slotDesc))
            view!!.tvSelectTime.setText(CamelCasing(timeSlotData.slotDesc))
            view!!.clSubmit.visibility = View.VISIBLE
            timeSlotResult = timeSlotData.slotDesc
        }

}
