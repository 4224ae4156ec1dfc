/*
 * Wraps each emitted ExamQuestionOutput as Resource.success and publishes it to the LiveData
 * passed in by the caller.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.exam_session.ExamQuestionOutput
import io.reactivex.functions.Consumer

internal class SendExamQuestionDataServiceConsumer<T>(
        private val result: MutableLiveData<Resource<ExamQuestionOutput>>
) : Consumer<ExamQuestionOutput> {

    override fun accept(output: ExamQuestionOutput) {

        // LiveData's value setter throws off the main thread, so emissions must be observed there.
        result.value = Resource.success(output)
    }

}
