/*
 * Declares the app's HTTP endpoints as a Retrofit service: each method binds one verb and relative
 * path to a typed request and response, and Retrofit builds the implementation from these
 * annotations. Every method returns an RxJava 2 Observable, so the Retrofit builder needs an
 * RxJava call adapter. With Retrofit's adapter, the request runs on each subscription, not when
 * the method is called. @Body objects are serialized and replies parsed by whatever converter that
 * builder was given. No path starts with a slash, so every route, whether api/traineeApp, a PHP
 * script under import_user_data, ArenaService.svc or a bare name, resolves under the builder's
 * base URL.
 */
package com.zenromex.customer.retrofit

import com.zenromex.customer.views.bottom_view.enquire.CityDataList
import com.zenromex.customer.views.bottom_view.enquire.CityStateList
import com.zenromex.customer.views.bottom_view.enquire.DrivingSchoolNameInput
import com.zenromex.customer.views.bottom_view.enquire.DrivingSchoolNameOutput
import com.zenromex.customer.views.bottom_view.enquire.EnquireOtpOutput
import com.zenromex.customer.views.bottom_view.enquire.EnquiryCreationInput
import com.zenromex.customer.views.bottom_view.enquire.EnquiryCreationOutput
import com.zenromex.customer.views.bottom_view.home.FirebaseTokenInput
import com.zenromex.customer.views.bottom_view.home.FirebaseTokenOutput
import com.zenromex.customer.views.bottom_view.home.GetWebViewApiList
import com.zenromex.customer.views.bottom_view.home.QuizHomeScreenList
import com.zenromex.customer.views.bottom_view.home.ReferralInput
import com.zenromex.customer.views.bottom_view.home.ReferralOutput
import com.zenromex.customer.views.bottom_view.home.ReferralRelationList
import com.zenromex.customer.views.bottom_view.locate_us.DealerRequestModel
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsLatInput
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsLatOutput
import com.zenromex.customer.views.datamodel.AssistanceDataResponse
import com.zenromex.customer.views.datamodel.AssistancePriceResponse
import com.zenromex.customer.views.datamodel.BTDEnquireArenaRequest
import com.zenromex.customer.views.datamodel.BTDEnquireArenaResponse
import com.zenromex.customer.views.datamodel.BTDEnquireNexaRequest
import com.zenromex.customer.views.datamodel.BTDEnquireResponse
import com.zenromex.customer.views.datamodel.BaseResponse
import com.zenromex.customer.views.datamodel.BlogDataList
import com.zenromex.customer.views.datamodel.BuyerResponse
import com.zenromex.customer.views.datamodel.CarModelRequest
import com.zenromex.customer.views.datamodel.CarModelResponse
import com.zenromex.customer.views.datamodel.CarTypeResponse
import com.zenromex.customer.views.datamodel.CityModelRequest
import com.zenromex.customer.views.datamodel.CityResponse
import com.zenromex.customer.views.datamodel.CityWisePriceRequest
import com.zenromex.customer.views.datamodel.CityWisePriceResponse
import com.zenromex.customer.views.datamodel.CompleteExamRequest
import com.zenromex.customer.views.datamodel.CompleteExamResponse
import com.zenromex.customer.views.datamodel.ConfigurationDataInput
import com.zenromex.customer.views.datamodel.CourseAssessmentRequest
import com.zenromex.customer.views.datamodel.CourseAssessmentResponse
import com.zenromex.customer.views.datamodel.CourseCityResponse
import com.zenromex.customer.views.datamodel.CourseListRequest
import com.zenromex.customer.views.datamodel.CourseRecommendationRequest
import com.zenromex.customer.views.datamodel.DasBannerResponse
import com.zenromex.customer.views.datamodel.DealerModelRequest
import com.zenromex.customer.views.datamodel.DealerResponse
import com.zenromex.customer.views.datamodel.DeleteNotificationInput
import com.zenromex.customer.views.datamodel.DeleteNotificationResponse
import com.zenromex.customer.views.datamodel.EnquirySurveyListResponse
import com.zenromex.customer.views.datamodel.EnquirySurveyRequest
import com.zenromex.customer.views.datamodel.EnquirySurveyResponse
import com.zenromex.customer.views.datamodel.ExamInstructionList
import com.zenromex.customer.views.datamodel.ExamQuestionInput
import com.zenromex.customer.views.datamodel.ExpertCoachesResponse
import com.zenromex.customer.views.datamodel.FaqDataList
import com.zenromex.customer.views.datamodel.MarutiDasList
import com.zenromex.customer.views.datamodel.MediaOutput
import com.zenromex.customer.views.datamodel.NotificationInput
import com.zenromex.customer.views.datamodel.NotificationListItem
import com.zenromex.customer.views.datamodel.QuizResponseData
import com.zenromex.customer.views.datamodel.SaveScoreAssessmentRequest
import com.zenromex.customer.views.datamodel.SaveScoreAssessmentResponse
import com.zenromex.customer.views.datamodel.SavedExamAssessmentInput
import com.zenromex.customer.views.datamodel.SavedExamAssessmentOutput
import com.zenromex.customer.views.datamodel.ScoreAssessmentResponse
import com.zenromex.customer.views.datamodel.SendExamResultDataInput
import com.zenromex.customer.views.datamodel.SendExamResultDataOutput
import com.zenromex.customer.views.datamodel.StateResponse
import com.zenromex.customer.views.datamodel.TrainingMaterialCourseResponse
import com.zenromex.customer.views.datamodel.TrainingMaterialInput
import com.zenromex.customer.views.datamodel.TrainingScheduleDataOutput
import com.zenromex.customer.views.datamodel.TrainingScheduleEnrollmentData
import com.zenromex.customer.views.datamodel.ViewAllCourseList
import com.zenromex.customer.views.datamodel.input_response.FeedBackInput
import com.zenromex.customer.views.datamodel.input_response.LoginInput
import com.zenromex.customer.views.datamodel.input_response.LoginOutput
import com.zenromex.customer.views.datamodel.input_response.MediaInput
import com.zenromex.customer.views.datamodel.input_response.MyProfileInput
import com.zenromex.customer.views.datamodel.input_response.OtpInput
import com.zenromex.customer.views.datamodel.input_response.PostFeedbackInput
import com.zenromex.customer.views.datamodel.input_response.SentFeedbackInput
import com.zenromex.customer.views.datamodel.input_response.SentFeedbackOtpInput
import com.zenromex.customer.views.datamodel.input_response.SignOtpInput
import com.zenromex.customer.views.datamodel.input_response.SignUpInput
import com.zenromex.customer.views.datamodel.input_response.TrainingScheduleDataInput
import com.zenromex.customer.views.datamodel.input_response.TrainingScheduleInput
import com.zenromex.customer.views.datamodel.output_response.FeedBackOutput
import com.zenromex.customer.views.datamodel.output_response.MyProfileOutput
import com.zenromex.customer.views.datamodel.output_response.OtpOutput
import com.zenromex.customer.views.datamodel.output_response.PostFeedBackOutput
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOtpOutput
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOutput
import com.zenromex.customer.views.datamodel.output_response.SignOtpOutputData
import com.zenromex.customer.views.datamodel.output_response.SignUpOutPut
import com.zenromex.customer.views.exam_session.ExamQuestionOutput
import com.zenromex.customer.views.user_profile_dashboard.RescheduleCalenderInput
import com.zenromex.customer.views.user_profile_dashboard.RescheduleCalenderOutput
import com.zenromex.customer.views.user_profile_dashboard.TimeSlotList
import com.zenromex.customer.views.user_profile_dashboard.TrainerRatingInput
import com.zenromex.customer.views.user_profile_dashboard.TrainerRatingOutput
import com.zenromex.customer.views.user_profile_dashboard.UserProfileActivityInput
import com.zenromex.customer.views.user_profile_dashboard.UserProfileActivityOutput
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardInput
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardOutput
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.GetReviewTrainerDataInput
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.GetReviewTrainerDataOutput
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.SubmitTrainerReviewInput
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.SubmitTrainerReviewOutput
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/* ----------------    All REST API's are declared in this class  --------------*/

