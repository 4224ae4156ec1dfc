/*
 * Top-level Android helpers for toasts, dialogs, fragment transactions, hiding the keyboard,
 * picking and formatting dates, formatting numbers, checking connectivity and setting up delayed
 * tracking. Most functions stand alone. The chained ones are these: the plain showToast overload
 * delegates to the Context extension, datePicker formats through encodeToDate, and callLookUpTable
 * schedules advertisingPrefEnableDisable through postDelayed. The only state they touch is the
 * TreasureData shared instance, along with whatever FragmentManager or Context the caller passes
 * in.
 */
package com.zenromex.customer.utils.extensions

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.alert_dialogs.CustomAlertDialog
import com.zenromex.customer.views.alert_dialogs.CustomAlertDialog2
import com.treasuredata.android.TreasureData
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Show Toast message for a string.
 *  @param message String
 */

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Values of 1000 or more are rounded, then split into thousands and a three-digit remainder joined
 * by a space. For example, 2500.6 rounds to 2501, giving "2" + " " + "501" = "2 501", and 1005
 * gives "1 005". Values below 1000, negatives included, take the plain "###" branch.
 */
fun format(value: Double): String {
    return if (value < 1000) {
        formatNumber("###", value)
    } else
        (formatNumber(",##", Math.rint(value).div(1000).toInt()) + " " + formatNumber("000", Math.rint(value).rem(1000))).replace(",".toRegex(), " ")
}

fun formatNumber(pattern: String, value: Any): String {
    return DecimalFormat(pattern).format(value)
}

/** Get Dimensions from resources.*/
fun Context.getDimensions(id: Int): Int {
    return this.resources.getDimension(id).toInt()
}

/**
 * Treats the literal text "null" and blank or whitespace-only strings the same as a real null.
 */
fun String?.isNotNullOrEmpty(): Boolean {
    return (this != null && this.trim() != "null" && this.trim() != "")
}

/** Sets up Alert Dialog with Your Message*/
fun AppCompatActivity.showAlertDialog(activity: Activity, place: String, heading: String, subHeading: String, isCancel: Boolean) {
    val dialog: CustomAlertDialog = CustomAlertDialog.newInstance(place, heading, subHeading)
    dialog.isCancelable = isCancel
    dialog.show(this.supportFragmentManager, "alertDialog")
}

fun Fragment.showAlertDialog(place: String, heading: String, subHeading: String, isCancel: Boolean) {
    val dialog: CustomAlertDialog = CustomAlertDialog.newInstance(place, heading, subHeading)
    dialog.isCancelable = isCancel
    // activity!! throws if the fragment is not attached to an activity.
    dialog.show(activity!!.supportFragmentManager, "alertDialog")
}

fun Fragment.showPopUp(place: String, heading: String, subHeading: String, isCancel: Boolean) {
    val dialog = CustomAlertDialog2.newInstance(place, heading, subHeading)
    dialog.isCancelable = isCancel
    dialog.show(activity!!.supportFragmentManager, "alertDialog")
}

/**
 * Returns the same fragment so the caller can keep a reference to the shown dialog.
 */
fun FragmentManager.showDialogFragment(fragment: DialogFragment, tag: String = "dialog"): DialogFragment {
    fragment.show(this, tag)
    return fragment
}

/**
 * An Int is read as a string resource id. Any other type is cast to String, so passing something
 * that is neither throws ClassCastException.
 */
fun Context.showToast(msg: Any) {
    Toast.makeText(applicationContext, if (msg is Int) getString(msg) else (msg as String), Toast.LENGTH_SHORT).show()
}

/**
 * With CASE_INSENSITIVE, each run of ASCII letters is matched. Its first letter is uppercased and
 * the rest lowercased, and everything else is kept through appendTail. For example, "hELLO
 * wORLD-x" becomes "Hello World-X".
 */
fun CamelCasing(capString: String?): String? {
    if (capString == null) {
        return capString
    }
    val capBuffer = StringBuffer()
    val capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString)
    while (capMatcher.find()) {
        capMatcher.appendReplacement(capBuffer,
                capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase())
    }
    return capMatcher.appendTail(capBuffer).toString()
}

/**
 * Uppercases every ASCII letter run and leaves other characters as they are, so "ab-c" becomes
 * "AB-C".
 */
