/*
 * Runs the first-run intro. On Android 6.0 and later it asks for coarse and fine location. It then
 * shows WelcomeFragment if the intro flag in ApplicationPreference is set, clearing that flag
 * first; otherwise it goes straight to the dashboard and finishes.
 */
package com.zenromex.customer.views.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseActivity
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.views.fragment.WelcomeFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeScreenActivity : BaseActivity<DashBoardViewModel>(){

    private val sp: ApplicationPreference by inject()

    private val dashBoardViewModel by viewModel<DashBoardViewModel>()


    private var hasFirstTime: Boolean? = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_screen)

        // Runtime permission requests exist only from API 23. The request does not block the rest
        // of onCreate, which carries on while the dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    ACCESS_COARSE_LOCATION,
                    ACCESS_FINE_LOCATION
                ), 0
            )
        }

        hasFirstTime=sp.forIntroScreen
        when(hasFirstTime){
            true->{
                // The flag is set to false before the fragment is shown, so a later read of it,
                // such as SplashActivity's routing, sends the user to the dashboard instead.
                sp.forIntroScreen=false
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frWelcome, WelcomeFragment()).commit()

            }
            else -> {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }
        }

    }

    override fun getViewModel(): DashBoardViewModel {
        return dashBoardViewModel
    }
}
