/*
 * Hosts the customer dashboard. It provides one fragment container, bottom navigation, a drawer
 * that opens from the end side, and handling for deep-link and notification intents and an
 * app-update prompt. onCreate picks the first screen from the login and enrolment flags in
 * ApplicationPreference. It makes each drawer entry close the drawer and swap a fragment through a
 * view model, and it starts observers that cache course and "why choose us" data. The
 * currentFragment LiveData carries a screen tag into liveData(), which maps the tag to a fragment.
 * Update fields are set when the object is built and read by checkForAppUpdate, whose dialog
 * buttons write back the deadlines it reads on later launches.
 */
package com.zenromex.customer.views.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseActivity
import com.zenromex.customer.utils.ApplicationController
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.Constants
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.CamelCasing
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.bottom_view.enquire.EnquireFragment
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.bottom_view.home.HomeViewModel
import com.zenromex.customer.views.bottom_view.home.ReferFragment
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsFragment
import com.zenromex.customer.views.datamodel.CourseCategoryList
import com.zenromex.customer.views.datamodel.MarutiDasList
import com.zenromex.customer.views.datamodel.ViewAllCourseList
import com.zenromex.customer.views.datamodel.WhyChooseUsList
import com.zenromex.customer.views.fragment.BlogFragment
import com.zenromex.customer.views.fragment.ConsentFragment
import com.zenromex.customer.views.fragment.CourseListFragment
import com.zenromex.customer.views.fragment.FAQFragment
import com.zenromex.customer.views.fragment.FeedBackFragment
import com.zenromex.customer.views.fragment.MediaFragment
import com.zenromex.customer.views.fragment.MyProfileFragment
import com.zenromex.customer.views.fragment.NotificationFragment
import com.zenromex.customer.views.fragment.QuizFragment
import com.zenromex.customer.views.fragment.TrainingScheduleCalenderFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ExamSessionViewModel
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

/**
 * The activity registers itself as the NavigationView item listener, but onNavigationItemSelected
 * only returns true. Drawer entries act through the click listeners set on single views in
 * onCreate.
 */
