/*
 * Shows a scrollable list of course categories. The list is a copy of the shared course-details
 * view model's list, with a header row inserted at index 0. Tapping a course or a category title
 * writes the selection into the shared view model, then swaps in a detail or interest fragment
 * through the dashboard view model. A stored recommendation, or one picked in the recommendations
 * dialog, moves the matching category to index 1, just below the header, and tells the adapter.
 * onResume logs a page view and may show that dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.IOnBackPressed
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.utils.extensions.showDialogFragment
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.LearnerCoursesAdapter
import com.zenromex.customer.views.datamodel.CourseCategoryList
import com.zenromex.customer.views.datamodel.CourseChildDataList
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CourseListFragment : BaseFragment<ViewModelCourseDetails>(),
        IOnBackPressed {

    private val treasureTracking: TreasureTracking by inject()
    private val sp: ApplicationPreference by inject()
    private val viewAllCourseViewModel: ViewModelCourseDetails by sharedViewModel()
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    /**
     * Stays null until the list holds at least one category besides the header, so every use goes
     * through a safe call.
     */
    private var learnersAdapter: LearnerCoursesAdapter? = null
    /**
     * Only read by onBackPressed; while null, that method returns false.
     */
    private var myCondition: Boolean? = null
    /**
     * Starts empty so the first view creation fills it, and keeps its order across later view
     * recreations of the same instance.
     */
    private var coursesList: ArrayList<CourseCategoryList>? = ArrayList()

    companion object {
        fun getInstance(): CourseListFragment {
            return CourseListFragment()
        }
    }

    /**
     * The navigation click pops the back stack, and the notification icon is shown only when the
     * preference reports a logged-in user.
     */
    private fun setToolBar() {
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = getString(R.string.Course)
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()
        }
        if (!sp.userLogin) {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.GONE
        } else {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_view_all_courses, container, false)
        // The toolbar is set up again on every view creation, since the fragment edits the
        // activity's shared toolbar.
        setToolBar()
        setCourseListAdapter(view)
        return view
    }

    private fun setCourseListAdapter(view: View) {

        // The list is copied from the view model only while empty, so a category order changed by
        // shuffleList is not reset on return.
        if (coursesList != null) {
            if (coursesList!!.size == 0) {
                // A clone is used so inserting the header here does not add a header to the shared
                // view model's list, e.g. 3 categories there give 4 rows here.
                coursesList = viewAllCourseViewModel.coursesList?.clone() as ArrayList<CourseCategoryList>
                coursesList?.add(
                        0, //Parent category
                        CourseCategoryList(
                                mdsCategoryTitle = "header", type = 2
                        )
                )
            }
        }

        // The size must exceed 1 because index 0 is always the header, so a single row means there
        // are no real categories.
        if (coursesList!!.size > 1) {
            view.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
            learnersAdapter =
                    LearnerCoursesAdapter(
                            context!!,
                            coursesList!!,
                            { courseChildDataList, imag, desc, baseprice, position ->
                                try {
                                    // Every field is written before replaceFragment, so the detail
                                    // fragment finds the tapped course ready in the shared view
                                    // model.
                                    viewAllCourseViewModel.viewCourse = "ViewCourse"
                                    viewAllCourseViewModel.imgUrl = imag
                                    viewAllCourseViewModel.description = desc
                                    viewAllCourseViewModel.courseDetails = courseChildDataList
                                    viewAllCourseViewModel.basePrice = baseprice
                                    viewAllCourseViewModel.parentPosition = position
                                    viewAllCourseViewModel.title = courseChildDataList.mdsCourseTitle
                                    dashBoardViewModel.replaceFragment(
                                            activity!!.supportFragmentManager,
                                            CourseDetailPageFragment(),
                                            "Course_Detail_fragment"
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            },
                            { title, pos ->

                                viewAllCourseViewModel.viewCourse = "ViewCourse"
                                // A category tap clears the course-specific fields and sets
                                // basePrice to 0, so the interest fragment sees no values left
                                // from an earlier course tap.
                                viewAllCourseViewModel.imgUrl = null
                                viewAllCourseViewModel.description = null
                                viewAllCourseViewModel.courseDetails = null
                                viewAllCourseViewModel.basePrice = 0
                                viewAllCourseViewModel.parentPosition = pos
                                viewAllCourseViewModel.title = title.orEmpty()
                                dashBoardViewModel.replaceFragment(
                                    activity!!.supportFragmentManager,
                                    CourseInterestedFragment(),
                                    "MyProfile"
                                )
                            }, {
                                // Lets the adapter open the same recommendations dialog that
                                // onResume can show.
                                this.recommendationPopUp()
                            }
                    )

            view.findViewById<RecyclerView>(R.id.rvLearnerCourse).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = learnersAdapter
            }
            // The saved recommendation is applied once the adapter exists, because shuffleList
            // notifies it.
            sp.getRecomForUser().takeIf { it.isNotNullOrEmpty() }?.let { shuffleList(it!!) }

        } else {
            view.findViewById<TextView>(R.id.tvNoDataFound).visibility = View.VISIBLE
        }
    }

    /**
     * Moves the first category whose title equals the given string to index 1; when nothing
     * matches, position stays -1 and nothing changes.
     */
    private fun shuffleList(courseRecom: String) {
        var list: CourseCategoryList? = null
        // Linear scan over every index: for [header, A, B, C] and "C", the position is 3.
        val position: Int = coursesList?.size!!.let {
            (0 until it).firstOrNull {
                courseRecom
                        .equals(
                                coursesList!![it].mdsCategoryTitle
                        )
            }
        } ?: -1
        if (position != -1) {
            // A copy is taken before removal. With the example above, removing index 3 and
            // inserting at 1 gives [header, C, A, B].
            list = coursesList?.get(position)?.copy()
            coursesList?.removeAt(position)
            coursesList?.add(1, list!!)
            // The adapter receives the reordered list together with the index the item moved to.
            learnersAdapter?.shuffleList(coursesList!!, 1)
        }
    }

    override fun getViewModel(): ViewModelCourseDetails {
        return viewAllCourseViewModel
    }

    override fun onBackPressed(): Boolean {
        return myCondition ?: false
    }

    override fun onResume() {
        super.onResume()
        // The page view is logged on every resume, including returns from the detail or interest
        // fragment.
        treasureTracking.addPageView(TreasureConstant.PageView.VIEW_ALL_COURSE_PAGE)
        if (sp.hasForRecomPopped()) {
            // The flag is cleared before the dialog is shown, so the dialog appears once for each
            // time the flag is set.
            sp.setForRecomPopped(false)
            recommendationPopUp()
        }
    }

    private fun recommendationPopUp(){
        childFragmentManager.showDialogFragment(
                CourseRecommendations().apply {
                    // The dialog cannot be dismissed by back or an outside tap. An empty selection
                    // leaves the order as it is; any other selection is passed to shuffleList.
                    isCancelable = false
                    click = {
                        if (it.isNotEmpty() || !it.isBlank()) {
                            shuffleList(it)
                        }
                    }
                },
                "recommendations"
        )
    }
}
