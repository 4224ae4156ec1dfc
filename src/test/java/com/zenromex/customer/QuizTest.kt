/*
 * Drives the practice quiz, its score gate and a trainee's exam, answering each question by
 * looking up its text in the question bank the backend stub reads. Main-looper time is moved by
 * hand: settle for layout, save to get past the number strip's delay, and ten minutes to run the
 * timers out. Screens are found by container id. Results are checked in runtime JSON files, the
 * SMS outbox log, toasts, dialogs and the text handed to the share chooser.
 */
package com.zenromex.customer

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zenromex.customer.views.fragment.ExamCertificateInstructionFragment
import com.zenromex.customer.views.fragment.ExamQuestionFragment
import com.zenromex.customer.views.fragment.QuizQuestionFragment
import com.zenromex.customer.views.fragment.QuizScoreFragment
import com.zenromex.customer.views.fragment.ShareQuizScoreFragment
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The quiz tests start from launchDashboard and the exam test from loginAs; the exam test also
 * sets a system property for the exam size and clears it in finally.
 */
class QuizTest : AppTest() {

    /** The question banks the backend draws from. */
    private val bank = JsonParser.parseString(File("stubs/backend/data/questions.json").readText()).asJsonObject

    /** Lets the screen lay out (pages and lists are built on layout). */
    private fun settle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /**
     * Reads a JSON array that the backend writes under the runtime directory, named without its
     * extension.
     */
    private fun runtime(name: String): JsonArray = JsonParser.parseString(File(runtimeDir, "$name.json").readText()).asJsonArray

    private fun FragmentActivity.shown(container: Int) = supportFragmentManager.findFragmentById(container)

    /** The page the pager shows. */
    private fun page(pager: ViewPager): View = (0 until pager.childCount).map(pager::getChildAt)
        .first { it.findViewById<TextView>(R.id.tvQuesNumber).text == "Q${pager.currentItem + 1}." }

