package com.zenromex.customer

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.Backend
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app under Robolectric against the backend replacement, started once per test run on
 * a free port; the app's server_url setting points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val runtimeDir: File = Files.createTempDirectory("backend").toFile()
        val backend: Backend by lazy { Backend.start(0, File("stubs/backend/data"), runtimeDir) }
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

    /** Starts the activity that this one asked for, as the system would. */
    fun <T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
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
