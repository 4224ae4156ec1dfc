/*
 * Shows the details of one course, using data that another screen has already placed in the shared
 * ViewModelCourseDetails. onCreateView logs a page view. onActivityCreated then copies the course
 * fields into this fragment, picks a toolbar and formats the total duration. Unless the course is
 * the corporate one, it also starts the fetches for value-added data and the city list, and then
 * fills every section. Choosing a city fetches a price into programPrice. Ticking the three
 * assistance boxes stores their prices in check1 to check3, and calculateEffectivePrice adds them
 * to programPrice. The boxes only work after a city price has been shown in txtPrice.
 */
package com.zenromex.customer.views.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.extensions.format
import com.zenromex.customer.utils.extensions.hideKeyboard
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.utils.extensions.showPopUp
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsFragment
import com.zenromex.customer.views.datamodel.AssistanceData
import com.zenromex.customer.views.datamodel.AssistanceDataResponse
import com.zenromex.customer.views.datamodel.CourseContent
import com.zenromex.customer.views.datamodel.CourseSessionDataList
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * All input comes from the activity-scoped view models. This class keeps its own copies in fields,
 * so later changes to the view model do not change what is already on screen.
 */
class CourseDetailPageFragment : BaseFragment<ViewModelCourseDetails>() {

    /**
     * Each check field holds the assistance price added by its ticked box, or 0 when the box is
     * unticked. calculateEffectivePrice adds all three to programPrice.
     */
    private var check1 =0
    private var check2 = 0
    private var check3 = 0
    /**
     * totalTime is the course's minute count as text. totalTimeRemaning is its hours form, which
     * initViews adds to the session summary.
     */
    private var totalTime: String? = null
    private var totalTimeRemaning: String? = null
    private var mdsActiveCoursesDescription: String? = null
    private var mdsCourseStatTitle: String? = null
    /**
     * The course title picks the tracking event, the corporate layout, whether the fetches run,
     * and which price column a city lookup uses.
     */
    internal var mdsCourseTitle: String? = null
    private var mdsCategoryImage: String? = null
    private var mdsCategorySummary: String? = null
    /**
     * programPrice starts at the view model's basePrice. A successful city lookup replaces it with
     * the truncated city price, and a failed lookup restores basePrice.
     */
    internal var programPrice:Int = 0
    /**
     * valueAddedData is the last successful value-added response; setValueAddedData reads it.
     */
    private var valueAddedData:AssistanceDataResponse? = null
    internal val treasureTracking: TreasureTracking by inject()
    private val sp: ApplicationPreference by inject()

    companion object {
        // The new instance takes no arguments. The caller must fill viewAllCourseViewModel before
        // showing it.
        fun getInstance() = CourseDetailPageFragment()
    }

    /**
     * sharedViewModel scopes this to the activity, so the fields set by the opening screen
     * (courseDetails, viewCourse, imgUrl, description, basePrice) are visible here.
     */
    internal val viewAllCourseViewModel:ViewModelCourseDetails by sharedViewModel()
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    private var courseAssistanceData: List<AssistanceData> = arrayListOf()
    private var sessionDetailList = arrayListOf<CourseSessionDataList>()
    private var courseDataList = arrayListOf<CourseContent>()

    /**
     * BaseFragment gets the same shared instance, not a fragment-scoped one.
     */
    override fun getViewModel(): ViewModelCourseDetails = viewAllCourseViewModel


