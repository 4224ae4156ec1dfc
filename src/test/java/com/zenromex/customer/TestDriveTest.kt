/*
 * Books test drives through the form reached from the quiz score screen. openForm opens the form,
 * fill types the fields and picks each drop-down entry, and submit taps the button. enterOtp then
 * answers the OTP dialog with the code sent to the sms-outbox log, and confirm closes the
 * thank-you sheet back to the home screen. These steps run in that order because the OTP dialog
 * and the sheet only appear as children of the form after the previous step. Each test then reads
 * its booking back from bookings.json in runtimeDir by mobile and compares the stored codes.
 */
package com.zenromex.customer

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenromex.customer.utils.extensions.replaceFragmentWithBackStack
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.bottom_view.enquire.EnquireFragmentBTD
import com.zenromex.customer.views.bottom_view.enquire.ThankYouBTDBottomSheet
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.fragment.OTPDialogFragment
import com.zenromex.customer.views.fragment.QuizScoreFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Booking a test drive from the quiz score screen: the form's checks, the OTP, the stored booking. */
class TestDriveTest : AppTest() {

    /**
     * Gives the fragment currently in the dashboard container, or null; callers cast it with as?
     * so a screen not yet attached reads as null.
     */
    private fun DashboardActivity.screen() = supportFragmentManager.findFragmentById(R.id.dashContainer)

    /** From the dashboard to the booking form, through the score screen the quiz opens. */
    private fun openForm(dashboard: DashboardActivity): View {
        dashboard.supportFragmentManager.replaceFragmentWithBackStack(R.id.dashContainer, QuizScoreFragment.getInstance(2, "8"), "quizScoreFragment")
        waitFor("the score screen") { (dashboard.screen() as? QuizScoreFragment)?.view != null }
        dashboard.findViewById<View>(R.id.btnBTD).performClick()
        waitFor("the booking form") { (dashboard.screen() as? EnquireFragmentBTD)?.view != null }
        return dashboard.screen()!!.requireView()
    }

    /** Picks the drop-down entry with this text: the text and the listener call a tap on the list makes. */
    private fun pick(form: View, id: Int, text: String) {
        val field = form.findViewById<AutoCompleteTextView>(id)
        waitFor("the choices of ${field.hint}") { field.adapter != null && (0 until field.adapter.count).any { field.adapter.getItem(it) == text } }
        // The ListView is built only to hand the listener an AdapterView holding the same adapter,
        // as a real tap on the drop-down would.
        val list = ListView(field.context).apply { adapter = field.adapter }
        val i = (0 until list.count).first { list.getItemAtPosition(it) == text }
        // Passing false sets the text without running the filter, so the drop-down is not
        // reopened.
        field.setText(text, false)
        // Position and id are both the entry's index, and the clicked row view is null since no
        // row was laid out.
        field.onItemClickListener.onItemClick(list, null, i, i.toLong())
    }

    private fun fill(form: View, name: String, mobile: String, vararg choices: Pair<Int, String>) {
        form.findViewById<EditText>(R.id.etNameBTD).setText(name)
        form.findViewById<EditText>(R.id.etMobileBTD).setText(mobile)
        form.findViewById<EditText>(R.id.etEmailAddressBTD).setText("asha@example.com")
        choices.forEach { (id, text) -> pick(form, id, text) }
        // The terms box is ticked after the drop-downs in every fill.
        form.findViewById<CheckBox>(R.id.cbConditionBTD).isChecked = true
    }

    private fun submit(form: View) = form.findViewById<View>(R.id.btnSubmit).performClick()

    /** Types the code into the OTP dialog the form opened and sends it. */
    private fun enterOtp(form: EnquireFragmentBTD, otp: String) {
        // The OTP dialog is a child of the form's fragment manager, so the activity's manager
        // would not find it.
        waitFor("the OTP dialog") { form.childFragmentManager.fragments.any { it is OTPDialogFragment && it.view != null } }
        val dialog = form.childFragmentManager.fragments.first { it is OTPDialogFragment }.requireView()
        dialog.findViewById<EditText>(R.id.etOtp).setText(otp)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
    }

