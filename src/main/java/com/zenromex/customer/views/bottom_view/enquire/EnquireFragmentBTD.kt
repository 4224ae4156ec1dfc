/*
 * Collects a test-drive enquiry through a chain of dropdowns: car type, car model, state, city and
 * dealer, plus an independent buyer type. Each list is fetched through the shared
 * ViewModelEnquire, and the pick is stored back on it. Picking a higher level fetches the next
 * list and clears every level below it. Submitting validates the form, then opens an OTP dialog
 * whose callback sends an Arena or Nexa request. That request is built from the field text and
 * from the "-"-separated codes of the chosen model and dealer. A thank-you sheet then leads back
 * to the home screen.
 */
package com.zenromex.customer.views.bottom_view.enquire

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.databinding.BottomEnquireBtdBinding
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.extensions.encodeToDateFormate
import com.zenromex.customer.utils.extensions.getProgressDialog
import com.zenromex.customer.utils.extensions.hideSoftKeyboard
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.utils.extensions.showDialogFragment
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.CustomeArrayAdapter
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.datamodel.BTDEnquireArenaRequest
import com.zenromex.customer.views.datamodel.BTDEnquireNexaRequest
import com.zenromex.customer.views.datamodel.BuyerListModel
import com.zenromex.customer.views.datamodel.CarModelListModel
import com.zenromex.customer.views.datamodel.CarModelRequest
import com.zenromex.customer.views.datamodel.CarTypeListModel
import com.zenromex.customer.views.datamodel.CityListModel
import com.zenromex.customer.views.datamodel.CityModelRequest
import com.zenromex.customer.views.datamodel.DealerListModel
import com.zenromex.customer.views.datamodel.DealerModelRequest
import com.zenromex.customer.views.datamodel.StateListModel
import com.zenromex.customer.views.fragment.OTPDialogFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EnquireFragmentBTD : BaseFragment<ViewModelEnquire>() {
    private val treasureTracking: TreasureTracking by inject()
    /**
     * Obtained with sharedViewModel, so it is scoped to the activity. Loaded lists and selections
     * outlive this fragment's view, which is why onViewCreated resets the selections.
     */
    private val viewModelEnquire: ViewModelEnquire by sharedViewModel()
    /**
     * Used here only to swap in the home screen from the thank-you sheet's button.
     */
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    /**
     * Built once, on first access, from the context available at that moment. The same instance is
     * then shown and dismissed by showProgress and passed into both submit paths.
     */
    private val dialog by lazy {
        context?.getProgressDialog()
    }

    /**
     * Hands BaseFragment the same shared instance that this fragment uses directly.
     */
    override fun getViewModel(): ViewModelEnquire = viewModelEnquire

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept. Every later view access goes through
        // requireView().findViewById, so it only works while the view exists.
        val binding = BottomEnquireBtdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the first list loads, so the progress callback is in place when getCarType
        // and getBuyerType start their requests.
        observer()
        clickListener()
        // The shared model may still hold choices from an earlier visit while the fields start
        // empty, so every selection starts again with the new view.
        viewModelEnquire.selectedCarType = null
        viewModelEnquire.selectedCarModel = null
        viewModelEnquire.selectedState = null
        viewModelEnquire.selectedCity = null
        viewModelEnquire.selectedDealer = null
        viewModelEnquire.selectedBuyerType = null
        // Only car type and buyer type are loaded up front because they need no earlier choice.
        // Models and states need the car type value, cities need the state, and dealers need the
        // city.
        getCarType()
        getBuyerType()
    }

    /**
     * Replaces the view model's showProgress lambda with one bound to this fragment's dialog.
     * Because the view model is shared, the most recent fragment to call this owns the callback.
     */
    private fun observer() {
        viewModelEnquire.apply {
            showProgress = {
                if (it) dialog?.show()
                else dialog?.dismiss()
            }
        }
    }

    private fun clickListener() {
        requireView().findViewById<ImageView>(R.id.toolbarKeyPad).setOnClickListener {
            activity?.onBackPressed()
        }

        // Each dropdown uses the same touch pattern. If its list is still empty, it requests the
        // list and returns true to consume the touch without opening anything. Otherwise it opens
        // the dropdown and returns false, so the field still handles the touch. The listener runs
        // for every motion event of a gesture, not once per tap.
        requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleType)
            .setOnTouchListener { _, _ ->
                if (viewModelEnquire.carTypeListData.isNullOrEmpty()) {
                    getCarType()
                } else {
                    requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleType)
                        .showDropDown()
                    return@setOnTouchListener false
                }
                return@setOnTouchListener true
            }
        requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleModel)
            .setOnTouchListener { _, _ ->
                if (viewModelEnquire.selectedCarType?.value.isNullOrEmpty()) {
                    context?.showToast("Please select the car type  before selecting the car model")
                    return@setOnTouchListener true
                }
                if (viewModelEnquire.carModelListData.isNullOrEmpty()) {
                    // This is the String overload, which loads the model list. The Int overload
                    // further down reads a part of the chosen model's value.
                    getCarModel(viewModelEnquire.selectedCarType?.value ?: "")
                } else {
                    requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleModel)
                        .showDropDown()
                    return@setOnTouchListener false
                }
                return@setOnTouchListener true
            }

        // States also depend only on the car type. Its value is sent as the channel of the
        // request.
        requireView().findViewById<AutoCompleteTextView>(R.id.etState).setOnTouchListener { _, _ ->
            if (viewModelEnquire.selectedCarType?.value.isNullOrEmpty()) {
                context?.showToast("Please select the car type  before selecting the state")
                return@setOnTouchListener true
            }
            if (viewModelEnquire.stateListData.isNullOrEmpty()) {
                getCityState(viewModelEnquire.selectedCarType?.value ?: "")
            } else {
                requireView().findViewById<AutoCompleteTextView>(R.id.etState).showDropDown()
                return@setOnTouchListener false
            }
            return@setOnTouchListener true
        }
        // Cities need both the chosen state's value and the car type's value.
        requireView().findViewById<AutoCompleteTextView>(R.id.etCity).setOnTouchListener { _, _ ->
            if (viewModelEnquire.selectedState?.value.isNullOrEmpty()) {
                context?.showToast("Please select the state before selecting the city")
                return@setOnTouchListener true
            }
            if (viewModelEnquire.cityListData.isNullOrEmpty()) {
                getCityList(
                    viewModelEnquire.selectedState?.value ?: "",
                    viewModelEnquire.selectedCarType?.value ?: ""
                )
            } else {
                requireView().findViewById<AutoCompleteTextView>(R.id.etCity).showDropDown()
                return@setOnTouchListener false
            }
            return@setOnTouchListener true
        }
        // Dealers need a chosen city. getDealerList reads the city and car type values itself.
        requireView().findViewById<AutoCompleteTextView>(R.id.etDealer).setOnTouchListener { _, _ ->
            if (viewModelEnquire.selectedCity?.value.isNullOrEmpty()) {
                context?.showToast("Please select the city before selecting the Dealer")
                return@setOnTouchListener true
            }
            if (viewModelEnquire.dealerListData.isNullOrEmpty()) {
                getDealerList()
            } else {
                requireView().findViewById<AutoCompleteTextView>(R.id.etDealer).showDropDown()
                return@setOnTouchListener false
            }
            return@setOnTouchListener true
        }

        // The buyer-type list depends on no other choice, so this field has no precondition.
        requireView().findViewById<AutoCompleteTextView>(R.id.etAditionalCar)
            .setOnTouchListener { _, _ ->
                if (viewModelEnquire.buyerListData.isNullOrEmpty()) {
                    getBuyerType()
                } else {
                    requireView().findViewById<AutoCompleteTextView>(R.id.etAditionalCar)
                        .showDropDown()
                    return@setOnTouchListener false
                }
                return@setOnTouchListener true
            }

        // The tracking event is sent before validation, so every tap is recorded, including taps
        // that fail valid().
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.BTDBUTTON_CLICK,
                TreasureConstant.EventCategory.BTDBUTTONCLICK,
                TreasureConstant.EventLabel.BTDBUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )
            if (valid()) {
                // The OTP dialog receives the mobile number to verify and an entry whose key and
                // value both name this screen.
                val bundel = Bundle().apply {
                    putString("EnquireFragmentBTD", "EnquireFragmentBTD")
                    putString(
                        "contactNumber",
                        requireView().findViewById<TextInputEditText>(R.id.etMobileBTD).text.toString()
                    )
                }
                OTPDialogFragment.getInstance().apply {
                    arguments = bundel
                    // Runs once the OTP step reports success. The branch is chosen by the display
                    // text of the car type, which must equal ARENA or NEXA exactly. Any other text
                    // submits nothing. Inside `apply` the receiver is the OTP fragment, whose own
                    // `viewModelEnquire` and `dialog` would shadow this fragment's.
                    click = {
                        when (this@EnquireFragmentBTD.viewModelEnquire.selectedCarType?.text) {
                            ARENA -> {
                                submitEnquireArena(this@EnquireFragmentBTD.dialog)
                            }
                            NEXA -> {
                                submitEnquireNexa(this@EnquireFragmentBTD.dialog)
                            }
                        }
                    }
                }.also { childFragmentManager.showDialogFragment(it) }
            }
        }
    }

    /**
     * Every argument is a positional String, so the order must match the BTDEnquireNexaRequest
     * constructor exactly. A swap still compiles. The name fills three slots, and the dealer and
     * model codes fill two each. The same time is sent in two date formats. The trailing lambda is
     * what the view model calls back with once the request returns.
     */
    private fun submitEnquireNexa(dialog: Dialog?) {
        viewModelEnquire.submitEnquireNexa(
            BTDEnquireNexaRequest(
                "Andriod",
                "1",
                encodeToDateFormate(formate = "dd-MM-yyyy HH:mm:ss"),
                encodeToDateFormate(formate = "dd-MMM-yyyy HH:mm:ss"),
                "MR",
                getSplitName(0),
                getSplitName(1),
                getSplitName(2),
                "",
                "",
                "",
                "",
                "",
                "",
                requireView().findViewById<TextInputEditText>(R.id.etMobileBTD).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.etEmailAddressBTD).text.toString(),
                getDelerCode(0),
                getDelerCode(1),
                encodeToDateFormate(formate = "dd-MMM-yyyy"),
                "9AM - 12noon",
                "I",
                getCarModel(0),
                getCarModel(1),
                getColorNexa(),
                "C",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "rand",
                viewModelEnquire.selectedBuyerType?.value?:"",
                "WEB",
                "MDA",
                "",
                "2"
            )
        ) {
            // The dialog comes in as a parameter and is closed here, before the thank-you sheet
            // appears.
            dialog?.dismiss()
            ThankYouBTDBottomSheet().apply {
                // Not cancelable, so the sheet can only be left through its click action.
                isCancelable = false
                click = {
                    activity?.supportFragmentManager?.popBackStack(null, 1)
                    dashBoardViewModel.replaceFragment(
                        activity!!.supportFragmentManager,
                        HomeFragment.getInstance(),
                        tag = "Home_fragment"
                    )
                }
            }.also { childFragmentManager.showDialogFragment(it, "thankYou") }

        }
    }

    /**
     * Built the same way as the Nexa request, but with its own positional order. It has a
     * slash-separated timestamp, a colour from getColorArena and no buyer type, even though
     * valid() still requires one.
     */
    private fun submitEnquireArena(dialog: Dialog?) {
        viewModelEnquire.submitEnquireArena(
            BTDEnquireArenaRequest(
                "MDA",
                "WEB",
                "Andriod",
                "1",
                encodeToDateFormate(formate = "dd/MM/yyyy HH:mm:ss"),
                "1",
                encodeToDateFormate(formate = "dd-MMM-yyyy HH:mm:ss"),
                "MR",
                getSplitName(0),
                getSplitName(1),
                getSplitName(2),
                "",
                "",
                "",
                "",
                "",
                "",
                requireView().findViewById<TextInputEditText>(R.id.etMobileBTD).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.etEmailAddressBTD).text.toString(),
                getDelerCode(0),
                getDelerCode(1),
                encodeToDateFormate(formate = "dd-MMM-yyyy"),
                "9AM - 12noon",
                "I",
                getCarModel(0),
                getCarModel(1),
                getColorArena(),
                "",
                "",
                "",
                "",
                "",
                ""
            )
        ) {
            dialog?.dismiss()
            ThankYouBTDBottomSheet().apply {
                isCancelable = false
                click = {
                    activity?.supportFragmentManager?.popBackStack(null, 1)
                    dashBoardViewModel.replaceFragment(
                        activity!!.supportFragmentManager,
                        HomeFragment.getInstance(),
                        tag = "Home_fragment"
                    )
                }
            }.also { childFragmentManager.showDialogFragment(it, "thankYou") }

        }
    }

    /**
     * Splits the name field on single spaces and returns the word at index, or "" when there are
     * fewer words. "Ann Lee Roy Day" gives "Ann", "Lee" and "Roy", and the fourth word is never
     * sent. "Ann Lee" gives "" at index 2. A double space yields an empty piece, so "Ann  Lee"
     * gives "" at index 1.
     */
    private fun getSplitName(index: Int): String {
        val split = requireView().findViewById<TextInputEditText>(R.id.etNameBTD).text?.split(" ")
        return if (split != null && split.size > index) {
            split[index]
        } else ""
    }

    /**
     * Returns one "-"-separated part of the chosen model's value. "X1-Y2" gives "X1" at 0 and "Y2"
     * at 1. A value without a dash gives "" at 1, and no model at all gives "".
     */
    private fun getCarModel(index: Int): String {
        val split = viewModelEnquire.selectedCarModel?.value?.split("-")
        return if (split != null && split.size > index) {
            split[index]
        } else ""
    }

    /**
     * Works the same way as the model lookup, but on the chosen dealer's value. Part 0 and part 1
     * go into separate request fields.
     */
    private fun getDelerCode(index: Int): String {
        val split = viewModelEnquire.selectedDealer?.value?.split("-")
        return if (split != null && split.size > index) {
            split[index]
        } else ""
    }

    /**
     * The colour code is chosen by the model value's prefix before the first "-". Only the listed
     * prefixes get the first code. Every other prefix, including "" when no model is chosen, gets
     * the second.
     */
    private fun getColorArena(): String {
        return when (viewModelEnquire.selectedCarModel?.value?.split(
            "-"
        )?.get(0) ?: "") {
            "DR", "SR", "CE", "SM", "DM", "VB", "ER" -> "ZHJ"
            else -> "26U"
        }
    }

    /**
     * Works the same way for Nexa models. "CI" and "XL" share a code, and unlisted or missing
     * prefixes fall to the last branch.
     */
    private fun getColorNexa(): String {
        return when (viewModelEnquire.selectedCarModel?.value?.split(
            "-"
        )?.get(0) ?: "") {
            "CI" -> "ZYR"
            "IG" -> "Z2S"
            "BA" -> "Z7Q"
            "XL" -> "ZYR"
            else -> "ZTL"
        }
    }


    /**
     * Checks run in screen order and stop at the first failure, which shows one toast and returns
     * false. The dropdown checks look at the stored selection, not the field text. Typed text that
     * was never picked from a list leaves the selection null and fails.
     */
    private fun valid(): Boolean {
        requireView().findViewById<TextInputEditText>(R.id.etNameBTD).text.toString().run {
            // The raw text must be at least three characters, spaces included. "Al" fails and
            // "Ali" passes.
            if (length <= 2) {
                context?.showToast("Please enter your name.")
                return false
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.etMobileBTD).text.toString().run {
            if (isEmpty()) {
                context?.showToast("Please enter mobile number.")
                return false
            } else if (!NetworkUtils.validateMobileUser(this)) {
                context?.showToast("Please enter valid 10-digit mobile number.")
                return false
            }
        }

        // Since choosing a parent clears its children, a model, state, city or dealer left over
        // from a previous car type cannot pass these checks.
        if (!viewModelEnquire.selectedCarType?.value.isNotNullOrEmpty()) {
            context?.showToast("Please select car type.")
            return false
        }

        if (!viewModelEnquire.selectedCarModel?.value.isNotNullOrEmpty()) {
            context?.showToast("Please select car model.")
            return false
        }
        if (!viewModelEnquire.selectedState?.value.isNotNullOrEmpty()) {
            context?.showToast("Please select state.")
            return false
        }
        if (!viewModelEnquire.selectedCity?.value.isNotNullOrEmpty()) {
            context?.showToast("Please select city.")
            return false
        }
        if (!viewModelEnquire.selectedDealer?.value.isNotNullOrEmpty()) {
            context?.showToast("Please select dealer.")
            return false
        }
        if (!viewModelEnquire.selectedBuyerType?.value.isNotNullOrEmpty()) {
            context?.showToast("Please select additional car.")
            return false
        }

        // The declaration checkbox is checked last, so its toast appears only once every other
        // field is valid.
        if (requireView().findViewById<AppCompatCheckBox>(R.id.cbConditionBTD).isChecked.not()) {
            context?.showToast("Please select the declaration box.")
            return false
        }
        return true
    }

    private fun getCarType() {
        // The adapter function is passed as a callback, and the view model calls it with the
        // fetched list.
        viewModelEnquire.carType(::carTypeAdapter)
    }

    private fun getCarModel(carType: String) {
        viewModelEnquire.getCarModel(CarModelRequest(carType), ::carModelAdapter)
    }

    private fun getCityState(chanel: String) {
        // The state request reuses CarModelRequest, with the car type value in its only field.
        viewModelEnquire.getStateList(CarModelRequest(chanel), ::stateAdapter)
    }

    private fun getCityList(stateCode: String, channel: String) {
        viewModelEnquire.getCityList(CityModelRequest(stateCode, channel), ::cityAdpter)
    }

    private fun getDealerList() {
        // Reads the city and car type straight from the view model. A missing choice is sent as
        // "".
        viewModelEnquire.getDealerList(
            DealerModelRequest(
                viewModelEnquire.selectedCity?.value ?: "",
                viewModelEnquire.selectedCarType?.value ?: ""
            ), ::dealerAdapter
        )
    }

    private fun getBuyerType() {
        viewModelEnquire.getBuyerType(::buyerTypeAdapter)
    }

    /**
     * Fills the car type field with the entries' display texts. Threshold 1 means suggestions
     * appear after one typed character. An item click maps the chosen text back to its entry.
     */
    private fun carTypeAdapter(carListData: List<CarTypeListModel>) {
        val carType = carListData.map { it.text }
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            carType
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleType).apply {
            threshold = 1
            setAdapter(arrayAdapter)
            setTextColor(Color.BLACK)
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleType)
            .setOnItemClickListener { parent, _, position, _ ->
                activity?.hideSoftKeyboard()
                requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleType).clearFocus()
                // The match is by display text, so with duplicate texts the first entry wins. If
                // nothing matches, the previous selection is kept.
                val carNama = parent.getItemAtPosition(position).toString()
                for (cars in carListData) {
                    if (carNama == cars.text) {
                        viewModelEnquire.selectedCarType = cars
                        break
                    }
                }
                // Both dependent lists are requested right away for the new type, so their
                // adapters are replaced before the user opens them.
                getCarModel(viewModelEnquire.selectedCarType?.value ?: "")
                getCityState(viewModelEnquire.selectedCarType?.value ?: "")
                // Clears the lower fields and their selections so that valid() cannot accept
                // choices made under the previous car type. Buyer type is left alone because it
                // does not depend on car type.
                requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleModel).setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.etState).setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.etCity).setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.etDealer).setText("")
                viewModelEnquire.selectedCarModel = null
                viewModelEnquire.selectedState = null
                viewModelEnquire.selectedCity = null
                viewModelEnquire.selectedDealer = null
            }
    }

    /**
     * Only records the chosen model. No other list depends on it, so nothing is cleared or
     * fetched.
     */
    private fun carModelAdapter(carModelListsData: List<CarModelListModel>) {
        val carModelName = carModelListsData.map { it.text }
        val arrayAdapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                carModelName
            )
        requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleModel).apply {
            threshold = 1
            setAdapter(arrayAdapter)
            setTextColor(Color.BLACK)
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleModel)
            .setOnItemClickListener { parent, _, position, _ ->
                activity?.hideSoftKeyboard()
                requireView().findViewById<AutoCompleteTextView>(R.id.etVehicleModel).clearFocus()
                val carModelNama = parent.getItemAtPosition(position).toString()
                for (carModel in carModelListsData) {
                    if (carModelNama == carModel.text) {
                        viewModelEnquire.selectedCarModel = carModel
                        break
                    }
                }
            }
    }

    /**
     * Choosing a state fetches cities for that state and the current car type, then clears city
     * and dealer.
     */
    private fun stateAdapter(stateList: List<StateListModel>) {
        val stateName = stateList.map { it.text }
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            stateName
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.etState).apply {
            threshold = 1
            setAdapter(arrayAdapter)
            setTextColor(Color.BLACK)
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.etState)
            .setOnItemClickListener { parent, _, position, _ ->
                activity?.hideSoftKeyboard()
                requireView().findViewById<AutoCompleteTextView>(R.id.etState).clearFocus()
                // Despite the name, this local holds the picked display text, which is compared
                // with each entry's text.
                val etState = parent.getItemAtPosition(position).toString()
                for (stateCode in stateList) {
                    if (etState == stateCode.text) {
                        viewModelEnquire.selectedState = stateCode
                        break
                    }
                }
                getCityList(
                    viewModelEnquire.selectedState?.value ?: "",
                    viewModelEnquire.selectedCarType?.value ?: ""
                )
                requireView().findViewById<AutoCompleteTextView>(R.id.etCity).setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.etDealer).setText("")
                viewModelEnquire.selectedCity = null
                viewModelEnquire.selectedDealer = null
            }
    }

    /**
     * Choosing a city fetches its dealers and clears any dealer already chosen.
     */
    private fun cityAdpter(cityDataList: List<CityListModel>) {
        val cityName = cityDataList.map { it.text }
        val arrayAdapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                cityName
            )
        requireView().findViewById<AutoCompleteTextView>(R.id.etCity).apply {
            threshold = 1
            setAdapter(arrayAdapter)
            setTextColor(Color.BLACK)
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.etCity)
            .setOnItemClickListener { parent, _, position, _ ->
                activity?.hideSoftKeyboard()
                requireView().findViewById<AutoCompleteTextView>(R.id.etCity).clearFocus()
                val cityNama = parent.getItemAtPosition(position).toString()
                for (city in cityDataList) {
                    if (cityNama == city.text) {
                        viewModelEnquire.selectedCity = city
                        break
                    }
                }
                getDealerList()
                requireView().findViewById<AutoCompleteTextView>(R.id.etDealer).setText("")
                viewModelEnquire.selectedDealer = null
            }
    }

    /**
     * This is the only list that uses CustomeArrayAdapter with a custom row layout. The others use
     * the platform's simple_list_item_1.
     */
    private fun dealerAdapter(dealerDataList: List<DealerListModel>) {
        val dealerName = dealerDataList.map { it.text }
        val arrayAdapter = CustomeArrayAdapter(requireContext(), R.layout.custom_autocomplete_list,
            dealerName
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.etDealer).apply {
            threshold = 1
            setAdapter(arrayAdapter)
            setTextColor(Color.BLACK)
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.etDealer)
            .setOnItemClickListener { parent, _, position, _ ->
                activity?.hideSoftKeyboard()
                requireView().findViewById<AutoCompleteTextView>(R.id.etDealer).clearFocus()
                val dealerNama = parent.getItemAtPosition(position).toString()
                for (dealer in dealerDataList) {
                    if (dealerNama == dealer.text) {
                        viewModelEnquire.selectedDealer = dealer
                        break
                    }
                }
            }
    }

    /**
     * The locals here carry dealer-style names but hold buyer-type entries. The chosen entry's
     * value is sent only in the Nexa request.
     */
    private fun buyerTypeAdapter(buyerListData: List<BuyerListModel>) {
        val dealerName = buyerListData.map { it.text }
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            dealerName
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.etAditionalCar).apply {
            threshold = 1
            setAdapter(arrayAdapter)
            setTextColor(Color.BLACK)
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.etAditionalCar)
            .setOnItemClickListener { parent, _, position, _ ->
                activity?.hideSoftKeyboard()
                requireView().findViewById<AutoCompleteTextView>(R.id.etAditionalCar).clearFocus()
                val dealerNama = parent.getItemAtPosition(position).toString()
                for (dealer in buyerListData) {
                    if (dealerNama == dealer.text) {
                        viewModelEnquire.selectedBuyerType = dealer
                        break
                    }
                }
            }
    }

    /**
     * Compared with the chosen car type's display text, not its value. The match is exact and
     * case-sensitive, so any other text sends no request after OTP success.
     */
    companion object {
        val NEXA = "Nexa"
        val ARENA = "Arena"
    }
}