interface ApiInterface {

    /**
     * Posts LoginInput to the SendOTPLogin route; getotpAsync below is the method that targets the
     * route named login, so match server logs by path rather than by method name.
     */
    @POST("SendOTPLogin")
    fun getLoginAsync(@Body loginInput: LoginInput): Observable<LoginOutput>  // this function call login API

    @POST("login")
    fun getotpAsync(@Body otpInput: OtpInput): Observable<OtpOutput>  // this function call OTP verification of login

    /**
     * Posts to the Registration route, while getSignUpAsync below posts to SendOTPRegistration;
     * the paths, not the method names, decide which server step each call reaches.
     */
    @POST("Registration")
    fun getSignOtpAsync(@Body signOtpInput: SignOtpInput): Observable<SignOtpOutputData>  // this function call OTP verification of register

    @POST("SendOTPRegistration")
    fun getSignUpAsync(@Body loginInput: SignUpInput): Observable<SignUpOutPut> // sign up

    @GET("configData")
    fun getAppConfiguration(): Observable<ConfigurationDataInput> // app configuration data

    /**
     * Reads the getCity route into CityDataList, a different type from the two CityStateList calls
     * that follow.
     */
    @GET("getCity")
    fun getCityListData(): Observable<CityDataList>

    /**
     * getCityList and getCityStateList read different routes, cityList and cityDetail, into the
     * same CityStateList class, so any change to that class must still fit both payloads.
     */
    @GET("api/traineeApp/cityList")
    fun getCityList(): Observable<CityStateList>

