/*
 * Shows a customer's training sessions on a week calendar, one enrollment at a time. When the view
 * is created it loads the enrollment list for the stored mobile number, then loads the sessions of
 * the first enrollment. Those sessions are cached in the activity-shared view model and listed in
 * full. Tapping a calendar day re-lists only the cached sessions on that day. Choosing another
 * enrollment from a bottom sheet loads that enrollment's sessions, and a request counter makes
 * sure only the newest load updates the screen.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.CommonUtils
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.CamelCasing
import com.zenromex.customer.utils.extensions.showDialogFragment
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.EnrollmentSpnAdapter
import com.zenromex.customer.views.adapter.ScheduleListAdapter
import com.zenromex.customer.views.bottom_view.home.StateSelectBottomSheetFragment
import com.zenromex.customer.views.datamodel.ScheduleEnrollmentListData
import com.zenromex.customer.views.datamodel.SessionsList
import com.zenromex.customer.views.datamodel.TrainingScheduleDataOutput
import com.zenromex.customer.views.datamodel.TrainingScheduleEnrollmentData
import com.zenromex.customer.views.viewmodel.TrainingScheduleViewModel

import java.util.Date

import noman.weekcalendar.WeekCalendar
import noman.weekcalendar.listener.OnDateClickListener
import noman.weekcalendar.listener.OnWeekChangeListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Also acts as the adapter's EnrollmentId callback, which records the tapped enrollment position.
 */
