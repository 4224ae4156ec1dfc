/*
 * Activity base that makes each subclass supply its typed view model.
 */
package com.zenromex.customer.baseCode

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    abstract fun getViewModel(): VM
}
