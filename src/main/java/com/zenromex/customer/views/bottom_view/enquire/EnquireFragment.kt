/*
 * An enquiry form screen that collects a name, mobile number, optional email, a city and a driving
 * school, then requests an OTP for the enquiry. When the view is created, the city list loads into
 * an autocomplete field. Picking a city looks up its city code and fetches that city's driving
 * schools, and picking a school stores its dealer fields in the fragment's properties. On submit,
 * the inputs are checked in a fixed order and only the first failure is shown as a toast. If every
 * check passes, the shared view model sends the enquiry, and a successful reply opens the OTP
 * dialog, passing the form values, the returned OTP and the stored dealer fields. A school can
 * only be chosen after a city, and changing the city clears the chosen school.
 */
package com.zenromex.customer.views.bottom_view.enquire

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.datePicker
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.activity.LoginActivity
import com.zenromex.customer.views.adapter.DrivingSchoolArrayAdapter
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.fragment.MyProfileFragment
import com.zenromex.customer.views.fragment.NotificationFragment
import com.zenromex.customer.views.fragment.OTPDialogFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.FeedBackViewModel
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The base class gets its view model through getViewModel, which returns the same shared instance
 * held in viewModelEnquire.
 */
class EnquireFragment : BaseFragment<ViewModelEnquire>() {
    private val treasureTracking: TreasureTracking by inject()
    /**
     * With Koin's sharedViewModel these view models are scoped to the host activity, so other
     * fragments of that activity see the same instances and their state.
     */
    private val viewModelEnquire: ViewModelEnquire by sharedViewModel()
    private val feedBackViewModel: FeedBackViewModel by sharedViewModel()
    private val sp: ApplicationPreference by inject()
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    /**
     * These four lateinit fields are assigned at the start of submitEnquireCreation (dob also by
     * the date picker); reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var firstName: String
    private lateinit var mobileNumber: String
    private lateinit var emailAddress: String
    private lateinit var dob: String
    /**
     * Holds the trimmed city text as typed, captured at submit time; it is compared against
     * cityName to check that the text still matches a picked city.
     */
    private var city: String? = null
    /**
     * Raw text of the school field, used only for tracking; the value actually submitted is
     * driverSchholName.
     */
    private var drivingSchool: String? = null
    /**
     * Set only when a school is picked from the dropdown, and reset to null whenever a new city is
     * picked; submit refuses to proceed while it is null.
     */
    var driverSchholName: String? = null
    /**
     * This field and the two below come from the picked school and are passed only to the OTP
     * dialog's arguments.
     */
    var parentGroup: String?=null
    var dealerMapCd: String?=null
    var locCD: String?=null
    /**
     * Text of the city last picked from the dropdown; null until the first pick, which makes city
     * validation fail and makes the school field's click show a warning.
     */
    var cityName:String?= null

    private var progressDialog: ProgressDialog? = null

    companion object {
        /**
         * Returns a new fragment with no arguments; the form needs no input to start.
         */
        fun getInstance(): EnquireFragment {
            return EnquireFragment()
        }
    }

