/*
 * Loads the lookup lists for an enquiry screen (car types, car models, states, cities, dealers,
 * buyer types), requests an OTP for a mobile number, and submits enquiries to two separate
 * endpoints. Most loaders follow the same path: get an API service from the injected
 * NetworkModule, run the call on the IO scheduler, and deliver on the main thread. Each loader
 * also turns showProgress on at subscribe and off at error or completion. On a response code of
 * 200 with items, the loader caches the list in its field and passes it to the success callback.
 * Otherwise it clears that field and usually shows a toast. The cached lists, the selected values
 * and the progress callback are shared state for the screen that owns this view model.
 */
package com.zenromex.customer.views.bottom_view.enquire

import android.app.Application
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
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
import com.zenromex.customer.views.datamodel.input_response.SentFeedbackInput

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Holding the Application rather than an Activity lets toasts and string lookups work without a
 * screen reference. KoinComponent is what allows the field injection of networkModule below.
 */
class ViewModelEnquire(val context: Application) : BaseViewModel(), KoinComponent {

    /**
     * Each cache holds only the last successful non-empty response of its loader. Every failure
     * path resets it to null, so null means either not loaded yet or the last load failed.
     */
    var stateListData: List<StateListModel>? = null
    var cityListData: List<CityListModel>? = null
    var dealerListData: List<DealerListModel>? = null
    var buyerListData: List<BuyerListModel>? = null
    var carTypeListData: List<CarTypeListModel>? = null
    var carModelListData: List<CarModelListModel>? = null

    /**
     * No method in this class reads or writes these selections. The screen stores the user's
     * choices here next to the lists they came from.
     */
    var selectedCarType: CarTypeListModel? = null
    var selectedCarModel: CarModelListModel? = null
    var selectedState: StateListModel? = null
    var selectedCity: CityListModel? = null
    var selectedDealer: DealerListModel? = null
    var selectedBuyerType: BuyerListModel? = null

    /**
     * Pairs the enquireForm flag given to submitEnquireCreationDetail with the OTP response, so an
     * observer can tell which form asked for the OTP.
     */
    var otpOutput = MutableLiveData<Pair<Boolean, EnquireOtpOutput>>()

    /**
     * Set by the UI. When it is null, requests still run but no progress indicator is toggled.
     */
    var showProgress: ((Boolean) -> Unit)? = null

    /**
     * city and driverSchholName start as empty strings, while the three fields after them start as
     * null. None of them is read inside this class.
     */
    var city: String? = ""
    var driverSchholName: String? = ""
    var parentGroup: String? = null
    var dealerMapCd: String? = null
    var locCD: String? = null

    /**
     * Resolved from Koin on first access, so NetworkModule must be registered before any request
     * method here is called.
     */
    private val networkModule: NetworkModule by inject()


    /**
     * Builds a new EnquireRepository on every call. The base class's cityStateListAsync takes the
     * connectivity flag and produces the LiveData that is returned.
     */
    fun cityStateList(isConnected: Boolean): MutableLiveData<Resource<Any>> {
        return cityStateListAsync(
            isConnected,
            EnquireRepository(networkModule).cityStateListAsync()
        )
    }

    /**
     * Goes through the same cityStateListAsync helper as cityStateList and differs only in the
     * repository call it passes.
     */
    fun cityList(isConnected: Boolean): MutableLiveData<Resource<Any>> {
        return cityStateListAsync(
            isConnected,
            EnquireRepository(networkModule).cityListAsync()
        )
    }

    fun getDrivingSchoolApi(
        isConnected: Boolean, cityId: String
    ): MutableLiveData<Resource<Any>> {
        // The driving-school lookup is keyed only by the city id.
        val request = DrivingSchoolNameInput(cityId)
        return enquireAsync(
            isConnected,
            EnquireRepository(networkModule).getDrivingSchoolDetail(request)
        )
    }

    fun getEnquireCreation(
        isConnected: Boolean,
        parentGroup: String,
        dealerMapCd: String,
        locCD: String,
        mdsCourseTitle: String,
        drivingSchool: String,
        fullName: String,
        lastName: String,
        gender: String,
        dob: String,
        mobileNumber: String,
        emailAddress: String,
        cityId: String
    ): MutableLiveData<Resource<Any>> {
        // Only part of the form fields is sent with the enquiry
        val request = EnquiryCreationInput(
            parentGroup,
            dealerMapCd,
            locCD,
            fullName,
            mobileNumber,
            emailAddress,
            "MSDSA",
            "APP"
        )

        // Unlike the list loaders, this result reaches the caller only through the LiveData from
        // enquireCreationAsync, not through a callback.
        return enquireCreationAsync(
            isConnected,
            EnquireRepository(networkModule).getEnquireCreation(request)
        )
    }

