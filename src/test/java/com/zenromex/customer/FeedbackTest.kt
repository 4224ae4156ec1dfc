/*
 * Drives the drawer's feedback form through Robolectric as a signed-in trainee and as a guest,
 * then checks the toasts, the screens and the records read back from feedback.json in the runtime
 * directory. openFeedback opens the form and returns its view; row, rate and submit act on that
 * view, and storedFeedback reads what the backend wrote. A trainee's submit goes straight back to
 * home, while a guest's submit first needs a mobile number and an OTP, on sheets found with sheet.
 */
package com.zenromex.customer

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.fragment.FeedBackFragment
import com.zenromex.customer.views.fragment.OTPDialogFragment
import com.zenromex.customer.views.fragment.ShareFeedbacBottomFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Feedback from the drawer: the questions, the answer checks and the stored feedback. */
class FeedbackTest : AppTest() {

    /**
     * Clicks the drawer entry and waits until the container holds a FeedBackFragment whose list
     * has five questions: four star ratings at positions 0 to 3 and a yes/no question at position
     * 4.
     */
    private fun openFeedback(dashboard: DashboardActivity): View {
        dashboard.findViewById<View>(R.id.tvShareYourApp).performClick()
        waitFor("the questions") {
            (dashboard.supportFragmentManager.findFragmentById(R.id.dashContainer) as? FeedBackFragment)?.view
                ?.findViewById<RecyclerView>(R.id.rvFeedback)?.adapter?.itemCount == 5
        }
        return dashboard.supportFragmentManager.findFragmentById(R.id.dashContainer)!!.requireView()
    }

