package com.zenromex.customer

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.activity.LoginActivity
import com.zenromex.customer.views.activity.SplashActivity
import com.zenromex.customer.views.activity.WelcomeScreenActivity
import com.zenromex.customer.views.fragment.OTPFragment
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.Backend
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the app under Robolectric against the backend replacement, started once per test run on
 * a free port; the app's server_url setting points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val runtimeDir: File = Files.createTempDirectory("backend").toFile()
        val backend: Backend by lazy {
            // Every test class logs in again, so the whole suite asks for more one-time passwords
            // per mobile than the backend's per-person limit allows.
            System.setProperty("backend.otpMaxSendsPer10Min", "1000")
            Backend.start(0, File("stubs/backend/data"), runtimeDir)
        }
    }

    val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAppAtBackend() {
        // Android sets this for every app; the analytics events read it.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; Android 15)")
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putString("server_url", backend.url()).commit()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Starts the activity that this one asked for, as the system would (permission prompts aside). */
    fun <T : Activity> next(from: Activity): T {
        var intent = shadowOf(from).nextStartedActivity
        while (intent != null && intent.component == null) intent = shadowOf(from).nextStartedActivity
        if (intent == null) throw AssertionError("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Launches the app as its launcher does and follows the splash to the screen it opens. */
    fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the splash to finish") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            splash.isFinishing
        }
        return next(splash)
    }

    /** From the app's start to the dashboard, skipping the intro on a first run. */
    fun launchDashboard(): DashboardActivity {
        val screen = launch()
        if (screen !is WelcomeScreenActivity) return screen as DashboardActivity
        screen.findViewById<View>(R.id.btnSkip).performClick()
        return next(screen)
    }

    /** Logs in from the dashboard's drawer with the one-time password the backend sent. */
    fun loginAs(mobile: String): DashboardActivity {
        val dashboard = launchDashboard()
        dashboard.findViewById<View>(R.id.tvLogin).performClick()
        val login = next<LoginActivity>(dashboard)
        login.findViewById<EditText>(R.id.etLogin).setText(mobile)
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitFor("the OTP screen") { login.supportFragmentManager.findFragmentById(R.id.frLogin) is OTPFragment }
        login.findViewById<EditText>(R.id.etOtp).setText(lastOtp(mobile))
        login.findViewById<View>(R.id.btnSendOtpLogin).performClick()
        waitFor("the dashboard") { shadowOf(login).peekNextStartedActivity()?.component != null }
        return next(login)
    }

    /** Turns the device: the activity is made again from its saved state, as the system does. */
    fun <T : Activity> rotate(activity: T): T =
        ReflectionHelpers.getField<ActivityController<T>>(shadowOf(activity), "controller").recreate().get()

    /**
     * Logs out from My profile's button and its dialog, turning the device while the dialog shows
     * if asked, and returns the dashboard that opens then.
     */
    fun logout(dashboard: DashboardActivity, turnFirst: Boolean = false): DashboardActivity {
        dashboard.findViewById<View>(R.id.tvProfile).performClick()
        val fm = dashboard.supportFragmentManager
        waitFor("the profile") { fm.findFragmentById(R.id.dashContainer)?.view?.findViewById<View>(R.id.tvLogoutProfile) != null }
        fm.findFragmentById(R.id.dashContainer)!!.requireView().findViewById<View>(R.id.tvLogoutProfile).performClick()
        waitFor("the dialog") { fm.findFragmentByTag("alertDialog") != null }
        val shown = if (turnFirst) rotate(dashboard) else dashboard
        (shown.supportFragmentManager.findFragmentByTag("alertDialog") as DialogFragment).dialog!!.findViewById<View>(R.id.btnOk).performClick()
        return next(shown)
    }

    /** The texts a person sees on the screen, in layout order. */
    fun visibleTexts(root: View): List<String> = when {
        !root.isShown || !root.getGlobalVisibleRect(Rect()) -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
        root is TextView && root.text.isNotBlank() -> listOf(root.text.toString())
        else -> emptyList()
    }

    /** The last one-time password the backend sent to this mobile number (its SMS outbox). */
    fun lastOtp(mobile: String): String =
        File(runtimeDir, "sms-outbox.log").readLines().last { it.contains(mobile) }
            .split(Regex("\\W+")).first { it.length == 4 && it.all(Char::isDigit) }
}
