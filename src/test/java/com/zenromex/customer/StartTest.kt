/*
 * Covers app start. On a first run the splash leads to the intro screen, and Skip leads on to the
 * dashboard's home fragment. When the server address points at an unreachable loopback port, the
 * splash shows the connection error dialog and starts nothing else.
 */
package com.zenromex.customer

import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.activity.SplashActivity
import com.zenromex.customer.views.activity.WelcomeScreenActivity
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun firstRunShowsTheIntroThenTheHomeScreen() {
        val intro = launch()
        assertTrue(intro is WelcomeScreenActivity)
        // Prints the intro screen's texts to the test output; nothing asserts on them.
        println("Screen after the splash: " + visibleTexts(intro.window.decorView))
        intro.findViewById<Button>(R.id.btnSkip).performClick()
        val dashboard = next<DashboardActivity>(intro)
        waitFor("the home screen") {
            dashboard.supportFragmentManager.findFragmentById(R.id.dashContainer) is HomeFragment
        }
    }

    @Test
    fun backendDownShowsTheConnectionError() {
        app.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).edit()
            .putString("server_url", "http://127.0.0.1:1/").commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the error dialog") { splash.supportFragmentManager.findFragmentByTag("alertDialog") != null }
        val dialog = splash.supportFragmentManager.findFragmentByTag("alertDialog") as DialogFragment
        val texts = visibleTexts(dialog.dialog!!.window!!.decorView)
        assertTrue(texts.any { it.startsWith("Connection Error!!") })
        // A null next activity means the splash did not move on after the error.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
