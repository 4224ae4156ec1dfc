/*
 * Forwards four exam requests to the shared base client: the instruction list, the questions for a
 * given input, saving an assessment, and sending results. Each method passes its input body
 * straight through and returns the client's Observable unchanged. It adds no threading, retries or
 * error mapping, so subscribers decide all of that. No state is kept between calls, and nothing
 * here enforces an order among them.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.ExamInstructionList
import com.zenromex.customer.views.datamodel.ExamQuestionInput
import com.zenromex.customer.views.datamodel.SavedExamAssessmentInput
import com.zenromex.customer.views.datamodel.SavedExamAssessmentOutput
import com.zenromex.customer.views.datamodel.SendExamResultDataInput
import com.zenromex.customer.views.datamodel.SendExamResultDataOutput
import com.zenromex.customer.views.exam_session.ExamQuestionOutput
import io.reactivex.Observable

class ExamSessionRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {

    fun sendExamQuestionApi(msPin: ExamQuestionInput): Observable<ExamQuestionOutput> {
        return retrofitClient.getExamQuestion(msPin)
    }

    fun examAsync(): Observable<ExamInstructionList> = retrofitClient.getExamApi()

    fun sendExamAssessmentSave(msPin: SavedExamAssessmentInput): Observable<SavedExamAssessmentOutput> {
        return retrofitClient.getSaveExamAssessmentData(msPin)
    }

    fun sendExamResultData(msPin: SendExamResultDataInput): Observable<SendExamResultDataOutput> {
        return retrofitClient.sendExamResultDataApi(msPin)
    }

}