    /**
     * Only mobileNum goes into the request; the other text arguments are only logged. The same
     * otpOutput instance is returned on every call, so an observer attached once sees each later
     * result.
     */
    fun submitEnquireCreationDetail(
        fullName: String,
        mobileNum: String,
        emailAddress: String,
        city: String,
        drivingSchool: String,
        enquireForm: Boolean,
        success: (Pair<Boolean, EnquireOtpOutput>) -> Unit
    ): MutableLiveData<Pair<Boolean, EnquireOtpOutput>> {

        Log.d(
            "qqqqqqqq",
            fullName + " " + mobileNum + " " + emailAddress + " " + city + " " + drivingSchool
        )

        val request = SentFeedbackInput(mobileNum)
        // Uses createBaseApiServicesSecond, a different service from the one the list loaders use.
        mCompositeDisposable.add(networkModule.createBaseApiServicesSecond().getEnquireOtpOutput(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress?.invoke(true)
            }
            .doOnError {
                showProgress?.invoke(false)
            }.doOnComplete {
                showProgress?.invoke(false)
            }
            .subscribe({
                // Both the LiveData and the callback receive the same pair. Setting value is valid
                // here because observeOn has moved delivery to the main thread.
                otpOutput.value = Pair(enquireForm, it)
                success(Pair(enquireForm, it))
            }, {
                // On failure only a toast is shown. otpOutput keeps its previous value and success
                // is not called.
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }))

        return this.otpOutput
    }

