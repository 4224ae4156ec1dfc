/*
 * Opens a training URL from the intent extras in a WebView, with the screen orientation fixed from
 * an int extra. The inner WebClient shows the progress bar when it is created and hides it when a
 * page finishes. It keeps ordinary links inside the WebView and hands tel: links to the phone
 * dialer.
 */
package com.zenromex.customer.views.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.zenromex.customer.R

class TrainingViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_about_us)
        val i = intent
        // A missing extra counts as THEORY. Only THEORY_EXAM gives portrait; every other value,
        // including THEORY, gives landscape.
        val webviewType = i.getIntExtra(WEBVIEW_TYPE, THEORY)
        if (webviewType == THEORY_EXAM) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        findViewById<WebView>(R.id.wvAboutUs)
            .getSettings()
            .setJavaScriptEnabled(true)
        findViewById<WebView>(R.id.wvAboutUs).webViewClient = WebClient()
        // Without the trainingMaterialUrl extra, nothing is loaded and only the progress bar
        // shows.
        val mUrl = intent.getStringExtra("trainingMaterialUrl")
        if (mUrl != null) {
            findViewById<WebView>(R.id.wvAboutUs).loadUrl(mUrl)
        }

    }


    internal inner class WebClient : WebViewClient() {
        init {
            val pb = findViewById<ProgressBar?>(R.id.progressBar)
            pb?.setVisibility(View.VISIBLE)
        }

        /**
         * The system calls this overload only from API 24 on; older devices fall back to the
         * WebView's default link handling.
         */
        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            if (request.getUrl().toString().startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse(request.getUrl().toString()))
                startActivity(intent)
                view.reload()
                return true
            }
            // Returning true after loading the link here keeps navigation inside this WebView
            // instead of an external browser.
            view.loadUrl(request.getUrl().toString())
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val pb = findViewById<ProgressBar?>(R.id.progressBar)
            pb?.setVisibility(View.GONE)
        }
    }

    companion object {
        const val THEORY_EXAM = 1
        const val THEORY = 2
        const val WEBVIEW_TYPE: String = "webviw_type"
    }
}
