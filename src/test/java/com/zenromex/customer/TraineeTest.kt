/*
 * Logs in as a trainee and walks the course screens: the profile's enrolment list, a course
 * dashboard with its sessions grouped by status, and a session's detail. It also covers downloads,
 * the reschedule and rating dialogs, the maps intent and the schedule calendar. Navigation helpers
 * chain: openCourse starts from the profile, sessionCard flattens each rvSession row's own
 * rvSessionDetail list to find a card by id, and openSession opens such a card from enrolment
 * ENR1001. Screens are checked through shown, which lists visible texts depth first in child
 * order, and saved actions through the JSON files in runtimeDir that stored reads. Several steps
 * idle the main looper before their effect is checked.
 */
package com.zenromex.customer

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.CalendarView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.activity.TrainingViewActivity
import com.zenromex.customer.views.bottom_view.enquire.EnquireFragment
import com.zenromex.customer.views.bottom_view.home.StateSelectBottomSheetFragment
import com.zenromex.customer.views.fragment.MyProfileFragment
import com.zenromex.customer.views.fragment.ProgressCardFragment
import com.zenromex.customer.views.fragment.TrainingScheduleCalenderFragment
import com.zenromex.customer.views.user_profile_dashboard.RequestForRescheduleCalenderFragment
import com.zenromex.customer.views.user_profile_dashboard.UPDashboardDetailScreenFragment
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardFragment
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.RateYourTrainerDialogFragment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A trainee's course: its dashboard, progress card, certificate, sessions, reschedule, rating, live location, schedule. */
class TraineeTest : AppTest() {

    /**
     * Gives the fragment in the dashboard container, read afresh on each access; it is null before
     * any is attached.
     */
    private val DashboardActivity.screen: Fragment? get() = supportFragmentManager.findFragmentById(R.id.dashContainer)

    /**
     * Only a dialog whose view exists counts, so the result is null again once the dialog is gone
     * or its view destroyed.
     */
    private fun <T : DialogFragment> DashboardActivity.dialog(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null }

    /** The texts shown, also those scrolled out of the screen. */
    private fun shown(root: View): List<String> = when {
        // isShown also checks every ancestor's visibility, so a hidden container drops its whole
        // subtree.
        !root.isShown -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { shown(root.getChildAt(it)) }
        // Buttons and edit fields are TextViews too, so their labels and contents appear; blank
        // texts are skipped.
        root is TextView && root.text.isNotBlank() -> listOf(root.text.toString())
        else -> emptyList()
    }

    /**
     * Lists the view itself first, then every descendant depth first.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling first makes the row get bound even if it starts off screen; the wait then
        // yields its view holder's item view.
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Takes the adapter's count once and fetches each row in turn; it throws if the list has no
     * adapter.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { row(list, it) }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** From the profile (opened from the drawer unless it is the screen) to a course's dashboard. */
    private fun openCourse(dashboard: DashboardActivity, enrolmentId: String): View {
        if (dashboard.screen !is MyProfileFragment) dashboard.findViewById<View>(R.id.tvProfile).performClick()
        // Elvis binds tighter than >, so a missing fragment, view, list or adapter counts as zero
        // courses and the wait goes on.
        waitFor("the courses") { (dashboard.screen as? MyProfileFragment)?.view?.findViewById<RecyclerView>(R.id.rvEnrolledOnlineCourses)?.adapter?.itemCount ?: 0 > 0 }
        // The row's session id text only has to end with the enrolment id, so any prefix before it
        // is ignored.
        rows(dashboard.screen!!.requireView().findViewById(R.id.rvEnrolledOnlineCourses))
            .first { text(it, R.id.tvOnlineSessionId).endsWith(enrolmentId) }.findViewById<View>(R.id.clOnlineCourses).performClick()
        // The dashboard counts as loaded once its main layout is visible, not merely when the
        // fragment is attached.
        waitFor("the course dashboard") { (dashboard.screen as? UserProfileDashboardFragment)?.view?.findViewById<View>(R.id.nvMainLayout)?.visibility == View.VISIBLE }
        return dashboard.screen!!.requireView()
    }

    /** The card of a session in the dashboard's lists. */
    private fun sessionCard(course: View, sessionId: String): View =
        rows(course.findViewById(R.id.rvSession)).flatMap { rows(it.findViewById(R.id.rvSessionDetail)) }
            .first { text(it, R.id.tvCarBasic) == sessionId }