    private fun confirm(dashboard: DashboardActivity, form: EnquireFragmentBTD) {
        waitFor("the thank-you sheet") { form.childFragmentManager.fragments.any { it is ThankYouBTDBottomSheet && it.view != null } }
        form.childFragmentManager.fragments.first { it is ThankYouBTDBottomSheet }.requireView().findViewById<View>(R.id.btnOk).performClick()
        waitFor("the home screen") { dashboard.screen() is HomeFragment }
    }

    /**
     * Takes the last stored booking with this mobile, ignoring entries for other numbers; last
     * throws if none matches.
     */
    private fun booking(mobile: String): JsonObject =
        JsonParser.parseString(File(runtimeDir, "bookings.json").readText()).asJsonArray
            .map { it.asJsonObject }.last { it["mobile"].asString == mobile }

    @Test
    fun aNexaTestDriveIsBookedAfterTheMobileIsVerified() {
        val dashboard = launchDashboard()
        val view = openForm(dashboard)
        val form = dashboard.screen() as EnquireFragmentBTD
        // A three-word name is expected back as first, middle and last name. The mobile given here
        // has ten digits yet is refused, as the toast asserted after the first submit shows.
        fill(view, "Asha Rani Verma", "5822233344", R.id.etVehicleType to "Nexa", R.id.etVehicleModel to "Crossover Zeta",
            R.id.etState to "Karnataka", R.id.etCity to "Bengaluru", R.id.etDealer to "Orchid Premium Cars, Indiranagar",
            R.id.etAditionalCar to "Additional car")
        submit(view)
        assertEquals("Please enter valid 10-digit mobile number.", ShadowToast.getTextOfLatestToast())
        view.findViewById<EditText>(R.id.etMobileBTD).setText("9822233344")
        submit(view)
        // The wait ends once the outbox log mentions the corrected number, and the code for it is
        // then taken with lastOtp.
        waitFor("the OTP") { File(runtimeDir, "sms-outbox.log").let { it.exists() && it.readText().contains("9822233344") } }
        enterOtp(form, lastOtp("9822233344"))
        confirm(dashboard, form)

        val stored = booking("9822233344")
        assertEquals(listOf("NXA", "Asha", "Rani", "Verma", "asha@example.com", "ND401", "G41", "IG", "ZET", "Z2S", "AB"),
            listOf("channel", "firstName", "middleName", "lastName", "email", "dealer", "forCode", "model", "variant", "colour", "buyerType")
                .map { stored[it].asString })
    }

    @Test
    fun anArenaBookingWaitsForTheRightCode() {
        val dashboard = launchDashboard()
        val view = openForm(dashboard)
        val form = dashboard.screen() as EnquireFragmentBTD
        // A two-word name comes back as first name Ravi, middle name Kumar and an empty last name,
        // as the assertion at the end checks.
        fill(view, "Ravi Kumar", "9833344455", R.id.etVehicleType to "Arena", R.id.etVehicleModel to "City Hatch LXi",
            R.id.etState to "Maharashtra", R.id.etCity to "Pune", R.id.etDealer to "Deccan Wheels, Shivajinagar",
            R.id.etAditionalCar to "First-time buyer")
        submit(view)
        waitFor("the OTP") { File(runtimeDir, "sms-outbox.log").let { it.exists() && it.readText().contains("9833344455") } }
        val otp = lastOtp("9833344455")
        // Whatever code was sent, the other of 1111 and 2222 is entered, so the first attempt is
        // always wrong.
        enterOtp(form, if (otp == "1111") "2222" else "1111")
        waitFor("the wrong code") { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        // The wrong code must not store a booking: the file is either absent or lacks this mobile.
        assertEquals(false, File(runtimeDir, "bookings.json").let { it.exists() && it.readText().contains("9833344455") })
        enterOtp(form, otp)
        confirm(dashboard, form)

        val stored = booking("9833344455")
        assertEquals(listOf("ARN", "Ravi", "Kumar", "", "AD301", "F31", "SR", "LXI", "ZHJ"),
            listOf("channel", "firstName", "middleName", "lastName", "dealer", "forCode", "model", "variant", "colour")
                .map { stored[it].asString })
    }
}