    @GET("api/traineeApp/cityDetail")
    fun getCityStateList(): Observable<CityStateList>

    /**
     * Overloads the no-argument getCityList above; passing a CityModelRequest selects this POST to
     * BTDCity and a CityResponse instead of the GET to cityList.
     */
    @POST("BTDCity")
    fun getCityList(@Body request: CityModelRequest): Observable<CityResponse>

    /**
     * getSattelList and getCarModelList both send CarModelRequest, so a field added to that class
     * appears in the BTDStates and BTDModel request bodies alike.
     */
    @POST("BTDStates")
    fun getSattelList(@Body request: CarModelRequest): Observable<StateResponse>

    @POST("BTDDealer")
    fun getDealerList(@Body request: DealerModelRequest): Observable<DealerResponse>

    @POST("BTDModel")
    fun getCarModelList(@Body request: CarModelRequest): Observable<CarModelResponse>

    @GET("getBTDBuyerType")
    fun getBuyerList(): Observable<BuyerResponse>

    @GET("getBTDChannel")
    fun getCarTypeList(): Observable<CarTypeResponse>

    /**
     * BTD enquiries use two routes with separate request and response classes; the caller chooses
     * by building either a BTDEnquireNexaRequest or a BTDEnquireArenaRequest.
     */
    @POST("HyperEnquiryGenerate")
    fun submitEnquireBTDNexa(@Body request: BTDEnquireNexaRequest
    ): Observable<BTDEnquireResponse>

    /**
     * Although the path names a .svc service, it is still relative and resolves under the same
     * base URL as the other routes.
     */
    @POST("ArenaService.svc/Enq_generate")
    fun submitEnquireBTDArena(@Body request: BTDEnquireArenaRequest
    ): Observable<BTDEnquireArenaResponse>

    @GET("getWhyUsDetails")
    fun getDasWhyChooseDetail(): Observable<MarutiDasList>

    @GET("getCourseCity")
    fun getCourseCityList(): Observable<CourseCityResponse>

    @GET("getCourseDetails")
    fun getCourseDetail(): Observable<ViewAllCourseList>

    @GET("getTrainerBio")
    fun getExpertCoaches(): Observable<ExpertCoachesResponse>

    @GET("getBannersUrl")
    fun getDasBannerDetail(): Observable<DasBannerResponse>

    @GET("getFAQ")
    fun getFaqDetail(): Observable<FaqDataList>

    /**
     * The reply from this GET is parsed into DealerRequestModel, so that class describes this
     * route's response body.
     */
    @GET("getDealerList")
    fun getDealerDetail(): Observable<DealerRequestModel>

    /**
     * Sends DrivingSchoolNameInput and parses DrivingSchoolNameOutput from the traineeApp
     * dealerList route, separate from the getDealerList GET above.
     */
    @POST("api/traineeApp/dealerList")
    fun getDrivingSchoolDetail(@Body dealerDetailInput: DrivingSchoolNameInput): Observable<DrivingSchoolNameOutput>

    @POST("api/traineeApp/createEnquiry")
    fun getEnquireCreationApi(@Body enquiryCreationInput: EnquiryCreationInput): Observable<EnquiryCreationOutput>

    /**
     * Shares SentFeedbackInput with sentFeedbackApi below but posts to otpCreate and parses
     * EnquireOtpOutput, so edits to SentFeedbackInput change both OTP requests.
     */
    @POST("api/traineeApp/otpCreate")
    fun getEnquireOtpOutput(@Body sentFeedbackInput: SentFeedbackInput): Observable<EnquireOtpOutput>

    @POST("sendOtpAnonymous")
    fun sentFeedbackApi(@Body sentFeedbackInput: SentFeedbackInput): Observable<SentFeedbackOutput>  // sent Otp for feedback, send OTP for anonymous user

    @POST("verifyOtpSavePI")
    fun sentOtpApi(@Body sentFeedbackOtpInput: SentFeedbackOtpInput): Observable<SentFeedbackOtpOutput>  // Otp verification for feedback, Otp verification for anonymous user

    @POST("getMediaDetails")
    fun getMediaApi(@Body mediaInput: MediaInput): Observable<MediaOutput>  // Media tab API, from hamburger menu ( twitter & details )

