package com.zenromex.customer.views.user_profile_dashboard

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The dashboard's progress bars only show progress: these listeners consume every touch so the
 * user cannot drag them.
 */
@SuppressLint("ClickableViewAccessibility")
internal object ProgBarTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}

@SuppressLint("ClickableViewAccessibility")
internal object SuspendedProgBarTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}

@SuppressLint("ClickableViewAccessibility")
internal object CompletedProgBarTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
