/*
 * Shows the result screen after a quiz or an exam, driven by a screen type and a score that
 * getInstance puts in the arguments bundle. onActivityCreated reads those arguments and starts a
 * course-list load. It then fills in either the quiz or the exam section and wires buttons that
 * dial, share, or swap in other fragments through DashBoardViewModel.replaceFragment. For quiz
 * results, which groups are visible depends on the enrolled and logged-in flags in
 * ApplicationPreference. Several clicks record tracking events before acting.
 */
package com.zenromex.customer.views.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer

import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.bottom_view.enquire.EnquireFragmentBTD
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.bottom_view.home.HomeViewModel
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsFragment
import com.zenromex.customer.views.datamodel.CourseCategoryList
import com.zenromex.customer.views.datamodel.ViewAllCourseList
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ExamSessionViewModel
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails
import com.zenromex.customer.views.viewmodel.ViewModelQuiz

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Create it only through getInstance, since the argument keys are private to the companion and
 * onActivityCreated expects them.
 */
class QuizScoreFragment : BaseFragment<ViewModelQuiz>() {

    /**
     * Stays 0 when no argument is present, because getInt defaults to 0; neither branch of the
     * when in onActivityCreated matches 0, so no section is filled in.
     */
    private var screenType = 0
    /**
     * Kept as text and shown as is, so a score such as "7" renders as "7/" and as "7/10" in the
     * share message.
     */
    private var quizScore: String? = null

    private val treasureTracking: TreasureTracking by inject()
    private val viewAllCourseViewModel: ViewModelCourseDetails by sharedViewModel()
    /**
     * Activity-scoped via sharedViewModel, so this is the same instance other fragments in the
     * host activity get; getViewModel hands it to BaseFragment.
     */
    private val viewModelQuiz: ViewModelQuiz by sharedViewModel()
    override fun getViewModel(): ViewModelQuiz = viewModelQuiz
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    private val examSessionViewModel: ExamSessionViewModel by sharedViewModel()
    private val homeViewModel: HomeViewModel by sharedViewModel()
    private val sp: ApplicationPreference by inject()
    /**
     * Filled only by the observer in viewAllCourseAsync; the explore buttons read
     * viewAllCourseViewModel.coursesList instead.
     */
    private lateinit var coursesList: ArrayList<CourseCategoryList>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_score, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! requires the host activity to contain a toolbar view; if it does not, this line
        // throws before anything else is set up.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.GONE

        val userLogin = sp.userLogin
        if (!userLogin) {
            activity?.findViewById<ImageView>(R.id.notificationMenuBar)?.visibility =
                View.GONE
        } else {
            activity?.findViewById<ImageView>(R.id.notificationMenuBar)?.visibility =
                View.VISIBLE
        }


        // Arguments must be read before the when below, since it branches on screenType.
        arguments?.apply {
            screenType = getInt(SCREEN_TYPE)
            quizScore = getString(QUIZ_SCORE)

        }


        // The request starts before the section is drawn, but its result arrives asynchronously
        // through the observer.
        viewAllCourseAsync()

        when (screenType) {
            EXAM_SCREEN_OTP -> {
                examScreen()
            }
            QUIZ_SCREEN_OTP -> {
                quizScreen()
            }
        }