    /**
     * Wires up the form, starts loading cities and hides the activity's toolbar, since this layout
     * has its own home, notification and profile icons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProgressBar()
        // The gender label and the date-of-birth controls are hidden, so dob is not collected and
        // the OTP bundle carries an empty dob.
        requireView().findViewById<TextView>(R.id.tvGender).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvDob).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.etDob).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.etDob).setOnClickListener {
            showCalender()
        }

        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            submitEnquireCreation()
        }

        requireView().findViewById<AppCompatCheckBox>(R.id.cbCondition).setOnClickListener {
            val isChecked = requireView().findViewById<AppCompatCheckBox>(R.id.cbCondition).isChecked

        }
        // This first listener checks city, which is only filled at submit time; once the city list
        // loads successfully it is replaced by the listener in cityList, which checks cityName
        // instead.
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool).setOnClickListener {
            if (city.isNullOrBlank()) {
                context?.showToast("Please select the city before selecting the school")
            }
        }

        cityList()
        requireActivity().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

        requireView().findViewById<ImageView>(R.id.toolbarKeyPad).setOnClickListener {
            dashBoardViewModel.replaceFragment(
                activity!!.supportFragmentManager,
                HomeFragment.getInstance(), "Home_fragment"
            )
        }
        requireView().findViewById<ImageView>(R.id.notificationMenuBar).setOnClickListener {
            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                NotificationFragment.getInstance(),
                "notificationFragment"
            )
        }
        // The view model calls showProgress with true while a request runs, which disables the
        // submit button, and with false to enable it again.
        viewModelEnquire.showProgress = {
            requireView().findViewById<MaterialButton>(R.id.btnSubmit).isEnabled = !it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_enquire, container, false)
    }
    /**
     * Reads every field, logs the tap, then runs the checks in order; each failing branch shows
     * one toast and stops, and only the else branch submits.
     */
    private fun submitEnquireCreation() {
        firstName =
            requireView().findViewById<TextInputEditText>(R.id.etFullName).text.toString().trim()
        mobileNumber =
            requireView().findViewById<TextInputEditText>(R.id.etMobile).text.toString().trim()
        emailAddress =
            requireView().findViewById<TextInputEditText>(R.id.etEmailAddress).text.toString()
                .trim()
        city = requireView().findViewById<AutoCompleteTextView>(R.id.etCity).text.toString()
            .trim()
        dob = requireView().findViewById<EditText>(R.id.etDob).text.toString().trim()
        drivingSchool = requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool).text.toString().trim()
        // Tracking runs before validation, so invalid taps are logged too; city and drivingSchool
        // were just assigned from toString, so the non-null assertions inside cannot fail here.
        treasureUpdates()
        when {
            firstName.isEmpty() -> {
                context?.showToast("Please enter your name")
            }
            // Names of one or two characters are rejected with the same message as an empty name.
            firstName.length < 3 -> {
                context?.showToast("Please enter your name")
            }
            mobileNumber.isEmpty() -> {
                context?.showToast("Please enter mobile number")
            }
            // The mobile check goes through NetworkUtils.validateMobileUser with an empty
            // callback; the toast expects a 10-digit number.
            !NetworkUtils.validateMobileUser(mobileNumber) {} -> {
                context?.showToast("Please enter valid 10-digit mobile number")
            }
            // Email is optional: it is validated only when something was typed.
            emailAddress.isNotEmpty() && !NetworkUtils.isEmail(requireView().findViewById<TextInputEditText>(R.id.etEmailAddress)) -> {
                context?.showToast(getString(R.string.signup_enter_email))
            }
            // The typed city must equal the picked one. For example, picking "Pune" and then
            // editing the text to "Pune East" fails, because city is "Pune East" while cityName is
            // "Pune"; with no pick at all, cityName is null and the comparison also fails.
            requireView().findViewById<AutoCompleteTextView>(R.id.etCity).text.isEmpty() || city != cityName?.trim() -> {
                context?.showToast("Please select city name")
            }
            // Typing a school name is not enough; a dropdown pick must set driverSchholName, and
            // changing the city clears it again.
            driverSchholName == null -> {
                context?.showToast("Please select driving school")
            }
            !requireView().findViewById<AppCompatCheckBox>(R.id.cbCondition).isChecked -> {
                context?.showToast(
                    if (emailAddress.isNotEmpty()) "Please select the declaration box." else "Please select the declaration box"
                )
            }
            else -> {

                // Both assertions hold here: city was set from toString above, and the previous
                // branch ensured driverSchholName is not null. The callback receives a pair whose
                // first value tells whether the request succeeded.
                viewModelEnquire.submitEnquireCreationDetail(
                    firstName,
                    mobileNumber,
                    emailAddress,
                    city!!,
                    driverSchholName!!,
                    true
                ) {
                    // When the request fails, this callback does nothing more.
                    if (it.first) {
                        val bundle = Bundle().apply {
                            putString("enquireForm", "enquireForm")
                            putString("fullName", firstName)
                            putString("contactNumber", mobileNumber)
                            putString("email", emailAddress)
                            putString("city", city)
                            putString("drivingSchool", driverSchholName)
                            // The OTP comes from the response and is handed to the dialog together
                            // with the entered data.
                            putString("otpEnquire", it.second.otp)
                            putString("dob", "")
                            putString("parentGroup",parentGroup)
                            putString("dealerMapCd",dealerMapCd)
                            putString("locCD",locCD)
                        }
                        val photoDialog = OTPDialogFragment.getInstance()
                        photoDialog.arguments = bundle
                        photoDialog.show(fragManager!!, "add_photo_dialog_fragment")
                    }
                }
            }
        }
    }

    /**
     * Logs a generic enquire-click event and then the enquiry details with the raw field values,
     * whether or not they are valid.
     */
    private fun treasureUpdates() {
        treasureTracking.addEvent(
            TreasureConstant.EventLabel.EnquireClick,
            TreasureConstant.EventLabel.EnquireClick,
            TreasureConstant.EventCategory.ENQUIRE_CLICK,
            TreasureConstant.EventAction.SUBMIT
        )
        treasureTracking.enquireNowButtonClick(
            firstName,
            mobileNumber,
            emailAddress,
            city!!,
            drivingSchool!!
        )
    }

    override fun getViewModel(): ViewModelEnquire {
        return viewModelEnquire
    }

    /**
     * Chooses the profile icon and its action from the stored login flag: a login prompt when
     * logged out, the profile screen when logged in.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!sp.userLogin) {
            requireView().findViewById<ImageView>(R.id.ivProfile).setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.user_profile_icon
                )
            )
            requireView().findViewById<ImageView>(R.id.ivProfile).setOnClickListener {
                val intent = Intent(context, LoginActivity::class.java)
                startActivity(intent)
            }
        } else {
            requireView().findViewById<ImageView>(R.id.ivProfile).setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.person_blue
                )
            )
            requireView().findViewById<ImageView>(R.id.ivProfile)?.setOnClickListener {
                var fragment: Fragment = MyProfileFragment()
                dashBoardViewModel.replaceFragment(fragmentManager!!, fragment, "MyProfile")
            }

        }
    }


    /**
     * Opens a date picker that formats the date as dd-MMM-yyyy (e.g. 05-Mar-2001), writes it into
     * etDob, clears any error shown on it and stores it in dob.
     */
    private fun showCalender() {
        context?.datePicker("dd-MMM-yyyy") { s, dd, mm, yy ->
            requireView().findViewById<EditText>(R.id.etDob)
                ?.setText(s)
            requireView().findViewById<EditText>(R.id.etDob)?.error = null
            dob = s.orEmpty()
        }
    }
    /**
     * Fetches the driving schools for a city code and observes the result with the fragment as
     * lifecycle owner. The network state is passed along so the view model can react to being
     * offline.
     */
    internal fun drivingSchoolDealerDetail(cityId:String) {
        viewModelEnquire.getDrivingSchoolApi(
            NetworkUtils.isNetworkConnected(
                context
            ),cityId
        )
            .observe(this, Observer<Resource<Any>> {
                when (it.status) {
                    // On error the message is shown, and the school field's click is replaced with
                    // an internet-check toast.
                    Resource.Status.ERROR -> {
                        context!!.showToast(it.message!!)
                        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool)
                            .setOnClickListener {
                                context?.showToast(getString(R.string.check_internet_connection))
                            }
                    }

                    Resource.Status.SUCCESS -> {
                        // The data is cast to DrivingSchoolNameOutput; a null listItems throws
                        // here.
                        val drivingSchoolList =
                            (it.data as DrivingSchoolNameOutput).listItems!!
                        var drivingSchoolAdapter:DrivingSchoolArrayAdapter
                        // The adapter and listeners are attached only when the list has entries;
                        // an empty result only shows a "no data" toast.
                        if (drivingSchoolList.size > 0) {
                            drivingSchoolAdapter = DrivingSchoolArrayAdapter(
                                context!!, R.layout.custom_autocomplete_list,
                                drivingSchoolList
                            )
                            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool)
                                .setAdapter(drivingSchoolAdapter)

                            // Touching the field opens the full dropdown at once; returning false
                            // lets normal touch handling such as focus and cursor placement
                            // continue.
                            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool)
                                .setOnTouchListener { view, motionEvent ->
                                    requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool)
                                        .showDropDown()
                                    false
                                }

                            // A pick stores the dealer fields. The field then shows FULL_NAME in
                            // upper case, while DEALER_NAME is what gets submitted.
                            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool)
                                .setOnItemClickListener { parent, _, i, _ ->
                                    val school = parent.getItemAtPosition(i) as DealerList
                                    driverSchholName = school.DEALER_NAME
                                    parentGroup= school.PARENT_GROUP1
                                    dealerMapCd = school.DEALER_MAP_CD1
                                    locCD = school.LOC_CD1
                                    requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool)
                                        .setText(
                                            school.FULL_NAME?.toUpperCase(
                                                Locale.ROOT
                                            )
                                        )
                                }

                            // With a threshold of 1, suggestions are filtered after one typed
                            // character.
                            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool)
                                .threshold = 1
                            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool)
                                .setAdapter(drivingSchoolAdapter)
                            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool).setTextColor(
                                Color.BLACK
                            )
                        } else {
                            context!!.showToast(
                                getString(R.string.no_data_found)
                            )
                        }
                    }
                }
            })

    }

    /**
     * Creates the progress dialog with the uploading message; nothing here shows it.
     */
    private fun setProgressBar() {
        progressDialog = ProgressDialog(activity)
        if (progressDialog != null) {
            progressDialog?.setMessage(getString(R.string.uploading))
        }
    }

    /**
     * Loads the city list and binds it to the city field; the adapter holds only the CITY_DESC1
     * strings, so the code is found again by name when a city is picked.
     */
    private fun cityList() {
        viewModelEnquire.cityList(
            NetworkUtils.isNetworkConnected(
                activity
            )
        )
            .observe(this, Observer<Resource<Any>> {
                when (it.status) {
                    Resource.Status.ERROR -> {
                        // On error the message is shown, and the city field's click is replaced
                        // with an internet-check toast.
                        context!!.showToast(it.message!!)
                        requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
                            .setOnClickListener {
                                context?.showToast(getString(R.string.check_internet_connection))
                            }
                    }

                    Resource.Status.SUCCESS -> {
                        val cityList = it.data as CityStateList
                        val arrayAdapter = ArrayAdapter(
                            context!!,
                            android.R.layout.simple_list_item_1,
                            cityList.listItems.map { it.CITY_DESC1 })
                        requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
                            .setOnTouchListener { view, motionEvent ->
                                // Clear any filter so the full city list shows when the field already has text
                                if (!requireView().findViewById<AutoCompleteTextView>(R.id.etCity).text.toString()
                                        .equals("")
                                ) {
                                    arrayAdapter.filter.filter(null)
                                }
                                requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
                                    .showDropDown()
                                // Returning false keeps the default touch behaviour after the
                                // dropdown opens.
                                false
                            }
                        requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
                            .threshold = 1
                        requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
                            .setAdapter(arrayAdapter)
                        requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
                            .setTextColor(Color.BLACK)
                        requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
                            .setOnItemClickListener { parent, _, position, _ ->
                                cityName = parent.getItemAtPosition(position).toString()
                                // Finds the code by matching the picked text against CITY_DESC1;
                                // the first match wins, and with no match or a null CITY_CD1 the
                                // code stays empty and is still sent.
                                var cityCode = ""
                                for (item in cityList.listItems) {
                                    if(cityName.equals(item.CITY_DESC1)){
                                        cityCode = item.CITY_CD1 ?: ""
                                        break
                                    }
                                }
                                // Loads schools for the new city and clears the previous school's
                                // text and selection, so a school from another city cannot be
                                // submitted.
                                drivingSchoolDealerDetail(cityCode)
                                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool).setText("")
                                driverSchholName = null
                            }
                        // Replaces the listener set in onViewCreated so that it checks the picked
                        // cityName rather than the submit-time city text.
                        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etDrivingSchool)
                            .setOnClickListener {
                                if (cityName.isNullOrBlank()) {
                                    context?.showToast("Please select the city before selecting the school")
                                }
                            }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // A page view is logged on every resume, including returns from other screens.
        treasureTracking.addPageView(TreasureConstant.PageView.ENQUIRE)
    }
}