fun CamelCasingUpper(capString: String?): String? {
    if (capString == null) {
        return capString
    }
    val capBuffer = StringBuffer()
    val capMatcher = Pattern.compile("([A-Z])([A-Z]*)", Pattern.CASE_INSENSITIVE).matcher(capString)
    while (capMatcher.find()) {
        capMatcher.appendReplacement(capBuffer,
                capMatcher.group(1).toUpperCase() + capMatcher.group(2).toUpperCase())
    }
    return capMatcher.appendTail(capBuffer).toString()
}
/**
 * To Show Date Picker and return result to click method
 */

fun Context.datePicker(format: String?, click: (date: String?, year: Int, month: Int, day: Int) -> Unit) {
    // The picker opens on today's date minus 18 years.
    val mCalendar = Calendar.getInstance()
    mCalendar.add(Calendar.YEAR, -18)
    val mDatePicker = DatePickerDialog(
            this, DatePickerDialog.OnDateSetListener
    { _, mYear, mMonth, mDay ->
        click((format)?.encodeToDate(mYear, mMonth, mDay), mYear, mMonth, mDay)
    }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
            mCalendar.get(Calendar.DAY_OF_MONTH)
    )
    mCalendar.add(Calendar.YEAR, -18)
    mDatePicker.show()

}

/**
 * The receiver is the SimpleDateFormat pattern. Calendar.set changes only year, month and day, so
 * the time of day stays the current one.
 */
fun String.encodeToDate(year: Int, month: Int, day: Int): String {
    val mCalendar = Calendar.getInstance()
    mCalendar.set(year, month, day)
    return SimpleDateFormat(this, Locale.getDefault()).format(mCalendar.timeInMillis)
}

/**
 * Returns false when the service is unavailable or there is no active network.
 */
fun Context.isConnectedToNetwork(): Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return cm?.activeNetworkInfo?.isConnectedOrConnecting ?: false
}

/**
 * Returns true after running the block, or null when the receiver is false. This lets callers
 * chain an elvis branch for the false case.
 */
fun Boolean.doIfTrue(first: () -> Unit): Boolean? {
    var result: Boolean? = null
    if (this) {
        first()
        result = true
    }
    return result
}

/**
 * The host context must be an AppCompatActivity. It starts the new activity first, then finishes
 * the host.
 */
fun <T : AppCompatActivity> Fragment.startWithFinish(cls: Class<T>) {
    startActivity(Intent(context, cls))
    (context as AppCompatActivity).finish()
}

fun Activity.hideSoftKeyboard() {
    val view: View? = this.currentFocus
    // Does nothing when no view in the activity has focus.
    view?.let { v ->
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)!!
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}

fun View.hideKeyboard() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The dialog cannot be cancelled by the user, so the caller must show it and dismiss it
 * explicitly.
 */
fun Context.getProgressDialog(): ProgressDialog {
    val progressDialog = ProgressDialog(this)
    progressDialog.setCancelable(false)
    progressDialog.setMessage("Please Wait...")
    return progressDialog
}

/**
 * Formats the current moment with the given pattern.
 */
fun encodeToDateFormate(formate: String): String {
    return SimpleDateFormat(formate, Locale.getDefault()).format(Date())
}

/**
 * Handler() binds to the calling thread's Looper, so this must run on a thread that has one. It
 * returns whether the task was queued.
 */
fun postDelayed(time: Long, exc: (() -> Unit)): Boolean {
    return Handler().postDelayed({ exc.invoke() }, time)
}

/**
 * After 2000 ms, it records the advertising event and then turns automatic appending of the
 * advertising identifier on or off according to flag.
 */
fun callLookUpTable(treasureTracking: TreasureTracking, flag: Boolean) {
    postDelayed(2000.toLong()) {
        treasureTracking.addEventAdvertising()
        advertisingPrefEnableDisable(flag)
    }
}

fun advertisingPrefEnableDisable(flag: Boolean) {
    if (flag) {
        TreasureData.sharedInstance().enableAutoAppendAdvertisingIdentifier()
    } else {
        TreasureData.sharedInstance().disableAutoAppendAdvertisingIdentifier()
    }
}

@JvmName("showToastIn")
fun showToast(context: Context, value: String) {
    context.showToast(value)
}

fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
    // commitAllowingStateLoss lets the commit proceed after state has been saved, at the risk of
    // the change being lost if the state is restored.
    beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
}

fun FragmentManager.replaceFragmentWithBackStack(containerId: Int, fragment: Fragment, tag: String) {
    // The back-stack entry is named with the same tag, so it can be popped by that name.
    beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
}

fun FragmentManager.addFragment(containerId: Int, fragment: Fragment, tag: String) {
    beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
}

fun FragmentManager.addFragmentWithBackStack(containerId: Int, fragment: Fragment, tag: String) {
    beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
}
