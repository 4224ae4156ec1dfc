/*
 * Holds the heading and sub-heading texts that the alert dialogs set and bind.
 */
package com.zenromex.customer.views.alert_dialogs

import android.app.Application
import com.zenromex.customer.baseCode.BaseViewModel

class AllDialogViewModel(val context: Application) : BaseViewModel() {
    var heading = ""
    var subHeading = ""


}
