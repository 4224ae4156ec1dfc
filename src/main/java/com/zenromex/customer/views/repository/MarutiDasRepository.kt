/*
 * Groups the home screen requests: why-choose details, banners, expert coaches, courses, home
 * quizzes, referral relations and submission, web view links, FAQs and the Firebase token. Every
 * method except the token submission goes through the base class's retrofitClient. The token
 * submission alone uses retrofitClientSecond, so changing the primary client does not affect it.
 * Each method returns the client's Observable untouched, leaving subscription and error handling
 * to callers.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.bottom_view.home.FirebaseTokenInput
import com.zenromex.customer.views.bottom_view.home.FirebaseTokenOutput
import com.zenromex.customer.views.bottom_view.home.GetWebViewApiList
import com.zenromex.customer.views.bottom_view.home.QuizHomeScreenList
import com.zenromex.customer.views.bottom_view.home.ReferralInput
import com.zenromex.customer.views.bottom_view.home.ReferralOutput
import com.zenromex.customer.views.bottom_view.home.ReferralRelationList
import com.zenromex.customer.views.datamodel.DasBannerResponse
import com.zenromex.customer.views.datamodel.ExpertCoachesResponse
import com.zenromex.customer.views.datamodel.FaqDataList
import com.zenromex.customer.views.datamodel.MarutiDasList
import com.zenromex.customer.views.datamodel.ViewAllCourseList
import io.reactivex.Observable

class MarutiDasRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {

    fun marutiDasAsync(): Observable<MarutiDasList> = retrofitClient.getDasWhyChooseDetail()
    fun BannerDasAsync(): Observable<DasBannerResponse> = retrofitClient.getDasBannerDetail()
    fun expertCoachesAsync(): Observable<ExpertCoachesResponse> = retrofitClient.getExpertCoaches()
    fun courseDetailAsync(): Observable<ViewAllCourseList> =
        retrofitClient.getCourseDetail()

    fun getQuizHomeScreenAsync(): Observable<QuizHomeScreenList> =
        retrofitClient.getQuizHomeScreenApi()

    fun referralRelationAsync(): Observable<ReferralRelationList> =
        retrofitClient.getReferralData()

    /**
     * Only this call and the token submission below take a request body; the other methods are
     * fetches without parameters.
     */
    fun referralSubmitData(msPin: ReferralInput): Observable<ReferralOutput> =
        retrofitClient.getReferral(msPin)

    fun firbaseSubmitData(msPin: FirebaseTokenInput): Observable<FirebaseTokenOutput> =
        retrofitClientSecond.getFirebaseToken(msPin)

    fun webViewLinkAsync(): Observable<GetWebViewApiList> =
        retrofitClient.getWebViewLinkDetail()

    fun faqDataAsync(): Observable<FaqDataList> = retrofitClient.getFaqDetail()
}
