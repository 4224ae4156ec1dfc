/*
 * Builds the home screen. It loads courses, quiz summary, city list, "why choose us" entries,
 * banners and expert coaches through shared ViewModels and fills the matching views and cards. The
 * why-choose-us, banner and coaches helpers keep each successful response in a HomeViewModel
 * LiveData. The screen observes that LiveData, so a later call returns the stored value instead of
 * making a new request. Buttons log tracking events and open other screens through
 * dashBoardViewModel.replaceFragment, and several of them first put the selected course or city
 * into shared state. A Handler posts a message every five seconds to advance the banner pager, and
 * onDestroyView stops that loop.
 */
package com.zenromex.customer.views.bottom_view.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.activity.LoginActivity
import com.zenromex.customer.views.adapter.DasChooseUsAdapter
import com.zenromex.customer.views.adapter.DashboardCoursesAdapter
import com.zenromex.customer.views.adapter.DotsIndicatorAdapter
import com.zenromex.customer.views.adapter.ExpertCoachesAdapter
import com.zenromex.customer.views.adapter.ImagePagerHomeAdapter
import com.zenromex.customer.views.bottom_view.enquire.ViewModelEnquire
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsFragment
import com.zenromex.customer.views.datamodel.BannnerDataModel
import com.zenromex.customer.views.datamodel.DasBannerResponse
import com.zenromex.customer.views.datamodel.ExpertCoachesModel
import com.zenromex.customer.views.datamodel.ExpertCoachesResponse
import com.zenromex.customer.views.datamodel.MarutiDasList
import com.zenromex.customer.views.datamodel.ViewAllCourseList
import com.zenromex.customer.views.fragment.CourseDetailPageFragment
import com.zenromex.customer.views.fragment.CourseInterestedFragment
import com.zenromex.customer.views.fragment.CourseListFragment
import com.zenromex.customer.views.fragment.MyProfileFragment
import com.zenromex.customer.views.fragment.QuizFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails

