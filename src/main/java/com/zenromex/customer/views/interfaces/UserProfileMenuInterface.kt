package com.zenromex.customer.views.interfaces

import android.view.View

interface UserProfileMenuInterface {
    /**
     * The view and every URL, status and progress argument may be null.
     */
    fun onUserProfileClickInterface(
        it: View?,
        position: Int,
        myProgressUrl: String?,
        certificateUrl: String?,
        progressCardUrlDownload: String?,
        status: String?,
        myProgress: String?,
        certificate: String?,
        progressPercent: String?,
    )
}
