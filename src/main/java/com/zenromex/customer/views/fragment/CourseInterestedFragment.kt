/*
 * Runs an enquiry form where a user registers interest in a driving course, then hands off to an
 * OTP dialog. onCreate reads the navigation arguments and the course title from a shared view
 * model. onCreateView inflates the form and starts loading cities, and picking a city loads that
 * city's driving schools into a second dropdown. A tap on submit reads every field, logs tracking
 * events and checks the fields in a fixed order; if all pass, the course view model sends the
 * form, and on success the values and the returned OTP go in a Bundle to OTPDialogFragment. City,
 * school and dealer codes live in the shared ViewModelEnquire, so other screens holding that view
 * model see the same selection.
 */
package com.zenromex.customer.views.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.datePicker
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.DrivingSchoolArrayAdapter
import com.zenromex.customer.views.bottom_view.enquire.CityStateList
import com.zenromex.customer.views.bottom_view.enquire.DealerList
import com.zenromex.customer.views.bottom_view.enquire.DrivingSchoolNameOutput
import com.zenromex.customer.views.bottom_view.enquire.ViewModelEnquire
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Hosts the form. Its course title and "viewCourse" flag come from the activity-scoped
 * ViewModelCourseDetails, so an earlier screen must set them before this fragment is created.
 */
class CourseInterestedFragment : BaseFragment<ViewModelCourseDetails>() {
    private val sp by inject<ApplicationPreference>()
    private val treasureTracking by inject<TreasureTracking>()
    /**
     * Compared against "locateUs" in onCreateView and onViewCreated to swap the button,
     * description and subtitle texts for that entry point.
     */
    private lateinit var locateUs: String
    private var drivingSchool: String? = null
    /**
     * sharedViewModel scopes these three to the host activity, so values written here, such as
     * city and school codes, stay visible to other fragments of the same activity.
     */
    private val viewAllCourseViewModel: ViewModelCourseDetails by sharedViewModel()
    val viewModelEnquire: ViewModelEnquire by sharedViewModel()
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    private var sendQueryDrivingSchoolName: String? = null
    private var sendQueryDealerCity: String? = null
    var cityName: String? = null
    /**
     * These lateinit fields are filled only inside submit, so treasureUpdates must run after
     * submit has read the form or it throws on first access.
     */
    private lateinit var fullName: String
    private lateinit var mobileNum: String
    private lateinit var emailAddress: String
    private lateinit var gender: String
    private lateinit var dob: String
    /**
     * Copied from the shared course view model in onCreate. It picks the tracking events, becomes
     * the toolbar subtitle and is sent as the course title with the form.
     */
    private var mdsCourseTitle: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "locateUs" argument becomes the text "null" through toString, which matches
        // none of the checks below.
        locateUs = arguments?.getString("locateUs").toString()
        // Arguments may preset the school and city in the shared enquiry view model. A preset
        // school name passes the submit check as long as the school field also has text.
        viewModelEnquire.driverSchholName = arguments?.getString("sendQueryDrivingSchoolName")
        viewModelEnquire.city = arguments?.getString("sendQueryDealerCity")