    private fun openSession(dashboard: DashboardActivity, sessionId: String): View {
        // Sessions opened this way are always looked up in enrolment ENR1001.
        sessionCard(openCourse(dashboard, "ENR1001"), sessionId).findViewById<View>(R.id.cvOngoingSession).performClick()
        waitFor("the session") { (dashboard.screen as? UPDashboardDetailScreenFragment)?.view?.findViewById<View>(R.id.nsLayout)?.visibility == View.VISIBLE }
        return dashboard.screen!!.requireView()
    }

    private fun stored(file: String): List<JsonObject> =
        JsonParser.parseString(File(runtimeDir, "$file.json").readText()).asJsonArray.map { it.asJsonObject }

    private fun fetch(url: String): Pair<String, String> = (URL(url).openConnection() as HttpURLConnection).let {
        // ISO-8859-1 maps every byte to one character, so binary PDF content decodes without error
        // and ASCII text inside it can still be matched.
        it.contentType to it.inputStream.readBytes().toString(Charsets.ISO_8859_1)
    }

    /**
     * Index requestCount - 1 is the most recent request the shadow DownloadManager recorded.
     */
    private fun lastDownload() = shadowOf(app.getSystemService(DownloadManager::class.java)).let { shadowOf(it.getRequest(it.requestCount - 1L)) }

    @Test
    fun aCourseDashboardShowsItsSessionsByStatus() {
        val dashboard = loginAs("9876543210")
        var course = openCourse(dashboard, "ENR1001")
        // Lines starting with Date : or Time : are dropped, so the comparisons cover the course
        // name, the progress and the session cards.
        val texts = shown(course).filterNot { it.startsWith("Date :") || it.startsWith("Time :") }
        assertEquals(listOf("Learner Extended Track Course", "Enrollment ID  : ENR1001"), texts.take(2))
        // Sessions are expected grouped as today, ongoing, upcoming and completed, each card
        // giving type, id and its action. The last completed card has no action.
        assertEquals(listOf("Your progress", "38%", "View progress card", "Sessions",
            "Today Session", "PRACTICAL", "S100105", "Share Live Location",
            "Ongoing Sessions", "THEORY", "S100104", "Take Exam",
            "Upcoming Sessions", "THEORY", "S100106", "Request for Reschedule", "PRACTICAL", "S100107", "Request for Reschedule",
            "PRACTICAL", "S100108", "Request for Reschedule",
            "Completed Sessions", "PRACTICAL", "S100103", "Rate Trainer", "PRACTICAL", "S100102", "Rate Trainer", "THEORY", "S100101"),
            texts.dropWhile { it != "Your progress" })
        // Advances the main looper by one second so the dialog shown after a delay is on screen
        // for the next assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("Track your progress", "OK"), shown(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().dismiss()

        course = openCourse(dashboard, "ENR0990")
        // The suspended enrolment shows a notice and an enquiry button where the session lists
        // would be.
        assertEquals(listOf("Your progress", "0%", "View progress card", "Sessions", "Course suspended",
            "Your course is on hold. Get in touch with us to continue your training.", "Enquire now"),
            shown(course).dropWhile { it != "Your progress" })
        assertFalse(course.findViewById<View>(R.id.btnViewProgressCard).isEnabled)
        course.findViewById<View>(R.id.btnCourseSuspended).performClick()
        waitFor("the enquiry screen") { dashboard.screen is EnquireFragment }
    }

