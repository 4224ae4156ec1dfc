/*
 * Reports a profile menu tap with its view, its row position and that row's progress and
 * certificate strings.
 */
package com.zenromex.customer.views.interfaces

import android.view.View

interface UserProfileMenuInterface {
    fun onUserProfileClickInterface(
        it: View,
        position: Int,
        myProgressUrl: String,
        certificateUrl: String,
        progressCardUrlDownload: String,
        status: String,
        myProgress: String,
        certificate: String,
        progressPercent: String,
    )
}
