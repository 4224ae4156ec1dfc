/*
 * Shows the splash screen while the app configuration loads, and flips a two-view switcher every
 * 100 ms as a simple animation. The configuration request goes through ConfigurationViewModel and
 * is observed here. On success the result is stored in ApplicationPreference, tracking is set up,
 * and 2.5 seconds later the user is routed to the dashboard or to the welcome flow. On error only
 * an alert is shown. onDestroy stops both the timer and any delayed navigation that is still
 * pending.
 */
package com.zenromex.customer.views.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.InflateException
import android.widget.ViewSwitcher

import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseActivity
import com.zenromex.customer.utils.ApplicationController
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showAlertDialog
import com.zenromex.customer.views.datamodel.ConfigurationDataInput
import com.zenromex.customer.views.viewmodel.ConfigurationViewModel

import java.util.Timer
import java.util.TimerTask

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class   SplashActivity : BaseActivity<ConfigurationViewModel>() {

    private var handler: Handler? = null
    private val configurationViewModel: ConfigurationViewModel by viewModel()

    /**
     * Delay, in milliseconds, between a successful configuration load and routing.
     */
    private val delayMillis: Long = 2500
    private val timer = Timer()

    private val sp: ApplicationPreference by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        sp.setForRecomPopped(true)
        appConfiguration()
        try {
            // The task runs at once and then every 100 ms on the timer's own background thread, so
            // the view switch is posted to the UI thread.
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    runOnUiThread { slideShow() }
                }

            }, 0, 100)
        } catch (e: InflateException) {
            e.printStackTrace()
        }
    }


    private fun appConfiguration() {
        // The observer is bound to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        configurationViewModel.getAppConfiguration(NetworkUtils.isNetworkConnected(this)).observe(this, {
            // 90 = success, 92 = error
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The cast assumes a successful result carries a ConfigurationDataInput; any
                    // other type throws ClassCastException.
                    val input = it.data as ConfigurationDataInput
                    sp.setAppConfiguration(input)
                    ApplicationController.getInstance()?.setUpTracking(sp)
                    goToDesiredScreen()

                }
                // No navigation is scheduled on error, so the user stays on the splash screen
                // behind the alert.
                Resource.Status.ERROR -> {
                    val app_name = resources.getString(R.string.app_name)
                    showAlertDialog(
                        this,
                        "Splash",
                        app_name,
                        "Connection Error!! \nWe are facing trouble in connecting to our server, please try again on better network connectivity",
                        false
                    )
                }

            }

        })

    }

    /**
     * Logged-in users go to the dashboard. Logged-out users go to the welcome screen only while
     * the intro flag is set, and to the dashboard otherwise. Every branch finishes this activity,
     * so Back does not return to the splash.
     */
    private fun goToDesiredScreen() {
        // Kept in a field so that onDestroy can drop the delayed navigation if the activity closes
        // first.
        handler = Handler()
        if (handler != null)
            handler!!.postDelayed({
                if (!sp.userLogin) {
                    if (!sp.forIntroScreen) {
                        startActivity(Intent(this, DashboardActivity::class.java))
                        finish()
                    } else {
                        startActivity(Intent(this, WelcomeScreenActivity::class.java))
                        finish()
                    }
                } else {
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finish()
                }


            }, delayMillis)


    }

    /**
     * Alternates between the switcher's two children: child 0 moves to 1, and any other child
     * moves back.
     */
    internal fun slideShow() {
        if (findViewById<ViewSwitcher>(R.id.view_switcher).displayedChild == 0)
            findViewById<ViewSwitcher>(R.id.view_switcher).showNext()
        else
            findViewById<ViewSwitcher>(R.id.view_switcher).showPrevious()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the timer thread would keep posting slide changes to a destroyed activity.
        timer.cancel()
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun getViewModel(): ConfigurationViewModel {
        return configurationViewModel
    }
}