    @Test
    fun theProgressCardAndTheCertificateAreTheBackendsFiles() {
        // The permission is granted before any download button is pressed.
        shadowOf(app as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dashboard = loginAs("9876543210")
        openCourse(dashboard, "ENR1001").findViewById<View>(R.id.btnViewProgressCard).performClick()
        waitFor("the progress card") { (dashboard.screen as? ProgressCardFragment)?.view != null }
        val card = dashboard.screen!!.requireView()
        val cardUrl = backend.url() + "business/api/downloadprogresscard/PGN/DM1001/L01/ENR1001/LETC"
        // The web view is expected to load the card through the viewer URL with the card URL
        // appended as is, without encoding.
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=$cardUrl", shadowOf(card.findViewById<WebView>(R.id.wvAboutUs)).lastLoadedUrl)
        card.findViewById<View>(R.id.btnProgressDownload).performClick()
        assertEquals(cardUrl, lastDownload().uri.toString())
        // The same URL is fetched straight from the backend to check that it serves a PDF with
        // this course's status.
        val (type, pdf) = fetch(cardUrl)
        assertEquals("application/pdf", type)
        assertTrue(pdf.contains("Status: Ongoing, progress 38%"))

        val completed = openCourse(dashboard, "ENR0950")
        // A completed course hides the session list and offers the certificate download.
        assertEquals(View.GONE, completed.findViewById<View>(R.id.rvSession).visibility)
        completed.findViewById<View>(R.id.btnDownloadNow).performClick()
        val certificate = lastDownload()
        assertEquals(backend.url() + "business/api/downloadcertificate/PGN/DM1002/L02/ENR0950/LSTC.pdf", certificate.uri.toString())
        assertTrue(fetch(certificate.uri.toString()).second.contains("Asha Verma"))
        // Sends the completion broadcast carrying this request's id; idling the looper delivers it
        // so the toast can be read.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, certificate.id))
        ShadowLooper.idleMainLooper()
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSessionShowsItsTrainerActivitiesVehicleAndMaterial() {
        val dashboard = loginAs("9876543210")
        var session = openSession(dashboard, "S100104")
        val materials = session.findViewById<RecyclerView>(R.id.rvTrainingMaterial)
        waitFor("the training material") { materials.isShown && materials.adapter?.itemCount == 1 }
        // take(2) and drop(3) leave the third text out of both comparisons.
        assertEquals(listOf("Theory Session S100104", "Ongoing Sessions"), shown(session).take(2))
        assertEquals(listOf("30", "Trainer", "Priya Nair", "ID : T502", "0", "Activities", "Topic 01: Theory Exam", "30 Mins",
            "Ten Questions On Rules And Signs", "Road Signs", "Traffic Rules", "Car Basics", "Training Material", "Take Exam", "Share Live Location"),
            shown(session).drop(3))
        row(materials, 0).findViewById<View>(R.id.ivTrainingMaterialUrl).performClick()
        // Tapping the material opens the viewer activity, whose web view must load the material
        // URL carrying the enrolment and session ids.
        val viewer = next<TrainingViewActivity>(dashboard)
        assertEquals(backend.url() + "lms/view/material?id=103&user=ENR1001&session=S100104",
            shadowOf(viewer.findViewById<WebView>(R.id.wvAboutUs)).lastLoadedUrl)

        // Returns to the profile so openCourse starts from the enrolment list again.
        dashboard.findViewById<View>(R.id.tvProfile).performClick()
        session = openSession(dashboard, "S100105")
        // The rating text is awaited before the trainer fields are read, since it may still be
        // empty when the session layout turns visible.
        waitFor("the trainer's rating") { text(session, R.id.tvTrainerRating).isNotEmpty() }
        assertEquals(listOf("Vikram Singh", "ID : T501"), listOf(text(session, R.id.tvTrainerName), text(session, R.id.tvTrainerId)))
        assertEquals(listOf("Your Vehicle", "Training Hatch (dual control)", "DL 01 AB 1234"),
            shown(session).dropWhile { it != "Your Vehicle" }.take(3))
    }

    /** Taps a day of the calendar as an accessibility service does (on the month page on screen). */
    private fun pickDay(dialog: View, day: LocalDate) {
        val calendar = dialog.findViewById<CalendarView>(R.id.calenderView)
        // Converts the day to midnight in the system time zone, as epoch milliseconds, the unit
        // CalendarView.date uses.
        calendar.date = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Idling lets the calendar move to that day's month before the visible month page is
        // searched.
        ShadowLooper.idleMainLooper()
        // single throws unless exactly one month page is visible. The day of month is passed as
        // the virtual view id to click.
        views(calendar).single { it.javaClass.simpleName == "SimpleMonthView" && it.getGlobalVisibleRect(Rect()) }
            .accessibilityNodeProvider.performAction(day.dayOfMonth, AccessibilityNodeInfo.ACTION_CLICK, null)
    }

    private fun pickSlot(dialog: RequestForRescheduleCalenderFragment, slot: String) {
        // The time slots open in a bottom sheet held by the dialog's child fragment manager.
        dialog.requireView().findViewById<View>(R.id.tvSelectTime).performClick()
        waitFor("the time slots") { dialog.childFragmentManager.fragments.any { it is StateSelectBottomSheetFragment && it.view != null } }
        val sheet = dialog.childFragmentManager.fragments.first { it is StateSelectBottomSheetFragment }.requireView()
        rows(sheet.findViewById(R.id.recyclerView)).first { text(it, R.id.tv_name) == slot }.performClick()
        // Idling lets the slot click take effect before the caller submits.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aRescheduleIsStoredForTheChosenSession() {
        // another trainee: the backend tells the trainee of a reschedule, and the notification tests list the seed trainee's
        val dashboard = loginAs("9123456780")
        sessionCard(openCourse(dashboard, "ENR2002"), "S200203").findViewById<View>(R.id.btnRequestForReschedule).performClick()
        waitFor("the reschedule dialog") { dashboard.dialog(RequestForRescheduleCalenderFragment::class.java) != null }
        val dialog = dashboard.dialog(RequestForRescheduleCalenderFragment::class.java)!!
        val submit = dialog.requireView().findViewById<View>(R.id.tvSubmit)
        // With nothing chosen the submit must be refused with the date message; with only a date
        // it is refused with the slot message.
        submit.performClick()
        assertEquals("Please select a date", ShadowToast.getTextOfLatestToast())
        pickDay(dialog.requireView(), LocalDate.now().plusDays(1))
        submit.performClick()
        assertEquals("Please select a time slot", ShadowToast.getTextOfLatestToast())

        // the trainer's session S200202 already takes this slot that day: the backend's reason shows, the dialog stays, nothing is stored
        pickSlot(dialog, "11:00 Am - 12:00 Pm")
        // Null when the file does not exist yet. The later comparison then also expects null, so a
        // refused request leaves the file absent or unchanged.
        val before = File(runtimeDir, "reschedules.json").takeIf { it.exists() }?.readText()
        submit.performClick()
        waitFor("the backend's reason") { ShadowToast.getTextOfLatestToast() == "Slot not available" }
        assertTrue(dialog.isVisible)
        assertEquals(before, File(runtimeDir, "reschedules.json").takeIf { it.exists() }?.readText())

        // The slot picked above stays selected and only the day moves, to four days ahead, where
        // the request is expected to succeed.
        val day = LocalDate.now().plusDays(4)
        pickDay(dialog.requireView(), day)
        submit.performClick()
        waitFor("the dialog to close") { dashboard.dialog(RequestForRescheduleCalenderFragment::class.java) == null }
        // The toast and the stored toDate both use two-digit day and month and a four-digit year,
        // separated by slashes.
        val date = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // The slot is shown with AM and PM in capitals, unlike its label in the sheet.
        assertEquals("Session rescheduled to $date 11:00 AM - 12:00 PM", ShadowToast.getTextOfLatestToast())
        val request = stored("reschedules").last()
        assertEquals(listOf("ENR2002", "S200203", "T602", date, "SL3"),
            listOf("enrolmentId", "sessionId", "trainerId", "toDate", "slotCd").map { request[it].asString })
    }

    /** Taps a star as a finger does (the bar is in a scrolling list: down and up at the same place). */
    private fun tapStars(bar: RatingBar, stars: Int) {
        // Aims at the middle of the chosen star. For example, with no padding, width 250 and five
        // stars, 3 stars gives x = 250 × 2.5 / 5 = 125.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (stars - 0.5f) / bar.numStars
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up share one timestamp and point, with y at half the bar's height.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0))
    }

    @Test
    fun aTrainerRatingIsStoredWithOneAnswerPerQuestion() {
        val dashboard = loginAs("9876543210")
        sessionCard(openCourse(dashboard, "ENR1001"), "S100103").findViewById<View>(R.id.btnRateTraine).performClick()
        // Waits for the three rated questions to be bound before any row is looked up.
        waitFor("the questions") { dashboard.dialog(RateYourTrainerDialogFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvReviewTrainerList)?.adapter?.itemCount == 3 }
        val form = dashboard.dialog(RateYourTrainerDialogFragment::class.java)!!.requireView()
        val questions = rows(form.findViewById(R.id.rvReviewTrainerList))
        assertEquals(listOf("Rate your trainer", "Was the trainer on time?", "Did the trainer explain clearly?", "Did you feel safe during the session?", "Anything to add?"),
            shown(form).filter { it != "Submit" })
        val submit = form.findViewById<View>(R.id.btnSubmit)
        // The submit checks follow question order: the toast names the first unanswered question.
        submit.performClick()
        assertEquals("Please answer - How would you Rate your Trainer?", ShadowToast.getTextOfLatestToast())
        tapStars(questions[0].findViewById(R.id.rbRatingAns), 3)
        // The second tap replaces the first, so the first question is stored as 5.
        tapStars(questions[0].findViewById(R.id.rbRatingAns), 5)
        submit.performClick()
        assertEquals("Please answer - How would you rate this session?", ShadowToast.getTextOfLatestToast())
        tapStars(questions[1].findViewById(R.id.rbRatingAns), 4)
        // The spaces around the comment are expected to be trimmed in the stored review.
        form.findViewById<EditText>(R.id.etFeeddbackDetail).setText(" Calm and clear ")
        submit.performClick()
        waitFor("the dialog to close") { dashboard.dialog(RateYourTrainerDialogFragment::class.java) == null }
        assertEquals("Thank you for rating your trainer", ShadowToast.getTextOfLatestToast())
        val review = stored("reviews").last { it["mobile"].asString == "9876543210" }
        assertEquals("T501", review["tId"].asString)
        // Answers are keyed by question code, one each, and hold the star counts as strings.
        assertEquals("""{"RQ1":"5","RQ2":"4"}""", review["answers"].toString())
        assertEquals("Calm and clear", review["comment"].asString)

        // the trainer's overall rating now counts it: (26 + 9) / 8 answers
        dashboard.findViewById<View>(R.id.tvProfile).performClick()
        val session = openSession(dashboard, "S100103")
        // The 5 and 4 just stored make the 9, and the other 26 come from six earlier answers; 35 /
        // 8 = 4.375 is expected to show as 4.4.
        waitFor("the trainer's rating") { text(session, R.id.tvTrainerRating) == "4.4" }
    }

    @Test
    fun sharingTheLiveLocationOpensTheMapsAppAtTheLastKnownPosition() {
        val dashboard = loginAs("9876543210")
        // The live location button on today's session card starts the maps activity directly, read
        // from the shadow's started intents.
        sessionCard(openCourse(dashboard, "ENR1001"), "S100105").findViewById<View>(R.id.ShareLiveLocation).performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.google.android.apps.maps", intent.`package`)
        // no Play services under test: no fix, so the position stays at 0,0
        assertEquals("http://maps.google.com/maps?q=loc:0.000000,0.000000 (Where the party is at)", intent.dataString)
    }

    @Test
    fun theScheduleShowsTheSessionsOfTheChosenEnrolmentAndDay() {
        val dashboard = loginAs("9876543210")
        dashboard.findViewById<View>(R.id.tvSchedule).performClick()
        waitFor("the schedule") { (dashboard.screen as? TrainingScheduleCalenderFragment)?.view?.findViewById<RecyclerView>(R.id.rvSchedule)?.adapter != null }
        val schedule = dashboard.screen!!.requireView()
        val list = schedule.findViewById<RecyclerView>(R.id.rvSchedule)
        assertEquals("ENR1001", text(schedule, R.id.spnEnrollment))
        val first = LocalDate.now().minusDays(12)
        val day = DateTimeFormatter.ofPattern("dd MMMM yyyy")
        // Nine sessions are listed for ENR1001, the earliest twelve days before today.
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals(first.format(day), text(row(list, 0), R.id.tvDate))

        // the week of the first session is shown; its day lists that session, another day none
        val cells = views(schedule.findViewById(R.id.weekCalendar)).filterIsInstance<TextView>().drop(1).dropLast(1)
        // Cell labels are the short weekday name, a line break, then the day number.
        val label = DateTimeFormatter.ofPattern("EEE\nd")
        // cells leaves out the first and last TextView of the week calendar. Tapping the cell
        // labelled with the earliest session's day narrows the list to that one session.
        cells.first { it.text == first.format(label) }.performClick()
        assertEquals(listOf(first.format(day), "10:00 AM", "11:00 AM", "TS", "THEORY"), shown(row(list, 0)).drop(1))
        assertEquals(1, list.adapter!!.itemCount)
        // The other tapped day avoids both the earliest day and the day three after it, which is
        // expected to hold a session too.
        cells.first { it.text != first.format(label) && it.text != first.plusDays(3).format(label) }.performClick()
        assertTrue(schedule.findViewById<View>(R.id.tvNoDataFound).isShown)

        schedule.findViewById<View>(R.id.spnEnrollment).performClick()
        // The enrolment picker is a sheet in the schedule fragment's child fragment manager, and
        // the first fragment there is taken as that sheet.
        waitFor("the enrolments") { (dashboard.screen as TrainingScheduleCalenderFragment).childFragmentManager.fragments.any { it.view != null } }
        val sheet = (dashboard.screen as TrainingScheduleCalenderFragment).childFragmentManager.fragments.first().requireView()
        // The sheet lists ids with only the first letter capitalised, while the spinner showed
        // ENR1001 before.
        assertEquals(listOf("Select Enrollment Id", "Enr1001", "Enr0990", "Enr0950"), shown(sheet))
        // Row 1 is Enr0990, the suspended enrolment, whose two sessions begin twenty-five days
        // from today.
        rows(sheet.findViewById(R.id.recyclerView))[1].performClick()
        waitFor("the other enrolment's sessions") { list.isShown && list.adapter!!.itemCount == 2 }
        assertEquals("Enr0990", text(schedule, R.id.spnEnrollment))
        assertEquals(LocalDate.now().plusDays(25).format(day), text(row(list, 0), R.id.tvDate))
    }
}
