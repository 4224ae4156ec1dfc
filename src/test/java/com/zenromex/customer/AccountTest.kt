/*
 * Runs account flows end to end against the local backend: logging in, refused mobiles and codes,
 * signing up, the profile screen, logging out and storing the push token. Tests check the screen
 * through views and toasts. They check the backend through the files it writes in runtimeDir:
 * users.json, devices.json and sms-outbox.log. The private helpers here wrap the base class's
 * waitFor and next for the login screen.
 */
package com.zenromex.customer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.firebase.MyFcmMessagingService
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.activity.LoginActivity
import com.zenromex.customer.views.fragment.LoginFragment
import com.zenromex.customer.views.fragment.MyProfileFragment
import com.zenromex.customer.views.fragment.OTPFragment
import com.zenromex.customer.views.fragment.SignupFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    /**
     * Looks inside navView only, so a view with the same id elsewhere in the dashboard is not
     * picked up.
     */
    private fun drawerText(dashboard: DashboardActivity, id: Int) =
        dashboard.findViewById<View>(R.id.navView).findViewById<TextView>(id)

    /**
     * The drawer's login entry starts LoginActivity, and next builds it from that intent.
     */
    private fun openLogin(): LoginActivity {
        val dashboard = launchDashboard()
        dashboard.findViewById<View>(R.id.tvLogin).performClick()
        return next(dashboard)
    }

    private fun LoginActivity.screen() = supportFragmentManager.findFragmentById(R.id.frLogin)

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The toast record is cleared first, so the wait matches only a toast from this tap, not an
     * earlier one with the same text.
     */
    private fun LoginActivity.tap(id: Int, toast: String? = null) {
        ShadowToast.reset()
        findViewById<View>(id).performClick()
        if (toast != null) waitFor("toast $toast") { ShadowToast.getTextOfLatestToast() == toast }
    }

    /**
     * Waits until MyProfileFragment is in dashContainer with its progress bar hidden, and only
     * then returns its view.
     */
    private fun profile(dashboard: DashboardActivity): View {
        waitFor("the profile") {
            val f = dashboard.supportFragmentManager.findFragmentById(R.id.dashContainer)
            f is MyProfileFragment && f.view!!.findViewById<View>(R.id.progressBar).visibility == View.GONE
        }
        return dashboard.supportFragmentManager.findFragmentById(R.id.dashContainer)!!.view!!
    }

    @Test
    fun aTraineeLogsIn() {
        val dashboard = loginAs("9876543210")
        assertEquals("Hello, Asha Verma", drawerText(dashboard, R.id.tvUserName).text.toString())
        assertEquals("ENR1001", drawerText(dashboard, R.id.tvUserId).text.toString())
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.notificationMenu).visibility)
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.tvLogin).visibility)
        profile(dashboard)
    }

    @Test
    fun loginRejectsBadMobilesAndUnknownOnes() {
        val login = openLogin()
        // An empty field comes first. Then a five-digit number and a ten-digit one starting with 5
        // both get the format message.
        login.tap(R.id.btnLogin, "Please enter mobile Number")
        for (bad in listOf("98765", "5876543210")) {
            login.type(R.id.etLogin, bad)
            login.tap(R.id.btnLogin, "Please enter valid 10-digit mobile number")
        }
        // A well-formed number the backend does not know gets the not-registered message, and the
        // login screen stays.
        login.type(R.id.etLogin, "9000000404")
        login.tap(R.id.btnLogin, "Mobile number not registered, please sign up")
        assertTrue(login.screen() is LoginFragment)
    }

    @Test
    fun aWrongOtpDoesNotLogIn() {
        val login = openLogin()
        login.type(R.id.etLogin, "9988776655")
        login.tap(R.id.btnLogin)
        waitFor("the OTP screen") { login.screen() is OTPFragment }
        // A two-digit code is refused with the otp_enter text before any check against the sent
        // code.
        login.type(R.id.etOtp, "12")
        login.tap(R.id.btnSendOtpLogin, app.getString(R.string.otp_enter))
        // Picks a code sure to differ from the one sent: 0000, or 1111 when 0000 was sent.
        login.type(R.id.etOtp, if (lastOtp("9988776655") == "0000") "1111" else "0000")
        login.tap(R.id.btnSendOtpLogin, "Invalid OTP")
        // A code typed while a resent OTP is on its way is checked as well, not taken as a login.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tvResendOtp).visibility)
        val outbox = File(runtimeDir, "sms-outbox.log")
        // The outbox line count taken before the tap shows when the resent code has been written.
        val sent = outbox.readLines().size
        login.tap(R.id.tvResendOtp)
        // Polls up to 1000 times at 10 ms, about 10 seconds, and stops sleeping as soon as a new
        // line appears.
        repeat(1000) { if (outbox.readLines().size == sent) Thread.sleep(10) }
        login.type(R.id.etOtp, if (lastOtp("9988776655") == "0000") "1111" else "0000")
        waitFor("the check of the typed code") { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertTrue(login.screen() is OTPFragment)
        // Drains every started intent and fails if any names an activity component, so the wrong
        // code opened no screen.
        assertTrue(generateSequence { shadowOf(login).nextStartedActivity }.none { it.component != null })
    }

    @Test
    fun aNewUserSignsUpFromTheHomeProfileIcon() {
        val dashboard = launchDashboard()
        waitFor("the home screen") { dashboard.findViewById<View>(R.id.ivProfile) != null }
        dashboard.findViewById<View>(R.id.ivProfile).performClick()
        val login = next<LoginActivity>(dashboard)
        login.tap(R.id.tvSignUp)
        waitFor("the sign-up screen") { login.screen() is SignupFragment }
        // The form reports the first problem in order: no name, then no mobile, then a malformed
        // email.
        login.tap(R.id.btnSignUp, app.getString(R.string.signup_enter_name))
        login.type(R.id.etName, "Kiran Das")
        login.tap(R.id.btnSignUp, "Please enter mobile number")
        login.type(R.id.etMobileNum, "9988776655")
        login.type(R.id.etEmail, "kiran@")
        login.tap(R.id.btnSignUp, app.getString(R.string.signup_enter_email))
        login.type(R.id.etEmail, "kiran.das@example.com")
        // This mobile already has an account, so the backend refuses the sign-up and the form
        // stays.
        login.tap(R.id.btnSignUp, "Mobile number already registered, please login")
        login.type(R.id.etMobileNum, "9000000001")
        login.tap(R.id.btnSignUp)
        waitFor("the OTP screen") { login.screen() is OTPFragment }
        login.type(R.id.etOtp, lastOtp("9000000001"))
        login.tap(R.id.btnSendOtpLogin)
        // peekNextStartedActivity leaves the intent in place for next to consume.
        waitFor("the dashboard") { shadowOf(login).peekNextStartedActivity()?.component != null }
        val home = next<DashboardActivity>(login)
        assertEquals("Hello, Kiran Das", drawerText(home, R.id.tvUserName).text.toString())
        val users = File(runtimeDir, "users.json").readText()
        // The regex needs mobile, name and email in this order, with only whitespace between the
        // fields.
        assertTrue(users, Regex("\"mobile\": \"9000000001\",\\s*\"name\": \"Kiran Das\",\\s*\"email\": \"kiran.das@example.com\"").containsMatchIn(users))
    }

    @Test
    fun myProfileShowsTheCoursesAndRegistersThePushToken() {
        // The token is given before login, and the test expects it stored against this mobile
        // after login.
        Robolectric.buildService(MyFcmMessagingService::class.java).create().get().onNewToken("push-token-rahul")
        val screen = profile(loginAs("9123456780"))
        val texts = visibleTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Rahul Mehta", "9123456780", "rahul.mehta@example.com")))
        val cards = screen.findViewById<RecyclerView>(R.id.rvEnrolledOnlineCourses)
        // This user has two enrolled courses; the first card shows ENR2002.
        assertEquals(2, cards.adapter!!.itemCount)
        assertEquals("Enrollment ID : ENR2002", cards.getChildAt(0).findViewById<TextView>(R.id.tvOnlineSessionId).text.toString())
        val device = Regex("\"mobile\": \"9123456780\",\\s*\"device_type\": \"ANDROID\",\\s*\"device_token\": \"push-token-rahul\"")
        // Polled until the device record appears in the file.
        waitFor("the token stored") { File(runtimeDir, "devices.json").let { it.exists() && device.containsMatchIn(it.readText()) } }
    }

    @Test
    fun afterALogoutTheNextUserSeesNothingOfTheLastAndGetsThePushToken() {
        Robolectric.buildService(MyFcmMessagingService::class.java).create().get().onNewToken("push-token-device")
        val dashboard = loginAs("9876543210")
        assertEquals("ENR1001", drawerText(dashboard, R.id.tvUserId).text.toString())
        // The sign-out dialog outlasts a turn of the device.
        val again = logout(dashboard, turnFirst = true)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.tvLogin).visibility)
        // The name text is hidden for a logged-out user, not just emptied.
        assertEquals(View.GONE, drawerText(again, R.id.tvUserName).visibility)

        // A user without an enrolment logs in next.
        val neha = loginAs("9988776655")
        assertEquals("Hello, Neha Kapoor", drawerText(neha, R.id.tvUserName).text.toString())
        // This user has no enrolment, so the id is empty. ENR1001 from the previous user does not
        // remain.
        assertEquals("", drawerText(neha, R.id.tvUserId).text.toString())
        neha.findViewById<View>(R.id.tvProfile).performClick()
        assertEquals(View.VISIBLE, profile(neha).findViewById<View>(R.id.tvNoDataFound).visibility)
        val device = Regex("\"mobile\": \"9988776655\",\\s*\"device_type\": \"ANDROID\",\\s*\"device_token\": \"push-token-device\"")
        // The token given before the first login is also stored for the second user.
        waitFor("the token stored") { File(runtimeDir, "devices.json").let { it.exists() && device.containsMatchIn(it.readText()) } }
    }
}