    /**
     * Posts MyProfileInput to traineeDetail; the reply is parsed into MyProfileOutput.
     */
    @POST("api/traineeApp/traineeDetail")
    fun getMyProfileApi(@Body myProfileInput: MyProfileInput): Observable<MyProfileOutput> // all details of Myprofile tab

    @POST("ShowMapDealerData")
    fun getLocateUsUrl(@Body loginInput: LocateUsLatInput): Observable<LocateUsLatOutput>

    @POST("getFeedback")   // API call for feedback details with stars
    fun getFeedBackAsync(@Body feedBackInput: FeedBackInput): Observable<FeedBackOutput>  // the rating

    @POST("PostFeedback") // API call on submit button of feedback tab which post our feedback
    fun getAnswerFeedBackAsync(@Body postFeedbackInput: PostFeedbackInput): Observable<PostFeedBackOutput>


    /**
     * Takes no body and reads the relation list used by the referral screen into
     * ReferralRelationList.
     */
    @GET("getReferralrelation")
    fun getReferralData(): Observable<ReferralRelationList>

    @POST("postReferral") // API call from referral n earn tab in home screen
    fun getReferral(@Body referralInput: ReferralInput): Observable<ReferralOutput>

    @GET("getQuizDescription") // API call from the quiz intro screen which displays the list of rules and level box
    fun getQuizHomeScreenApi(): Observable<QuizHomeScreenList>

    @GET("getInstructions") // this api call from Quiz instructions which holds
    fun getExamApi(): Observable<ExamInstructionList>

    @POST("getExamQuestion") // this API call to fetch the data of Examination, on quiz screen
    fun getExamQuestion(@Body examQuestionInput: ExamQuestionInput): Observable<ExamQuestionOutput>

    @GET("getBlogDetails") // this is the API call for blogs webs link in web view
    fun getBlogDataApi(): Observable<BlogDataList>

    /**
     * The query string is part of the fixed relative path, so every call sends the same username
     * parameter and callers cannot pass another; Retrofit keeps that literal query when it
     * resolves the path against the base URL.
     */
    @GET("login/token.php?username=5550000000")
    fun getTrainingLoginData(): Observable<TrainingMaterialInput>

    /**
     * Fetches quiz questions with a plain GET, separate from getExamQuestion, which posts
     * ExamQuestionInput.
     */
    @GET("getQuizQuestionsDetails")
    fun fetchQuizData(): Observable<QuizResponseData>

    /**
     * The reply is parsed into the shared BaseResponse type, not into a class of its own.
     */
    @POST("saveCourseData")
    fun saveCourseData(@Body courseRecommendationRequest: CourseRecommendationRequest): Observable<BaseResponse>

    /**
     * getScheduleDetailData and getTrainingScheduleDetail post to the same getScheduleDetail route
     * with different input and output classes; the reply must parse into whichever of
     * TrainingScheduleDataOutput or TrainingScheduleEnrollmentData the caller picked.
     */
    @POST("api/traineeApp/getScheduleDetail") // this API calls for enrolled or scheduled details in own profile
    fun getScheduleDetailData(@Body scheduleDetailDataInput: TrainingScheduleDataInput): Observable<TrainingScheduleDataOutput>

    @POST("api/traineeApp/getScheduleDetail")
    fun getTrainingScheduleDetail(@Body scheduleDetailInput: TrainingScheduleInput): Observable<TrainingScheduleEnrollmentData>

    /**
     * The response type is a List, so this route's reply must be a top-level JSON array that the
     * converter parses into TrainingMaterialCourseResponse items.
     */
    @POST("import_user_data/course_list.php")
    fun getTrainingCourseData(@Body courseListRequest: CourseListRequest): Observable<List<TrainingMaterialCourseResponse>>


    /**
     * Posts CompleteExamRequest to completeExam and parses CompleteExamResponse.
     */
    @POST("api/traineeApp/completeExam")
    fun sendCompleteExamData(@Body completeExamRequest: CompleteExamRequest): Observable<CompleteExamResponse>


    /**
     * Takes no body and reads the available time slots into TimeSlotList.
     */
    @GET("api/traineeApp/slotToTimeList")
    fun getTimeSlotApi(): Observable<TimeSlotList>

    /**
     * Posts EnquirySurveyRequest to updateEnquiry, which pairs with getEnquirySurvey below for the
     * survey's relation options.
     */
    @POST("api/traineeApp/updateEnquiry")
    fun submitSurveyResponse(@Body enquirySurveyRequest: EnquirySurveyRequest): Observable<EnquirySurveyResponse>

