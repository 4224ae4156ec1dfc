/*
 * Puts each QuizHomeScreenList from the stream into the given LiveData as Resource.success. The
 * LiveData is declared Resource<Any>, so it accepts this list without a narrower type.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.home.QuizHomeScreenList
import io.reactivex.functions.Consumer

internal class GetQuizHomeScreenDetailConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<QuizHomeScreenList> {
    override fun accept(loginOutput: QuizHomeScreenList?) {
        result.value = Resource.success(loginOutput)
    }
}
