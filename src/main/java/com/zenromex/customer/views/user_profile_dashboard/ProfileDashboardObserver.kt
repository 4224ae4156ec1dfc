/*
 * Drives the profile dashboard screen from a stream of Resource updates, turning each loading,
 * success or error state into changes to view visibility, text and listeners on the owning
 * fragment. A success carrying code 200 fills in the program, enrollment and dealer details. It
 * then picks one of three layouts from the fragment's status string and the progress value. A
 * second status check afterwards sets up the end date, the completed bar and the congratulation
 * card. Several values are also written back to the fragment (programOpted, the progress
 * percentages and the stored enrollment ID), and every view lookup goes through requireView(), so
 * updates must only arrive while the fragment's view exists.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.SmoothSeekBar
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.utils.extensions.showToast

/**
 * Holds the fragment and passes itself to each click handler it creates, so those handlers reach
 * the fragment through this observer.
 */
internal class ProfileDashboardObserver(val fragment: UserProfileDashboardFragment) :
    Observer<Resource<Any?>> {

    /**
     * t is forced non-null, so a null update throws a NullPointerException; statuses other than
     * the three handled fall to an empty branch and leave the views unchanged.
     */
    override fun onChanged(t: Resource<Any?>?) {
        when (t!!.status) {
            Resource.Status.SUCCESS -> {
                fragment.requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
                fragment.requireView().findViewById<NestedScrollView>(R.id.nvMainLayout).visibility = View.VISIBLE
                // The cast throws ClassCastException if data is null or of any other type, so a
                // success payload for this observer must be a UserProfileDashboardOutput.
                val dashboardOutput = t.data as UserProfileDashboardOutput

                // Any code other than 200 skips every detail below and shows the no-data message
                // in place of the driving detail card.
                if (dashboardOutput.code == 200) {
                    // Runs on every successful 200 update, not only the first, since nothing here
                    // guards it.
                    fragment.presentShowcaseSequence()
                    fragment.programOpted = dashboardOutput.profileData.programeOpted
                    val sessionData = dashboardOutput.data
                    fragment.sp.examEnrollmentId = dashboardOutput.profileData.enrolmentId
                    fragment.requireView().findViewById<TextView>(R.id.tvDlCource).setText(dashboardOutput.profileData.programeName)
                    fragment.requireView().findViewById<TextView>(R.id.tvEnrollementId).setText(
                        "Enrollment ID  : " + dashboardOutput.profileData.enrolmentId
                    )
                    // The span range 0 to 14 covers exactly the label "Driving School", so the two
                    // spaces, the dealer name and the address keep the default color.
                    val spannableStringDealer =
                        SpannableString("Driving School  " + dashboardOutput.profileData.dealer + "," + dashboardOutput.profileData.dealerAddress)
                    spannableStringDealer.setSpan(
                        ForegroundColorSpan(Color.GRAY),
                        0,
                        14,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    fragment.requireView().findViewById<TextView>(R.id.tvDealer).setText(spannableStringDealer)
                    // Branch order matters here. A Completed or Ongoing status wins even when
                    // progress is "0", so the suspended card appears only for Suspended, or for
                    // any other status with progress "0".
                    if (fragment.status == "Completed" || fragment.status == "Ongoing") {
                        fragment.setSessionListData(sessionData)
                        // Keeps the bar position away from both ends: "0" gives 5, "100" gives 95,
                        // and "37" stays 37. Values below 0 or above 100 pass through unchanged.
                        // progress is a String, so a non-integer value such as "37.5" throws
                        // NumberFormatException here.
                        if (dashboardOutput.profileData.progress.toInt() == 0) {
                            fragment.progressPercentStatus = 5
                        } else if (dashboardOutput.profileData.progress.toInt() == 100) {
                            fragment.progressPercentStatus = 95
                        } else {
                            fragment.progressPercentStatus =
                                dashboardOutput.profileData.progress.toInt()
                        }
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBar)
                            .setProgress(fragment.progressPercentStatus!!)
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBar)
                            .setOnTouchListener(ProgBarTouchListener)

                        // The label shows the raw progress, so progress "0" reads "0%" while the
                        // bar sits at 5.
                        fragment.requireView().findViewById<TextView>(R.id.tvYourProgressPercent)
                            .setText(dashboardOutput.profileData.progress + "%")
                        // progressPercentButton is compared as a String. "0" disables the button
                        // and grays its stroke and text; any other value attaches the progress
                        // card click handler without changing the enabled state.
                        if (fragment.progressPercentButton == "0") {
                            fragment.requireView().findViewById<MaterialButton>(R.id.btnViewProgressCard).isEnabled =
                                false
                            fragment.requireView().findViewById<MaterialButton>(R.id.btnViewProgressCard).strokeColor =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.darkest_grey
                                    )
                                )
                            fragment.requireView().findViewById<MaterialButton>(R.id.btnViewProgressCard)
                                .setTextColor(
                                    ContextCompat.getColor(fragment.context!!, R.color.darkest_grey)
                                )
                        } else {
                            fragment.requireView().findViewById<MaterialButton>(R.id.btnViewProgressCard)
                                .setOnClickListener(ViewProgressCardClick(this))
                        }
                    } else if (fragment.status == "Suspended" || dashboardOutput.profileData.progress == "0") {
                        // Suspended layout: shows the suspension card and swaps the ongoing and
                        // completed bars for the suspended one. Unlike the other two branches, it
                        // does not fill the session list.
                        fragment.requireView().findViewById<CardView>(R.id.cvCourseSuspended).visibility =
                            View.VISIBLE
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBarCompleted).visibility =
                            View.GONE
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBar).visibility =
                            View.GONE
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBarSuspended).visibility =
                            View.VISIBLE
                        if (dashboardOutput.profileData.progress.toInt() == 0) {
                            fragment.progressPercentSuspended = 5
                        } else if (dashboardOutput.profileData.progress.toInt() == 100) {
                            fragment.progressPercentSuspended = 95
                        } else {
                            fragment.progressPercentSuspended =
                                dashboardOutput.profileData.progress.toInt()
                        }
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBarSuspended)
                            .setProgress(fragment.progressPercentSuspended!!)
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBarSuspended)
                            .setOnTouchListener(SuspendedProgBarTouchListener)

                        fragment.requireView()
                            .findViewById<TextView>(R.id.tvYourProgressPercent).text =
                            dashboardOutput.profileData.progress + "%"
                        // The end date is made visible here, but the status check further down
                        // hides it again for any status other than Completed or Suspended. A
                        // non-suspended status with progress "0" therefore ends with no end date
                        // shown.
                        fragment.requireView().findViewById<TextView>(R.id.tvEndDate).visibility =
                            View.VISIBLE
                        if (dashboardOutput.profileData.progress == "0") {
                            fragment.requireView().findViewById<MaterialButton>(R.id.btnViewProgressCard).isEnabled =
                                false
                            fragment.requireView().findViewById<MaterialButton>(R.id.btnViewProgressCard).strokeColor =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.darkest_grey
                                    )
                                )
                            fragment.requireView().findViewById<MaterialButton>(R.id.btnViewProgressCard)
                                .setTextColor(
                                    ContextCompat.getColor(fragment.context!!, R.color.darkest_grey)
                                )
                        } else {
                            val button = fragment.requireView()
                                .findViewById<MaterialButton>(R.id.btnViewProgressCard)
                            // Enables the button explicitly before attaching the handler, so a
                            // disabled state left by an earlier update does not carry over on this
                            // path.
                            button.isEnabled = true

                            fragment.requireView().findViewById<MaterialButton>(R.id.btnViewProgressCard)
                                .setOnClickListener(SuspendedViewProgressCardClick(this))
                        }
                        fragment.requireView().findViewById<MaterialButton>(R.id.btnCourseSuspended)
                            .setOnClickListener(CourseSuspendedClick(this))
                    } else {
                        // Any other status with nonzero progress hides the end date and fills the
                        // session list without touching the bars or the progress label.
                        fragment.requireView()
                            .findViewById<TextView>(R.id.tvEndDate).visibility = View.GONE
                        fragment.setSessionListData(sessionData)
                    }

                    // Converts the enrollment date from day/month/year with slashes into a short
                    // month name, day and year. fragment.context!! throws if the fragment is
                    // detached.
                    val date = NetworkUtils.dateFormatConvert(
                        fragment.context!!, "dd/MM/yyyy", "MMM dd yyyy",
                        dashboardOutput.profileData.enrolmentDate
                    )
                    // "Enrolled" is 8 characters, so the span 0 to 8 grays only the label and not
                    // the date.
                    val spannableString = SpannableString("Enrolled  $date")
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.GRAY),
                        0,
                        8,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    fragment.requireView().findViewById<TextView>(R.id.tvEnrolled).setText(spannableString)
                    // Runs after the branch above for every 200 response. For Completed or
                    // Suspended it hides the ongoing bar and shows the bar that matches the
                    // status.
                    if (fragment.status == "Completed" || fragment.status == "Suspended") {
                        fragment.requireView()
                            .findViewById<SmoothSeekBar>(R.id.progBar).visibility = View.GONE
                        if (fragment.status == "Suspended") {
                            fragment.requireView()
                                .findViewById<SmoothSeekBar>(R.id.progBarSuspended).visibility =
                                View.VISIBLE
                        } else {
                            fragment.requireView()
                                .findViewById<SmoothSeekBar>(R.id.progBarCompleted).visibility =
                                View.VISIBLE
                        }
                        // Uses the same 5 and 95 clamping as above. The result goes onto
                        // progBarCompleted for both statuses, though that bar is only made visible
                        // for Completed.
                        if (dashboardOutput.profileData.progress.toInt() == 0) {
                            fragment.completedProgressPercent = 5
                        } else if (dashboardOutput.profileData.progress.toInt() == 100) {
                            fragment.completedProgressPercent = 95
                        } else {
                            fragment.completedProgressPercent =
                                dashboardOutput.profileData.progress.toInt()
                        }
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBarCompleted)
                            .setProgress(fragment.completedProgressPercent!!)
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBarCompleted)
                            .setOnTouchListener(CompletedProgBarTouchListener)
                        fragment.requireView().findViewById<SmoothSeekBar>(R.id.progBarCompleted).progress
                        fragment.requireView()
                            .findViewById<TextView>(R.id.tvYourProgressPercent).text =
                            dashboardOutput.profileData.progress + "%"
                        val endDate = NetworkUtils.dateFormatConvert(
                            fragment.context!!, "dd/MM/yyyy", "MMM dd yyyy",
                            dashboardOutput.profileData.programeEndDate
                        )
                        // "End Date" is also 8 characters, so the same 0 to 8 range grays just the
                        // label.
                        val spannableString1 = SpannableString("End Date  $endDate")
                        spannableString1.setSpan(
                            ForegroundColorSpan(Color.GRAY),
                            0,
                            8,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        fragment.requireView().findViewById<TextView>(R.id.tvEndDate).setText(spannableString1)
                        // The congratulation card needs both a Completed status and a non-empty
                        // enrolment date. When it is shown, it replaces the session list and wires
                        // the share and download actions to handlers built from this observer.
                        if (fragment.status == "Completed" &&
                            dashboardOutput.profileData.enrolmentDate.isNotNullOrEmpty()
                        ) {
                            fragment.requireView().findViewById<CardView>(R.id.cvCongratulation).visibility =
                                View.VISIBLE
                            fragment.requireView().findViewById<RecyclerView>(R.id.rvSession).visibility =
                                View.GONE
                            val shareNow =
                                fragment.requireView().findViewById<ConstraintLayout>(R.id.clShareNow)
                            shareNow.setOnClickListener(ShareNowClick(this))
                            val downloadNow =
                                fragment.requireView().findViewById<MaterialButton>(R.id.btnDownloadNow)
                            downloadNow.setOnClickListener(DownloadNowClick(this))
                        }
                    } else {
                        // Ongoing and all other statuses land here, which overrides the end-date
                        // visibility set in the suspended branch.
                        fragment.requireView()
                            .findViewById<TextView>(R.id.tvEndDate).visibility = View.GONE
                    }
                } else {
                    fragment.requireView().findViewById<TextView>(R.id.tvNoDataFound).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<CardView>(R.id.cvDrivingDetail).visibility =
                        View.GONE
                }
            }
            // Shows only the spinner while the request is in flight, hiding the whole scrollable
            // content.
            Resource.Status.LOADING -> {
                fragment.requireView().findViewById<View>(R.id.progressBar)
                    .setVisibility(View.VISIBLE)
                fragment.requireView().findViewById<NestedScrollView>(R.id.nvMainLayout).visibility =
                    View.GONE
            }
            // Restores the content views so whatever was shown before stays visible, then shows
            // the message as a toast. A null message throws at the forced unwrap.
            Resource.Status.ERROR -> {
                fragment.requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
                fragment.requireView().findViewById<NestedScrollView>(R.id.nvMainLayout).visibility =
                    View.VISIBLE
                fragment.context!!.showToast(t.message!!)
            }
            else -> {
            }
        }
    }
}
