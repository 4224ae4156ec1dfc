/*
 * Forwards each ViewAllCourseList emission to the caller's LiveData wrapped as Resource.success.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.ViewAllCourseList
import io.reactivex.functions.Consumer

internal class ViewAllCourseDetailConsumer<T>(
        private val result: MutableLiveData<Resource<ViewAllCourseList>>
) : Consumer<ViewAllCourseList> {

    override fun accept(trainingMaterialInput: ViewAllCourseList) {
        // The newest list overwrites any earlier value, and observers receive only what is current
        // when they become active.
        result.value = Resource.success(trainingMaterialInput)
    }
}