import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeFragment : BaseFragment<HomeViewModel>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The tracker and the preference store are injected through Koin. The four ViewModels come
     * from sharedViewModel, so they are scoped to the host activity, and their values outlive this
     * fragment's view.
     */
    internal val treasureTracking by inject<TreasureTracking>()
    private val viewModelEnquire by sharedViewModel<ViewModelEnquire>()
    private val homeViewModel by sharedViewModel<HomeViewModel>()
    private val dashBoardViewModel by sharedViewModel<DashBoardViewModel>()
    private val viewAllCourseViewModel by sharedViewModel<ViewModelCourseDetails>()
    internal val sp by inject<ApplicationPreference>()
    /**
     * Holds the trimmed city text taken when the search button is pressed, for tracking and the
     * LocateUsFragment arguments.
     */
    private var city: String? = null
    /**
     * Message code for the banner auto-scroll Handler. Every post and removal uses this same
     * value.
     */
    private val scrollMessage = 1

    companion object {
        /**
         * Lower limits for page scale and page alpha in zoomOutTransformation. A page moved one
         * full width away ends at 65% size and 30% opacity.
         */
        private const val MIN_SCALE = 0.65f
        private const val MIN_ALPHA = 0.3f
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is hidden on this screen, and the !! throws if the host activity has no view
        // with that id.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.GONE
        /* Navigation back button */
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            fragManager?.popBackStack()
        }
        // Login state decides the profile icon and where it leads: a logged-out user goes to
        // LoginActivity, and a logged-in user goes to MyProfileFragment inside the current
        // container.
        if(!sp.userLogin){
            ivProfile.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                        R.drawable.user_profile_icon))

            ivProfile.setOnClickListener {
                val intent = Intent(context, LoginActivity::class.java)
                startActivity(intent)
            }
        }else{
            ivProfile.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.person_blue))

            ivProfile?.setOnClickListener {
                dashBoardViewModel.replaceFragment( requireFragmentManager()!!,MyProfileFragment(), "MyProfile")
            }
        }

        // The fragment is its own refresh listener, so a pull gesture runs onRefresh.
        swipe_refresh.setOnRefreshListener(this)

        // Each of these starts a request whose observer is bound to viewLifecycleOwner, so results
        // that arrive after the view is destroyed are dropped.
        viewAllCourseAsync()
        quizHomeScreenData()
        cityList()
        // The consent pop-up opens only while the preference store reports it as due.
        // consentDialog calls saveAdvertingPreferencesPopUp as soon as the pop-up is shown.
        if (sp.getAdvertingPreferencesPopUp()) {
            consentDialog()
        }
        // whyChooseUsApi returns the cached LiveData. This observer fires at once when a value is
        // already stored, or later when the network observer stores a code-200 response, and only
        // a non-empty USP list fills the list.
        whyChooseUsApi().observe(viewLifecycleOwner, {
            if (!it.whyUs_USPList.isNullOrEmpty()) {
                rlDrivingCource.visibility = View.VISIBLE
                tvHeading.visibility = View.VISIBLE
                tvHeading.text = it.title
                rlDrivingCource.layoutManager = LinearLayoutManager(activity)
                rlDrivingCource.adapter =
                    DasChooseUsAdapter(requireActivity(), it.whyUs_USPList)
            }
        })

        // The banner observer runs the same way; whether the pager is shown depends on the
        // response's isactiive flag.
        dashBannerApi().observe(viewLifecycleOwner, {
            // Home Screen Home Banner...
            viewPagerHomeBanner(it.isactiive, it.bannerimageUrls)
        })

        expertCoachesApi().observe(viewLifecycleOwner, {
            viewPagerExpertCoaches(it.trainerBioLists)
        })

        // The enrolled-courses card is shown only for users the preference store marks as
        // enrolled.
        if (sp.enrolledUser) {
            cvEnrolledCourses.visibility = View.VISIBLE
            treasureTracking.addPageView(TreasureConstant.PageView.NOT_ENROLLED_COURSES)
        } else {
            cvEnrolledCourses.visibility = View.GONE
            treasureTracking.addPageView(TreasureConstant.PageView.NOT_ENROLLED_COURSES)
        }
        // Highlight " Enrolled " in bold primary colour
        val spannable = SpannableString("You Haven't\n Enrolled For any \n Courses Yet").apply {
            // Indices 12 to 22 cover " Enrolled ": index 11 is the first newline, 12 is the space
            // after it, 13 to 20 spell Enrolled, and 21 is the trailing space. End index 22 is
            // exclusive.
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                ), 12, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD), 12, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        tvEnrolled.text = spannable
        btnEnrolledCourses.setOnClickListener {
            dashBoardViewModel.replaceFragment( requireFragmentManager(),CourseListFragment.getInstance(), "Course_fragment")
        }
        btnViewCourses.setOnClickListener {

            Tracking.logEvent("ViewAllCoursesButtonClick", "ViewAllCoursesButton_Click", "ViewAllCoursesButtonClick")
            Tracking.setProperty("ViewAllCoursesButtonClick", "viewAllCourse")
            treasureTracking.addEvent(TreasureConstant.EventLabel.ViewAllCoursesButtonClick, TreasureConstant.EventLabel.ViewAllCoursesButtonClick, TreasureConstant.EventCategory.VIEW_ALL_COURSE_BUTTON_CLICK, TreasureConstant.EventAction.CLICK)

            // The empty-list toast shows only when the list has loaded and has no entries. A list
            // that is still null, because no response has arrived yet, still opens the course
            // list.
            if (viewAllCourseViewModel.coursesList != null && viewAllCourseViewModel.coursesList?.size == 0) {
                showToast(requireContext(), "Course list is empty")
            } else {
                dashBoardViewModel.replaceFragment(
                    requireFragmentManager(),
                    CourseListFragment.getInstance(),
                    "Course_fragment"
                )
            }
        }
        btnStartQuiz?.setOnClickListener {
            /* Tracking */
            Tracking.logEvent("StartQuizButtonClick", "StartQuizButton_Click", "StartQuizButtonClick")
            Tracking.setProperty("StartQuizButtonClick", "quiz")
            treasureTracking.addEvent(TreasureConstant.EventLabel.StartQuizButtonClick, TreasureConstant.EventLabel.StartQuizButtonClick, TreasureConstant.EventCategory.START_QUIZ_BUTTON_CLICK, TreasureConstant.EventAction.CLICK)
            treasureTracking.addPageView(TreasureConstant.PageView.QUIZ_STATRT_PAGE)
            dashBoardViewModel.replaceFragment(requireFragmentManager(), QuizFragment.getInstance(), "Quiz_fragment")
        }
        btnShareNow?.setOnClickListener {
            /* Tracking */
            Tracking.logEvent("ReferralShareNowButtonClick", "ReferralShareNowButton_Click", "ReferralShareNowButtonClick")
            Tracking.setProperty("ReferralShareNowButtonClick", "refferalShareNow")
            treasureTracking.addEvent(TreasureConstant.EventLabel.ReferralShareNowButtonClick, TreasureConstant.EventLabel.ReferralShareNowButtonClick, TreasureConstant.EventCategory.REFFERAL_SHAREE_NOW_BUTTON_CLICK, TreasureConstant.EventAction.CLICK)
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // The share text joins the website URL from preferences with the shareApp field.
            // createChooser with a null title lets the system pick the chooser heading.
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Hi!\n\nI would like you to check out Greenway Motor Academy. They have Expert Trainers and provide practice sessions on Driving Simulators. It’s a great experience!\n\nIf this sounds exciting, check out the school - <" + sp.getWebsiteUrl() + ">\n\nYou can also Download the App - <" + shareApp + ">\n\nLearn the right way and become a confident driver"
            )
            intent.type = "text/plain"
            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)
        }
        btnUseMyLocation?.setOnClickListener {
            /* Tracking */
            Tracking.logEvent("UseMyLocationButtonClick", "UseMyLocationButton_Click", "UseMyLocationButtonClick")
            Tracking.setProperty("UseMyLocationButtonClick", "location")
            treasureTracking.addEvent(TreasureConstant.EventLabel.UseMyLocationButtonClick, TreasureConstant.EventLabel.UseMyLocationButtonClick, TreasureConstant.EventCategory.USE_MY_LOCATION_BUTTON_CLICK, TreasureConstant.EventAction.CLICK)

            // Passes a single UseMyLocation string argument, which differs from the HomeScreen and
            // cityName pair that the search button sends to the same fragment.
            val locateUsFragment: LocateUsFragment = LocateUsFragment.getInstance()
            val bundle = Bundle()
            bundle.putString("UseMyLocation", "UseMyLocation")
            locateUsFragment.arguments = bundle
            dashBoardViewModel.replaceFragment(requireFragmentManager(), locateUsFragment, "Quiz_fragment")
        }
        btnSearch.setOnClickListener {
            /*Track Event*/
            treasureTracking.addEvent(TreasureConstant.EventLabel.SearchSchoolButtonClick, TreasureConstant.EventLabel.SearchSchoolButtonClick, TreasureConstant.EventCategory.SEARCH_SCHOOL_BUTTON_CLICK, TreasureConstant.EventAction.CLICK)
            // The trimmed city is tracked twice, as an event and as a property, before the
            // emptiness check. An empty selection is therefore still recorded.
            city = tvCity.text.toString().trim()
            treasureTracking.addEvent(
                city.toString(),
                TreasureConstant.EventLabel.SelectCity,
                TreasureConstant.EventCategory.SELECT_CITY,
                TreasureConstant.EventAction.CLICK
            )
            /*Track Property*/
            treasureTracking.cityName(tvCity.text.toString().trim())

            // The check tests the untrimmed text, so text made only of spaces passes it and sends
            // an empty cityName, while truly empty text shows the toast instead.
            if (tvCity.text.isNotEmpty()) {
                val locateUsFragment = LocateUsFragment.getInstance()
                val bundle = Bundle()
                bundle.putString("HomeScreen", "HomeScreen")
                bundle.putString("cityName", city)
                locateUsFragment.arguments = bundle
                dashBoardViewModel.replaceFragment(requireFragmentManager(), locateUsFragment, "Quiz_fragment")

            } else {
                context?.let {
                    showToast(
                        it,
                        "Please select city name"
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun setRecycleView() {
        // Scrollable mode with fill gravity lets any number of category tabs fit; they scroll
        // sideways instead of shrinking.
        requireView().tlCourses.tabMode = TabLayout.MODE_SCROLLABLE
        requireView().tlCourses.tabGravity = TabLayout.GRAVITY_FILL
        // One tab is added per category, in list order, so a tab's position equals the index of
        // its category in coursesList.
        viewAllCourseViewModel.coursesList?.let {
            it.forEach { courseData ->
                requireView().tlCourses.addTab(
                    tlCourses.newTab().setText(courseData.mdsCategoryTitle)
                )
            }
        }

        // Shows the first category at once, because the listener added next reacts only to later
        // selections.
        updateRecyclerView(0)

        requireView().tlCourses.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The selected tab's position maps straight to the category index. With categories
                // [A, B, C], picking the second tab shows B's courses and summary.
                updateRecyclerView(tab!!.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun updateRecyclerView(pos: Int) {
        // Precondition: coursesList must already be set. It is assigned just before setRecycleView
        // runs, and the !! throws if it is null. An empty list leaves the section unchanged.
        if (viewAllCourseViewModel.coursesList?.size!! > 0) {
            val coursesList = viewAllCourseViewModel.coursesList
            requireView().tlCoursesDetail.text = coursesList!![pos].mdsCategorySummary

            val rv = requireView().rvCourses
            // A fresh layout manager and adapter are made on every tab change, replacing the
            // previous category's rows.
            rv.layoutManager =  LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )

            var adapter = DashboardCoursesAdapter(
                rv.context,
                coursesList[pos].courseChildDataList,
                coursesList[pos].mdsCategoryImage,
                coursesList[pos].mdsActiveCoursesDescription,
                explore = { courseDetail, position ->
                    try {
                        // Copies the chosen course and its category into the shared ViewModel for
                        // CourseDetailPageFragment. viewCourse is set to "fromDashboard" for the
                        // detail screen.
                        viewAllCourseViewModel.courseDetails = courseDetail
                        viewAllCourseViewModel.title = courseDetail.mdsCourseTitle
                        viewAllCourseViewModel.imgUrl = coursesList[pos].mdsCategoryImage
                        viewAllCourseViewModel.description = coursesList[pos].mdsActiveCoursesDescription
                        // basePrice falls back to 0 when the category has no base price.
                        viewAllCourseViewModel.basePrice = coursesList[pos].MDSCoursesBaseprice?.toInt() ?: 0
                        viewAllCourseViewModel.parentPosition = position
                        viewAllCourseViewModel.viewCourse = "fromDashboard"
                        dashBoardViewModel.replaceFragment(requireFragmentManager(), CourseDetailPageFragment(), "Course_Detail_fragment")
                    } catch (e: Exception) {
                        // Any exception while filling the fields or navigating is caught and
                        // printed, so a bad course entry leaves the user on this screen.
                        e.printStackTrace()
                    }
                },
                interested = { title, position ->
                    viewAllCourseViewModel.courseDetails = null
                    viewAllCourseViewModel.imgUrl = null
                    viewAllCourseViewModel.description = null
                    viewAllCourseViewModel.parentPosition = position
                    viewAllCourseViewModel.basePrice = 0
                    viewAllCourseViewModel.viewCourse = "ViewCourse"
                    viewAllCourseViewModel.title = title
                    dashBoardViewModel.replaceFragment(requireFragmentManager(), CourseInterestedFragment(), "MyProfile")
                }
            )

            // The explore and interested callbacks capture this coursesList and pos. A row
            // therefore always refers to the category that was shown when the adapter was built.
            rv.adapter = adapter
        }
    }

    private fun viewAllCourseAsync() {
        // The current connectivity result is passed to the ViewModel with each request. Every
        // terminal status stops the refresh spinner.
        homeViewModel.getCourseDetail(NetworkUtils.isNetworkConnected(activity)).observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.ERROR -> {
                    requireView().swipe_refresh.isRefreshing = false
                }
                Resource.Status.SUCCESS -> {
                    requireView().swipe_refresh.isRefreshing = false
                    requireView().cvViewCourses.visibility = View.VISIBLE
                    // The response is cast to ViewAllCourseList, and its categories are kept in
                    // the shared ViewModel. Both the tab builder and the View All Courses button
                    // check read them from there.
                    viewAllCourseViewModel.coursesList = (it.data as ViewAllCourseList).courseCategories
                    setRecycleView()
                }
            }
        })
    }

    private fun quizHomeScreenData() {
        // A success with any code other than 200 still shows the quiz card but leaves its texts
        // and icons unset.
        homeViewModel.getQuizHomeScreen(NetworkUtils.isNetworkConnected(activity)).observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.ERROR -> {
                    requireView().swipe_refresh.isRefreshing = false
                }
                Resource.Status.SUCCESS -> {
                    requireView().swipe_refresh.isRefreshing = false
                    requireView().cvQuiz?.visibility = View.VISIBLE
                    (it.data as QuizHomeScreenList).apply {
                        if (code == 200) {
                            requireView().tvQuiz.text = quizHeading
                            requireView().tvQuizDeclaration.text = quizDescription

                            // Expects at least four description blocks, in the order time,
                            // questions, category and count. Fewer entries would throw
                            // IndexOutOfBoundsException.
                            requireView().tvQuizTimeRemaning.text = quizDescriptionBlockData[0].quizBlockNumber
                            requireView().tvToFinish.text = quizDescriptionBlockData[0].quizBlockTitle

                            requireView().tvQuizQuestionsRemaning.text = quizDescriptionBlockData[1].quizBlockNumber
                            requireView().tvToAnswer.text = quizDescriptionBlockData[1].quizBlockTitle

                            requireView().tvQuestionCategory.text = quizDescriptionBlockData[2].quizBlockNumber
                            requireView().tvQuestionCategoryTime.text = quizDescriptionBlockData[2].quizBlockTitle

                            requireView().tvQuizQuestionCountt.text = quizDescriptionBlockData[3].quizBlockNumber
                            requireView().tvQuizQuestionCount.text = quizDescriptionBlockData[3].quizBlockTitle

                            //Images
                            Glide.with(requireContext()).load(quizDescriptionBlockData[0].quizIcon).into(requireView().ivMiniute)
                            // Each block's icon loads into its own image view through Glide, using
                            // the same index as that block's texts.
                            Glide.with(requireContext()).load(quizDescriptionBlockData[1].quizIcon).into(requireView().ivEngagingQues)
                            Glide.with(requireContext()).load(quizDescriptionBlockData[2].quizIcon).into(requireView().ivQuestionCategory)
                            Glide.with(requireContext()).load(quizDescriptionBlockData[3].quizIcon).into(requireView().ivQuizWinner)
                        }
                    }
                }
            }
        })
    }

    private fun cityList() {
        // City results are handled by CityListObserver, which is given this fragment.
        viewModelEnquire.cityList(NetworkUtils.isNetworkConnected(activity)).observe(viewLifecycleOwner, CityListObserver(this))
    }

    // Why choose us API
    private fun whyChooseUsApi(): MutableLiveData<MarutiDasList> {
        // Caching rule: a request is made only while chooseUsListSecond is still empty. After one
        // code-200 success, later calls return the stored value without any network use.
        return if (homeViewModel.chooseUsListSecond.value == null) {
            homeViewModel.marutiDasDataToView(NetworkUtils.isNetworkConnected(activity)).observe(viewLifecycleOwner,
                {
                    when (it.status) {
                        // success
                        Resource.Status.SUCCESS -> {
                            // Success shows the section and its heading at once. The stored value,
                            // which the caller's observer reacts to, is set only for code 200.
                            requireView().swipe_refresh.isRefreshing = false
                            requireView().rlDrivingCource.visibility = View.VISIBLE
                            requireView().tvHeading.visibility = View.VISIBLE
                            val marutiDasList = it.data as MarutiDasList
                            if (marutiDasList.code == 200) {
                                homeViewModel.chooseUsListSecond.value = marutiDasList
                                requireView().tvHeading.text =
                                    marutiDasList.title
                            }
                        }
                        // error
                        Resource.Status.ERROR -> {
                            requireView().swipe_refresh.isRefreshing = false
                            requireView().rlDrivingCource.visibility = View.GONE
                            // Error resources are expected to carry a message; the !! throws if it
                            // is null.
                            showToast(requireContext(), (it.message)!!)
                        }
                        // loading
                        Resource.Status.LOADING -> requireView().rlDrivingCource.visibility = View.GONE
                    }
                })
            // The same LiveData is returned in both branches, so the caller can always observe it.
            // Only the first branch also starts a request.
            homeViewModel.chooseUsListSecond
        } else {
            homeViewModel.chooseUsListSecond
        }
    }

    // Dashboard banner API
    private fun dashBannerApi(): MutableLiveData<DasBannerResponse> {
        // Same caching rule as whyChooseUsApi: the banner request runs only until dashBannerList
        // holds a code-200 response.
        return if (homeViewModel.dashBannerList.value == null) {
            homeViewModel.marutiDasBannerToView(NetworkUtils.isNetworkConnected(activity)).observe(viewLifecycleOwner,
                {
                    when (it.status) {
                        // success
                        Resource.Status.SUCCESS -> {
                            requireView().swipe_refresh.isRefreshing = false
                            requireView().layoutBanner.visibility = View.VISIBLE
                            val bannerResponse = it.data as DasBannerResponse
                            if (bannerResponse.code == 200) {
                                // Storing the response triggers the caller's observer, which
                                // decides through viewPagerHomeBanner whether the banner stays
                                // shown. scrollOnce also reads this value for the page count.
                                homeViewModel.dashBannerList.value = bannerResponse
                            }
                        }
                        // error
                        Resource.Status.ERROR -> {
                            requireView().swipe_refresh.isRefreshing = false
                            requireView().layoutBanner.visibility = View.GONE
                        }
                        // loading
                        Resource.Status.LOADING -> requireView().layoutBanner.visibility = View.GONE
                    }
                })
            homeViewModel.dashBannerList
        } else {
            homeViewModel.dashBannerList
        }
    }

    // Expert coaches API
    private fun expertCoachesApi(): MutableLiveData<ExpertCoachesResponse> {
        // Same caching rule for the coaches: the request runs only until expertCoachesList holds a
        // code-200 response.
        return if (homeViewModel.expertCoachesList.value == null) {
            homeViewModel.experTCoachesToView(NetworkUtils.isNetworkConnected(activity)).observe(viewLifecycleOwner,
                {
                    when (it.status) {
                        // success
                        Resource.Status.SUCCESS -> {
                            requireView().swipe_refresh.isRefreshing = false
                            requireView().layoutExpertCoaches.visibility = View.VISIBLE
                            val coachesResponse = it.data as ExpertCoachesResponse
                            if (coachesResponse.code == 200) {
                                // Storing the response triggers the caller's observer, which
                                // passes trainerBioLists to viewPagerExpertCoaches.
                                homeViewModel.expertCoachesList.value = coachesResponse
                            }
                        }
                        // error
                        Resource.Status.ERROR -> {
                            requireView().swipe_refresh.isRefreshing = false
                            requireView().layoutExpertCoaches.visibility = View.GONE
                        }
                        // loading
                        Resource.Status.LOADING -> requireView().layoutExpertCoaches.visibility = View.GONE
                    }
                })
            homeViewModel.expertCoachesList
        } else {
            homeViewModel.expertCoachesList
        }
    }

    override fun onResume() {
        super.onResume()
        // A homepage view is logged each time the fragment resumes, not only when it is created.
        treasureTracking.addPageView(TreasureConstant.PageView.HOMEPAGE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing pending scroll messages ends the five-second loop. Without this, the Handler
        // would keep posting after the view is gone, though scrollOnce skips the pager while no
        // view exists.
        handler.removeMessages(scrollMessage)
    }

    override fun onRefresh() {
        // Refresh repeats the quiz and city requests. The course tabs are loaded only in
        // onViewCreated and are not reloaded here.
        quizHomeScreenData()
        cityList()
        // removeObservers clears every observer that viewLifecycleOwner holds on this LiveData,
        // including the one from onViewCreated, before a new one is added, so a response drives
        // only one UI update. When the cache is already filled no request is made, and the
        // observer re-applies the stored value.
        whyChooseUsApi().apply { removeObservers(viewLifecycleOwner) }.observe(viewLifecycleOwner, {
            if (!it.whyUs_USPList.isNullOrEmpty()) {
                rlDrivingCource.visibility = View.VISIBLE
                tvHeading.visibility = View.VISIBLE
                tvHeading.text = it.title
                rlDrivingCource.layoutManager = LinearLayoutManager(activity)
                rlDrivingCource.adapter =
                    DasChooseUsAdapter(requireActivity(), it.whyUs_USPList)
            }
        })

        dashBannerApi().apply { removeObservers(viewLifecycleOwner) }.observe(viewLifecycleOwner, {
            // Home Screen Home Banner...
            viewPagerHomeBanner(it.isactiive, it.bannerimageUrls)
        })

        expertCoachesApi().apply { removeObservers(viewLifecycleOwner) }.observe(viewLifecycleOwner, {
            viewPagerExpertCoaches(it.trainerBioLists)
        })
    }

    /**
     * The download link placed in the share message built by btnShareNow.
     */
    var shareApp: String = "https://app-link.example/download"

    /**
     * The dialog cannot be cancelled, so it closes only through the two consent buttons, whose
     * listeners receive this fragment and the dialog.
     */
    private fun consentDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_concent_screen, null, false)
        /*create builder*/
        val builder = AlertDialog.Builder(context)
            .setView(view)
        builder.setCancelable(false)
        /*create  dialog*/
        val mAlertDialogPopUp: AlertDialog = builder.show()
        // The shared consent layout is cut down for pop-up use: the description, button bar, back
        // arrow and toolbar image are hidden, and only the consent block stays visible.
        mAlertDialogPopUp.findViewById<ConstraintLayout>(R.id.clConsentDialog)!!.visibility = View.VISIBLE
        mAlertDialogPopUp.findViewById<TextView>(R.id.tvDescription)!!.visibility = View.GONE
        mAlertDialogPopUp.findViewById<ConstraintLayout>(R.id.clButton)!!.visibility = View.GONE
        mAlertDialogPopUp.findViewById<AppCompatImageView>(R.id.ivBackButton)!!.visibility = View.GONE
        mAlertDialogPopUp.findViewById<AppCompatImageView>(R.id.ivToolbar)!!.visibility = View.GONE
        sp.saveAdvertingPreferencesPopUp()
        // The button that matches the stored choice gets the primary background with white text,
        // and the other button gets the reverse colours.
        if (sp.getAdvertingPreferences()) {
            mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvIAccept)!!.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.colorPrimary)
            )
            mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvIAccept)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvDontAccept)!!.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvDontAccept)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        } else {

            mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvDontAccept)!!.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvDontAccept)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvIAccept)!!.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvIAccept)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
        mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvDontAccept)!!.setOnClickListener(
            ConsentDeclineListener(
                this,
                mAlertDialogPopUp
            )
        )
        mAlertDialogPopUp.findViewById<MaterialButton>(R.id.tvIAccept)!!.setOnClickListener(
            ConsentAcceptListener(
                this,
                mAlertDialogPopUp
            )
        )
    }


    //------------------Page Indicator-------------------------
    private fun viewPagerHomeBanner(bannerFlag: String?, banners: List<BannnerDataModel>?) {
        // The case-insensitive match means only "1" turns the banner on. A null flag never equals
        // "1", so it hides the banner.
        if (bannerFlag.equals("1", true)) {

            /*set Adapter*/
            requireView().viewPagerHomeBanner.adapter = ImagePagerHomeAdapter(childFragmentManager, banners)

            /*Dots indicator*/
            requireView().dots_indicator.setViewPager(requireView().viewPagerHomeBanner)

            /*animate */
            requireView().viewPagerHomeBanner.setPageTransformer(true) { v, position ->
                zoomOutTransformation(v, position)
            }

            /* Auto scroll */

            startAutoScroll()

            /* Hide the dots for a single banner */
            if ((banners?.size ?: 0) <= 1)
                // Dots are hidden when there are zero or one banners.
                requireView().dots_indicator.visibility = View.GONE
        } else {

            requireView().layoutBanner.visibility = View.GONE
        }
    }

    private fun viewPagerExpertCoaches(coachesList: List<ExpertCoachesModel>?) {
        // This size check also guards the modulo operations in the scroll listener, so they never
        // divide by zero.
        if ((coachesList?.size ?: 0) > 0) {
            requireView().layoutExpertCoaches.visibility = View.VISIBLE
            requireView().pageIndicator.adapter = DotsIndicatorAdapter(coachesList?.size ?: 0, 0)
            // Each call adds one more scroll listener to the same RecyclerView.
            requireView().recycleExpertCoaches.adapter = ExpertCoachesAdapter(this, coachesList)
            requireView().recycleExpertCoaches.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Worked case for the jump back to position 1: with 4 coaches and the first
                    // visible item at 5, 5 % 4 == 1, so the list jumps to position 1. The pos != 1
                    // test stops it from jumping to where it already is.
                    val pos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (pos != 1) {
                        if (pos % coachesList?.size!! == 1) {
                            (recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(1)
                        }
                    }
                    if (pos != RecyclerView.NO_POSITION) {
                        // The target index is the adapter's itemCount modulo the coach count,
                        // minus one. With itemCount 10 and 4 coaches that gives 10 % 4 - 1 = 1,
                        // and reaching it jumps to position 4 + 1 = 5 with zero offset.
                        if (pos == recyclerView.adapter!!.itemCount % coachesList?.size!! - 1) {
                            (recyclerView.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(coachesList!!.size + 1, 0)
                        }
                    }
                    // The dot index comes from the first fully visible item. With 4 coaches, item
                    // 6 lights dot 6 % 4 = 2.
                    val po = (requireView().recycleExpertCoaches
                        .layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    showIndicator(po % coachesList?.size!!)
                }
            })
        } else
            requireView().layoutExpertCoaches.visibility = View.GONE
    }

    /**
     * With no fully visible item the position is -1 and -1 % n stays -1, so this check skips the
     * update instead of passing a negative index to the adapter.
     */
    private fun showIndicator(it: Int) {
        if (it >= 0) {
            (requireView().pageIndicator.adapter as DotsIndicatorAdapter).showIndicator(it)
        }
    }

    private var isAutoScroll = false

    /**
     * Starts the repeating scroll: the first message is posted now, and each handled message posts
     * the next one.
     */
    private fun startAutoScroll() {
        isAutoScroll = true
        sendScrollMessage()
    }

    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Handling a scroll message moves the pager once and posts the next message, which
            // makes a loop every five seconds until the message code is removed. Other message
            // codes go to the base Handler.
            if (msg.what == scrollMessage) {
                scrollOnce()
                sendScrollMessage()
            } else super.handleMessage(msg)
        }
    }

    private fun sendScrollMessage() {
        // Removing pending messages first keeps at most one scroll message queued, however often
        // this is called.
        handler.removeMessages(scrollMessage)
        handler.sendEmptyMessageDelayed(scrollMessage, 5 * 1000L)
    }

    private fun scrollOnce() {
        if (view?.viewPagerHomeBanner != null){
            // Wraps from the last banner back to the first. With 3 banners, item 2 goes to item 0,
            // and items 0 and 1 step forward by one. When the stored list is missing the bound is
            // -1, so the pager only steps forward.
            if (requireView().viewPagerHomeBanner.currentItem == (homeViewModel.dashBannerList.value?.bannerimageUrls?.size ?: 0) - 1)
                requireView().viewPagerHomeBanner.setCurrentItem(0, true)
            else
                requireView().viewPagerHomeBanner.setCurrentItem(requireView().viewPagerHomeBanner.currentItem + 1, true)
        }
    }

    private fun zoomOutTransformation(page: View, position: Float) {
        // The position is the page's offset from centre in page widths. Pages beyond one width on
        // either side are fully transparent.
        if (position < -1) {
            Log.e("PAGER", "-1")
            page.alpha = 0f
        } else if (position <= 1) { // [-1,1]
            Log.e("PAGER", "1")
            // Scale and alpha shrink with distance but are clamped at their minimums. At position
            // 0.2 both are 0.8. At 0.5 scale is clamped to 0.65 while alpha is 0.5.
            page.scaleX = Math.max(MIN_SCALE, 1 - Math.abs(position))
            page.scaleY = Math.max(MIN_SCALE, 1 - Math.abs(position))
            page.alpha = Math.max(MIN_ALPHA, 1 - Math.abs(position))
        } else { // (1,+Infinity]
            Log.e("PAGER", "else")
            page.alpha = 0f
        }
    }
}
