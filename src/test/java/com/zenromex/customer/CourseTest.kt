/*
 * Walks the course screens end to end against the stub backend. It covers the recommendation
 * pop-up that reorders the course list, price and option totals on a course's details, and two
 * enquiry paths, from a course's interest form and from the enquire tab. Both enquiry paths end in
 * OTP verification and a thank-you dialog with a survey. courseList opens the list only after the
 * dashboard's ViewModelCourseDetails has courses, pick feeds AutoCompleteTextView choices the way
 * a tap does, and verify types the OTP the backend recorded. What the app sent is checked by
 * reading the backend's JSON records from runtimeDir.
 */
package com.zenromex.customer

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.bottom_view.enquire.EnquireFragment
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsFragment
import com.zenromex.customer.views.fragment.CourseDetailPageFragment
import com.zenromex.customer.views.fragment.CourseInterestedFragment
import com.zenromex.customer.views.fragment.CourseListFragment
import com.zenromex.customer.views.fragment.OTPDialogFragment
import com.zenromex.customer.views.fragment.dialog_fragment.EnquiryDialogFragment
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CourseTest : AppTest() {

    private fun DashboardActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.dashContainer)

    /** The dashboard with its course list loaded, then the drawer's "Courses". */
    private fun courseList(): Pair<DashboardActivity, CourseListFragment> {
        // The list fragment is opened only after the course ViewModel has data. The pair return
        // lets tests destructure the activity and the list.
        val dashboard = launchDashboard()
        val courses = dashboard.getViewModel<ViewModelCourseDetails>()
        waitFor("the courses") { courses.coursesList!!.isNotEmpty() }
        dashboard.findViewById<View>(R.id.tvTitle).performClick()
        waitFor("the course list") { dashboard.top() is CourseListFragment }
        return dashboard to dashboard.top() as CourseListFragment
    }

    /**
     * Scrolls first because RecyclerView creates holders only for laid-out positions. Position 0
     * is the header, so course rows start at 1.
     */
    private fun row(list: CourseListFragment, position: Int): View {
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rvLearnerCourse)
        rv.scrollToPosition(position)
        waitFor("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Picks the drop-down entry whose text contains [text]: the text and the listener call a tap on the list makes. */
    private fun pick(field: AutoCompleteTextView, text: String) {
        // A spare ListView reads items through the field's adapter. The adapter is set again on
        // each poll, so choices that arrive after an adapter change are still seen.
        val list = ListView(field.context)
        waitFor("the choices of ${field.hint}") { list.adapter = field.adapter; (0 until list.count).any { list.getItemAtPosition(it).toString().contains(text) } }
        val i = (0 until list.count).first { list.getItemAtPosition(it).toString().contains(text) }
        // setText with filter false fills the field without opening the drop-down. The listener
        // then gets the same position and id that a tap would pass.
        field.setText(list.getItemAtPosition(i).toString(), false)
        field.onItemClickListener.onItemClick(list, null, i, i.toLong())
    }

    /**
     * Each runtime file is a JSON array of objects written by the backend; the tests read the
     * latest entry with last().
     */
    private fun runtime(name: String) = JsonParser.parseString(File(runtimeDir, "$name.json").readText()).asJsonArray.map { it.asJsonObject }

    /**
     * Returns null when no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * The recommendations dialog appears over the list without any click. Tests that don't need it
     * cancel it so that rows can be clicked.
     */
    private fun cancelRecommendation(list: CourseListFragment) {
        waitFor("the pop-up") { list.childFragmentManager.findFragmentByTag("recommendations") != null }
        (list.childFragmentManager.findFragmentByTag("recommendations") as DialogFragment).requireView().findViewById<View>(R.id.btnCancel).performClick()
    }

    private fun fill(v: View, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> v.findViewById<EditText>(id).setText(text) }

    /** Types the one-time password the backend sent and waits for the thank-you dialog. */
    private fun verify(dashboard: DashboardActivity, mobile: String): EnquiryDialogFragment {
        val fm = dashboard.supportFragmentManager
        // The OTP dialog is found by the tag add_photo_dialog_fragment. Waiting for its view keeps
        // requireView from throwing.
        waitFor("the OTP dialog") { fm.findFragmentByTag("add_photo_dialog_fragment")?.view != null }
        val otp = fm.findFragmentByTag("add_photo_dialog_fragment") as OTPDialogFragment
        // lastOtp supplies the code the backend issued for this mobile number, so no code is
        // written into the test.
        otp.requireView().findViewById<EditText>(R.id.etOtp).setText(lastOtp(mobile))
        otp.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        // The thank-you dialog is found by its type among the activity's fragments.
        waitFor("the thank-you dialog") { fm.fragments.any { it is EnquiryDialogFragment } }
        return fm.fragments.first { it is EnquiryDialogFragment } as EnquiryDialogFragment
    }

    @Test
    fun theRecommendationMovesTheAdvisedCategoryUp() {
        val (_, list) = courseList()
        waitFor("the pop-up") { list.childFragmentManager.findFragmentByTag("recommendations") != null }
        val popup = list.childFragmentManager.findFragmentByTag("recommendations") as DialogFragment
        val v = popup.requireView()
        // These four clicks choose the answers that the saved recommendation record below must
        // contain.
        listOf(R.id.rgb1Rate3, R.id.rgb2Rate2, R.id.rgb2Rate1, R.id.rgb3Rate2).forEach { v.findViewById<View>(it).performClick() }
        v.findViewById<View>(R.id.btnOk).performClick()
        waitFor("the pop-up to close") { list.childFragmentManager.findFragmentByTag("recommendations") == null }
        // Above 40 without driving experience: the detailed track, moved just below the header.
        assertEquals("Learner Detailed Track Course", row(list, 1).findViewById<TextView>(R.id.tvCourseName).text.toString())
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.txtRecom).visibility)
        // The answers and the advised category are read back from the backend's newest
        // recommendations record.
        val saved = runtime("recommendations").last()
        assertEquals(listOf("Above 40", "None", "No", "Learner Detailed"), listOf("CourseQ1", "CourseQ2", "CourseQ3", "category").map { saved[it].asString })
    }

    @Test
    fun aCoursePriceInTheChosenCityWithOptions() {
        val (dashboard, list) = courseList()
        cancelRecommendation(list)
        // The Advance Course row has no fixed position, so rows 1 to 5 are searched by name. first
        // throws if none of them matches.
        val advance = (1..5).map { row(list, it) }.first { it.findViewById<TextView>(R.id.tvCourseName).text == "Advance Course" }
        advance.findViewById<View>(R.id.btnExploreNow).performClick()
        waitFor("the course details") { dashboard.top() is CourseDetailPageFragment }
        val v = dashboard.top()!!.requireView()
        // The options load after the view appears; the first option's label shows that they are
        // ready.
        waitFor("the options") { v.findViewById<TextView>(R.id.tvCheck1).text == "Licence assistance" }
        assertEquals("2 Theory | 3 Practical | 8:30 Hours", v.findViewById<TextView>(R.id.tvSessionDetail).text.toString())
        // An option before a city: undone, with a pop-up.
        v.findViewById<View>(R.id.ivCheck1).performClick()
        waitFor("the pop-up") { dashboard.supportFragmentManager.findFragmentByTag("alertDialog") != null }
        val alert = dashboard.supportFragmentManager.findFragmentByTag("alertDialog") as DialogFragment
        assertTrue(visibleTexts(alert.requireDialog().window!!.decorView).contains("Please select the city first."))
        alert.dismiss()
        pick(v.findViewById(R.id.etPrice), "Mumbai")
        // The price text separates thousands with a space, as in 4 900, once a city is picked.
        waitFor("the price") { v.findViewById<TextView>(R.id.txtPrice).text.contains("4 900") }
        v.findViewById<View>(R.id.ivCheck1).performClick()
        v.findViewById<View>(R.id.ivCheck3).performClick()
        // Ticking options 1 and 3 raises the total from 4 900 to 7 600, so together they add 2
        // 700.
        assertTrue(v.findViewById<TextView>(R.id.tvFinalPrice).text.contains("7 600"))
    }
    @Test
    fun interestInACourseBecomesAnEnquiry() {
        val (dashboard, list) = courseList()
        cancelRecommendation(list)
        row(list, 1).findViewById<View>(R.id.btnIntrested).performClick()
        waitFor("the form") { dashboard.top() is CourseInterestedFragment }
        val v = dashboard.top()!!.requireView()
        v.findViewById<View>(R.id.btnSubmit).performClick()
        // An empty form stops at the first check, the name, and reports it as a toast.
        assertEquals("Please enter your name", toast())
        fill(v, R.id.etFullName to "Ravi Kumar", R.id.etMobile to "9123456780")
        pick(v.findViewById(R.id.etCity), "Delhi")
        pick(v.findViewById(R.id.etDrivingSchool), "Ridge Road")
        // Choosing female sends gender F in the OTP dialog's arguments, as checked below.
        v.findViewById<View>(R.id.female).performClick()
        v.findViewById<View>(R.id.cbCondition).performClick()
        v.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("the OTP dialog") { dashboard.supportFragmentManager.findFragmentByTag("add_photo_dialog_fragment") != null }
        assertEquals("F", dashboard.supportFragmentManager.findFragmentByTag("add_photo_dialog_fragment")!!.requireArguments().getString("gender"))
        val thanks = verify(dashboard, "9123456780")
        val enquiry = runtime("enquiries").last()
        // The stored enquiry holds the picked school's dealer, group and location codes rather
        // than their display names.
        assertEquals(listOf("Ravi Kumar", "9123456780", "DM1002", "PGN", "L02"),
            listOf("first_name", "mobile", "dealer_map_cd", "parent_group", "loc_cd").map { enquiry[it].asString })
        // The call button in the thank-you dialog starts an ACTION_DIAL intent with a tel: URI.
        thanks.requireDialog().findViewById<View>(R.id.btnCallNoww).performClick()
        val dial = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:18005550100", dial.action to dial.data.toString())
    }

    @Test
    fun theEnquireTabThenTheSurvey() {
        val dashboard = launchDashboard()
        dashboard.findViewById<View>(R.id.navigation_enquire).performClick()
        waitFor("the enquiry form") { dashboard.top() is EnquireFragment }
        val v = dashboard.top()!!.requireView()
        fill(v, R.id.etFullName to "Meera Shah", R.id.etMobile to "9123456781")
        pick(v.findViewById(R.id.etCity), "Delhi")
        pick(v.findViewById(R.id.etDrivingSchool), "Central Drive")
        // Another city asks for a school of that city.
        pick(v.findViewById(R.id.etCity), "Mumbai")
        v.findViewById<View>(R.id.cbCondition).performClick()
        v.findViewById<View>(R.id.btnSubmit).performClick()
        // The school picked for the first city no longer counts after the city changes, so
        // submitting is refused.
        assertEquals("Please select driving school", toast())
        pick(v.findViewById(R.id.etDrivingSchool), "Harbour Line")
        // A city typed over the picked one doesn't go out with the picked city's school.
        val city = v.findViewById<AutoCompleteTextView>(R.id.etCity)
        val picked = city.text.toString()
        // setText with filter false changes the text without a list pick, so the item-click
        // listener does not run. The submit must still be refused.
        city.setText("Pune", false)
        v.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please select city name", toast())
        // Putting back the exact picked text makes the city valid again without a new pick.
        city.setText(picked, false)
        v.findViewById<View>(R.id.btnSubmit).performClick()
        val dialog = verify(dashboard, "9123456781").requireDialog()
        // Selects the latest enquiry for this mobile. Its enquiry_no links it to the survey answer
        // checked below.
        val enquiry = runtime("enquiries").last { it["mobile"].asString == "9123456781" }
        assertEquals("DM2001", enquiry["dealer_map_cd"].asString)
        val no = enquiry["enquiry_no"].asString
        val options = dialog.findViewById<RecyclerView>(R.id.rvRelationList)
        // The survey list has four options. Position 1 is scrolled into view before its holder is
        // read.
        waitFor("the survey options") { options.adapter?.itemCount == 4 }
        options.scrollToPosition(1)
        waitFor("the second option") { options.findViewHolderForAdapterPosition(1) != null }
        assertEquals("For my son or daughter", options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString())
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clSurvey).performClick()
        dialog.findViewById<View>(R.id.btnSurveySubmit).performClick()
        waitFor("the survey to close") { dialog.findViewById<View>(R.id.clRelation).visibility == View.GONE }
        // The survey answer is stored on the same enquiry record, found by its number, as relation
        // code CHILD.
        assertEquals("CHILD", runtime("enquiries").first { it["enquiry_no"].asString == no }["relation_cd"].asString)
        // The locate-us button in the dialog switches the dashboard to the outlet map.
        dialog.findViewById<View>(R.id.btnLocateUss).performClick()
        waitFor("the outlet map") { dashboard.top() is LocateUsFragment }
    }
}
