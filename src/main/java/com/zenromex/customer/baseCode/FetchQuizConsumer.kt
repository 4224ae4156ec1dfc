/*
 * Stores each QuizResponseData emission in the given LiveData as Resource.success. The LiveData is
 * typed Resource<Any>, so observers must cast the data back themselves.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.QuizResponseData
import io.reactivex.functions.Consumer

internal class FetchQuizConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<QuizResponseData> {
    override fun accept(quizDetailData: QuizResponseData?) {
        result.value = Resource.success(quizDetailData)
    }
}