class DashboardActivity : BaseActivity<DashBoardViewModel>(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Koin resolves these delegates lazily on first access. Course results loaded through
     * homeViewModel are stored on viewAllCourseViewModel and read again when the course entry in
     * the drawer is clicked.
     */
    val treasureTracking: TreasureTracking by inject()
    val dashBoardViewModel: DashBoardViewModel by viewModel()
    private val examSessionViewModel: ExamSessionViewModel by viewModel()
    val homeViewModel: HomeViewModel by viewModel()
    private val viewAllCourseViewModel: ViewModelCourseDetails by viewModel()
    private val sp: ApplicationPreference by inject()
    /**
     * Passed to MaterialShowcaseView.resetSingleUse when Home is chosen from the drawer, so that a
     * single-use showcase under this id can show again.
     */
    private val SHOWCASE_ID = "sequence example"
    /**
     * Set in onCreate from the stored version and parsed as a double only to decide whether the
     * update check runs.
     */
    private var getAppCurrentVersion: String = ""
    /**
     * Bottom navigation selections are routed to this listener, which is built with the activity
     * itself.
     */
    private val mOnNavigationItemSelectedListener = NavigationItemSelectedListener(this)

    private var coursesList: ArrayList<CourseCategoryList>? = null
    /**
     * Filled by whyChooseUsApi only when the response code is 200. It stays null until then.
     */
    private var chooseUsList: ArrayList<WhyChooseUsList>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because every findViewById below looks up views from this layout.
        setContentView(R.layout.dashboard_base_activity)

        // check deep linking
        val intent_ = intent
        handleIntent(intent_)

 // for app update check
        getAppCurrentVersion = sp.getAndroidAppVersion()
        // Worked cases: "2.1" parses to 2.1, which is above 2.0, so the check runs. "2.0" is not
        // above it, and an unparseable value falls back to 0.0, so in both cases the update dialog
        // is never considered.
        Log.d("getAppCurrentVersion", getAppCurrentVersion)
        if ((getAppCurrentVersion.toDoubleOrNull() ?: 0.0) > 2.0) {
            checkForAppUpdate()
        }

        // Opens LoginActivity on top of the dashboard. The dashboard is not finished.
        findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            Tracking.logEvent("HomePageSideNavigatorLoginClick", "HomePageSideNavigatorLogin_Click", "HomePageSideNavigatorLoginClick")
            Tracking.setProperty("HomePageSideNavigatorLoginClick", "loginClick")
            val intent = Intent(this@DashboardActivity, LoginActivity::class.java)
            startActivity(intent)
        }
        val navigation = findViewById<BottomNavigationView>(R.id.bottomNavView)
        // Registered before the start screen is chosen, so the bottom bar is live whichever branch
        // runs below.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)


        // set default fragment
        if (!sp.userLogin) {
            // Guest branch. Only the login link shows. currentFragment is set before liveData()
            // registers its observer. LiveData hands that latest value to the observer once the
            // activity is started, so the observer swaps in Home again after replaceHomeFragment
            // has done so.
            findViewById<TextView>(R.id.tvLogin).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvUserName).visibility = View.GONE
            findViewById<TextView>(R.id.tvUserId).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.clAfterLogin).visibility = View.GONE
            findViewById<ImageView>(R.id.notificationMenu).visibility = View.GONE
            dashBoardViewModel.currentFragment.value = "Home_fragment"
            treasureTracking.addEvent(TreasureConstant.EventLabel.HomePageSideNavigatorLoginClick,
                TreasureConstant.EventLabel.HomePageSideNavigatorLoginClick,
                TreasureConstant.EventCategory.HOME_PAGE_SIDE_NAV_LOGIN_CLICK, TreasureConstant.EventAction.CLICK)
            replaceHomeFragment()
        } else if (sp.enrolledUser) {
            // Enrolled branch. The greeting passes the name through CamelCasing, which the
            // logged-in but not enrolled branch below does not do.
            findViewById<TextView>(R.id.tvLogin).visibility = View.GONE
            findViewById<TextView>(R.id.tvUserName).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.notificationMenu).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clAfterLogin).visibility = View.VISIBLE
            // When the stored enrolment id equals "", the id view keeps the text it already has.
            if (sp.userEnrollmentId != "")
                findViewById<TextView>(R.id.tvUserId).text = sp.userEnrollmentId
            findViewById<TextView>(R.id.tvUserName).text = "Hello, " + CamelCasing(sp.userName)
            dashBoardViewModel.currentFragment.value = "Home_fragment"
            replaceHomeFragment()
        } else {
            // Logged in but not enrolled. This branch opens the profile screen and sets no
            // currentFragment value, so the observer is not sent a Home tag here.
            findViewById<TextView>(R.id.tvLogin).visibility = View.GONE
            findViewById<TextView>(R.id.tvUserName).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.notificationMenu).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clAfterLogin).visibility = View.VISIBLE
            if (sp.userEnrollmentId != "")
                findViewById<TextView>(R.id.tvUserId).text = sp.userEnrollmentId
            findViewById<TextView>(R.id.tvUserName).text = "Hello, " + sp.userName
            dashBoardViewModel.replaceFragment(supportFragmentManager, MyProfileFragment(), "MyProfile")
        }
        // The observer is registered after the branches above. A value set earlier is still
        // delivered to it, because LiveData keeps the latest value.
        liveData()
        // Every listener below reads drawerLayout, so it must be assigned before any of them can
        // run. The lateinit property would throw if it were read before this line.
        drawerLayout = findViewById(R.id.drawerLayout)

        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        // Both loads start on every onCreate and report back through observers tied to this
        // activity's lifecycle.
        viewAllCourseAsync()
        whyChooseUsApi()

        // when click on notification icon to open notification fragment
        val notificationIcon = findViewById<ImageView>(R.id.notificationMenu)
        // Like each drawer entry, this closes the end drawer first if it is open, then swaps the
        // fragment.
        notificationIcon?.setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            dashBoardViewModel.replaceFragment(supportFragmentManager, NotificationFragment.getInstance(), "notificationFragment")
        }

        // side menu items
        findViewById<TextView>(R.id.tvHome).setOnClickListener {
            Tracking.logEvent("HomePageSideNavigatorHomeClick", "HomePageSideNavigatorHome_Click", "HomePageSideNavigatorHomeClick")
            Tracking.setProperty("HomePageSideNavigatorHomeClick", "menuHome")
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }

            // Home goes through replaceFragmentHome, the same call the start-up path and the
            // currentFragment observer use, not through replaceFragment.
            dashBoardViewModel.replaceFragmentHome(supportFragmentManager, HomeFragment.getInstance(), "Home_fragment")
            MaterialShowcaseView.resetSingleUse(this, SHOWCASE_ID)
        }
        findViewById<TextView>(R.id.tvBlog).setOnClickListener {
            treasureTracking.addEvent(TreasureConstant.EventLabel.HomePageSideNavigatorBlogClick,
                TreasureConstant.EventLabel.HomePageSideNavigatorBlogClick,
                TreasureConstant.EventCategory.HOME_PAGE_SIDE_NAV_BLOBG_CLICK, TreasureConstant.EventAction.CLICK)
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }

            dashBoardViewModel.replaceFragment(supportFragmentManager, BlogFragment.getInstance(), "Course_fragment")
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
        }
        findViewById<ConstraintLayout>(R.id.ivRefer).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            dashBoardViewModel.replaceFragment(supportFragmentManager, ReferFragment.getInstance(), "Share_Now")
        }
        findViewById<TextView>(R.id.tvMedia).setOnClickListener {
            treasureTracking.addEvent(TreasureConstant.EventLabel.HomePageSideNavigatorMediaClick,
                TreasureConstant.EventLabel.HomePageSideNavigatorMediaClick,
                TreasureConstant.EventCategory.HOME_PAGE_SIDE_NAV_MEDIA_CLICK, TreasureConstant.EventAction.CLICK)
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            dashBoardViewModel.replaceFragment(supportFragmentManager, MediaFragment.getInstance(), "mediaFragment")
        }
        findViewById<TextView>(R.id.tvProfile).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            // A fresh profile fragment is built on each click instead of using a getInstance
            // factory.
            val profileFragment = MyProfileFragment()
            dashBoardViewModel.replaceFragment(supportFragmentManager, profileFragment, "MyProfile")
        }
        findViewById<TextView>(R.id.tvSchedule).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            dashBoardViewModel.replaceFragment(supportFragmentManager, TrainingScheduleCalenderFragment.getInstance(), "mediaFragment")
        }
        findViewById<TextView>(R.id.tvShareYourApp).setOnClickListener {
            treasureTracking.addEvent(TreasureConstant.EventLabel.HomePageSideNavigatorFeedbackClick,
                TreasureConstant.EventLabel.HomePageSideNavigatorFeedbackClick,
                TreasureConstant.EventCategory.HOME_PAGE_SIDE_NAV_FEEDBACK, TreasureConstant.EventAction.CLICK)
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            dashBoardViewModel.replaceFragment(supportFragmentManager, FeedBackFragment.getInstance(), "Feedback")
        }
        findViewById<TextView>(R.id.tvFAQ).setOnClickListener {
            treasureTracking.addEvent(TreasureConstant.EventLabel.HomePageSideNavigatorFAQsClick,
                TreasureConstant.EventLabel.HomePageSideNavigatorFAQsClick,
                TreasureConstant.EventCategory.HOME_PAGE_SIDE_NAV_FAQ, TreasureConstant.EventAction.CLICK)
            Tracking.logEvent("HomePageSideNavigatorFAQsClick", "HomePageSideNavigatorFAQ_Click", "HomePageSideNavigatorFAQsClick")
            Tracking.setProperty("HomePageSideNavigatorFAQsClick", "faqClick")
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            dashBoardViewModel.replaceFragment(supportFragmentManager, FAQFragment.getInstance(), "faq")
        }
        findViewById<TextView>(R.id.tvTitle).setOnClickListener {
            treasureTracking.addEvent(TreasureConstant.EventLabel.HomePageSideNavigatorCourseClick,
                TreasureConstant.EventLabel.HomePageSideNavigatorCourseClick,
                TreasureConstant.EventCategory.HOME_PAGE_SIDE_NAV_COURSE_CLICK, TreasureConstant.EventAction.CLICK)
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            // Worked cases: while no successful response has arrived, the list is null and the
            // course list opens anyway. If a successful response carried zero categories, the size
            // is 0 and only the connection toast shows.
            val coursesList = viewAllCourseViewModel.coursesList
            if (coursesList != null && coursesList.size == 0) {
                showToast(this@DashboardActivity, "Please check your internet connection")
            } else {
                // This swap goes through examSessionViewModel, not dashBoardViewModel.
                examSessionViewModel.replaceFragment(supportFragmentManager, CourseListFragment.getInstance(), "Course_fragment")
            }

        }

        findViewById<TextView>(R.id.tvAdvertisingPreference).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            dashBoardViewModel.replaceFragment(supportFragmentManager, ConsentFragment.getInstance(), "Course_fragment")
        }

        findViewById<ConstraintLayout>(R.id.clMenu).setOnClickListener {
            // The menu area toggles the drawer rather than only opening it.
            navigationOpen()
        }

        // Registered last in the view setup. The observer object receives the activity.
        getWebViewDataLink()
        var notiType = ""
        // A notification that launches the activity carries its type as an extra. When it is
        // absent, notiType stays empty and no fragment is replaced. Posted, so that its screen
        // replaces the start-up one that currentFragment delivers when the activity starts.
        if (intent.extras != null && intent.extras!!.getString("notification_type") != null) {
            notiType = intent.extras!!.getString("notification_type")!!
        }
        drawerLayout.post { handleIntentNotification(notiType) }
    }

    // handle onNewIntent
    override fun onNewIntent(intent: Intent) {
        // The launch intent stays the one returned by getIntent(), because setIntent is not
        // called. Only the new intent's action, data and extra are acted on here.
        super.onNewIntent(intent)
        handleIntent(intent)
        val notiType = intent.getStringExtra("notification_type") ?: ""
        // Unlike onCreate, the notification screen is swapped in at once, not posted.
        handleIntentNotification(notiType)
    }

    private fun handleIntentNotification(notiType: String) {
        // For a present type, "giveFeedback" opens the feedback screen and any other value opens
        // the profile.
        if (notiType.isNotNullOrEmpty()) {
            if (notiType == "giveFeedback") {
                dashBoardViewModel.replaceFragment(supportFragmentManager, FeedBackFragment.getInstance(), "Feedback")
            } else {
                dashBoardViewModel.replaceFragment(supportFragmentManager, MyProfileFragment(), "MyProfile")
            }
        }
    }

    /**
     * Acts only on ACTION_VIEW intents that carry data with a last path segment, and appends that
     * segment to a fixed base URI.
     */
    private fun handleIntent(intent: Intent) {
        val appLinkAction = intent.action
        val appLinkData = intent.data
        if (Intent.ACTION_VIEW == appLinkAction) {
            if (appLinkData != null) {
                appLinkData.lastPathSegment?.let {
                    Uri.parse("content://www.drivingacademy.example/outletlocator/")
                            .buildUpon()
                            .appendPath(it)
                            .build()
                }
            }
        }
    }

    private fun replaceHomeFragment() {
        val homeFragment: Fragment = HomeFragment.getInstance()
        // Uses a different tag string from the "Home_fragment" tag that the observer passes for
        // the same home screen.
        dashBoardViewModel.replaceFragmentHome(supportFragmentManager, homeFragment, "calenderFragment")
    }

    private fun liveData() {
        // Maps each tag to an event, a fragment and a screen tag. The tag must be one of these
        // three, because lFragment is asserted non-null below.
        dashBoardViewModel.currentFragment.observe(this, Observer { s ->
            var lFragment: Fragment? = null
            var screenTag = ""
            when (s) {
                "Enquire_fragment" -> {
                    Tracking.logEvent("MenuEnquireClick", "MenuEnquire_Click", "MenuEnquireClick")
                    Tracking.setProperty("MenuEnquireClick", "menuEnquir")
                    lFragment = EnquireFragment.getInstance()
                    screenTag = "Enquire_fragment"
                }
                "Home_fragment" -> {
                    Tracking.logEvent("MenuHomeClick", "MenuHome_Click", "MenuHomeClick")
                    Tracking.setProperty("MenuHomeClick", "menuHome")
                    lFragment = HomeFragment.getInstance()
                    screenTag = "Home_fragment"
                }
                "Locate_us_fragment" -> {
                    Tracking.logEvent("MenuLocateUsClick", "MenuLocateUs_Click", "MenuLocateUsClick")
                    Tracking.setProperty("MenuLocateUsClick", "menuLocateUs")
                    lFragment = LocateUsFragment.getInstance()
                    screenTag = "Locate_us_fragment"
                }
            }
            // Any other tag leaves lFragment null, and the !! assertion then throws.
            dashBoardViewModel.replaceFragmentHome(supportFragmentManager, lFragment!!, screenTag)
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.my_navigation_items, menu)
        // The menu is inflated, then the superclass decides the return value.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Toggles the end-side drawer and sets the item listener again on every call.
     */
    private fun navigationOpen() {
        if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END)
        } else {
            drawerLayout.closeDrawer(GravityCompat.END)
        }
        val navigationView = findViewById<NavigationView>(R.id.navView)
        navigationView.setNavigationItemSelectedListener(this)
    }

    /**
     * Returns the same Koin-provided instance that the activity uses directly.
     */
    override fun getViewModel(): DashBoardViewModel {
        return dashBoardViewModel
    }

    override fun onBackPressed() {
        // The toolbar is hidden on every back press, before deciding whether to pop.
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        // Pops a fragment only when the back stack is not empty and the shared
        // ApplicationController.isInside flag is set. Otherwise the default back behaviour runs.
        if (supportFragmentManager.backStackEntryCount > 0 && ApplicationController.isInside) {
            val f = supportFragmentManager.findFragmentById(R.id.dashContainer)
            // Leaving the course list, a quiz or the profile clears isInside and sets
            // timerServiceFlag to true. Other code reads these values.
            if (f is CourseListFragment || f is QuizFragment || f is MyProfileFragment) {
                ApplicationController.isInside = false
                dashBoardViewModel.timerServiceFlag.value = true
            }
            // Pops at once, so the fragment shown afterwards is already in place when this method
            // returns.
            supportFragmentManager.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to whichever fragment is in dashContainer at the time it arrives.
        // Nothing happens if the container is empty.
        val fragment = supportFragmentManager.findFragmentById(R.id.dashContainer)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }


    private fun getWebViewDataLink() {
        // The connectivity state is read once, at the time of the call, and passed to the view
        // model.
        dashBoardViewModel.getWebViewDataLink(NetworkUtils.isNetworkConnected(this)).observe(this, WebViewDataLinkObserver(this))
    }

    private fun viewAllCourseAsync() {
        homeViewModel.getCourseDetail(NetworkUtils.isNetworkConnected(this)).observe(this, object : androidx.lifecycle.Observer<Resource<Any>> {
            override fun onChanged(it: Resource<Any>) {
                // Only SUCCESS results are used. The data is cast to ViewAllCourseList, and its
                // categories are stored on viewAllCourseViewModel for the course entry's click
                // check.
                if (it.status == Resource.Status.SUCCESS) {
                    it.data.also {
                       viewAllCourseViewModel.coursesList = (it as ViewAllCourseList).courseCategories
                    }
                }
            }
        })
    }

    private fun whyChooseUsApi() {
        homeViewModel.marutiDasDataToView(NetworkUtils.isNetworkConnected(this)).observe(this, object : androidx.lifecycle.Observer<Resource<Any>> {
            override fun onChanged(it: Resource<Any>) {
                if (it.status == Resource.Status.SUCCESS) {
                    it.data.also {
                        // The data is cast to MarutiDasList. Only code 200 stores the list. Any
                        // other code keeps the old value and shows a toast.
                        if ((it as MarutiDasList).code == 200) {
                            chooseUsList = it.whyUs_USPList
                        } else {
                            showToast(this@DashboardActivity, "Network Connection")
                        }
                    }

                }
            }
        })
    }

    //Check for App Updation
    val appUpdatedVersionCodeData: String = sp.getAndroidAppVersion()
    val appUpdatedVersionData:String = "2.0"
    /**
     * These update fields are initialised once, when the activity object is constructed and before
     * onCreate, so the timestamp and the forAppUpdation flag reflect that moment, not the time
     * checkForAppUpdate runs.
     */
    val currentTimeStampData: Long = System.currentTimeMillis()
    val hasFirstTime= sp.forAppUpdation
    val notificationDataString : String = "notification_app_update"

    /**
     * Worked cases: "2.1" gives 21, "1.5" gives 15, and unparseable text gives 0. "1.55" gives
     * 15.5, which toInt truncates to 15. The checks below need a result above 15, and any version
     * above 2.0, the onCreate gate, gives more than 20 when both reads return the same stored
     * version.
     */
    val appUpdatedVersionCode: Int = ((appUpdatedVersionCodeData.toDoubleOrNull() ?: 0.0)*10).toInt()
    val appUpdatedVersion: String = appUpdatedVersionData
    val notificationTimeStamp: Long = currentTimeStampData

    private fun checkForAppUpdate(){
        if (notificationDataString.isNotEmpty()) {
            // The else-if chain opens at most one dialog per call. The saved afterSevenDay and
            // afterOneDay values are deadlines written by the dialog buttons. 0 means none is
            // stored; the dialog opens again once a stored deadline has passed and no other is
            // still ahead.
            if (15 < appUpdatedVersionCode && sp.afterSevenDayAppUpdation != 0L && sp.afterSevenDayAppUpdation < System.currentTimeMillis() && sp.afterOneDayAppUpdation < System.currentTimeMillis()) {
                // Example: the code is 21, the ignore deadline was yesterday and the remind
                // deadline is 0. The first branch opens the dialog.
                AppUpdateDialog(this)
            } else if (15 < appUpdatedVersionCode && sp.afterOneDayAppUpdation != 0L && sp.afterOneDayAppUpdation < System.currentTimeMillis() && sp.afterSevenDayAppUpdation < System.currentTimeMillis()) {
                AppUpdateDialog(this)
            }else if(15 < appUpdatedVersionCode && hasFirstTime) {
                sp.forAppUpdation = false
                AppUpdateDialog(this)
            }
        }
    }

    fun AppUpdateDialog(context: Context) {
        // No parent is passed, so the dialog layout is inflated unattached and handed to the
        // builder.
        val mDialogView = LayoutInflater.from(context).inflate(R.layout.version_update_dialog, null)
        val mBuilder = AlertDialog.Builder(context)
            .setView(mDialogView)
        // With cancelable set to false, back and outside taps do not close the dialog. Only the
        // buttons dismiss it.
        mBuilder.setCancelable(false)
        // The buttons are looked up on the dialog returned by show(), after its view has been set.
        val  mAlertDialogPopUp = mBuilder.show()

        //Remind Me Later Button Click Listener
        mAlertDialogPopUp.findViewById<TextView>(R.id.btnRemindMeLater).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Example: the current time plus Constants.oneDayMilliSeconds becomes the remind
                // deadline. The second branch of checkForAppUpdate opens the dialog again once
                // that time has passed and the ignore deadline is 0 or also past.
                val remindMeLater = System.currentTimeMillis() + Constants.oneDayMilliSeconds
                sp.afterOneDayAppUpdation = remindMeLater
                mAlertDialogPopUp.dismiss()
            }
        })

        //Ignore Button Click Listener
        mAlertDialogPopUp.findViewById<TextView>(R.id.btnIgnore).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // A fixed millisecond offset added to the current time becomes the ignore
                // deadline, which the first branch of checkForAppUpdate compares against the
                // clock.
                val remindMeLater = System.currentTimeMillis() + 604800000L
                sp.afterSevenDayAppUpdation = remindMeLater
                mAlertDialogPopUp.dismiss()
            }
        })

        //Download Button Click Listener
        mAlertDialogPopUp.findViewById<TextView>(R.id.btnDownload).setOnClickListener(DownloadClickListener(context, mAlertDialogPopUp))
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returns true for every item without acting on it.
        return true
    }
}