        view?.findViewById<TextView>(R.id.btnCallNow)?.setOnClickListener {

            treasureTracking.addEvent(
                TreasureConstant.EventLabel.QUIZSCORECALLNOW_CLICK,
                TreasureConstant.EventCategory.QUIZSCORECALLNOWCLICK, TreasureConstant.EventLabel
                    .QUIZSCORECALLNOW_CLICK, TreasureConstant.EventAction.CLICK
            )

            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so no call permission is needed.
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", "18005550100", null)
            )
            context!!.startActivity(intent)
        }

        // LOCATE US NOW OPEN
        view?.findViewById<TextView>(R.id.btnLocateUs)?.setOnClickListener {

            // Uses the fragment's own manager, unlike the keypad button below, which uses the
            // activity's supportFragmentManager.
            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                LocateUsFragment.getInstance(),
                "Locate_us_fragment"
            )
        }

        // OPEN OTHER COURSES
        view?.findViewById<TextView>(R.id.btnExploreOtherNow)?.setOnClickListener {
            val coursesList = viewAllCourseViewModel.coursesList
            // Only a non-null empty list shows the toast; a null list, meaning the other view
            // model has no list yet, still navigates to CourseListFragment.
            if (coursesList != null && coursesList.size == 0) {
                context!!.showToast("Course list is empty")
            } else {
                dashBoardViewModel.replaceFragment(
                    fragmentManager!!,
                    CourseListFragment.getInstance()!!,
                    "Course_fragment"
                )
            }
        }
        view?.findViewById<TextView>(R.id.btnExploreNow)?.setOnClickListener {

            // Same navigation as the button above, with a tracking event recorded first.
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.QUIZSCOREEXPLOREOTHERCOURSES_CLICK,
                TreasureConstant.EventCategory.QUIZSCOREEXPLOREOTHERCOURSESCLICK, TreasureConstant.EventLabel
                    .QUIZSCOREEXPLOREOTHERCOURSES_CLICK, TreasureConstant.EventAction.CLICK
            )

            val coursesList = viewAllCourseViewModel.coursesList
            if (coursesList != null && coursesList.size == 0) {
                context!!.showToast("Course list is empty")
            } else {
                dashBoardViewModel.replaceFragment(
                    fragmentManager!!,
                    CourseListFragment.getInstance()!!,
                    "Course_fragment"
                )
            }
        }
        view?.findViewById<TextView>(R.id.btnBTD)?.setOnClickListener {

            treasureTracking.addEvent(
                TreasureConstant.EventLabel.QUIZSCOREBOOKTESTDRIVE_CLICK,
                TreasureConstant.EventCategory.QUIZSCOREBOOKTESTDRIVECLICK, TreasureConstant.EventLabel
                    .QUIZSCOREBOOKTESTDRIVE_CLICK, TreasureConstant.EventAction.CLICK
            )

            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                EnquireFragmentBTD(),
                "Enquire_fragment2"
            )

        }


        // NOTIFICATION

        requireView().findViewById<ImageView>(R.id.notificationMenuBar).setOnClickListener {

            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                NotificationFragment.getInstance()!!, "notificationFragment"
            )

        }

        // Goes through the activity's supportFragmentManager rather than fragmentManager, so the
        // replacement is made at activity level.
        requireView().findViewById<ImageView>(R.id.toolbarKeyPad).setOnClickListener {
            dashBoardViewModel.replaceFragment(
                activity!!.supportFragmentManager,
                HomeFragment.getInstance()!!, "Home_fragment"
            )
        }
    }

    /**
     * Signed-in users who are not enrolled see the enrolled groups and the social-media spread
     * text; enrolled users and signed-out users both get the not-enrolled groups and the challenge
     * text.
     */
    private fun quizScreen() {

        val enrolledUser = sp.enrolledUser
        if (!enrolledUser) {

            val userLogin = sp.userLogin
            if (userLogin) {
                // IF THE PERSON IS SIGNED IN

                view?.findViewById<Group>(R.id.groupEnrolled)?.visibility = View.VISIBLE
                // Each pair of groups is toggled together so exactly one of each pair is visible
                // after this method.
                view?.findViewById<Group>(R.id.groupNotEnrolled)?.visibility = View.GONE

                view?.findViewById<Group>(R.id.groupListEnrolled)?.visibility = View.VISIBLE
                view?.findViewById<Group>(R.id.groupListNotEnrolled)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.tvChallenge)?.text =
                    context?.getString(R.string.spread_achievement_on_social_media)
            } else {
                // IF THE PERSON IS NOT SIGNED IN
                view?.findViewById<TextView>(R.id.tvChallenge)?.text =
                    context?.getString(R.string.challenge_your_friend_on_social_media)
                view?.findViewById<Group>(R.id.groupEnrolled)?.visibility = View.GONE
                view?.findViewById<Group>(R.id.groupNotEnrolled)?.visibility = View.VISIBLE

                view?.findViewById<Group>(R.id.groupListEnrolled)?.visibility = View.GONE
                view?.findViewById<Group>(R.id.groupListNotEnrolled)?.visibility = View.VISIBLE

            }

        } else {
            // IF THE PERSON IS ALREADY ENROLLED
            view?.findViewById<TextView>(R.id.tvChallenge)?.text =
                context?.getString(R.string.challenge_your_friend_on_social_media)

            view?.findViewById<Group>(R.id.groupEnrolled)?.visibility = View.GONE
            view?.findViewById<Group>(R.id.groupNotEnrolled)?.visibility = View.VISIBLE

            view?.findViewById<Group>(R.id.groupListEnrolled)?.visibility = View.GONE
            view?.findViewById<Group>(R.id.groupListNotEnrolled)?.visibility = View.VISIBLE

        }

        // If no score was passed, the template prints the word null, so the label reads "null/".
        view?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = "Quiz Score"
        view?.findViewById<TextView>(R.id.tvFinalQuizScore)?.text = "$quizScore" + "/"

        view?.findViewById<ConstraintLayout>(R.id.clShareNow)?.setOnClickListener {
            Tracking.logEvent("QuizShareScoreShareClick","QuizShareScore_Click","QuizShareScoreShareClick")
            Tracking.setProperty("QuizShareScoreShareClick","shareQuizScore")


            // Unlike the button events in onActivityCreated, the first argument here is the score
            // itself; orEmpty keeps it non-null when no score was passed.
            treasureTracking.addEvent(
                quizScore.orEmpty(),
                TreasureConstant.EventLabel.QuizShareScoreShareClick,
                TreasureConstant.EventCategory.QUIZ_SHARE_SCORE_CLICK,
                TreasureConstant.EventAction.CLICK
            )



            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "My Quiz Score is $quizScore/10  \n \n Can you top that by getting more? Accept the challenge & take part in the quiz.\n" +
                        "Participate Now - ${sp.getWebsiteUrl()}" +
                        "\n\nDownload The App - ${sp.getPlayStoreUrl()}"
            )

            intent.type = "text/plain"

            // A null chooser title lets the system use its default heading.
            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)
        }


    }

    /**
     * Reads the score again from the arguments under the same key quizScore uses; get returns
     * Any?, so the value is interpolated through its toString.
     */
    private fun examScreen() {

        view?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = "Exam and Certificate"
        val examScore = arguments?.get(QUIZ_SCORE)
        // The exam block is made visible here; the quiz groups are left as the layout defines
        // them.
        view?.findViewById<ConstraintLayout>(R.id.clExamScore)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.tvExamScore10)?.text = "$examScore" + "/"

        // SHARE EXAM SCORE

        view?.findViewById<ConstraintLayout>(R.id.clExamScoreShareNow)?.setOnClickListener {
            // Logs the same event names as the quiz share button, so exam and quiz shares are not
            // told apart in this tracking call.
            Tracking.logEvent("QuizShareScoreShareClick","QuizShareScore_Click","QuizShareScoreShareClick")
            Tracking.setProperty("QuizShareScoreShareClick","shareQuizScore")



            val intent = Intent()
            intent.action = Intent.ACTION_SEND

            intent.putExtra(
                Intent.EXTRA_TEXT,
                "My Exam Score is $examScore/10  \n \n Can you top that by getting more? Accept the challenge & take part in the exam.\n" +
                        "Participate Now - ${sp.getWebsiteUrl()}" +
                        "\n\nDownload The App - ${sp.getPlayStoreUrl()}"
            )


            intent.type = "text/plain"

            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)
        }
    }


    private fun viewAllCourseAsync() {
        // context!! requires the fragment to be attached. The observer is tied to this fragment's
        // view lifecycle.
        homeViewModel.getCourseDetail(NetworkUtils.isNetworkConnected(context!!)).observe(viewLifecycleOwner,
            Observer<Resource<Any?>> { resource ->
                // 90 is the success status
                if (resource.status == Resource.Status.SUCCESS) {
                    // The cast throws if a successful resource carries anything other than a
                    // ViewAllCourseList; any status other than SUCCESS leaves coursesList
                    // untouched.
                    val viewAllCourseList = resource.data as ViewAllCourseList
                    coursesList = viewAllCourseList.courseCategories
                }
            })
    }

    companion object {
        /**
         * Private keys, so only getInstance writes them and only this class reads them.
         */
        private const val SCREEN_TYPE = "screen_type"
        private const val QUIZ_SCORE = "score"
        /**
         * Values matched by the when in onActivityCreated; any other value leaves both sections
         * unfilled.
         */
        const val EXAM_SCREEN_OTP = 1
        const val QUIZ_SCREEN_OTP = 2


        /**
         * For example, getInstance(QUIZ_SCREEN_OTP, "7") produces the quiz section with "7/" and a
         * share text of "My Quiz Score is 7/10".
         */
        fun getInstance(screenType: Int, score: String?): QuizScoreFragment {
            val fragment = QuizScoreFragment()
            val bundle = Bundle()
            bundle.putInt(SCREEN_TYPE, screenType)
            // A null score is stored as is.
            bundle.putString(QUIZ_SCORE, score)
            fragment.arguments = bundle
            return fragment
        }
    }




}