    @GET("api/traineeApp/relationList")
    fun getEnquirySurvey(): Observable<EnquirySurveyListResponse>

    /**
     * The two notification routes sit under api/ directly rather than under api/traineeApp.
     */
    @POST("api/removeCustomerNotification")
    fun deleteNotification(@Body notificationInput: DeleteNotificationInput): Observable<DeleteNotificationResponse>

    /**
     * Posts NotificationInput and parses the whole reply into a single NotificationListItem
     * object.
     */
    @POST("api/customerNotificationList")
    fun getNotificationList(@Body notificationInput: NotificationInput): Observable<NotificationListItem>

    /**
     * The three trainer-rating calls each post their own input class and use separate routes for
     * the form data, the submitted review and the overall rating.
     */
    @POST("getRateReviewFormData") // this API call, for data of the rate your trainer
    fun getRateTrainerApi(@Body getReviewTrainerDataInput: GetReviewTrainerDataInput): Observable<GetReviewTrainerDataOutput>

    @POST("postDataRateReview") // the API call which submit the reviews of dashboard
    fun submitTrainerReviewDetail(@Body submitTrainerReviewInput: SubmitTrainerReviewInput): Observable<SubmitTrainerReviewOutput>

    @POST("getTrainerOverAllRating") // this API call, for all reviews / rating in dashboard
    fun getTrainerRatingApi(@Body trainerRatingInput: TrainerRatingInput): Observable<TrainerRatingOutput>

    /**
     * The activity and dashboard calls post their own input types to separate traineeApp routes.
     */
    @POST("api/traineeApp/activityDetail")
    fun getUserProfileActivityApi(@Body userProfileActivityInput: UserProfileActivityInput): Observable<UserProfileActivityOutput>

    @POST("api/traineeApp/dashBoard")
    fun getUserProfileDashboardApi(@Body userProfileDashboardInput: UserProfileDashboardInput): Observable<UserProfileDashboardOutput>

    /**
     * getScoreAssessment and getTrainingAssessment both send CourseAssessmentRequest, to
     * report_assessment_list.php and assessment_list.php, so a change to that class affects both.
     */
    @POST("import_user_data/report_assessment_list.php")
    fun getScoreAssessment(@Body request: CourseAssessmentRequest): Observable<ScoreAssessmentResponse>

    /**
     * Posts SavedExamAssessmentInput to getAssementDataCount and parses SavedExamAssessmentOutput.
     */
    @POST("getAssementDataCount")
    fun getSaveExamAssessmentData(@Body savedExamAssessmentInput: SavedExamAssessmentInput): Observable<SavedExamAssessmentOutput>

    /**
     * sendExamResultDataApi and saveScoreAssessment both post to saveAssementData with different
     * body and reply classes; each class must match the JSON the server accepts and returns on
     * that one route.
     */
    @POST("saveAssementData")
    fun sendExamResultDataApi(@Body savedExamAssessmentInput: SendExamResultDataInput): Observable<SendExamResultDataOutput>

    @POST("saveAssementData")
    fun saveScoreAssessment(@Body request: SaveScoreAssessmentRequest): Observable<SaveScoreAssessmentResponse>

    @POST("import_user_data/assessment_list.php")
    fun getTrainingAssessment(@Body request: CourseAssessmentRequest): Observable<CourseAssessmentResponse>

    @POST("api/traineeApp/reSchedule")  // the reschedule API which change the date time
    fun getReschedule(@Body rescheduleInput: RescheduleCalenderInput): Observable<RescheduleCalenderOutput>

    /**
     * Assistance data and assistance price come from two separate GET routes with no parameters.
     */
    @GET("getAssistanceData")
    fun getValueAddedData(): Observable<AssistanceDataResponse>

    @GET("GetAssistancePrice")
    fun getAssistancePrice(): Observable<AssistancePriceResponse>

    /**
     * Unlike the two assistance GETs above, the city price needs a CityWisePriceRequest body.
     */
    @POST("GetCityWisePrice")
    fun getBasePrice(@Body cityWisePriceRequest: CityWisePriceRequest): Observable<CityWisePriceResponse>

    /**
     * Reads the configured web view links into GetWebViewApiList with a plain GET.
     */
    @GET("getUrls")
    fun getWebViewLinkDetail(): Observable<GetWebViewApiList>

    /**
     * Posts FirebaseTokenInput to tokenUpdate, so the call sends the token to the server rather
     * than only reading it.
     */
    @POST("api/traineeApp/tokenUpdate")
    fun getFirebaseToken(@Body firebaseTokenInput: FirebaseTokenInput): Observable<FirebaseTokenOutput>

}
