/*
 * Shows a referral form and a share button, sends a referral through the activity-shared
 * HomeViewModel and reports user actions to the tracking helpers. onViewCreated sets up the host
 * toolbar and fills the referrer name from preferences when the user is logged in. It then creates
 * the progress dialog, starts loading relation types and wires the submit and share buttons. A
 * successful relation load installs a picker on the relation field, and the picker's adapter calls
 * back into refferalRelation, which fills the field and closes the picker. Submitting checks the
 * fields in a fixed order, shows the progress dialog and observes the LiveData from
 * referralSubmitDataList, which ends in a thank-you dialog leading to HomeFragment or in a failure
 * toast.
 */
package com.zenromex.customer.views.bottom_view.home

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements the adapter's ReferralRelationList callback so the relation picker can hand the
 * chosen value back to this fragment.
 */
class ReferFragment : BaseFragment<HomeViewModel>(),
    RelationListAdapter.ReferralRelationList {
    /**
     * Picker dialog for relation types, assigned only when the relation field is tapped after a
     * successful load, so refferalRelation depends on that having happened first.
     */
    private lateinit var mAlertDialogPopUp: AlertDialog
    private lateinit var relationListAdapter: RelationListAdapter
    /**
     * Created in setProgressBar during onViewCreated, and the safe calls skip show and dismiss
     * while it is still null.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * The five form values are read from their fields at the start of every submit tap, before any
     * check, so each is set before it is used within that click.
     */
    private lateinit var name: String
    private lateinit var mobile: String
    private lateinit var emailAddress: String
    private lateinit var relationType: String
    private lateinit var referrerName: String
    internal val treasureTracking: TreasureTracking by inject()
    /**
     * sharedViewModel scopes these view models to the host activity, so the relation list stored
     * in HomeViewModel is shared with the activity rather than owned by this fragment.
     */
    internal val referFragmentVewModel: HomeViewModel by sharedViewModel()
    internal val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    private val sp: ApplicationPreference by inject()

    /**
     * App download link placed into the share text next to the website URL from preferences.
     */
    var shareApp: String = ("https://download.example/app")


    companion object {
        // Returns a new fragment on each call with no arguments attached.
        fun getInstance(): ReferFragment = ReferFragment()
    }

    /**
     * Hands BaseFragment the same activity-shared HomeViewModel that the rest of this fragment
     * uses.
     */
    override fun getViewModel(): HomeViewModel {
        return referFragmentVewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion means the host activity layout must contain R.id.toolbar, or this
        // throws before anything else is set up.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE

        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = getString(R.string.referral)

        // The back arrow pops the fragment back stack instead of finishing the activity.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()
        }
        // Logged-out users type the referrer name themselves, while logged-in users get the stored
        // user name filled in and not focusable, and only they see the notification icon.
        if (!sp.userLogin) {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.GONE
            requireView().findViewById<EditText>(R.id.rtReferralRegisterName).setText("")
            requireView().findViewById<EditText>(R.id.rtReferralRegisterName).isFocusable = true

        } else {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.rtReferralRegisterName)
                .setText(sp.userName)
            requireView().findViewById<EditText>(R.id.rtReferralRegisterName).isFocusable = false

        }
        // The order matters: the progress dialog must exist before any submit tap, and relation
        // loading starts here so the picker listener is installed once the data arrives.
        setProgressBar()
        referralRelationList()

        // The checks run top to bottom and stop at the first failure with a single toast, and only
        // when all of them pass is progress shown and the request sent.
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {

            referrerName =
                requireView().findViewById<EditText>(R.id.rtReferralRegisterName).text.toString()
                    .trim()
            name = requireView().findViewById<EditText>(R.id.rtReferentName).text.toString().trim()
            emailAddress =
                requireView().findViewById<EditText>(R.id.etReferentEmail).text.toString().trim()
            mobile =
                requireView().findViewById<EditText>(R.id.etReferentMobileNum).text.toString()
                    .trim()
            relationType =
                requireView().findViewById<EditText>(R.id.etReferentRelation).text.toString().trim()


            // Both tracking calls fire on every tap, before validation, so rejected submissions
            // are recorded too, with the raw trimmed values.
            treasureTracking.refferalSubmitButtonCLick(name, mobile, emailAddress, relationType)

            //click
            treasureTracking.addEvent(
                label = TreasureConstant.EventLabel.ReferralSubmitButtonClick,
                eventCategory = TreasureConstant.EventLabel.ReferralSubmitButtonClick,
                eventName = TreasureConstant.EventCategory.REFFERAL_SUBMIT_BUTTON_CLICK,
                eventAction = TreasureConstant.EventAction.SUBMIT
            )


            // Together with the next check, a name passes only at 3 to 49 characters after
            // trimming. For example, "Al" (2 characters) gets the enter-name toast and a
            // 50-character name gets the length toast.
            if (name.length > 0 && name.length > 2) {
                if (name.length < 50) {
                    // An empty mobile number gets its own message. A non-empty one goes to
                    // NetworkUtils.validateMobileUser, which can also report a message through
                    // publishError, and that message is shown as a toast.
                    if (mobile.length > 0) {
                        if (NetworkUtils.validateMobileUser(
                                mobile, publishError = { errMessage ->
                                    context?.let { it1 ->
                                        showToast(
                                            context = it1,
                                            value = errMessage
                                        )
                                    }
                                })
                        ) {
                            // Email is optional: an empty value skips the format check and goes
                            // straight to the relation check. A non-empty value must pass
                            // NetworkUtils.isEmail, which is given the field itself rather than
                            // the trimmed string.
                            if (!TextUtils.isEmpty(emailAddress)) {

                                if (NetworkUtils.isEmail(
                                        requireView().findViewById<EditText>(R.id.etReferentEmail)
                                    )
                                ) {
                                    // An empty relation blocks submission in both email branches
                                    // with the same message.
                                    if (relationType.length > 0) {
                                        // The dialog is shown before the request and is dismissed
                                        // when a status 90 or 92 result arrives.
                                        progressDialog?.show()
                                        referralSubmitDataList(
                                            referrerName,
                                            name,
                                            emailAddress,
                                            mobile,
                                            relationType
                                        )
                                    } else {
                                        context?.let { it1 ->
                                            showToast(
                                                context = it1,
                                                value = "Please enter your relation"
                                            )
                                        }
                                    }
                                } else {
                                    context?.let { it1 ->
                                        showToast(
                                            context = it1,
                                            value = "Please enter valid email address"
                                        )
                                    }
                                }
                            } else {
                                // Same relation check and submit as the email branch, reached when
                                // the email is empty, so the request is sent with an empty
                                // emailAddress.
                                if (relationType.length > 0) {
                                    progressDialog?.show()
                                    referralSubmitDataList(
                                        referrerName,
                                        name,
                                        emailAddress,
                                        mobile,
                                        relationType
                                    )
                                } else {
                                    context?.let { it1 ->
                                        showToast(
                                            context = it1,
                                            value = "Please enter your relation"
                                        )
                                    }
                                }
                            }
                        } else {
                            context?.let { it1 ->
                                showToast(
                                    context = it1,
                                    value = "Please enter valid 10-digit mobile number"
                                )
                            }
                        }
                    } else {
                        context?.let { it1 ->
                            showToast(
                                context = it1,
                                value = "Please enter mobile number"
                            )
                        }
                    }
                } else {
                    context?.let { it1 ->
                        showToast(
                            context = it1,
                            value = "Name should not be greater then 50 character"
                        )
                    }
                }
            } else {
                context?.let { it1 ->
                    showToast(
                        context = it1,
                        value = "Please enter your name"
                    )
                }
            }

        }

        // Logs the click to both trackers, then opens the system chooser for a plain-text
        // ACTION_SEND.
        requireView().findViewById<ConstraintLayout>(R.id.btnShareNow).setOnClickListener {
            //click
            treasureTracking.addEvent(
                label = TreasureConstant.EventLabel.ReferralShareNowButtonClick,
                eventCategory = TreasureConstant.EventLabel.ReferralShareNowButtonClick,
                eventName = TreasureConstant.EventCategory.REFFERAL_SHAREE_NOW_BUTTON_CLICK,
                eventAction = TreasureConstant.EventAction.CLICK
            )

            Tracking.logEvent(
                "ReferralShareNowButtonClick",
                "ReferralShareNowButton_Click",
                "ReferralShareNowButtonClick"
            )
            Tracking.setProperty("ReferralShareNowButtonClick", "referralShareNow")

            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Hi!\n\nI would like you to check out Northwind Motor Academy. They have Expert Trainers and provide practice sessions on Driving Simulators. It’s a great experience!\n\nIf this sounds exciting, check out the school - <${sp.getWebsiteUrl()}>\n\nYou can also Download the App - <${shareApp}>\n\nLearn the right way and become a confident driver"
            )
            intent.type = "text/plain"
            // A null title leaves the chooser heading to the system default.
            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)

        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_refer, container, false)
    }

    /**
     * Passes the current connectivity and the five values to the view model and observes the
     * returned LiveData with the fragment as lifecycle owner, so no results are delivered after
     * the fragment is destroyed. Each call observes the LiveData returned for that call.
     */
    internal fun referralSubmitDataList(
        referrerName: String,
        name: String,
        emailAddress: String,
        mobile: String,
        relationType: String
    ) {
        referFragmentVewModel.referralSubmitDataList(
            isConnected = NetworkUtils.isNetworkConnected(context),
            referrerName,
            name,
            emailAddress,
            mobile,
            relationType
        ).observe(this, object : androidx.lifecycle.Observer<Resource<Any>?> {
            // Statuses 90 and 92 are handled here. Any other status is ignored, and a null
            // resource throws at `it!!`.
            override fun onChanged(it: Resource<Any>?) {
                // 90: data received, 92: request failed
                when (it!!.status) {
                    Resource.Status.SUCCESS -> {
                        progressDialog?.dismiss()
                        // The cast assumes a success resource carries a ReferralOutput. Progress
                        // is dismissed first, so it never stays up behind the dialog or toast.
                        val data = it.data as ReferralOutput
                        // Only response code 200 shows the thank-you flow. Other codes close
                        // the progress dialog and show a failure message.
                        when (data.code) {
                            200 -> {
                                context?.let { it1 ->
                                    showToast(
                                        context = it1,
                                        value = "Thank you for your referral"
                                    )

                                }

                                // The completed-referral analytics are logged only on code 200,
                                // unlike the click events fired at the button.
                                Tracking.logEvent(
                                    "ReferralSubmitButtonClick",
                                    "ReferralSubmitButton_Click",
                                    "ReferralSubmitButtonClick"
                                )
                                Tracking.setProperty(
                                    "ReferralSubmitButtonClick",
                                    "refferalSubmit"
                                )

                                ///Thankyou dialog
                                val mDialogView =
                                    LayoutInflater.from(context)
                                        .inflate(R.layout.refferal_thanku_dialog, null)
                                //AlertDialogBuilder
                                val mBuilder = AlertDialog.Builder(context)
                                    .setView(mDialogView)
                                // Not cancelable, so back or a tap outside won't close it, and
                                // only the cross icon closes it and moves the user on.
                                mBuilder.setCancelable(false)
                                //show dialog
                                val mAlertDialog = mBuilder.show()
                                //close button click of custom layout

                                mAlertDialog.findViewById<ImageView>(R.id.ivCross)
                                    .setOnClickListener {
                                        //dismiss dialog
                                        mAlertDialog.dismiss()
                                        // Closing the dialog replaces the current fragment with a
                                        // new HomeFragment under the "Feedback" tag, and
                                        // fragmentManager must be non-null at that point.
                                        dashBoardViewModel.replaceFragment(
                                            fragmentManager!!,
                                            HomeFragment.getInstance(),
                                            "Feedback"
                                        )
                                    }

                            }
                            else -> {
                                context?.let { it1 ->
                                    showToast(
                                        context = it1,
                                        value = "Unable to submit referral, please try again"
                                    )
                                }
                            }
                        }
                    }
                    // Shows the resource message, or the connection string when the message is
                    // null.
                    Resource.Status.ERROR -> {
                        progressDialog?.dismiss()
                        context?.let { it1 ->
                            showToast(
                                context = it1,
                                value = it.message
                                    ?: getString(R.string.check_internet_connection)
                            )
                        }
                    }
                }
            }

        })
    }

    /**
     * Loads relation types once per onViewCreated. The picker exists only after a success, so
     * until the result arrives, tapping the relation field opens no picker from this code.
     */
    private fun referralRelationList() {
        referFragmentVewModel.getReferralRelationList(NetworkUtils.isNetworkConnected(activity))
            .observe(this, object : androidx.lifecycle.Observer<Resource<Any>?> {
                override fun onChanged(it: Resource<Any>?) {
                    // 90: data received, 92: request failed
                    when (it!!.status) {
                        Resource.Status.SUCCESS -> {

                            // Stores the list in the shared view model and reads it back, so
                            // relationshipLists comes from that stored value.
                            referFragmentVewModel.referralRelationList.value =
                                it.data as ReferralRelationList

                            val data =
                                referFragmentVewModel.referralRelationList.value!!.relationshipLists

                            requireView().findViewById<EditText>(R.id.etReferentRelation)
                                .setOnClickListener {
                                    // Each tap builds a fresh dialog from the list layout, used
                                    // here with its search box hidden.
                                    val mDialogView =
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.city_state_list_dialog, null)
                                    //AlertDialogBuilder
                                    val mBuilder = AlertDialog.Builder(context)
                                        .setView(mDialogView)
                                    //show dialog
                                    mAlertDialogPopUp = mBuilder.show()
                                    mAlertDialogPopUp.findViewById<EditText>(R.id.etSearch).visibility =
                                        View.GONE
                                    val mAdapter =
                                        mAlertDialogPopUp.findViewById<RecyclerView>(R.id.rvCity)
                                    // Vertical and not reversed, so relations appear in list order
                                    // from the top.
                                    mAdapter.layoutManager = LinearLayoutManager(
                                        mAdapter.context,
                                        LinearLayoutManager.VERTICAL, false
                                    )
                                    // The adapter gets this fragment as its callback, so picking a
                                    // row calls refferalRelation below.
                                    relationListAdapter =
                                        RelationListAdapter(data, this@ReferFragment)
                                    mAdapter.adapter = relationListAdapter

                                }
                        }


                        Resource.Status.ERROR -> {

                            showToast(
                                context!!,
                                it.message!!
                            )

                            // After a failed load, tapping the relation field only shows the
                            // connection message, so no relation can be picked until the view is
                            // created again.
                            requireView().findViewById<EditText>(R.id.etReferentRelation)
                                .setOnClickListener {
                                    context?.let { context ->
                                        showToast(
                                            context = context,
                                            value = getString(R.string.check_internet_connection)
                                        )
                                    }
                                }
                        }
                    }

                    if (it.status == Resource.Status.ERROR) {
                        requireView().findViewById<EditText>(R.id.etReferentRelation)
                            .setOnClickListener {
                                context?.let { context ->
                                    showToast(
                                        context = context,
                                        value = getString(R.string.check_internet_connection)
                                    )
                                }
                            }
                    }
                }
            })
    }

    /**
     * Fills the relation field with the picked text and closes the picker, relying on
     * mAlertDialogPopUp having been assigned by the field's click listener.
     */
    override fun refferalRelation(relationType: String) {
        requireView().findViewById<EditText>(R.id.etReferentRelation).setText(relationType)
        mAlertDialogPopUp.dismiss()
    }


    /**
     * Builds the dialog with the uploading message but does not show it; submit shows it and the
     * result handling dismisses it.
     */
    private fun setProgressBar() {
        progressDialog = ProgressDialog(activity)
        progressDialog?.setMessage(getString(R.string.uploading))

    }

    override fun onResume() {

        // A page view is recorded on every resume, including when the user returns from the share
        // chooser.
        super.onResume()
        //page view
        treasureTracking.addPageView(TreasureConstant.PageView.REFER_YOUR_FRIEND_PAGE)
    }

}
