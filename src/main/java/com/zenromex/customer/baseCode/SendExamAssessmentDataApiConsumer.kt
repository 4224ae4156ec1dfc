/*
 * Stores each SavedExamAssessmentOutput received through accept in the shared LiveData as
 * Resource.success. Assigning value off the main thread makes LiveData throw.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.SavedExamAssessmentOutput
import io.reactivex.functions.Consumer

internal class SendExamAssessmentDataApiConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<SavedExamAssessmentOutput> {
    override fun accept(dashboardData: SavedExamAssessmentOutput?) {
        result.value = Resource.success(dashboardData)
    }
}