    /**
     * This only inflates the layout. The views are filled in onActivityCreated, when the
     * fragment's view already exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_course_title_details, container, false)
        // Only the page view of the course being shown is logged.
        when (viewAllCourseViewModel.courseDetails?.mdsCourseTitle) {
            "Advance Course" -> treasureTracking.addPageView(TreasureConstant.PageView.ADVANCE_COURSE)
            "Corporate Course" -> treasureTracking.addPageView(TreasureConstant.PageView.CORPORATE_COURSE)
            "Learner Standard Track Course" -> treasureTracking.addPageView(TreasureConstant.PageView.LEARNER_STANDARD_TRACK_COURSE)
            "Learner Detailed Track Course" -> treasureTracking.addPageView(TreasureConstant.PageView.LEARNER_DETAILED_TRACK_COURSEE)
            "Learner Extended Track Course" -> treasureTracking.addPageView(TreasureConstant.PageView.LEARNER_EXTENDED_TRACK_COURSE)
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If courseDetails is null, every field stays null or empty and the sections show blanks.
        // mdsCourseStatTitle receives the number of session groups as text, for example 3 groups
        // give "3".
        viewAllCourseViewModel.courseDetails?.also {
            mdsCourseTitle = it.mdsCourseTitle
            courseDataList = it.courseContent
            totalTime = it.totalMinute
            mdsActiveCoursesDescription=it.mdsCourseDescription
            sessionDetailList = it.courseSessionDatasList
            mdsCourseStatTitle = sessionDetailList.size.toString()
        }
        // A viewCourse of "ViewCourse" uses the activity toolbar, and "fromDashboard" uses the
        // layout's own clToolbar. Any other value leaves both toolbars untouched.
        if (viewAllCourseViewModel.viewCourse == "ViewCourse") {
            setToolBar()
        }
        if (viewAllCourseViewModel.viewCourse == "fromDashboard") {
            setCustomToolbar()
        }
        // basePrice is the price shown before any city is chosen, and it is the fallback when a
        // city lookup fails.
        mdsCategoryImage = viewAllCourseViewModel.imgUrl
        mdsCategorySummary = viewAllCourseViewModel.description
        programPrice = viewAllCourseViewModel.basePrice
        // The minutes are shown as hours or hours:minutes, e.g. 150 -> "2:30", 120 -> "2", 65 ->
        // "1:05" (minutes are zero-padded). A value that is not numeric makes toInt throw
        // NumberFormatException.
        totalTime?.also {
            it.toInt().also {
                val hours = it / 60
                val minutes= it % 60
                totalTimeRemaning = if(minutes.toString().isNotEmpty() && minutes != 0) "$hours:${minutes.toString().padStart(2, '0')}" else hours.toString()
            }
        }
        // The corporate course has no value-added section or city pricing, so neither fetch starts
        // for it.
        if(mdsCourseTitle.isNotNullOrEmpty()&& mdsCourseTitle != "Corporate Course"){
            getValueAddedData()
            getCityList()
        }
        // These run at once with the data already at hand. setCityPriceList binds whatever
        // cityList holds now, and getCityList calls it again after a fetch when the list was
        // empty.
        initViews()
        setCourseContent()
        setConnectUs()
        setCityPriceList()
    }

    /**
     * This hides the activity toolbar and shows the clToolbar inside the layout. The notification
     * icon appears only for logged-in users, and the back icon goes through the activity's
     * onBackPressed.
     */
    private fun setCustomToolbar() {
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility= View.GONE
        view?.findViewById<ConstraintLayout>(R.id.clToolbar)?.visibility=View.VISIBLE
        if (!sp.userLogin)
            view!!.findViewById<ImageView>(R.id.notificationMenuBar).visibility = View.GONE
        else  view!!.findViewById<ImageView>(R.id.notificationMenuBar).visibility = View.VISIBLE

        view!!.findViewById<TextView>(R.id.toolbarSubTitleCourse).text = mdsCourseTitle

        view!!.findViewById<ImageView>(R.id.toolbarKeyPad).setOnClickListener { activity?.onBackPressed() }

        // Tapping the notification icon replaces the current fragment with NotificationFragment.
        view!!.findViewById<ImageView>(R.id.notificationMenuBar).setOnClickListener {
            dashBoardViewModel.replaceFragment(activity?.supportFragmentManager!!,NotificationFragment.getInstance(),
                "notificationFragment")
        }
    }

