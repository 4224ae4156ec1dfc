/*
 * Shows a profile's online courses as a list in which each row's status text, status colour, menu
 * icon and completed badge depend on the course's status and its numeric progress, and its start
 * date is reformatted for display. Binding a row also builds three addresses from the course's
 * fields and businessTeamUrl. Tapping the row opens UserProfileDashboardFragment in the dashboard
 * container, with those addresses and the course identifiers as its arguments. Tapping the menu
 * icon passes the addresses to the listener. bindItem writes the adapter-level progressPercent and
 * reads it back within the same call, so its value only holds for the row being bound.
 */
package com.zenromex.customer.views.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.utils.extensions.replaceFragmentWithBackStack
import com.zenromex.customer.R
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.datamodel.output_response.CourseData
import com.zenromex.customer.views.interfaces.UserProfileMenuInterface
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardFragment
import kotlinx.android.synthetic.main.profile_online_courses_list.view.*

class ProfileOnlineCoursesAdapter(
    val context: Context,
    private var courseData: List<CourseData>,
    private var mobileNumber: String,
    val listener: UserProfileMenuInterface,
    val businessTeamUrl: String
) : RecyclerView.Adapter<ProfileOnlineCoursesAdapter.ProfileOnlineCoursesViewHolder>() {

    // Shared by every row, not stored per holder. A row whose progress is not numeric is treated
    // as 0.
    var progressPercent: Int = 0

    // It is inner so that bindItem can use the adapter's context and write progressPercent.
    inner class ProfileOnlineCoursesViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        /**
         * Captured once, from the freshly inflated layout before any bind has recoloured it, so
         * each later bind can restore the default colour.
         */
        private val defaultStatusColors = itemsView.tvOnlineSessionStatus.textColors

        @SuppressLint("SetTextI18n")
        fun bindItem(courseData: CourseData, mobileNumber: String) {
            itemView.tvOnlineSessionStatus.text = courseData.status
            // Holders are recycled, so without this reset a row could keep the red or green of a
            // course shown in it earlier.
            itemView.tvOnlineSessionStatus.setTextColor(defaultStatusColors)

//            for suspension
            try {
                // toInt accepts only whole numbers, so a progress such as "12.5" or an empty
                // string ends up as 0.
                progressPercent = courseData.progress.toInt()
            } catch (e: NumberFormatException) {
                // a non-numeric progress is treated as 0
                progressPercent = 0
            }
            // A Completed row matches neither the Suspended nor the Ongoing checks below, so the
            // else branch further down keeps its menu visible.
            if (courseData.status == "Completed") {
                itemView.ivProfileMenu.visibility = View.VISIBLE
                itemView.ivProfileCompleted.visibility = View.VISIBLE
                itemView.ivProfileCompleted.setBackgroundResource(R.mipmap.profile_completed)
                itemView.tvOnlineSessionStatus.text = courseData.status
                itemView.tvOnlineSessionStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else {
                itemView.ivProfileCompleted.visibility = View.GONE
            }


            // Suspended rows are red either way; for example, progress 0 hides the menu while
            // progress 40 shows it. A negative progress skips both branches and only sets the menu
            // visible.
            if (progressPercent == 0 && courseData.status == "Suspended") {
                itemView.tvOnlineSessionStatus.text = courseData.status
                itemView.tvOnlineSessionStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                itemView.ivProfileMenu.visibility = View.GONE
            } else if (progressPercent >= 0 && courseData.status == "Suspended") {
                itemView.tvOnlineSessionStatus.text = courseData.status
                itemView.tvOnlineSessionStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                itemView.ivProfileMenu.visibility = View.VISIBLE
            } else {
                itemView.ivProfileMenu.visibility = View.VISIBLE
            }

            // Ongoing rows with progress 1 to 4 match neither branch. They keep the visible menu
            // set above, the text from the first line of this method, and the layout's default
            // text colour set there.
            if (progressPercent >= 5 && courseData.status == "Ongoing") {
                itemView.ivProfileMenu.visibility = View.VISIBLE
                itemView.tvOnlineSessionStatus.text = courseData.status
                itemView.tvOnlineSessionStatus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }  else if (progressPercent == 0 && courseData.status == "Ongoing") {
                itemView.ivProfileMenu.visibility = View.GONE
                itemView.tvOnlineSessionStatus.text = courseData.status
                itemView.tvOnlineSessionStatus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }

            itemView.tvOnlineCourseName.text = courseData.courseName
            itemView.tvOnlineSessionId.text = "Enrollment ID : " + courseData.enrolmentId

            // An empty date is shown as is; any other value is converted from the dd/MM/yyyy
            // pattern to the MMM dd, yyyy pattern.
            if (courseData.courseStartDate == "") {
                itemView.tvOnlineSessionDate.text = courseData.courseStartDate
            } else {
                val formattedStartDate = NetworkUtils.dateFormatConvert(
                    context,
                    "dd/MM/yyyy",
                    "MMM dd, yyyy",
                    courseData.courseStartDate!!
                )
                itemView.tvOnlineSessionDate.text = formattedStartDate
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileOnlineCoursesViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.profile_online_courses_list, parent, false)
        return ProfileOnlineCoursesViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return courseData.size
    }

    override fun onBindViewHolder(holder: ProfileOnlineCoursesViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bindItem(courseData[position], mobileNumber)

        // The path segments are parentGroup, dealerMapCd, locCd, enrolmentId and programeOpted in
        // that order. businessTeamUrl is joined without a separator, so it must end with a slash.
        // This variant wraps the progress-card address in an embedded document viewer.
        val progressCardUrl = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + businessTeamUrl + "api/downloadprogresscard/" + courseData[position].parentGroup +
                "/" + courseData[position].dealerMapCd + "/" + courseData[position].locCd + "/" + courseData[position].enrolmentId +
                "/" + courseData[position].programeOpted


        // The same progress-card path without the viewer prefix, used for downloading.
        val progressCardUrlDownload = businessTeamUrl + "api/downloadprogresscard/" + courseData[position].parentGroup +
                "/" + courseData[position].dealerMapCd + "/" + courseData[position].locCd + "/" + courseData[position].enrolmentId +
                "/" + courseData[position].programeOpted


        // Same segments as the progress card, under the certificate endpoint and with a .pdf
        // suffix.
        val certificateUrl = businessTeamUrl + "api/downloadcertificate/" + courseData[position].parentGroup +
                "/" + courseData[position].dealerMapCd +
                "/" + courseData[position].locCd +
                "/" + courseData[position].enrolmentId +
                "/" + courseData[position].programeOpted + ".pdf"


        // The position and addresses are captured when the row is bound, and each rebind replaces
        // this listener.
        holder.itemView.clOnlineCourses.setOnClickListener {
            val courseBundle = Bundle()
            // "id" carries the adapter position; the course's own identifier goes under
            // "courseId".
            courseBundle.putInt("id", position)
            courseBundle.putString("progressCard", progressCardUrl.trim())
            // The raw progress string is passed on, not the parsed progressPercent.
            courseBundle.putString("progressPercentButton", courseData[position].progress)
            courseBundle.putString("progressCardUrlDownload", progressCardUrlDownload.trim())
            courseBundle.putString("certificateUrl", certificateUrl.trim())
            courseBundle.putString("parentGroup", courseData[position].parentGroup)
            courseBundle.putString("dealerMapCd", courseData[position].dealerMapCd)
            courseBundle.putString("locCd", courseData[position].locCd)
            courseBundle.putString("enrolmentId", courseData[position].enrolmentId)
            courseBundle.putString("contactNumber", mobileNumber)
            courseBundle.putString("status", courseData[position].status)
            courseBundle.putString("courseId",courseData[position].courseId)

            val fragment = UserProfileDashboardFragment()
            fragment.arguments = courseBundle

            // The cast requires the row to be shown inside DashboardActivity; any other context
            // throws ClassCastException.
            replaceFragment((it.context as DashboardActivity).supportFragmentManager, fragment, "Course_fragment")
        }

        holder.itemView.ivProfileMenu.setOnClickListener {
            // The two literal labels are passed on with the addresses, the status and the raw
            // progress.
            listener.onUserProfileClickInterface(
                it, position, progressCardUrl.trim(), certificateUrl.trim(), progressCardUrlDownload.trim(),
                courseData[position].status, "myProgress", "certificate", courseData[position].progress
            )
        }
    }

    internal fun replaceFragment(supportFragment: FragmentManager, fragment: Fragment, tag: String) {
        // The target container is always dashContainer, and the tag identifies the course
        // fragment.
        supportFragment.replaceFragmentWithBackStack(R.id.dashContainer, fragment, tag)
    }
}