    /** Taps the right (or a wrong) option of the shown question, as the bank knows it. */
    private fun answer(pager: ViewPager, bank: JsonArray, right: Boolean) {
        // ViewPager keeps neighbouring pages as children too, so page picks the child labelled
        // with the current number: currentItem 2 gives "Q3.".
        val page = page(pager)
        // The bank entry is matched on the question text; first throws if the screen shows a
        // question the bank lacks.
        val q = bank.map { it.asJsonObject }.first { it["text"].asString == page.findViewById<TextView>(R.id.tvDesc).text }
        // correct is an index into options, so the right option's text is options[correct].
        val good = q["options"].asJsonArray[q["correct"].asInt].asString
        val rows = page.findViewById<RecyclerView>(R.id.rvQuizAnswer)
        // Rows are scrolled into view and settled one at a time, lazily, until one fits: with
        // right true the row with the good text, otherwise the first row with any other text.
        val row = (0 until rows.adapter!!.itemCount).asSequence().map { rows.scrollToPosition(it); settle(); rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { (it.findViewById<TextView>(R.id.quizDes).text == good) == right }
        row.findViewById<View>(R.id.clQuizAnswer).performClick()
        settle()
    }

    /** Saves the answer and waits as a person would (the number strip follows the pager after 500 ms). */
    private fun save(pager: ViewPager) {
        page(pager).findViewById<View>(R.id.btnSave).performClick()
        // 600 ms is past the strip's 500 ms follow delay.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /** The text of the share sheet the screen started. */
    private fun sharedText(activity: FragmentActivity): String {
        // The share goes out as a chooser wrapping an ACTION_SEND intent; both actions are
        // asserted before the text is taken.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    private fun startQuiz(): Pair<FragmentActivity, ViewPager> {
        val dashboard = launchDashboard()
        dashboard.findViewById<View>(R.id.btnStartQuiz).performClick()
        // The quiz questions appear in their own container, frgQuizModule, not in the dashboard's
        // main container.
        waitFor("the quiz questions") { dashboard.shown(R.id.frgQuizModule) is QuizQuestionFragment }
        settle()
        return dashboard to dashboard.findViewById(R.id.vpQuiz)
    }

    /**
     * The gate's OTP dialog is found by its tag; null means no dialog was shown.
     */
    private fun gateOtp(dashboard: FragmentActivity) =
        dashboard.supportFragmentManager.findFragmentByTag("add_photo_dialog_fragment") as DialogFragment?

    @Test
    fun aGuestsQuizScoreIsCountedAndShownBehindTheOtpGate() {
        val (dashboard, pager) = startQuiz()
        val quiz = bank.getAsJsonArray("quiz")
        // Saving with no option chosen gives the choose-an-answer toast.
        save(pager)
        assertEquals(app.getString(R.string.pleaseChooseAswer), ShadowToast.getTextOfLatestToast())
        // Q1 right (tapped twice), Q2 right then changed to wrong, Q3-Q5 right, the rest wrong: 4 of 10.
        answer(pager, quiz, true); answer(pager, quiz, true); save(pager)
        // Changing Q2 to a wrong option after a right one makes it count as wrong.
        answer(pager, quiz, true); answer(pager, quiz, false); save(pager)
        repeat(3) { answer(pager, quiz, true); save(pager) }
        repeat(4) { answer(pager, quiz, false); save(pager) }
        // At Q10, saving with no answer must only give a toast.
        submitUnansweredLast(pager)
        answer(pager, quiz, false); save(pager)
        // The counter shows the current question out of ten.
        assertEquals("10/10", dashboard.findViewById<TextView>(R.id.tvNumOfQuestionQuiz).text)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnShowScore).performClick()
        // The score dialog's show-score button leads to the gate, which asks for details before
        // the score is shown.
        waitFor("the score gate") { dashboard.shown(R.id.dashContainer) is ShareQuizScoreFragment }

        val mobile = "9123456780"
        dashboard.findViewById<EditText>(R.id.etFullname).setText("Ravi Kumar")
        dashboard.findViewById<EditText>(R.id.etMobileNum).setText(mobile)
        dashboard.findViewById<EditText>(R.id.etEmailAddress).setText("ravi@example.com")
        dashboard.findViewById<View>(R.id.cbCondition).performClick()
        // A name, a mobile, an email and the ticked declaration pass the gate's checks and send an
        // OTP.
        dashboard.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("the OTP dialog") { gateOtp(dashboard)?.view != null }
        val otp = gateOtp(dashboard)!!.requireView()
        val code = lastOtp(mobile)
        // The wrong code is whichever fixed value differs from the sent one.
        otp.findViewById<EditText>(R.id.etOtp).setText(if (code == "0000") "1111" else "0000")
        otp.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        // After a wrong code the dialog stays added, so the code can be entered again.
        assertTrue(gateOtp(dashboard)!!.isAdded)
        otp.findViewById<EditText>(R.id.etOtp).setText(code)
        otp.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("the score screen") { dashboard.shown(R.id.dashContainer) is QuizScoreFragment }
        settle()
        // Q1 stays right after a second tap and Q2 was switched to wrong, so only Q1, Q3, Q4 and
        // Q5 count: a score of 4.
        assertEquals("4/", dashboard.findViewById<TextView>(R.id.tvFinalQuizScore).text)
        // The newest pi record for the mobile holds the gate's details, the score as a string and
        // the source quiz.
        val pi = runtime("pi").map { it.asJsonObject }.last { it["mobile"].asString == mobile }
        assertEquals(listOf("Ravi Kumar", "ravi@example.com", "4", "quiz"),
            listOf("name", "email", "score", "source").map { pi[it].asString })

        dashboard.findViewById<View>(R.id.clShareNow).performClick()
        val text = sharedText(dashboard)
        // The shared text gives the score out of the ten questions.
        assertTrue(text, text.startsWith("My Quiz Score is 4/10"))
        assertTrue(text, text.contains("Participate Now - ${backend.url()}static/pages/site.html"))
        assertTrue(text, text.contains("Download The App - ${backend.url()}static/pages/download.html"))
    }

    /**
     * Covers jumping by the strip, the ten-minute time-out, a retry that replaces the quiz, and
     * the gate's field checks, where bad input sends no OTP.
     */
    @Test
    fun theNumberStripJumpsTheTimeOutEndsTheQuizAndTheGateChecksItsFields() {
        val (dashboard, pager) = startQuiz()
        val strip = dashboard.findViewById<RecyclerView>(R.id.rvQuizNum)
        // Tapping strip position 2 moves the pager to index 2, which the counter shows as 3/10.
        strip.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        assertEquals(2, pager.currentItem)
        assertEquals("3/10", dashboard.findViewById<TextView>(R.id.tvNumOfQuestionQuiz).text)
        // Kept to tell the time-out dialog apart from any earlier one.
        val before = ShadowDialog.getLatestDialog()
        // Ten minutes of main-looper time runs the quiz timer out and shows the time-out dialog.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        val timeOut = ShadowDialog.getLatestDialog()
        assertNotSame(before, timeOut)
        // Retry starts a new quiz, which the old time-out does not end.
        val old = dashboard.shown(R.id.frgQuizModule)
        timeOut.findViewById<View>(R.id.tvRetryClick).performClick()
        // The new quiz must be a different fragment instance from the one that timed out.
        waitFor("the new quiz") { dashboard.shown(R.id.frgQuizModule).let { it is QuizQuestionFragment && it !== old } }
        settle()
        // No newer dialog after the retry means the old quiz's timer ended nothing.
        assertSame(timeOut, ShadowDialog.getLatestDialog())
        // The new quiz's own timer runs out and shows its score dialog.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnShowScore).performClick()
        waitFor("the score gate") { dashboard.shown(R.id.dashContainer) is ShareQuizScoreFragment }

        val outbox = File(runtimeDir, "sms-outbox.log")
        // Outbox lines are counted before the submits, so only new sends count.
        val sent = if (outbox.exists()) outbox.readLines().size else 0
        // Fills the three fields, submits and expects the toast; the checkbox state carries over
        // between calls.
        fun submit(name: String, mobile: String, email: String, toast: String) {
            dashboard.findViewById<EditText>(R.id.etFullname).setText(name)
            dashboard.findViewById<EditText>(R.id.etMobileNum).setText(mobile)
            dashboard.findViewById<EditText>(R.id.etEmailAddress).setText(email)
            dashboard.findViewById<View>(R.id.btnSubmit).performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        // A three-letter name is refused first.
        submit("Ann", "9123456781", "", "Please enter your name")
        // Nine digits get the plain mobile prompt, and ten digits starting with 5 get the
        // valid-number prompt.
        submit("Ravi Kumar", "912345678", "", "Please enter mobile number")
        submit("Ravi Kumar", "5123456781", "", "Please enter valid 10-digit mobile number")
        // The declaration box is still unticked here.
        submit("Ravi Kumar", "9123456781", "", "Please select the declaration box")
        dashboard.findViewById<View>(R.id.cbCondition).performClick()
        // With the box ticked, the incomplete email is the check that fails.
        submit("Ravi Kumar", "9123456781", "ravi@", app.getString(R.string.signup_enter_email))
        settle()
        // No new outbox lines and no OTP dialog: none of the refused submits sent a code.
        assertFalse(outbox.exists() && outbox.readLines().size > sent)
        assertEquals(null, gateOtp(dashboard))
    }

    @Test
    fun sharingTheAppCarriesTheConfiguredWebsite() {
        val dashboard = launchDashboard()
        dashboard.findViewById<View>(R.id.btnShareNow).performClick()
        // The app share text wraps the site page in angle brackets.
        assertTrue(sharedText(dashboard).contains("<${backend.url()}static/pages/site.html>"))
    }

    /** Every shown view under root with this id, nested lists included. */
    private fun shownViews(root: View, id: Int): List<View> =
        (if (root.id == id && root.isShown) listOf(root) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { shownViews(root.getChildAt(it), id) } else emptyList())

    /** Save on the last question without an answer on it asks for one and ends nothing. */
    private fun submitUnansweredLast(pager: ViewPager) {
        // The caller must already be on the last page.
        assertEquals(pager.adapter!!.count - 1, pager.currentItem)
        val before = ShadowDialog.getLatestDialog()
        // Reset so the count shows exactly the toasts from this save.
        ShadowToast.reset()
        save(pager)
        assertEquals(1, ShadowToast.shownToastCount())
        // The same latest dialog means the save ended nothing.
        assertSame(before, ShadowDialog.getLatestDialog())
    }

    /**
     * A trainee's exam of eight questions, with 3 and later 2 right answers, is saved under its
     * enrolment and session, shown, shared and retaken, including leaving as soon as the questions
     * show.
     */
    @Test
    fun aTraineesFailedExamIsSavedShownAndRetaken() {
        // An exam of 8 questions: the app ends it after the last one, whatever the number.
        System.setProperty("backend.examSize", "8")
        // finally clears the property so later tests get the default exam size.
        try {
            val dashboard = loginAs("9876543210")
            // Course cards may sit inside lists, so shownViews searches the whole window.
            waitFor("the course cards") { shownViews(dashboard.window.decorView, R.id.clOnlineCourses).isNotEmpty() }
            // Picks the card whose visible texts mention ENR1001.
            shownViews(dashboard.window.decorView, R.id.clOnlineCourses)
                .first { visibleTexts(it).any { t -> t.contains("ENR1001") } }.performClick()
            takeExam(dashboard, 3)
            leaveExam(dashboard)
            // Back as soon as the questions show, and the delayed number click finds no screen.
            openExam(dashboard)
            leaveExam(dashboard)
            takeExam(dashboard, 2)
        } finally {
            System.clearProperty("backend.examSize")
        }
    }

    private fun leaveExam(dashboard: FragmentActivity) {
        // Presses back, with one second of looper time each, until the course dashboard is shown.
        while (dashboard.shown(R.id.dashContainer) !is UserProfileDashboardFragment) {
            dashboard.onBackPressed()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    private fun openExam(dashboard: FragmentActivity) {
        waitFor("the course dashboard") { dashboard.shown(R.id.dashContainer) is UserProfileDashboardFragment }
        // Settling inside the condition lets the button's list lay out between checks; single
        // fails if more than one button is shown.
        waitFor("the take-exam button") { settle(); shownViews(dashboard.window.decorView, R.id.btnTakeExam).isNotEmpty() }
        shownViews(dashboard.window.decorView, R.id.btnTakeExam).single().performClick()
        waitFor("the exam instructions") {
            dashboard.shown(R.id.dashContainer) is ExamCertificateInstructionFragment &&
                dashboard.findViewById<RecyclerView>(R.id.rlExamInstruction).adapter?.itemCount ?: 0 > 0
        }
        settle()
        // The instructions state the size set through the property.
        assertTrue(visibleTexts(dashboard.findViewById(R.id.rlExamInstruction)).contains("The exam has 8 questions."))
        // The previous exam fragment is kept so the wait below needs a new instance, not the one
        // from the last attempt.
        val last = dashboard.shown(R.id.frgQuiz)
        dashboard.findViewById<View>(R.id.btnStartNow).performClick()
        waitFor("the exam questions") { dashboard.shown(R.id.frgQuiz).let { it is ExamQuestionFragment && it !== last } }
    }

    private fun takeExam(dashboard: FragmentActivity, right: Int) {
        openExam(dashboard)
        settle()
        val pager = dashboard.findViewById<ViewPager>(R.id.vpQuizQuestionList)
        // The next arrow with no answer gives the select-an-answer toast.
        dashboard.findViewById<View>(R.id.ivRightArrow).performClick()
        assertEquals(app.getString(R.string.pleaseSelectAswer), ShadowToast.getTextOfLatestToast())
        // Exam questions come from bank A under exam.
        val exam = bank.getAsJsonObject("exam").getAsJsonArray("A")
        // Below the pass mark, so the session stays open for other tests.
        repeat(7) { answer(pager, exam, it < right); save(pager) }
        // With right 3, Q1 to Q3 are right and Q4 to Q7 wrong, and Q8 is checked unanswered and
        // then answered wrong: 3 of 8.
        submitUnansweredLast(pager)
        answer(pager, exam, false); save(pager)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The assessment store must hold a record for this enrolment and session whose lastScore
        // equals right.
        waitFor("the saved assessment") {
            File(runtimeDir, "assessments.json").exists() && runtime("assessments").map { it.asJsonObject }
                .any { it["enrollId"].asString == "ENR1001" && it["sessionId"].asString == "S100104" && it["lastScore"].asInt == right }
        }
        dialog.findViewById<View>(R.id.btnScoreScreen).performClick()
        waitFor("the score screen") { dashboard.shown(R.id.dashContainer) is QuizScoreFragment }
        settle()
        // The score screen shows the count of right answers followed by a slash.
        assertEquals("$right/", dashboard.findViewById<TextView>(R.id.tvExamScore10).text)
        dashboard.findViewById<View>(R.id.clExamScoreShareNow).performClick()
        val text = sharedText(dashboard)
        assertTrue(text, text.startsWith("My Exam Score is $right/"))
        assertTrue(text, text.contains("${backend.url()}static/pages/site.html"))
    }
}
