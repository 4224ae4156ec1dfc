package com.zenromex.customer.views.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenromex.customer.utils.ApplicationPreference
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The update dialog's Download button: opens the store link of the configuration and closes the
 * dialog.
 */
internal class DownloadClickListener(internal val context: Context, internal val dialog: AlertDialog) :
    View.OnClickListener, KoinComponent {
    private val sp: ApplicationPreference by inject()

    override fun onClick(p0: View?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sp.getPlayStoreUrl())))
        dialog.dismiss()
    }
}
