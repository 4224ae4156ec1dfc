/*
 * Publishes each ExamInstructionList received through accept to the shared LiveData as
 * Resource.success, replacing whatever value it held before the call.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.ExamInstructionList
import io.reactivex.functions.Consumer

internal class GetExamInsDetailConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<ExamInstructionList> {
    override fun accept(loginOutput: ExamInstructionList?) {
        result.value = Resource.success(loginOutput)
    }
}
