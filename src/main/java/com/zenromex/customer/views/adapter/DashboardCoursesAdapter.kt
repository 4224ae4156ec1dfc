/*
 * Shows a course card on the dashboard, bound through data binding into a layout that also holds a
 * horizontal list of session types. Each bind sets the title, the button labels and the nested
 * session list. It then attaches two click handlers, and each one logs a tracking event and sets a
 * tracking property before passing the course back to the caller through one of the two
 * constructor lambdas.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.databinding.DashboardCoursesItemBinding
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.views.datamodel.CourseChildDataList

/**
 * explore receives the whole course entry and interested receives only its title; both also get
 * the row position.
 */
class DashboardCoursesAdapter(
    val context:Context,
    private val coursesDataList:List<CourseChildDataList>,
    var image:String,
    var description:String,
    val explore:(courseChildDataList:CourseChildDataList, position: Int) -> Unit,
        val interested:(courseName:String, position: Int) -> Unit

):RecyclerView.Adapter<DashboardCoursesAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: DashboardCoursesItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(courseChildDataList: CourseChildDataList) {
            binding.setData(courseChildDataList)
            // Runs the pending binding at once, so the views reflect this course before the
            // explicit text and adapter settings below.
            binding.executePendingBindings()

            binding.tvCourseName.setText(courseChildDataList.mdsCourseTitle)
            // A new horizontal layout manager and session adapter are created on every bind, so a
            // reused holder never keeps the previous course's sessions.
            binding.clSessionCount.setLayoutManager(
                LinearLayoutManager(
                    binding.clSessionCount.context,
                    LinearLayoutManager.HORIZONTAL, false
                )
            )
            binding.clSessionCount.setAdapter(
                CourseSessionType(
                    binding.clSessionCount.context, courseChildDataList.courseSessionDatasList
                )
            )

            binding.btnExploreNow.setText(courseChildDataList.mdsCourseExploreLabel)
            binding.btnIntrested.setText(courseChildDataList.mdsCourseInterestedLabel)


            binding.btnExploreNow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    Tracking.logEvent(
                        "CourseExploreNowButtonClick",
                        "CourseExploreNowButton_Click",
                        "CourseExploreNowButtonClick"
                    )
                    Tracking.setProperty("CourseExploreNowButtonClick", "courseExploreNow")
                    // position is the holder's position read when the click happens, not captured
                    // at bind time; with a single row it is 0.
                    explore.invoke(courseChildDataList, position)
                }
            })

            binding.btnIntrested.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    Tracking.logEvent(
                        "CourseInterestedButtonClick",
                        "CourseInterestedClickButton_Click",
                        "CourseInterestedButtonClick"
                    )
                    Tracking.setProperty("CourseInterestedButtonClick", "courseIntrestedButton")
                    interested.invoke(courseChildDataList.mdsCourseTitle, position)
                }
            })


        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated against the parent with attachToRoot false, because RecyclerView attaches the
        // row itself.
        return MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dashboard_courses_item,parent,false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindItem(coursesDataList.get(position))
    }

    /**
     * Exactly one card is shown, bound from the first list entry, so the list must hold at least
     * one element and later entries are never displayed.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
