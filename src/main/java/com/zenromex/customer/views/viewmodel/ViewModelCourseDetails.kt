/*
 * Backs a course details screen by holding course and pricing state and running network requests
 * through an injected NetworkModule, each subscribed on the IO scheduler with results delivered on
 * the main thread. Each request drives the optional showProgress callback, turning it on at
 * subscription and off on error or completion, then hands its outcome to caller-supplied lambdas;
 * every failure also shows a Toast with the error message. Only getCourseCityList writes back into
 * this object (cityList), and the OTP request also publishes its result through otpOutput.
 */
package com.zenromex.customer.views.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.bottom_view.enquire.EnquireOtpOutput
import com.zenromex.customer.views.datamodel.AssistanceDataResponse
import com.zenromex.customer.views.datamodel.AssistancePriceResponse
import com.zenromex.customer.views.datamodel.CityWisePriceRequest
import com.zenromex.customer.views.datamodel.CityWisePriceResponse
import com.zenromex.customer.views.datamodel.CourseCategoryList
import com.zenromex.customer.views.datamodel.CourseChildDataList
import com.zenromex.customer.views.datamodel.CourseCity
import com.zenromex.customer.views.datamodel.CourseRecommendationRequest
import com.zenromex.customer.views.datamodel.input_response.SentFeedbackInput
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

class ViewModelCourseDetails(val context: Application) : BaseViewModel(), KoinComponent {
    /**
     * Injected lazily by Koin on first access; the OTP request goes through
     * createBaseApiServicesSecond while every other request uses createBaseApiService.
     */
    private val networkRequest: NetworkModule by inject()

    /**
     * Read at subscription time, so it must be assigned before a request starts to see that
     * request's progress; while null, progress updates are skipped.
     */
    var showProgress: ((Boolean) -> (Unit))? = null

    /**
     * The Boolean half is the courseTitleForm flag passed through unchanged, letting an observer
     * tell which form asked for the OTP.
     */
    var otpOutput: MutableLiveData<Pair<Boolean, EnquireOtpOutput>> = MutableLiveData()

    fun submitCourseInterestedOTPForm(
        mdsCourseTitle: String,
        fullName: String,
        mobileNum: String,
        emailAddress: String, city: String, drivingSchool: String, gender: String, dob: String,
        courseTitleForm: Boolean, success: (Pair<Boolean, EnquireOtpOutput>) -> Unit
    ): MutableLiveData<Pair<Boolean, EnquireOtpOutput>> {
        // Of all these fields only mobileNum is sent to the server; the rest are only logged.
        Log.d("qqqqqqqq", "$mdsCourseTitle $fullName $mobileNum $emailAddress $city $drivingSchool $gender $dob")
        val sentFeedbackInput = SentFeedbackInput(mobileNum)
        networkRequest.createBaseApiServicesSecond().getEnquireOtpOutput(sentFeedbackInput)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress?.invoke(true)
            }.doOnError {
                showProgress?.invoke(false)
            }.doOnComplete {
                showProgress?.invoke(false)
            }
            .subscribe({
                // The same pair goes both to the LiveData and to the success callback, so a caller
                // that observes otpOutput and also passes a callback handles each result twice.
                otpOutput.value = Pair(courseTitleForm, it)
                success(Pair(courseTitleForm, it))
            }, {
                // On failure neither otpOutput nor success is touched, so the only sign of the
                // error is this Toast.
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            })
        // Returned right away, before the request finishes; its value arrives later on the main
        // thread.
        return otpOutput
    }

    /**
     * Apart from cityList, none of these fields is assigned in this class; their values come from
     * whoever holds the view model.
     */
    var courseDetails: CourseChildDataList? = null
    var imgUrl: String? = null
    var description: String? = null
    var basePrice: Int = 0
    var cityList: List<CourseCity> = ArrayList()
    var coursesList: ArrayList<CourseCategoryList>? = arrayListOf()
    var viewCourse: String = ""
    var parentPosition: Int? = null
    var title: String = ""
    /**
     * The Disposable returned by subscribe is not kept, hence the suppressed lint check; the same
     * holds for the methods below.
     */
    @SuppressLint("CheckResult")
    fun saveCourseData(request: CourseRecommendationRequest, success: (Pair<Boolean, String>) -> Unit) {
        networkRequest.createBaseApiService()
            .saveCourseData(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress?.invoke(true)
            }.doOnError {
                showProgress?.invoke(false)
            }.doOnComplete {
                showProgress?.invoke(false)
            }
            .subscribe({ res ->
                success.invoke(Pair(true,res.message))
            }, {
                // Falls back to toString when the throwable has no message, so the callback gets a
                // non-null string, for example the exception's class name.
                success?.invoke(Pair(false,it.message ?: it.toString()))
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            })
    }

    @SuppressLint("CheckResult")
    fun getValueAddedData(success: (AssistanceDataResponse) -> Unit, err: (String) -> Unit) {
        networkRequest.createBaseApiService()
            .getValueAddedData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress?.invoke(true)
            }.doOnError {
                showProgress?.invoke(false)
            }.doOnComplete {
                showProgress?.invoke(false)
            }
            .subscribe({ res ->
                if(res.code==200) {
                    success.invoke(res)
                }else{
                    err.invoke(res.message)
                }
            }, {
                err.invoke(it.message!!)
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            })
    }
    @SuppressLint("CheckResult")
    fun getAssistancePrice(success: (AssistancePriceResponse) -> Unit, err: (String) -> Unit) {
        networkRequest.createBaseApiService()
            .getAssistancePrice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress?.invoke(true)
            }.doOnError {
                showProgress?.invoke(false)
            }.doOnComplete {
                showProgress?.invoke(false)
            }
            .subscribe({ res ->
                if(res.code==200) {
                    success.invoke(res)
                }else{
                    err.invoke(res.message)
                }
            }, {
                err.invoke(it.message!!)
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            })
    }

    @SuppressLint("CheckResult")
    fun getCourseCityList(success: () -> Unit, err: (String) -> Unit) {
        networkRequest.createBaseApiService()
            .getCourseCityList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress?.invoke(true)
            }.doOnError {
                showProgress?.invoke(false)
            }.doOnComplete {
                showProgress?.invoke(false)
            }
            .subscribe({ res ->
                if(res.code==200) {
                    // Stored before success runs so the callback can read the new list straight
                    // from cityList instead of receiving it as an argument.
                    cityList = res.listItems
                    success.invoke()
                }else{
                    err.invoke(res.message)
                }
            }, {
                err.invoke(it.message!!)
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            })
    }

    @SuppressLint("CheckResult")
    fun getBasePrice(city:String, success: (CityWisePriceResponse) -> Unit, err: (String) -> Unit) {
        // The city is wrapped in a CityWisePriceRequest; the response goes only to success and is
        // not copied into basePrice.
        networkRequest.createBaseApiService()
            .getBasePrice(CityWisePriceRequest(city))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress?.invoke(true)
            }.doOnError {
                showProgress?.invoke(false)
            }.doOnComplete {
                showProgress?.invoke(false)
            }
            .subscribe({ res ->
                if(res.code==200) {
                    success.invoke(res)
                }else{
                    err.invoke(res.message)
                }
            }, {
                err.invoke(it.message!!)
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            })
    }
}