        // Read once here, so a later change of the view model's title does not reach this fragment
        // until it is recreated.
        mdsCourseTitle = viewAllCourseViewModel.title
    }

    override fun onResume() {
        super.onResume()
        when (mdsCourseTitle) {
            "Learner Standard Track Course" -> {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.LearnerCourseIamInterestedClick,
                    TreasureConstant.EventCategory.LEARNER_COURSE_I_AM_INTRESTED,
                    TreasureConstant.EventCategory.LEARNER_COURSE_I_AM_INTRESTED,
                    TreasureConstant.EventAction.CLICK
                )
            }

            "Advance Course" -> {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.AdvanceCourseIamInterestedClick,
                    TreasureConstant.EventCategory.ADVANCE_COURSE_I_AM_INTRESTED,
                    TreasureConstant.EventCategory.ADVANCE_COURSE_I_AM_INTRESTED,
                    TreasureConstant.EventAction.CLICK
                )
            }

            "Learner Extended Track Course" -> {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.LearnerCourseETIamInterestedClick,
                    TreasureConstant.EventCategory.LEARNER_COURSEET_I_AM_INTRESTED,
                    TreasureConstant.EventCategory.LEARNER_COURSEET_I_AM_INTRESTED,
                    TreasureConstant.EventAction.CLICK
                )
            }

            "Learner Detailed Track Course" -> {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.LearnerCourseDTIamInterestedClick,
                    TreasureConstant.EventCategory.LEARNER_COURSEDT_I_AM_INTRESTED,
                    TreasureConstant.EventCategory.LEARNER_COURSEDT_I_AM_INTRESTED,
                    TreasureConstant.EventAction.CLICK
                )
            }

            "Corporate Course" -> {

                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.CorporateCourseIamInterestedClick,
                    TreasureConstant.EventCategory.CORPORATE_COURSE_I_AM_INTRESTED,
                    TreasureConstant.EventCategory.CORPORATE_COURSE_I_AM_INTRESTED,
                    TreasureConstant.EventAction.CLICK
                )
            }


        }
    }

    /**
     * Sends the submit-side tracking. It first logs one event chosen by course title, using the
     * same title-to-event mapping as onResume, then makes a call carrying the form values with a
     * null city, school or title replaced by an empty string.
     */
    private fun treasureUpdates() {
        val eventVal =
            "${fullName}, ${mobileNum},${emailAddress},${viewModelEnquire.city},${viewModelEnquire.driverSchholName},${gender},${dob}"
        Log.d("TDLogging", "eventValue :" + eventVal)
        // Kept in step with the when in onResume; a new course title needs a branch in both
        // places.
        when (mdsCourseTitle) {
            "Learner Standard Track Course" -> {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.LearnerCourseIamInterestedClick_,
                    TreasureConstant.EventCategory.LEARNER_COURSE_I_AM_INTRESTED_,
                    TreasureConstant.EventCategory.LEARNER_COURSE_I_AM_INTRESTED_,
                    TreasureConstant.EventAction.SUBMIT
                )

            }
            "Advance Course" -> {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.AdvanceCourseIamInterestedClick_,
                    TreasureConstant.EventCategory.ADVANCE_COURSE_I_AM_INTRESTED_,
                    TreasureConstant.EventCategory.ADVANCE_COURSE_I_AM_INTRESTED_,
                    TreasureConstant.EventAction.SUBMIT
                )

            }
            "Learner Extended Track Course" -> {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.LearnerCourseETIamInterestedClick_,
                    TreasureConstant.EventCategory.LEARNER_COURSEET_I_AM_INTRESTED_,
                    TreasureConstant.EventCategory.LEARNER_COURSEET_I_AM_INTRESTED_,
                    TreasureConstant.EventAction.SUBMIT
                )

            }
            "Learner Detailed Track Course" -> {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.LearnerCourseDTIamInterestedClick_,
                    TreasureConstant.EventCategory.LEARNER_COURSEDT_I_AM_INTRESTED_,
                    TreasureConstant.EventCategory.LEARNER_COURSEDT_I_AM_INTRESTED_,
                    TreasureConstant.EventAction.SUBMIT
                )

            }
            "Corporate Course" -> {

                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.CorporateCourseIamInterestedClick_,
                    TreasureConstant.EventCategory.CORPORATE_COURSE_I_AM_INTRESTED_,
                    TreasureConstant.EventCategory.CORPORATE_COURSE_I_AM_INTRESTED_,
                    TreasureConstant.EventAction.SUBMIT
                )
            }


        }
        // Receives the form values in this fixed order; gender is "M", "F" or "" as set in submit.
        treasureTracking.learnerCourseSubmitButtonClick(
            fullName, mobileNum, viewModelEnquire.city ?: "",
            viewModelEnquire.driverSchholName ?: "", emailAddress,
            gender, dob, mdsCourseTitle ?: ""
        )
    }

    /**
     * setToolbar looks up views through requireView, which only works once onCreateView has
     * returned, so the toolbar is set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        // Runs after setToolbar, so for the locate-us entry point this text replaces the
        // course-title subtitle set there.
        if (locateUs == "locateUs") {
            val toolbarSubTitle: TextView = requireView().findViewById(R.id.toolbarSubTitle)
            toolbarSubTitle.text = getString(R.string.register_your_intrest)
        }
    }

    /**
     * Hides the host activity's toolbar and wires this layout's own header instead. The !! means
     * the host activity must contain a view with id toolbar.
     */
    private fun setToolbar() {
        val toolbar: Toolbar? = activity?.findViewById(R.id.toolbar)
        toolbar!!.visibility = View.GONE
        // The notification icon shows only for a logged-in user; tapping it swaps in
        // NotificationFragment through the dashboard view model.
        if (!sp.userLogin) {
            val notificationMenuBar: ImageView = requireView().findViewById(R.id.notificationMenuBar)
            notificationMenuBar.visibility = View.GONE
        } else {
            val notificationMenuBar: ImageView = requireView().findViewById(R.id.notificationMenuBar)
            notificationMenuBar.visibility = View.VISIBLE
        }
        val toolbarSubTitle: TextView = requireView().findViewById(R.id.toolbarSubTitle)
        toolbarSubTitle.text = mdsCourseTitle
        val imgDldpNotification: ImageView =
            requireView().findViewById(R.id.notificationMenuBar)
        imgDldpNotification.setOnClickListener {
            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                NotificationFragment.getInstance(),
                "notificationFragment"
            )
        }

        val ivBack: ImageView = requireView().findViewById(R.id.toolbarKeyPad)
        // The back icon hands off to the activity's own back handling rather than popping a
        // specific fragment.
        ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        /**
         * Creates the fragment without arguments. Callers that need "locateUs" or a preset school
         * or city must set arguments themselves before it is added.
         */
        fun getInstance() = CourseInterestedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are looked up on rootView here because requireView is not available until this
        // method returns.
        val rootView = inflater.inflate(R.layout.fragment_course_title_form, container, false)

        val ivLogo: ImageView = rootView.findViewById(R.id.ivLogo)
        ivLogo.visibility = View.GONE

        // Starts the city request now. Its observer is tied to the fragment lifecycle, so LiveData
        // delivers results only once the fragment is started, by which time the view exists for
        // the requireView calls inside.
        cityStateList()

        val etDobb: EditText = rootView.findViewById(R.id.etDobb)
        // The date field opens the picker on click; whatever text it ends up holding is what
        // submit reads as dob.
        etDobb.setOnClickListener {
            showCalender()
        }

        // This check and the next set the same texts, so the button reads "Submit" when the
        // fragment is opened from locate-us, from a course view or from the dashboard.
        if (locateUs == "locateUs"){
            val btnSubmit:MaterialButton=rootView.findViewById(R.id.btnSubmit)
            btnSubmit.text="Submit"
            val tvDDescription:TextView=rootView.findViewById(R.id.tvDDescription)
            tvDDescription.text=getString(R.string.submit_description)
        }
        if (viewAllCourseViewModel.viewCourse == "ViewCourse" || viewAllCourseViewModel.viewCourse == "fromDashboard"){
            val btnSubmit:MaterialButton=rootView.findViewById(R.id.btnSubmit)
            btnSubmit.text="Submit"
            val tvDDescription:TextView=rootView.findViewById(R.id.tvDDescription)
            tvDDescription.text=getString(R.string.submit_description)
        }


        val autoDrivingSchoolTV: AutoCompleteTextView = rootView.findViewById(R.id.etDrivingSchool)
        // This listener is replaced once the city list loads with one that checks cityName, and
        // replaced again with a connection message if the school request fails, since a View holds
        // a single click listener.
        autoDrivingSchoolTV.setOnClickListener {
            if (viewModelEnquire.city.isNullOrBlank())
                context?.showToast("Please select the city before selecting the school")
        }

        val btnSubmit: MaterialButton = rootView.findViewById(R.id.btnSubmit)
        btnSubmit.setOnClickListener {
            submit()

        }

        // The view model calls this with true while a request is in flight, which disables submit
        // so a second tap cannot send the form twice.
        viewAllCourseViewModel.showProgress = {
            btnSubmit.isEnabled = !it
        }
        return rootView
    }

    /**
     * Reads all fields and logs tracking, then checks them in this order: name, mobile length,
     * mobile rule, email, city, school and declaration. The first failure shows its toast and
     * stops.
     */
    private fun submit() {
        view?.let { rootView ->

            //Full Name
            val etFullName: TextInputEditText = rootView.findViewById(R.id.etFullName)
            fullName = etFullName.text.toString().trim()

            //Mobile Number
            val etMobile: TextInputEditText = rootView.findViewById(R.id.etMobile)
            mobileNum = etMobile.text.toString().trim()

            //Email Address
            val etEmail: TextInputEditText = rootView.findViewById(R.id.etEmailAddress)
            emailAddress = etEmail.text.toString().trim()

            //City
            val etCity: AutoCompleteTextView = rootView.findViewById(R.id.etCity)
            // Writes the typed city into the shared view model, overwriting any city set from
            // arguments. This is why city!! further down cannot throw.
            viewModelEnquire.city = etCity.text.toString().trim()

            //Dob
            val etDobb: EditText = rootView.findViewById(R.id.etDobb)
            dob = etDobb.text.toString().trim()

            //Gender
            val toggle: RadioGroup = rootView.findViewById(R.id.toggle)
            // If neither button is checked, gender is left empty rather than blocking submission.
            when (toggle.checkedRadioButtonId) {
                R.id.male -> {
                    gender = "M"
                }
                R.id.female -> {
                    gender = "F"
                }
                else -> {
                    gender = ""
                }
            }
            // Called before validation, so the submit events are logged on every tap, including
            // taps that then fail a check.
            treasureUpdates()

            val etDrivingSchool: AutoCompleteTextView = rootView.findViewById(R.id.etDrivingSchool)
            val cbCondition: AppCompatCheckBox = rootView.findViewById(R.id.cbCondition)

            var errorMessage = ""
            if (fullName.isNotEmpty()) {
                // The trimmed text must be exactly 10 characters, so "12345 67890" (11 characters
                // with the inner space) is rejected here with the "enter mobile number" message.
                if (mobileNum.length == 10) {
                    // validateMobileUser decides the rest of the mobile rule. Its lambda receives
                    // the helper's error text, but the failure branch below shows its own fixed
                    // message.
                    if (NetworkUtils.validateMobileUser(mobileNum) { errorMessage = it }) {

                        // Email is optional. An empty field takes this branch, while a filled one
                        // must pass NetworkUtils.isEmail; both branches then run the same city,
                        // school and declaration checks.
                        if (TextUtils.isEmpty(emailAddress)) {
                            if (etCity.text.isNotEmpty()) {
                                // Text alone is not enough. driverSchholName is set only by
                                // picking a dropdown item or by arguments, and it is cleared on
                                // each city pick, so typed text with no pick fails here.
                                if (etDrivingSchool.text.isNotEmpty() && viewModelEnquire.driverSchholName != null) {
                                    if (cbCondition.isChecked) {

                                        val city: String =
                                            viewModelEnquire.city!!
                                        val driverSchholName: String =
                                            viewModelEnquire.driverSchholName!!
                                        // mdsCourseTitle!! assumes the shared view model held a
                                        // title in onCreate. The callback's Pair carries success
                                        // first and, second, a response whose otp is forwarded to
                                        // the dialog.
                                        viewAllCourseViewModel.submitCourseInterestedOTPForm(
                                            mdsCourseTitle!!, fullName, mobileNum,
                                            emailAddress, city, driverSchholName, gender, dob,
                                            true

                                        ) {
                                            if (it.first) {
                                                // These bundle keys are what OTPDialogFragment
                                                // reads. parentGroup, dealerMapCd and locCD come
                                                // from the chosen school item, or are "" after a
                                                // city change with no new pick.
                                                val bundle = Bundle()
                                                bundle.putString("courseTitleForm", "courseTitleForm")
                                                bundle.putString("mdsCourseTitle", mdsCourseTitle)
                                                bundle.putString("fullName", fullName)
                                                bundle.putString("contactNumber", mobileNum)
                                                bundle.putString("email", emailAddress)
                                                bundle.putString("city", viewModelEnquire.city)
                                                bundle.putString(
                                                    "drivingSchool",
                                                    viewModelEnquire.driverSchholName
                                                )
                                                bundle.putString(
                                                    "otpCourseTitle",
                                                    it.second.otp
                                                )
                                                bundle.putString("gender", gender)
                                                bundle.putString("dob", dob)
                                                bundle.putString(
                                                    "parentGroup",
                                                    viewModelEnquire.parentGroup
                                                )
                                                bundle.putString(
                                                    "dealerMapCd",
                                                    viewModelEnquire.dealerMapCd
                                                )
                                                bundle.putString("locCD", viewModelEnquire.locCD)
                                                // Shown through this fragment's fragManager; the OTP
                                                // dialog continues from here with the bundled
                                                // values.
                                                OTPDialogFragment.getInstance().apply {
                                                    arguments = bundle
                                                    show(this@CourseInterestedFragment.fragManager!!, "add_photo_dialog_fragment")
                                                }

                                            }
                                        }

                                    } else {
                                        context?.showToast("Please select the declaration box")
                                    }
                                } else {
                                    context?.showToast("Please select driving school")
                                }
                            } else {
                                context?.showToast("Please select city name")
                            }
                        } else if (NetworkUtils.isEmail(rootView.findViewById(R.id.etEmailAddress))) {
                            if (etCity.text.isNotEmpty()) {
                                if (etDrivingSchool.text.isNotEmpty() && viewModelEnquire.driverSchholName != null) {
                                    if (cbCondition.isChecked) {
                                        val city: String =
                                            viewModelEnquire.city!!
                                        val driverSchholName: String =
                                            viewModelEnquire.driverSchholName!!
                                        viewAllCourseViewModel.submitCourseInterestedOTPForm(
                                            mdsCourseTitle!!, fullName, mobileNum,
                                            emailAddress, city, driverSchholName, gender, dob,
                                            true
                                        ) {
                                            if (it.first) {
                                                val bundle = Bundle()
                                                bundle.putString("courseTitleForm", "courseTitleForm")
                                                bundle.putString("mdsCourseTitle", mdsCourseTitle)
                                                bundle.putString("fullName", fullName)
                                                bundle.putString("contactNumber", mobileNum)
                                                bundle.putString("email", emailAddress)
                                                bundle.putString("city", viewModelEnquire.city)
                                                bundle.putString(
                                                    "drivingSchool",
                                                    viewModelEnquire.driverSchholName
                                                )
                                                bundle.putString(
                                                    "otpCourseTitle",
                                                    it.second.otp
                                                )
                                                bundle.putString("gender", gender)
                                                bundle.putString("dob", dob)
                                                bundle.putString(
                                                    "parentGroup",
                                                    viewModelEnquire.parentGroup
                                                )
                                                bundle.putString(
                                                    "dealerMapCd",
                                                    viewModelEnquire.dealerMapCd
                                                )
                                                bundle.putString("locCD", viewModelEnquire.locCD)
                                                OTPDialogFragment.getInstance().apply {
                                                    arguments = bundle
                                                    show(this@CourseInterestedFragment.fragManager!!, "add_photo_dialog_fragment")
                                                }

                                            }
                                        }

                                    } else {
                                        context?.showToast("Please select the declaration box")
                                    }
                                } else {
                                    // The checks match the empty-email branch, but the messages
                                    // differ ("Enter city" here versus "Please select city name"
                                    // there).
                                    context?.showToast("Enter driving school")
                                }
                            } else {
                                context?.showToast("Enter city")
                            }
                        } else {
                            context?.showToast(getString(R.string.signup_enter_email))
                        }
                    } else {
                        // Shown when validateMobileUser rejects a 10-character number.
                        context?.showToast("Please enter valid 10-digit mobile number")
                    }
                } else {
                    // Shown for any length other than 10, including an empty field.
                    context?.showToast("Please enter mobile number")
                }
            } else {
                context?.showToast("Please enter your name")
            }
        }
    }

    /**
     * Opens a date picker formatted "dd-MMM-yyyy". The chosen text fills the field, clears any
     * error shown on it and is stored in dob; submit later reads dob back from the field.
     */
    private fun showCalender() {
        context?.datePicker("dd-MMM-yyyy") { dateString: String?, date, day, month ->
            var dateSend = dateString
            requireView().findViewById<EditText>(R.id.etDobb)?.setText(dateSend)
            requireView().findViewById<EditText>(R.id.etDobb)?.error = null
            this.dob = dateSend.toString()
        }
    }

    /**
     * Hands BaseFragment the same shared instance used here, so base handling acts on the view
     * model that submit calls.
     */
    override fun getViewModel(): ViewModelCourseDetails {
        return viewAllCourseViewModel
    }

    /**
     * Fetches cities, passing current connectivity to the view model, and on success wires the
     * city dropdown.
     */
    private fun cityStateList() {
        viewModelEnquire.cityList(NetworkUtils.isNetworkConnected(activity)).observe(this, {
            when (it.status) {
                // data loaded
                Resource.Status.SUCCESS -> {
                    // The dropdown shows the CITY_DESC1 values in response order; the matching
                    // CITY_CD1 is looked up later by description.
                    val cityList = it.data as CityStateList
                    val listItems = cityList.listItems
                    var listCity: ArrayList<String?> = ArrayList()
                    for (list in listItems) {
                        listCity.add(list.CITY_DESC1)
                    }
                    val adapter = ArrayAdapter(
                        context!!,
                        android.R.layout.simple_list_item_1, listCity
                    )
                    // On touch, a non-empty field clears the adapter filter so the full city list
                    // shows instead of only the matches for the current text. Returning false lets
                    // normal touch handling, such as focus and cursor placement, continue.
                    requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
                        .setOnTouchListener { v, event ->
                            if (requireView().findViewById<AutoCompleteTextView>(R.id.etCity).text.toString() != "")
                                adapter.filter.filter(null)
                            requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
                                .showDropDown()
                            false
                        }
                    requireView().findViewById<AutoCompleteTextView>(R.id.etCity)?.run {
                        threshold = 1//start searching from 1 character
                        setAdapter(adapter)
                        setTextColor(Color.BLACK)
                        // Finds the picked city's code by scanning for the first item with the
                        // same description. With no match the id stays null, and "" is sent to the
                        // school request.
                        setOnItemClickListener { parent, view, position, id ->
                            cityName = (parent.getItemAtPosition(position)).toString()
                            var cityNameId: String? = null
                            for (cityAry in cityList.listItems) {
                                if (cityName == cityAry.CITY_DESC1) {
                                    cityNameId = cityAry.CITY_CD1
                                    break
                                }
                            }
                            // Clears every school-related value and the school text so a school
                            // picked for the previous city cannot be submitted with the new one.
                            viewModelEnquire.driverSchholName = null
                            viewModelEnquire.parentGroup = ""
                            viewModelEnquire.dealerMapCd = ""
                            viewModelEnquire.locCD = ""
                            drivingSchoolDealerDetail(cityNameId ?: "")
                            requireView().findViewById<AutoCompleteTextView>(R.id.etDrivingSchool)
                                .setText("")
                        }
                    }
                    //-----------Check if city is selected or not------------------//
                    requireView().findViewById<AutoCompleteTextView>(R.id.etDrivingSchool)
                        .setOnClickListener {
                            if (cityName.isNullOrBlank())
                                context?.showToast("Please select the city before selecting the school")
                        }

                }
                // request failed
                Resource.Status.ERROR -> {
                    // Both !! assume the fragment is attached and the error carries a message.
                    // Afterwards, tapping the city field only shows the connection message.
                    context!!.showToast(it.message!!)
                    requireView().findViewById<AutoCompleteTextView>(R.id.etCity)?.run {
                        setOnClickListener {
                            this@CourseInterestedFragment.context?.showToast(getString(R.string.check_internet_connection))
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads the schools for a city code and wires the school dropdown; each call registers a new
     * observer on the returned data.
     */
    fun drivingSchoolDealerDetail(cityId: String) {

        viewModelEnquire.getDrivingSchoolApi(
            NetworkUtils.isNetworkConnected(context),
            cityId
        ).observe(this, Observer {
            when (it.status) {
                // data loaded
                Resource.Status.SUCCESS -> {
                    val listItems = (it.data as DrivingSchoolNameOutput).listItems
                    // An empty list only shows a toast and leaves the school field's adapter as it
                    // was.
                    if (listItems!!.size > 0) {
                        val drivingSchoolAdapter = DrivingSchoolArrayAdapter(
                            context!!,
                            R.layout.custom_autocomplete_list, listItems!!
                        )
                        requireView().findViewById<AutoCompleteTextView>(R.id.etDrivingSchool)
                            ?.run {
                                setAdapter(drivingSchoolAdapter)
                            }

                        // Touching the field always opens the full dropdown, even when nothing has
                        // been typed.
                        requireView().findViewById<AutoCompleteTextView>(R.id.etDrivingSchool)
                            .setOnTouchListener { v, event ->
                                requireView().findViewById<AutoCompleteTextView>(R.id.etDrivingSchool)
                                    .showDropDown()
                                false
                            }

                        requireView().findViewById<AutoCompleteTextView>(R.id.etDrivingSchool)
                            ?.run {

                                threshold = 1//start searching from 1 character
                                setAdapter(drivingSchoolAdapter)
                                setTextColor(Color.BLACK)
                                // Picking a school stores its name and dealer codes in the shared
                                // view model for submit, then shows FULL_NAME in upper case.
                                // Locale.ROOT keeps that casing the same whatever the device
                                // language.
                                setOnItemClickListener { parent, view, position, id ->
                                    val item = parent.getItemAtPosition(position) as DealerList
                                    viewModelEnquire.driverSchholName = item.DEALER_NAME
                                    viewModelEnquire.parentGroup = item.PARENT_GROUP1
                                    viewModelEnquire.dealerMapCd = item.DEALER_MAP_CD1
                                    viewModelEnquire.locCD = item.LOC_CD1
                                    requireView().findViewById<AutoCompleteTextView>(R.id.etDrivingSchool)
                                        .setText(item.FULL_NAME?.uppercase(Locale.ROOT))


                                }
                            }
                    } else {
                        context!!.showToast(getString(R.string.no_data_found))
                    }
                }
                // request failed
                Resource.Status.ERROR -> {
                    // Handled like the city error: a toast, then taps on the school field show the
                    // connection message in place of the city check.
                    context!!.showToast(it.message!!)
                    requireView().findViewById<AutoCompleteTextView>(R.id.etDrivingSchool)?.run {
                        setOnClickListener {
                            this@CourseInterestedFragment.context?.showToast(getString(R.string.check_internet_connection))
                        }
                    }
                }
            }
        })
    }
}