    /**
     * This makes the activity toolbar the support action bar with an up arrow and hides the
     * in-layout toolbar. Navigation pops fragManager's back stack instead of calling
     * onBackPressed.
     */
    private fun setToolBar() {
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility= View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.clToolbar)?.visibility=View.GONE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = mdsCourseTitle
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            fragManager?.popBackStack()
        }
        if (!sp.userLogin) activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.GONE
        else activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. It needs no call permission and
     * does not place the call. Any exception, such as no dialer app, is printed and ignored.
     */
    private fun setConnectUs() {
        view?.findViewById<TextView>(R.id.btnCallNoww)?.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "18005550100", null))
                activity?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The locate button replaces the current fragment with LocateUsFragment, and any failure
        // is printed and ignored.
        view?.findViewById<TextView>(R.id.btnLocateUss)?.setOnClickListener {
            try {
                dashBoardViewModel.replaceFragment(activity?.supportFragmentManager!!,LocateUsFragment.getInstance(),"Locate_us_fragment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initViews() {
        // For the corporate course, group1 is hidden and group3 is shown; other titles keep the
        // layout's defaults.
        if (mdsCourseTitle.isNotNullOrEmpty() && mdsCourseTitle == "Corporate Course") {
            view?.findViewById<Group>(R.id.group1)?.visibility = View.GONE
            view?.findViewById<Group>(R.id.group3)?.visibility = View.VISIBLE
        }
        // Each session group adds "<child count> <title> | ", and the formatted hours follow.
        // Groups of 4 "Theory" and 2 "Practical" with totalTimeRemaning "2:30" give "4 Theory | 2
        // Practical | 2:30 Hours". When there is no time, the text ends with " | ".
        val sessionDetail = StringBuilder()
        for (list in sessionDetailList) {
            sessionDetail.append(list.courseSessionChildData.size)
            sessionDetail.append(" " + list.mdsCourseStatTitle)
            sessionDetail.append(" | ")
        }
        view?.findViewById<TextView>(R.id.tvSessionDetail)?.also {
            totalTimeRemaning?.also { time -> sessionDetail.append(time).append(" Hours") }
            it.text = sessionDetail
        }
        view?.findViewById<TextView>(R.id.tvTitle)?.text = mdsCourseTitle
        // The button opens the interest form through interestedCourse.
        view?.findViewById<MaterialButton>(R.id.btnInterested)?.also { it.setOnClickListener { interestedCourse() } }
        view?.findViewById<TextView>(R.id.tvCourseDescriptionDetail)?.also { it.text = mdsActiveCoursesDescription }
        Glide.with(this).load(mdsCategoryImage).into(view?.findViewById<ImageView>(R.id.ivCourseImage)!!)
    }

    /**
     * This clears the shared course state and sets viewCourse to "ViewCourse", then adds
     * CourseInterestedFragment on the back stack. The fields on this screen were already copied,
     * so the clearing does not change what is shown now.
     */
    private fun interestedCourse() {
        viewAllCourseViewModel.viewCourse = "ViewCourse"
        viewAllCourseViewModel.imgUrl = null
        viewAllCourseViewModel.description = null
        viewAllCourseViewModel.courseDetails = null
        viewAllCourseViewModel.basePrice =0
        dashBoardViewModel.addFragmentWithBackStack(activity?.supportFragmentManager!!,
            CourseInterestedFragment(), "MyProfile")
    }

    /**
     * Each content item's title string picks one of six cards. A match makes the card visible and
     * fills its label, duration and icon. A title that matches none is ignored, and a repeated
     * title overwrites the earlier card's text.
     */
    private fun setCourseContent() {
        if ( courseDataList.size > 0) {
            for (content in courseDataList) {
                when (content.mdsCourseStatTitle) {
                    "Theory Session :" -> {
                        view?.findViewById<ConstraintLayout>(R.id.TheorySConst)?.visibility = View.VISIBLE
                        view?.findViewById<CardView>(R.id.clTheorySessions)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tvTheorySession)?.text = content.mdsCourseStatTitle
                        view?.findViewById<TextView>(R.id.tvTheoryHours)?.text = content.getDuration()
                        Glide.with(this).load(content.mdsCourseStatIcon).into(view?.findViewById<ImageView>(R.id.ivTheorySession)!!)
                    }
                    "Practical Session :" ->  {
                        view?.findViewById<ConstraintLayout>(R.id.pracConst)?.visibility = View.VISIBLE
                        view?.findViewById<CardView>(R.id.clPractExams)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tvPractical)?.text = content.mdsCourseStatTitle
                        view?.findViewById<TextView>(R.id.tvPracticalHours)?.text = content.getDuration()
                        Glide.with(this).load(content.mdsCourseStatIcon).into(view?.findViewById<ImageView>(R.id.ivPractical)!!)
                    }
                    "Demo Session :" ->  {
                        view?.findViewById<ConstraintLayout>(R.id.demoConst)?.visibility = View.VISIBLE
                        view?.findViewById<CardView>(R.id.clDemoSessions)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tvDemoSession)?.text = content.mdsCourseStatTitle
                        view?.findViewById<TextView>(R.id.tvDemoHours)?.text = content.getDuration()
                        Glide.with(this).load(content.mdsCourseStatIcon).into(view?.findViewById<ImageView>(R.id.ivDemoSession)!!)
                    }
                    "Simulator Session :" ->  {
                        view?.findViewById<ConstraintLayout>(R.id.stimulatorconstS)?.visibility =View.VISIBLE
                        view?.findViewById<CardView>(R.id.clStimulator)?.visibility =View.VISIBLE
                        view?.findViewById<TextView>(R.id.tvStimulator)?.text = content.mdsCourseStatTitle
                        view?.findViewById<TextView>(R.id.tvStimulatorHours)?.text = content.getDuration()
                        Glide.with(this).load(content.mdsCourseStatIcon).into(view?.findViewById<ImageView>(R.id.ivStimulator)!!)
                    }
                    "Theory Exam :" ->  {
                        view?.findViewById<ConstraintLayout>(R.id.examConst)?.visibility = View.VISIBLE
                        view?.findViewById<CardView>(R.id.clExams)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tvExam)?.text = content.mdsCourseStatTitle
                        view?.findViewById<TextView>(R.id.tvExamHours)?.text = content.getDuration()
                        Glide.with(this).load(content.mdsCourseStatIcon).into(view?.findViewById<ImageView>(R.id.ivExam)!!)
                    }
                    "Practical Exam :" ->  {
                        view?.findViewById<ConstraintLayout>(R.id.practExamCons)?.visibility =View.VISIBLE
                        view?.findViewById<CardView>(R.id.clPractical)?.visibility =View.VISIBLE
                        view?.findViewById<TextView>(R.id.tvPracExam)?.text = content.mdsCourseStatTitle
                        view?.findViewById<TextView>(R.id.tvPracExamHours)?.text = content.getDuration()
                        Glide.with(this).load(content.mdsCourseStatIcon).into(view?.findViewById<ImageView>(R.id.ivPracExam)!!)
                    }
                }
            }
        }
    }

    /**
     * On success the response is stored and then shown. The failure callback is empty, so the
     * section keeps its layout defaults.
     */
    private fun getValueAddedData() {
        viewAllCourseViewModel.getValueAddedData({
            valueAddedData = it
            setValueAddedData()
        },{

        })
    }

    /**
     * This fills the section title and summary and the three assistance rows. Indexes 0 to 2 are
     * read directly, so CourseAssistanceList needs at least three entries.
     */
    private fun setValueAddedData(){
        valueAddedData?.also {
            view?.findViewById<TextView>(R.id.tvDrivingCourse)?.text = it.Title
            view?.findViewById<TextView>(R.id.tvDrivingCourseDesc)?.text = it.Summary
            courseAssistanceData = it.CourseAssistanceList

            view?.findViewById<TextView>(R.id.tvCheckPrice1)?.text = "${getString(R.string.rupee)} ${format(courseAssistanceData[0].AssistancePrice.toDouble())}*"
            view?.findViewById<TextView>(R.id.tvCheckPrice2)?.text = "${getString(R.string.rupee)} ${format(courseAssistanceData[1].AssistancePrice.toDouble())}*"
            view?.findViewById<TextView>(R.id.tvCheckPrice3)?.text = "${getString(R.string.rupee)} ${format(courseAssistanceData[2].AssistancePrice.toDouble())}*"
            view?.findViewById<TextView>(R.id.tvCheck1)?.text = courseAssistanceData[0].AssistanceTitle
            view?.findViewById<TextView>(R.id.tvCheck2)?.text = courseAssistanceData[1].AssistanceTitle
            view?.findViewById<TextView>(R.id.tvCheck3)?.text = courseAssistanceData[2].AssistanceTitle

            // A tick counts only when txtPrice has text, which happens after a successful city
            // lookup. Otherwise the box is unticked and a popup asks for a city. With programPrice
            // 5000 and rows 0 and 2 priced 500 and 300 both ticked, the final price is 5800.
            view?.findViewById<AppCompatCheckBox>(R.id.ivCheck1)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val currentPrice = view?.findViewById<AppCompatTextView>(R.id.txtPrice)?.text.toString().trim()
                    if (currentPrice.isNotBlank() && currentPrice.isNotEmpty())  check1 = if(view?.findViewById<AppCompatCheckBox>(R.id.ivCheck1)?.isChecked!!) courseAssistanceData[0].AssistancePrice else 0
                    else {
                        view?.findViewById<AppCompatCheckBox>(R.id.ivCheck1)?.isChecked = false
                        showPopUp("Dashboard_pop",resources.getString(R.string.app_name),"Please select the city first.", false)//Please Select City first
                        return
                    }
                    calculateEffectivePrice()
                }
            })
            // This does the same for the second row, storing its price in check2.
            view?.findViewById<AppCompatCheckBox>(R.id.ivCheck2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val currentPrice = view?.findViewById<AppCompatTextView>(R.id.txtPrice)?.text.toString().trim()
                    if (currentPrice.isNotBlank() && currentPrice.isNotEmpty())  check2 = if(view?.findViewById<AppCompatCheckBox>(R.id.ivCheck2)?.isChecked!!) courseAssistanceData[1].AssistancePrice else 0
                    else {
                        view?.findViewById<AppCompatCheckBox>(R.id.ivCheck2)?.isChecked = false
                        showPopUp("Dashboard_pop",resources.getString(R.string.app_name),"Please select the city first.", false)//Please Select City first
                        return
                    }
                    calculateEffectivePrice()
                }
            })
            // This does the same for the third row, storing its price in check3.
            view?.findViewById<AppCompatCheckBox>(R.id.ivCheck3)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val currentPrice = view?.findViewById<AppCompatTextView>(R.id.txtPrice)?.text.toString().trim()
                    if (currentPrice.isNotBlank() && currentPrice.isNotEmpty())  check3 = if(view?.findViewById<AppCompatCheckBox>(R.id.ivCheck3)?.isChecked!!) courseAssistanceData[2].AssistancePrice else 0
                    else {
                        view?.findViewById<AppCompatCheckBox>(R.id.ivCheck3)?.isChecked = false
                        showPopUp("Dashboard_pop",resources.getString(R.string.app_name),"Please select the city first.", false)//Please Select City first
                        return
                    }
                    calculateEffectivePrice()
                }
            })
        }

    }

    /**
     * Called after every city price fetch, on success and on failure, so ticks and prices from
     * before don't carry over onto the new base price. If the view is gone when
     * a callback arrives, the boxes are skipped.
     */
    internal fun resetChecks(){
        view?.findViewById<AppCompatCheckBox>(R.id.ivCheck1)?.isChecked = false
        view?.findViewById<AppCompatCheckBox>(R.id.ivCheck2)?.isChecked = false
        view?.findViewById<AppCompatCheckBox>(R.id.ivCheck3)?.isChecked = false
        // The fields are zeroed directly because setting isChecked from code does not run the
        // click listeners that normally keep them in sync.
        check1 = 0
        check2 = 0
        check3 = 0
        // Recomputing here makes tvFinalPrice equal programPrice alone.
        calculateEffectivePrice()
    }

    private fun calculateEffectivePrice(){
        // The sum is done in Int, then passed to format as a Double, with the rupee sign in front
        // and "*" after it.
        val finalPrice = programPrice+check1+check2+check3
        view?.findViewById<TextView>(R.id.tvFinalPrice)?.text = "${getString(R.string.rupee)} ${format(finalPrice.toDouble())}*"
    }

    /**
     * The city list is cached in the shared view model, so it is fetched only while empty. A
     * failed fetch is ignored and leaves the dropdown empty.
     */
    private fun getCityList(){
        if (viewAllCourseViewModel.cityList.size==0)
            viewAllCourseViewModel.getCourseCityList ({
                Log.d("Act","fetched city list .........")
                setCityPriceList()
            },{
            })
    }

    /**
     * Each call builds a fresh adapter from the cityList values and rebinds every listener, so the
     * second call after a fetch replaces the first, empty binding.
     */
    private fun setCityPriceList() {
        val list = viewAllCourseViewModel.cityList.map { it.value }
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_list_item_1, list)
        // When the field already has text, the filter is cleared so the full list opens instead of
        // only the matches. Returning false lets normal touch handling, such as focus and cursor
        // placement, continue.
        view?.findViewById<AutoCompleteTextView>(R.id.etPrice)?.setOnTouchListener { v, _ ->
            if (v?.findViewById<AutoCompleteTextView>(R.id.etPrice)?.text.toString() != "") {
                adapter.filter.filter(null)
            }
            v?.findViewById<AutoCompleteTextView>(R.id.etPrice)?.showDropDown()
            false
        }
        // With a threshold of 1, filtering starts after one typed character.
        view?.findViewById<AutoCompleteTextView>(R.id.etPrice)?.threshold = 1
        view?.findViewById<AutoCompleteTextView>(R.id.etPrice)?.setAdapter(adapter)
        view?.findViewById<AutoCompleteTextView>(R.id.etPrice)?.setTextColor(Color.BLACK)
        // Picking an item writes it into the field and hides the keyboard. If the name is not in
        // the list, it shows a toast; otherwise it fetches that city's price.
        view?.findViewById<AutoCompleteTextView>(R.id.etPrice)?.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.adapter.getItem(position) as String
            this@CourseDetailPageFragment.view?.findViewById<AutoCompleteTextView>(R.id.etPrice)?.setText(selectedItem)
            view?.findViewById<AutoCompleteTextView>(R.id.etPrice)?.also { it.hideKeyboard() }
            if(!list.contains(selectedItem)) Toast.makeText(context,"Enter listed city only",Toast.LENGTH_SHORT).show()
            else{
                viewAllCourseViewModel.getBasePrice(selectedItem,{
                    Log.d("Act","Base Value fetched.........")
                    // Only the first CityWisePriceData entry is read. The course title picks its
                    // price column and tracking event. Any other title, including the corporate
                    // course, gives 0.0.
                    val price = it.CityWisePriceData[0]
                    val finalAmount =  when(mdsCourseTitle){
                        "Learner Extended Track Course" -> {
                            treasureTracking.addEvent(selectedItem,TreasureConstant.EventCategory.LEARNERET_COURSE_CITY,
                                TreasureConstant.EventLabel.LearnerETCourseSelectCity,TreasureConstant.EventAction.CLICK)
                            price.LearnerET
                        }
                        "Learner Detailed Track Course" -> {
                            treasureTracking.addEvent(selectedItem,TreasureConstant.EventCategory.LEARNERDT_COURSE_CITY,
                                TreasureConstant.EventLabel.LearnerDTCourseSelectCity,TreasureConstant.EventAction.CLICK)
                            price.LearnerDT
                        }
                        "Learner Standard Track Course" -> {
                            treasureTracking.addEvent(selectedItem,TreasureConstant.EventCategory.LEARNER_COURSE_CITY,
                                TreasureConstant.EventLabel.LearnerCourseSelectCity,TreasureConstant.EventAction.CLICK)
                            price.LearnerCourse
                        }
                        "Advance Course" -> {
                            treasureTracking.addEvent(selectedItem,TreasureConstant.EventCategory.ADVANCE_COURSE_CITY,
                                TreasureConstant.EventLabel.AdvanceCourseSelectCity,TreasureConstant.EventAction.CLICK)
                            price.AdvanceCourse
                        }
                        else -> 0.0
                    }
                    // toInt drops the fraction, so 4999.99 becomes 4999. The price fields show the
                    // formatted Double, while later sums start from the Int.
                    programPrice = finalAmount.toInt()
                    val price_rupee = "${getString(R.string.rupee)} ${format(finalAmount)}*"
                    view?.findViewById<AppCompatTextView>(R.id.txtPrice)?.text = price_rupee
                    view?.findViewById<TextView>(R.id.tvFinalPrice)?.text = price_rupee
                    view?.findViewById<Group>(R.id.group4)?.visibility =View.VISIBLE
                    // This unticks the boxes after each new city price, so programPrice becomes
                    // the new starting point for the ticked extras.
                    resetChecks()
                },{
                    // On failure, programPrice goes back to the base price, txtPrice is cleared
                    // and the ticks are cleared.
                    programPrice = viewAllCourseViewModel.basePrice
                    view?.findViewById<AppCompatTextView>(R.id.txtPrice)?.text = ""
                    view?.findViewById<Group>(R.id.group4)?.visibility =View.GONE
                    resetChecks()
                })
            }

        }
    }

}