    /**
     * On 200 with items, it caches the list and calls success. On an empty list it clears the
     * cache without calling success or showing a toast. On any other code it clears the cache and
     * toasts the response's error text.
     */
    fun carType(success: (List<CarTypeListModel>) -> Unit) {
        mCompositeDisposable.add(
            networkModule.createBaseApiService()
                .getCarTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }.doOnError {
                    showProgress?.invoke(false)
                }.doOnComplete {
                    showProgress?.invoke(false)
                }.subscribe({
                    // code is a field of the response body. Transport failures skip this branch
                    // and go to the error consumer instead.
                    if (it.code == 200) {
                        if (it.listItems.isNotEmpty()) {
                            this.carTypeListData = it.listItems
                            success(it.listItems)
                        } else {
                            context.getString(R.string.no_data_found)
                            carTypeListData = null
                        }
                    } else {
                        carTypeListData = null
                        context.showToast(it.error)
                    }
                }, {
                    carTypeListData = null
                    context.showToast(it.message.orEmpty())
                })
        )
    }

    /**
     * An empty model list clears carModelListData silently: no toast, and success is not called.
     * The caller gets no signal in that case.
     */
    fun getCarModel(request: CarModelRequest, success: (List<CarModelListModel>) -> Unit) {
        mCompositeDisposable.add(
            networkModule.createBaseApiService()
                .getCarModelList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }.doOnError {
                    showProgress?.invoke(false)
                }.doOnComplete {
                    showProgress?.invoke(false)
                }.subscribe({
                    if (it.code == 200) {
                        if (it.listItems.isNotEmpty()) {
                            carModelListData = it.listItems
                            success(it.listItems)
                        } else {
                            carModelListData = null
                        }
                    } else {
                        carModelListData = null
                        context.showToast(it.error)
                    }
                }, {
                    carModelListData = null
                    context.showToast(it.message.orEmpty())
                })
        )
    }

    /**
     * Takes a CarModelRequest as its filter. An empty result shows the no_data_found string and
     * clears stateListData.
     */
    fun getStateList(request: CarModelRequest, success: (List<StateListModel>) -> Unit) {
        mCompositeDisposable.add(
            networkModule.createBaseApiService()
                .getSattelList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }
                .doOnError {
                    showProgress?.invoke(false)
                }
                .doOnComplete {
                    showProgress?.invoke(false)
                }
                .subscribe({
                    if (it.code == 200) {
                        if (it.listItems.isNotEmpty()) {
                            stateListData = it.listItems
                            success(it.listItems)
                        } else {
                            stateListData = null
                            context.showToast(context.getString(R.string.no_data_found))
                        }
                    } else {
                        context.showToast(it.error)
                        stateListData = null
                    }
                }, {
                    context.showToast(it.message.orEmpty())
                    stateListData = null
                })
        )
    }

    /**
     * Works like getStateList, but with a CityModelRequest and the cityListData cache.
     */
    fun getCityList(request: CityModelRequest, success: (List<CityListModel>) -> Unit) {
        mCompositeDisposable.add(
            networkModule.createBaseApiService()
                .getCityList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }.doOnError {
                    showProgress?.invoke(false)
                }.doOnComplete {
                    showProgress?.invoke(false)
                }.subscribe({
                    if (it.code == 200) {
                        if (it.listItems.isNotEmpty()) {
                            this.cityListData = it.listItems
                            success(it.listItems)
                        } else {
                            context.showToast(context.getString(R.string.no_data_found))
                            cityListData = null
                        }
                    } else {
                        context.showToast(it.error)
                        cityListData = null
                    }
                }, {
                    context.showToast(it.message.orEmpty())
                    cityListData = null
                })
        )
    }

    /**
     * Same flow keyed by a DealerModelRequest. An empty list toasts no_data_found and leaves
     * dealerListData null.
     */
    fun getDealerList(request: DealerModelRequest, success: (List<DealerListModel>) -> Unit) {
        mCompositeDisposable.add(
            networkModule.createBaseApiService()
                .getDealerList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }.doOnError {
                    showProgress?.invoke(false)
                }.doOnComplete {
                    showProgress?.invoke(false)
                }.subscribe({
                    if (it.code == 200) {
                        if (it.listItems.isNotEmpty()) {
                            this.dealerListData = it.listItems
                            success(it.listItems)
                        } else {
                            dealerListData = null
                            context.showToast(context.getString(R.string.no_data_found))
                        }
                    } else {
                        dealerListData = null
                        context.showToast(it.error)
                    }
                }, {
                    dealerListData = null
                    context.showToast(it.message.orEmpty())
                })
        )
    }

    /**
     * Takes no request. As in getCarModel, an empty list clears buyerListData with no toast and no
     * success call.
     */
    fun getBuyerType(success: (List<BuyerListModel>) -> Unit) {
        mCompositeDisposable.add(
            networkModule.createBaseApiService()
                .getBuyerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }.doOnError {
                    showProgress?.invoke(false)
                }.doOnComplete {
                    showProgress?.invoke(false)
                }.subscribe({
                    if (it.code == 200) {
                        if (it.listItems.isNotEmpty()) {
                            this.buyerListData = it.listItems
                            success(it.listItems)
                        } else {
                            buyerListData = null
                        }
                    } else {
                        context.showToast(it.error)
                        buyerListData = null
                    }
                }, {
                    context.showToast(it.message.orEmpty())
                    buyerListData = null
                })
        )
    }

    /**
     * Sent through the Arena client from NetworkModule. success takes no arguments and runs only
     * when the body code is 200. Otherwise the error text, or an empty string when it is null, is
     * toasted.
     */
    fun submitEnquireArena(request: BTDEnquireArenaRequest, success: () -> Unit) {
        mCompositeDisposable.add(
            networkModule.retrofitClientArenaBTD()
                .submitEnquireBTDArena(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }.doOnError {
                    showProgress?.invoke(false)
                }.doOnComplete {
                    showProgress?.invoke(false)
                }.subscribe({
                    if (it.code == 200) {
                        success()
                    } else {
                        // The Elvis operator turns a null error into an empty toast instead of
                        // passing null.
                        context.showToast(it.error ?: "")
                    }
                }, {
                    context.showToast(it.message.orEmpty())
                })
        )
    }

    /**
     * Mirrors submitEnquireArena but uses the Nexa client. On a non-200 code it toasts the
     * response's message field rather than its error field.
     */
    fun submitEnquireNexa(request: BTDEnquireNexaRequest, success: () -> Unit) {
        mCompositeDisposable.add(
            networkModule.retrofitClientNexaBTD()
                .submitEnquireBTDNexa(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }.doOnError {
                    showProgress?.invoke(false)
                }.doOnComplete {
                    showProgress?.invoke(false)
                }.subscribe({
                    if (it.code == 200) {
                        success()
                    } else {
                        context.showToast(it.message)
                    }
                }, {
                    // Errors from the stream itself, not from a body code, show the throwable's
                    // message, with null turned into an empty string.
                    context.showToast(it.message.orEmpty())
                })
        )
    }

}
