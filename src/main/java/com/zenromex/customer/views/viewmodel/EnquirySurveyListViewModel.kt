/*
 * Loads the enquiry survey list and submits survey responses, each as an RxJava request on the
 * service built by NetworkModule.createBaseApiServicesSecond(). Work runs on the IO scheduler and
 * results are delivered on the Android main thread. Both requests call the optional showProgress
 * hook with true on subscribe and with false on error or completion. Results reach the caller
 * through the success and error callbacks. Every subscription goes into one CompositeDisposable,
 * which onCleared empties so that pending requests stop delivering once the ViewModel is gone.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.R
import com.zenromex.customer.retrofit.ApiInterface
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.views.datamodel.EnquirySurveyListResponse
import com.zenromex.customer.views.datamodel.EnquirySurveyRequest
import com.zenromex.customer.views.datamodel.EnquirySurveyResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

class EnquirySurveyListViewModel(private val context: Application) :
    AndroidViewModel(context), KoinComponent {
    private val apiInterface : ApiInterface by inject()
    private val disposable = CompositeDisposable()
    var enquirySurveyListResponse = MutableLiveData<EnquirySurveyListResponse>()
    /**
     * Koin resolves this lazily on first access, and both request methods build their service from
     * it.
     */
    private val networkRequest: NetworkModule by inject()

    private val submitSurveyResponse = MutableLiveData<List<EnquirySurveyResponse>>()

    /**
     * The host sets this before starting a request, and while it is null no progress is shown.
     */
    var showProgress: ((Boolean) -> Unit)? = null
    /**
     * A response with code 200 goes to success. Any other code passes response.message to
     * publishError. For example, code 404 with message "Not found" calls publishError("Not
     * found"). A transport failure only prints its stack trace, so neither callback runs.
     */
    fun gerEnquirySurveyList(success: ((EnquirySurveyListResponse) -> Unit)? = null, publishError: ((String) -> Unit)? = null)
    : MutableLiveData<EnquirySurveyListResponse> {


        disposable.add(
            networkRequest
                .createBaseApiServicesSecond()
          .getEnquirySurvey()
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    showProgress?.invoke(true)
                }
                .doOnError {
                    // Progress is switched off on both terminal paths, so the indicator stops
                    // whether the stream fails or completes.
                    showProgress?.invoke(false)
                }
                .doOnComplete {
                    showProgress?.invoke(false)
                }
                .subscribe({ response ->
                    if (response.code == 200) {
                        success?.invoke(response)
                    } else {
                        publishError?.invoke(response.message)
                    }
                }, { error ->
                    error.printStackTrace()
                })
        )

        // The LiveData is handed back as it stands, and this method does not set it.
        return enquirySurveyListResponse
    }

    /**
     * The request is built with enqNo in fourth position, after locCD, so the parameter order of
     * this method differs from the order in the request.
     */
    fun submitSurveyResponse(enqNo: String, parentGroup: String, dealerMapCd: String, locCD: String, surveyCode: String,
                             success: ((EnquirySurveyResponse) -> Unit)? = null, publishError: () -> Unit):
            MutableLiveData<List<EnquirySurveyResponse>> {


        disposable.add(
            networkRequest
                .createBaseApiServicesSecond()
                .submitSurveyResponse(
                    EnquirySurveyRequest(
                        parentGroup,
                        dealerMapCd,
                        locCD,
                        enqNo,
                        surveyCode
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    showProgress?.invoke(true)
                }
                .doOnError {
                    showProgress?.invoke(false)
                }
                .doOnComplete {
                    showProgress?.invoke(false)
                }
                .subscribe({ response ->
                    if (response.code == 200) {
                        success?.invoke(response)
                    } else {
                        // On a non-200 code the server message is toasted, and neither success nor
                        // publishError is called.
                        context.showToast(response.message)
                    }

                }, { error ->
                    error.printStackTrace()

                    // On a transport failure the generic error string is toasted first, and then
                    // publishError tells the caller.
                    context.showToast(context.getString(R.string.error))
                    publishError()

                })
        )

        return submitSurveyResponse
    }

    override fun onCleared() {
        // clear() disposes every pending subscription but keeps the container usable, and only
        // then does the superclass cleanup run.
        disposable.clear()
        super.onCleared()
    }


}