@Suppress("UNREACHABLE_CODE")
class TrainingScheduleCalenderFragment : BaseFragment<TrainingScheduleViewModel>() ,
    EnrollmentSpnAdapter.EnrollmentId{

    /**
     * Holds the last position reported through onClickEnrollementId; it is null until the first
     * report.
     */
    private var enrollementIdPosition: Int? = null
    /**
     * Counts session-detail requests so observers of older requests can tell they are stale.
     */
    private var detailRequest = 0
    /**
     * Stays null until the enrollment list loads, is reset to an empty list on success, and then
     * holds whatever list setEnrollementId last showed.
     */
    var trainingEnrollementId: ArrayList<ScheduleEnrollmentListData>? = null
    private val treasureTracking: TreasureTracking by inject()

    /**
     * Puts the chosen enrollment id, passed through CamelCasing, into the selector text and then
     * loads that enrollment's sessions. It uses requireView, so it must only run while the view
     * exists.
     */
    var trainingScheduleEnrollementId: (scheduleEnrollmentListData: ScheduleEnrollmentListData, position:Int) -> Unit =
        { scheduleEnrollmentListData, position ->  run {
            requireView().findViewById<TextView>(R.id.spnEnrollment).text =
                CamelCasing(scheduleEnrollmentListData.enrolmentId)

            getScheduleDataDetail(
                position,
                scheduleEnrollmentListData.parentGroup,
                scheduleEnrollmentListData.dealerMapCd,
                scheduleEnrollmentListData.locCd,
                scheduleEnrollmentListData.enrolmentId
            )
        }
    }

        companion object {
        /**
         * Takes no arguments; everything the screen needs comes from injected preferences and the
         * view model.
         */
        fun getInstance(): TrainingScheduleCalenderFragment {
            return TrainingScheduleCalenderFragment()
        }
    }

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so the cached session list
     * outlives this fragment's view and is shared with other fragments of the same activity.
     */
    private val trainingScheduleViewModel: TrainingScheduleViewModel by sharedViewModel()
    /**
     * Source of the mobile number used as the contact number for the enrollment lookup.
     */
    private val sp: ApplicationPreference by inject()

    /**
     * Hands the shared instance to BaseFragment.
     */
    override fun getViewModel(): TrainingScheduleViewModel {
        return trainingScheduleViewModel
    }

    /**
     * Runs after onCreateView, so requireView below finds the inflated layout. It takes over the
     * activity toolbar: the toolbar is shown and set as the action bar with an up arrow, the
     * subtitle is set, the notification icon is shown and logout is hidden, and back navigation
     * pops the fragment back stack.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text =
            getString(R.string.trainingSchedule)
        activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()
        }

        // Week changes need no handling
        requireView().findViewById<WeekCalendar>(R.id.weekCalendar)
            .setOnWeekChangeListener(object : OnWeekChangeListener {
                override fun onWeekChange(firstDayOfNewWeek: Long, lastDayOfNewWeek: Long, forward: Boolean) {

                }
            })


        // A day tap only filters the cached sessions locally and makes no network call.
        requireView().findViewById<WeekCalendar>(R.id.weekCalendar)
            .setOnDateClickListener(object : OnDateClickListener {
                override fun onDateClick(dates: Long) {
                    filterData(dates)
                }
            })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_training_schedule, container, false)

        // Observers tied to the view lifecycle only get values once it is started, after this
        // method has returned the view, so requireView() in the callbacks finds it.
        getScheduleData(sp.mobileNumber)

        // This listener is only in place until the enrollment list loads; on success it is
        // replaced by one that passes the loaded list.
        view!!.findViewById<TextView>(R.id.spnEnrollment).setOnClickListener {
            setEnrollementId(trainingEnrollementId!!)

        }
        return view
    }

    /**
     * Observes the enrollment lookup for the view's lifetime. LOADING swaps the main layout for
     * the progress bar. SUCCESS shows the layout and either loads the first enrollment or shows
     * the no-data state. ERROR hides the progress bar and toasts the message.
     */
    private fun getScheduleData(contactNumber: String) {
        trainingScheduleViewModel.getTrainingScheduleDetail(
            NetworkUtils.isNetworkConnected(context),
            contactNumber
        ).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                // loading
                Resource.Status.LOADING -> {
                    requireView().findViewById<View>(R.id.pBar).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.clMainLayout).visibility =
                        View.GONE
                }

                // success
                Resource.Status.SUCCESS -> {
                    requireView().findViewById<View>(R.id.pBar).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.clMainLayout).visibility =
                        View.VISIBLE
                    // The cast assumes this call's Resource always carries
                    // TrainingScheduleEnrollmentData.
                    val scheduleData = it.data as TrainingScheduleEnrollmentData

                    // The response's own code field decides the outcome; any value other than 200
                    // is treated like an empty result.
                    if (scheduleData.code == 200) {
                        if (scheduleData.data.enrolmentList.size > 0) {
                            val scheduleDataList = scheduleData.data.enrolmentList
                            // Loads the first enrollment automatically, so the user sees sessions
                            // without choosing one.
                            getScheduleDataDetail(
                                0,
                                scheduleDataList[0].parentGroup,
                                scheduleDataList[0].dealerMapCd,
                                scheduleDataList[0].locCd,
                                scheduleDataList[0].enrolmentId
                            )
                            // Starts empty; setEnrollementId fills it when the selector is tapped.
                            trainingEnrollementId = ArrayList()
                            if (scheduleData.data.enrolmentList.size > 0) {
                                requireView().findViewById<TextView>(R.id.spnEnrollment).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.spnEnrollmentText).visibility =
                                    View.VISIBLE

                                requireView().findViewById<TextView>(R.id.spnEnrollment).text =
                                    scheduleDataList[0].enrolmentId
                                requireView().findViewById<TextView>(R.id.spnEnrollment)
                                    .setOnClickListener {
                                        // Captures this response's list, so later taps always
                                        // offer the enrollments from the latest successful load.
                                        setEnrollementId(scheduleData.data.enrolmentList)
                                    }
                            } else {
                                requireView().findViewById<TextView>(R.id.spnEnrollment).visibility =
                                    View.GONE
                                requireView().findViewById<TextView>(R.id.spnEnrollmentText).visibility =
                                    View.GONE
                            }

                        } else {
                            // With no enrollments there is nothing to choose, so the selector is
                            // disabled and the no-data text is shown.
                            requireView().findViewById<TextView>(R.id.tvNoDataFound).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.spnEnrollment).isEnabled =
                                false
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.tvNoDataFound).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.spnEnrollment).isEnabled = false
                    }
                }

                // error
                Resource.Status.ERROR -> {
                    // Only the progress bar is hidden here; the layout visibility from LOADING is
                    // left as it is.
                    requireView().findViewById<View>(R.id.pBar).visibility = View.GONE
                    context!!.showToast(it.message!!)
                }
            }

        })
    }


    /**
     * Stores the list and opens the selection sheet. The list travels under
     * "trainingScheduledEnrollementId", and the "scheduledEnrollementId" entry carries its own key
     * as its value.
     */
    fun setEnrollementId(scheduleEnrollmentListData: ArrayList<ScheduleEnrollmentListData>) {

        trainingEnrollementId = scheduleEnrollmentListData
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "trainingScheduledEnrollementId",
            scheduleEnrollmentListData
        )
        bundle.putString("scheduledEnrollementId", "scheduledEnrollementId")
        val stateSelectBottomSheetFragment = StateSelectBottomSheetFragment()
        stateSelectBottomSheetFragment.arguments = bundle

        // Uses the child fragment manager, so the sheet belongs to this fragment rather than the
        // activity.
        childFragmentManager.showDialogFragment(stateSelectBottomSheetFragment)

    }

    /**
     * Loads one enrollment's sessions, caches them in the view model, moves the calendar selection
     * and lists them. Observers stay attached through this fragment, so the counter check below is
     * what keeps old loads from drawing.
     */
    fun getScheduleDataDetail(
        pos: Int,
        parentGroup: String,
        dealerMapId: String,
        locationId: String,
        enrollmentId: String
    ) {
        // Example: the first load captures 1; the user picks another enrollment and that load
        // captures 2. A late result from load 1 then sees 1 != 2 and is dropped.
        val request = ++detailRequest
        trainingScheduleViewModel.getTrainingScheduleDataDetail(
            NetworkUtils.isNetworkConnected(context),
            parentGroup,
            dealerMapId,
            locationId, enrollmentId
        ).observe(this, Observer {
            if (request != detailRequest) return@Observer
            when (it.status) {
                // loading
                Resource.Status.LOADING -> {
                    requireView().findViewById<View>(R.id.pBar).visibility = View.VISIBLE
                }

                // success
                Resource.Status.SUCCESS -> {
                    requireView().findViewById<View>(R.id.pBar).visibility = View.GONE
                    val scheduleDataList = it.data as TrainingScheduleDataOutput

                    if (scheduleDataList.code == 200) {
                        requireView().findViewById<RecyclerView>(R.id.rvSchedule).visibility =
                            View.VISIBLE
                        // Caches the whole response so filterData can filter it later without
                        // another request.
                        trainingScheduleViewModel.trainingScheduleList.value =
                            scheduleDataList
                        // The calendar jumps to the first session's date; with no sessions it
                        // selects today.
                        if (trainingScheduleViewModel.trainingScheduleList.value?.data?.sessions?.size!! > 0) {
                            val date =
                                trainingScheduleViewModel.trainingScheduleList.value?.data?.sessions?.get(0)?.date
                                    ?: ""
                            requireView().findViewById<WeekCalendar>(R.id.weekCalendar)
                                .setSelectedate(CommonUtils.getStringToDate(date))

                        } else {
                            requireView().findViewById<WeekCalendar>(R.id.weekCalendar)
                                .setSelectedate(Date())
                        }

                        // After a load the full session list is shown, not just the selected day;
                        // day taps narrow it afterwards.
                        setTrainingScheduleList(
                            trainingScheduleViewModel.trainingScheduleList.value?.data?.sessions
                                ?: ArrayList<SessionsList>()
                        )


                    } else {
                        // Clearing the cache makes later day taps produce an empty list and show
                        // the no-data text.
                        trainingScheduleViewModel.trainingScheduleList.value = null
                        setTrainingScheduleList(ArrayList<SessionsList>())
                    }
                }

                // error
                Resource.Status.ERROR -> {
                    requireView().findViewById<View>(R.id.pBar).visibility = View.GONE
                    context!!.showToast(it.message!!)
                }
            }

        })
    }


    /**
     * Checks every cached session with CommonUtils.isSameDay against the tapped day. For example,
     * if 2 of 5 cached sessions fall on the tapped day, only those 2 are listed. A cleared cache
     * gives an empty list, which shows the no-data text.
     */
    private fun filterData(selectedDate: Long) {
        //Filtered Data List
        val filteredList = ArrayList<SessionsList>()

        //Loop through all item
        for (model: SessionsList in trainingScheduleViewModel.trainingScheduleList.value?.data?.sessions
            ?: ArrayList<SessionsList>()) {
            if (CommonUtils.isSameDay(CommonUtils.getStringToDate(model.date), Date(selectedDate))) {
                filteredList.add(model)
            }
        }
        setTrainingScheduleList(filteredList)
    }

    /**
     * A non-empty list gets a fresh vertical layout manager and a new ScheduleListAdapter on every
     * call. An empty list hides the RecyclerView and shows the no-data text instead.
     */
    private fun setTrainingScheduleList(scheduleListData: List<SessionsList>) {
        if (scheduleListData.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvSchedule).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvNoDataFound).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvSchedule).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter =
                    ScheduleListAdapter(
                        context,
                        scheduleListData
                    )
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvSchedule).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNoDataFound).visibility = View.VISIBLE
        }

    }

    /**
     * Only records the position; this method triggers no reload.
     */
    override fun onClickEnrollementId(position: Int) {
        enrollementIdPosition = position
    }

    /**
     * Logs the page view on every resume, including when the user comes back to this screen, not
     * only on first display.
     */
    override fun onResume() {
        super.onResume()
        treasureTracking.addPageView(TreasureConstant.PageView.RESCHEDULE)
    }
}