    /**
     * A row can only be reached once the RecyclerView has bound a holder for its position, so this
     * waits for that holder before returning the row's view.
     */
    private fun row(form: View, position: Int): View {
        val list = form.findViewById<RecyclerView>(R.id.rvFeedback)
        waitFor("question $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Stars go to the rows in order, so rate(form, 4f, 5f) sets only the first two questions and
     * leaves the rest as they were.
     */
    private fun rate(form: View, vararg stars: Float) =
        stars.forEachIndexed { i, s -> row(form, i).findViewById<RatingBar>(R.id.rbRatingAns).rating = s }

    private fun submit(form: View) = form.findViewById<View>(R.id.btnSubmit).performClick()

    /**
     * The file holds a JSON array; the last entry for this mobile is taken, so the newest submit
     * wins, and last throws when no entry matches.
     */
    private fun storedFeedback(mobile: String): JsonObject =
        JsonParser.parseString(File(runtimeDir, "feedback.json").readText()).asJsonArray
            .map { it.asJsonObject }.last { it["mobile"].asString == mobile }

    /**
     * Searches every fragment of the activity for the type and keeps the first one with a created
     * view, skipping instances whose view is null.
     */
    private fun <T : DialogFragment> DashboardActivity.sheet(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null }

    /**
     * A trainee's submit is stored at once; after logout a guest's form starts blank, and the
     * guest's submit leaves the trainee's record as it was.
     */
    @Test
    fun aTraineesFeedbackIsStored() {
        val dashboard = loginAs("9876543210")
        val form = openFeedback(dashboard)
        rate(form, 5f, 4f, 3f, 4f)
        row(form, 4).findViewById<View>(R.id.btnNo).performClick()
        // The leading and trailing spaces show that the stored comment is trimmed.
        form.findViewById<EditText>(R.id.etFeeddbackDetail).setText("  Patient coaches ")
        submit(form)
        waitFor("the home screen") { dashboard.supportFragmentManager.findFragmentById(R.id.dashContainer) is HomeFragment }
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
        val stored = storedFeedback("9876543210")
        // Ratings are stored as decimal strings keyed FQ1 to FQ4, and the yes/no question as FQ5
        // with the chosen button's word.
        assertEquals("""{"FQ1":"5.0","FQ2":"4.0","FQ3":"3.0","FQ4":"4.0","FQ5":"No"}""", stored["answers"].toString())
        assertEquals("Patient coaches", stored["comment"].asString)

        // After a logout a guest gets a blank form, and their feedback leaves the trainee's alone.
        val guest = logout(dashboard)
        val blank = openFeedback(guest)
        // Only the four rating rows are checked, because position 4 holds buttons, not a
        // RatingBar.
        assertEquals(listOf(0f, 0f, 0f, 0f), (0..3).map { row(blank, it).findViewById<RatingBar>(R.id.rbRatingAns).rating })
        assertEquals("", blank.findViewById<EditText>(R.id.etFeeddbackDetail).text.toString())
        rate(blank, 1f, 2f, 3f, 4f)
        row(blank, 4).findViewById<View>(R.id.btnYes).performClick()
        submit(blank)
        // Unlike the trainee, the guest is not sent home; the submit opens the mobile sheet
        // instead.
        waitFor("the mobile sheet") { guest.sheet(ShareFeedbacBottomFragment::class.java) != null }
        // The whole trainee record must equal the one read before the guest's submit.
        assertEquals(stored, storedFeedback("9876543210"))
        // The guest's answers, stored while the sheet is open, use the same string forms, with FQ5
        // as Yes.
        assertEquals("""{"FQ1":"1.0","FQ2":"2.0","FQ3":"3.0","FQ4":"4.0","FQ5":"Yes"}""", storedFeedback("")["answers"].toString())
    }

    /**
     * A guest's submit names the first unanswered rating question, the yes/no answer does not
     * stand in for a rating, and the mobile and OTP steps pass only a proper number and the sent
     * code.
     */
    @Test
    fun aGuestAnswersEnoughQuestionsThenVerifiesTheMobile() {
        val dashboard = launchDashboard()
        val form = openFeedback(dashboard)
        submit(form)
        // With nothing answered, the toast names the first question.
        assertEquals("Please answer - How would you rate your trainer ?", ShadowToast.getTextOfLatestToast())
        rate(form, 4f, 5f)
        submit(form)
        // After the first two ratings, the toast moves on to the third question.
        assertEquals("Please answer - How would you rate our infrastructure ?", ShadowToast.getTextOfLatestToast())
        row(form, 4).findViewById<View>(R.id.btnYes).performClick()
        submit(form)
        // Answering the yes/no question still leaves the third rating missing, so the same toast
        // comes back.
        assertEquals("Please answer - How would you rate our infrastructure ?", ShadowToast.getTextOfLatestToast())
        rate(form, 4f, 5f, 2f, 3f)
        submit(form)

        waitFor("the mobile sheet") { dashboard.sheet(ShareFeedbacBottomFragment::class.java) != null }
        val sheet = dashboard.sheet(ShareFeedbacBottomFragment::class.java)!!.requireView()
        // A five-digit number gets the plain prompt, and a ten-digit number starting with 5 is
        // refused as invalid.
        for ((mobile, toast) in listOf("98111" to "Please Enter Mobile Number", "5811122233" to "Please Enter Valid 10-digit Mobile Number")) {
            sheet.findViewById<EditText>(R.id.etOtpNumber).setText(mobile)
            sheet.findViewById<View>(R.id.btnProceed).performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        sheet.findViewById<EditText>(R.id.etOtpNumber).setText("9811122233")
        sheet.findViewById<View>(R.id.btnProceed).performClick()
        waitFor("the OTP dialog") { dashboard.sheet(OTPDialogFragment::class.java) != null }
        // The dialog outlasts a turn of the device.
        val turned = rotate(dashboard)
        // rotate returns the recreated activity, so the OTP dialog has to be found again in it.
        waitFor("the OTP dialog after the turn") { turned.sheet(OTPDialogFragment::class.java) != null }
        val otpDialog = turned.sheet(OTPDialogFragment::class.java)!!.requireView()
        val otp = lastOtp("9811122233")
        // The wrong code is whichever of the two fixed values differs from the sent one, so the
        // refusal cannot pass by chance.
        otpDialog.findViewById<EditText>(R.id.etOtp).setText(if (otp == "1111") "2222" else "1111")
        otpDialog.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("the wrong OTP") { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        otpDialog.findViewById<EditText>(R.id.etOtp).setText(otp)
        otpDialog.findViewById<View>(R.id.btnSubmit).performClick()
        // The guest path thanks with different wording from the trainee path.
        waitFor("the thanks") { ShadowToast.getTextOfLatestToast() == "Thanks for your feedback" }
        assertTrue(turned.supportFragmentManager.findFragmentById(R.id.dashContainer) is HomeFragment)
        // The record is stored under the verified mobile, with the answers given before the sheet
        // opened.
        assertEquals("""{"FQ1":"4.0","FQ2":"5.0","FQ3":"2.0","FQ4":"3.0","FQ5":"Yes"}""", storedFeedback("9811122233")["answers"].toString())
    }
}
