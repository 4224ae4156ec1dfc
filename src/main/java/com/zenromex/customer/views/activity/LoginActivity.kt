/*
 * Shows the login layout and, on a fresh start only, places LoginFragment through the view model's
 * replaceFragment. BaseActivity gets that same view model instance from getViewModel.
 */
package com.zenromex.customer.views.activity

import android.os.Bundle
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseActivity
import com.zenromex.customer.views.fragment.LoginFragment
import com.zenromex.customer.views.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the login and sign-up screens in frLogin, starting with the login screen.
 */
class LoginActivity : BaseActivity<LoginViewModel>() {

    private val loginViewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Skipped when the activity is recreated, because the fragment manager restores the shown
        // fragment by itself. Replacing it again would put the user back on the login screen.
        if (savedInstanceState == null) {
            loginViewModel.replaceFragment(supportFragmentManager, LoginFragment(), "LoginFragment")
        }
    }

    override fun getViewModel(): LoginViewModel = loginViewModel
}
