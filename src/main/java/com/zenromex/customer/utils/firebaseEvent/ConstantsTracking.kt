/*
 * Collects the literal strings for click analytics, grouped by screen in the comments above each
 * block: each ID_ constant has a NAME_ partner, usually the same text with an underscore before
 * the final Click, and three PROPERTY_ constants plus LOGIN_BUTTON_CLICK stand apart. Every member
 * is a const val in one object, so the compiler inlines each value where it is used and there is
 * no state, setup or call order. Callers see only the string values, so a constant can be renamed
 * freely, but editing a value changes the text sent wherever it is used and splits counts for that
 * click in any report keyed on it.
 */
package com.zenromex.customer.utils.firebaseEvent

object ConstantsTracking {

    // Login -----Phone Number ---OTP--- Resend OTP--SignUp
    const val LOGIN_BUTTON_CLICK = "OTP"
    /**
     * Example of the common shape: ID LoginButtonClick and NAME LoginButton_Click differ only by
     * the underscore, and ResendOTP, SignUp and most later pairs repeat it.
     */
    const val ID_LOGIN_BUTTON_CLICK = "LoginButtonClick"
    const val NAME_LOGIN_BUTTON_CLICK = "LoginButton_Click"
    /**
     * PROPERTY_ constants have no ID_ or NAME_ partner; by name they line up with the id argument
     * of Tracking.setProperty rather than with logEvent's item fields.
     */
    const val PROPERTY_PHONE_NUMBER = "Phone Number"

    const val ID_RESEND_OTP_CLICK = "ResendOTPClick"
    const val NAME_RESEND_OTP_CLICK = "ResendOTP_Click"

    const val ID_SIGNUP_CLICK = "SignUpClick"
    const val NAME_SIGNUP_CLICK = "SignUp_Click"


    //Dashboard -----View Progress Card
    const val ID_VIEW_PROGRESS_CARD_CLICK = "ViewProgressCardClick"
    /**
     * Dashboard groups are spread over several places in the object rather than one block; their
     * order here has no effect on behaviour.
     */
    const val NAME_VIEW_PROGRESS_CARD_CLICK = "ViewProgressCard_Click"


    // Dashboard-----Get Assistance
    const val ID_GET_ASSISTANCE_BUTTON_CLICK = "GetAssistanceButtonClick"
    const val NAME_GET_ASSISTANCE_BUTTON_CLICK = "GetAssistanceButton_Click"


    // Dashboard-----Start Session -Location-Enter Location---Start Session
    const val ID_START_SESSION_BUTTON_CLICK = "StartSessionButtonClick"
    const val NAME_START_SESSION_BUTTON_CLICK = "StartSessionButton_Click"
    /**
     * The location key sits in the Start Session block but is an independent constant; nothing
     * here ties it to the click pair above.
     */
    const val PROPERTY_LOCATION = "Location"


    // Dashboard-----Call Cancel
    const val ID_CALL_CANCEL_BUTTON_CLICK = "CallCancelButtonClick"
    const val NAME_CALL_CANCEL_BUTTON_CLICK = "CallCancelButton_Click"


    // Dashboard-----Request For Reschedule
    const val ID_REQUEST_FOR_RESCHEDULE_BUTTON_CLICK = "RequestForRescheduleButtonClick"
    const val NAME_REQUEST_FOR_RESCHEDULE_BUTTON_CLICK = "RequestForRescheduleButton_Click"


    // Dashboard-----Rate your Trainer
    const val ID_RATE_YOUR_TRAINER_BUTTON_CLICK = "RateYourTrainerButtonClick"
    const val NAME_RATE_YOUR_TRAINER_BUTTON_CLICK = "RateYourTrainerButton_Click"


    // Dashboard-----Share Dashboard Now Button Click
    const val ID_DASHBOARD_SHARE_NOW_BUTTON_CLICK = "DashboardShareNowButtonClick"
    const val NAME_DASHBOARD_SHARE_NOW_BUTTON_CLICK = "DashboardShareNowButton_Click"


    // Dashboard-----Call Connect
    const val ID_CALL_CONNECT_BUTTON_CLICK = "CallConnectButtonClick"
    const val NAME_CALL_CONNECT_BUTTON_CLICK = "CallConnectButton_Click"


    // Referral-----Share Now
    const val ID_REFERRAL_SHARE_NOW_BUTTON_CLICK = "ReferralShareNowButtonClick"
    const val NAME_REFERRAL_SHARE_NOW_BUTTON_CLICK = "ReferralShareNowButton_Click"

    // Exam-----Start Now
    const val ID_EXAM_START_NOW_BUTTON_CLICK = "ExamStartNowButtonClick"
    const val NAME_EXAM_START_NOW_BUTTON_CLICK = "ExamStartNowButton_Click"

    // Exam-----Take Exam
    const val ID_TAKE_EXAM_BUTTON_CLICK = "TakeExamButtonClick"
    const val NAME_TAKE_EXAM_BUTTON_CLICK = "TakeExamButton_Click"

    // Dashboard-----Download Progress Card
    const val ID_DOWNLOAD_PROGRESS_CARD_BUTTON_CLICK = "DownloadProgressCardButtonClick"
    const val NAME_DOWNLOAD_PROGRESS_CARD_BUTTON_CLICK = "DownloadProgressCardButton_Click"

    // Submit
    const val ID_SUBMIT_BUTTON_CLICK = "SubmitButtonClick"
    const val NAME_SUBMIT_BUTTON_CLICK = "SubmitButton_Click"

    // Driving School-----Locate Us
    const val ID_MARUTI_DRIVING_SCHOOL_LOCATE_US_CLICK = "MarutiDrivingSchoolLocateUsClick"
    const val NAME_MARUTI_DRIVING_SCHOOL_LOCATE_US_CLICK = "MarutiDrivingSchoolLocateUs_Click"

    // Exam-----Question Save & Next
    const val ID_EXAM_QUESTION_SAVE_AND_NEXT_BUTTON_CLICK = "ExamQuestionSaveAndNextButtonClick"
    /**
     * Exam save-and-next keeps Button in both values, while the quiz save-and-next pair further
     * down leaves it out, so the two flows are not named alike.
     */
    const val NAME_EXAM_QUESTION_SAVE_AND_NEXT_BUTTON_CLICK = "ExamQuestionSaveAndNextButton_Click"

    // Learner Course-----Submit
    const val ID_LEARNER_COURSE_SUBMIT_BUTTON_CLICK = "LearnerCourseSubmitButtonClick"
    const val NAME_LEARNER_COURSE_SUBMIT_BUTTON_CLICK = "LearnerCourseSubmitButton_Click"


    // View All Courses
    const val ID_VIEW_ALL_COURSE_CLICK = "ViewAllCoursesButtonClick"
    /**
     * The value reads ViewAllCoursesButton, with a plural and an extra word that the constant name
     * lacks; search reports by the value.
     */
    const val NAME_VIEW_ALL_COURSE_CLICK = "ViewAllCoursesButton_Click"


    // View All Word Of Wisdom
    const val ID_WORD_OF_WISDOM_VIEW_ALL_BUTTON_CLICK = "WordsOfWisdomViewAllButtonClick"
    /**
     * Likewise the value begins WordsOf, plural, although the constant name says WORD_OF.
     */
    const val NAME_WORD_OF_WISDOM_VIEW_ALL_BUTTON_CLICK = "WordsOfWisdomViewAllButton_Click"


    // Course Section - Interested
    const val ID_COURSE_INTRESTED_CLICK = "CourseInterestedButtonClick"
    /**
     * This NAME_ value is CourseInterestedClickButton_Click, with Click twice, so it is not the ID
     * text with an underscore before Click as in most pairs.
     */
    const val NAME_COURSE_INTRESTED_CLICK = "CourseInterestedClickButton_Click"


    // Course Section - Explore Now
    const val ID_COURSE_EXPOLORE_NOW_BUTTON_CLICK = "CourseExploreNowButtonClick"
    const val NAME_COURSE_EXPOLORE_NOW_BUTTON_CLICK = "CourseExploreNowButton_Click"


    // Rate & Review - Submit Button
    const val ID_RATE_AND_REVIEW_BUTTON_CLICK = "RateAndReview SubmitButtonClick"
    /**
     * ID and NAME hold the identical string, including a space, so both fields of a click sent
     * with this pair carry the same text.
     */
    const val NAME_RATE_AND_REVIEW_BUTTON_CLICK = "RateAndReview SubmitButtonClick"


    // Form Enquiry
    const val ID_FORM_ENQUIRE_NOE_BUTTON_CLICK = "FormEnquireNowButton_Click SubmitButtonClick"
    /**
     * Again ID and NAME are identical; here the underscore and Click sit mid-string and the text
     * continues after a space.
     */
    const val NAME_FORM_ENQUIRE_NOE_BUTTON_CLICK = "FormEnquireNowButton_Click SubmitButtonClick"

    //Quiz Section-----Start Quiz - Start Now
    const val ID_STARTQUIZ_BUTTON_CLICK = "StartQuizButtonClick"

    const val NAME_STARTQUIZ_BUTTON_CLICK = "StartQuizButton_Click"


    //Quiz Section-----Quiz Question - Save & Next
    const val ID_QUIZ_QUESTION_SAVE_AND_NEXT_CLICK = "QuizQuestionSaveAndNextClick"

    const val NAME_QUIZ_QUESTION_SAVE_AND_NEXT_CLICK = "QuizQuestionSaveAndNext_Click"


    //Quiz Section-----Quiz Question - Notification Icon
    const val ID_QUIZ_NOTIFICATION_ICON_CLICK = "QuizNotificationIconClick"

    const val NAME_QUIZ_NOTIFICATION_ICON_CLICK = "QuizNotificationIcon_Click"


    //Quiz Section-----Quiz Ends - Show My Score
    const val ID_QUIZ_END_SHOW_MY_SCORE_CLICK = "QuizEndsShowMyScoreButtonClick"

    /**
     * Both values add Ends and Button, words the constant names do not carry.
     */
    const val NAME_QUIZ_END_SHOW_MY_SCORE_CLICK = "QuizEndsShowMyScoreButton_Click"


    //Quiz Section-----Quiz Share Score - Share
    const val ID_QUIZ_SHARE_SCORE_SHARE_CLICK = "QuizShareScoreShareClick"

    /**
     * The NAME_ value ends QuizShareScore_Click, dropping the second Share that the ID value
     * QuizShareScoreShareClick has.
     */
    const val NAME_QUIZ_SHARE_SCORE_SHARE_CLICK = "QuizShareScore_Click"


    //Quiz Section-----Quiz Score -Check Submit Button
    const val ID_QUIZ_SCORE_CHECK_SUBMIT_BUTTON_CLICK = "QuizScoreCheckSubmitButtonClick"

    /**
     * The literal wraps to the next line only for layout; it is still one string with no added
     * whitespace.
     */
    const val NAME_QUIZ_SCORE_CHECK_SUBMIT_BUTTON_CLICK =
        "QuizScoreCheckSubmitButton_Click"


    //Quiz Section-----Score - Resend OTP Button
    const val ID_QUIZ_SCORE_RESEND_OTP_CLICK = "QuizScoreResendOTPClick"

    const val NAME_QUIZ_SCORE_RESEND_OTP_CLICK = "QuizScoreResendOTP_Click"


    //Quiz Section-----Quiz Score -Password Verify Button
    const val ID_QUIZ_SCORE_PASSWORD_VERIFY_CLICK = "QuizScorePasswordVerifyButtonClick"

    const val NAME_QUIZ_SCORE_PASSWORD_VERIFY_CLICK =
        "QuizScorePasswordVerifyButton_Click"


    //Quiz Section-----Quiz Score - Back Button
    const val ID_QUIZ_SCORE_BACK_BUTTON_CLICK = "QuizScoreBackButtonClick"

    const val NAME_QUIZ_SCORE_BACK_BUTTON_CLICK = "QuizScoreBackButton_Click"


    //Quiz Section-----Quiz Retry Now
    const val ID_QUIZ_RETRY_NOW_CLICK = "QuizRetryNowClick"

    const val NAME_QUIZ_RETRY_NOW_CLICK = "QuizRetryNow_Click"


    //Custom Menu-----Menu - Home
    const val ID_MENU_HOME_CLICK = "MenuHomeClick"

    const val NAME_MENU_HOME_CLICK = "MenuHome_Click"


    //Custom Menu-----Menu - Enquire
    const val ID_MENU_ENQUIRE_CLICK = "MenuEnquireClick"

    const val NAME_MENU_ENQUIRE_CLICK = "MenuEnquire_Click"


    //Custom Menu-----Menu - Locate Us
    const val ID_MENU_LOCATION_CLICK = "MenuLocateUsClick"

    /**
     * The constant says LOCATION, but both values say LocateUs, matching the Menu - Locate Us
     * label.
     */
    const val NAME_MENU_LOCATION_CLICK = "MenuLocateUs_Click"


    //Custom Menu-----Menu - Call
    const val ID_MENU_CALL_CLICK = "MenuCallClick"

    const val NAME_MENU_CALL_CLICK = "MenuCall_Click"


    //Side Navigator-----Home
    const val ID_HOME_PAGE_SIDE_NAVIGATOR_HOME_CLICK = "HomePageSideNavigatorHomeClick"

    const val NAME_HOME_PAGE_SIDE_NAVIGATOR_HOME_CLICK = "HomePageSideNavigatorHome_Click"


    //Side Navigator-----Log In
    const val ID_HOME_PAGE_SIDE_NAVIGATOR_LOGIN_CLICK = "HomePageSideNavigatorLoginClick"

    const val NAME_HOME_PAGE_SIDE_NAVIGATOR_LOGIN_CLICK =
        "HomePageSideNavigatorLogin_Click"


    //Side Navigator-----FAQs'
    const val ID_HOME_PAGE_SIDE_NAVIGATOR_FAQ_CLICK = "HomePageSideNavigatorFAQsClick"

    /**
     * ID ends FAQsClick while NAME ends FAQ_Click, so the two differ by more than the underscore.
     */
    const val NAME_HOME_PAGE_SIDE_NAVIGATOR_FAQ_CLICK = "HomePageSideNavigatorFAQ_Click"


    //Side Navigator-----Complaint
    const val ID_HOME_PAGE_SIDE_NAVIGATOR_COMPLAINT_CLICK =
        "HomePageSideNavigatorComplaintClick"

    const val NAME_HOME_PAGE_SIDE_NAVIGATOR_COMPLAINT_CLICK =
        "HomePageSideNavigatorComplaint_Click"


    //Side Navigator-----Contact Us
    const val ID_HOME_PAGE_SIDE_NAVIGATOR_CONTACTUS_CLICK =
        "HomePageSideNavigatorContactUsClick"

    const val NAME_HOME_PAGE_SIDE_NAVIGATOR_CONTACTUS_CLICK =
        "HomePageSideNavigatorContactUs_Click"


    //Side Navigator-----Term of Use
    const val ID_HOME_PAGE_SIDE_NAVIGATOR_TERM_OF_USE_CLICK =
        "HomePageSideNavigatorTermsOfUseClick"

    /**
     * Constant names say TERM_OF_USE; the values say TermsOfUse.
     */
    const val NAME_HOME_PAGE_SIDE_NAVIGATOR_TERM_OF_USE_CLICK =
        "HomePageSideNavigatorTermsOfUse_Click"


    //Side Navigator-----Privacy Policy
    const val ID_HOME_PAGE_SIDE_NAVIGATOR_PRIVACY_POLICY_CLICK =
        "HomePageSideNavigatorPrivacyPolicyClick"

    const val NAME_HOME_PAGE_SIDE_NAVIGATOR_PRIVACY_POLICY_CLICK =
        "HomePageSideNavigatorPrivacyPolicy_Click"


    //Go Back To Schedule
    const val ID_GO_BACK_TO_SCHEDULE_BUTTON_CLICK = "GoBackToScheduleButtonClick"

    const val NAME_GO_BACK_TO_SCHEDULE_BUTTON_CLICK = "GoBackToScheduleButton_Click"


    //Profile-----Profile Edit
    const val ID_PROFILE_EDIT_CLICK = "ProfileEditClick"

    const val NAME_PROFILE_EDIT_CLICK = "ProfileEdit_Click"


    //Profile-----Logout
    const val ID_PROFILE_LOGOUT_CLICK = "ProfileLogoutClick"

    const val NAME_PROFILE_LOGOUT_CLICK = "ProfileLogout_Click"

    //Enter City
    const val ID_ENTER_CITY_CLICK = "EnterCity"

    /**
     * Neither Enter City value contains Click: the ID is EnterCity and the NAME puts the
     * underscore between the two words instead.
     */
    const val NAME_ENTER_CITY_CLICK = "Enter_City"

    /**
     * Despite the _ID suffix this is a PROPERTY_ key like the others, with the value Cityname.
     */
    const val PROPERTY_CITY_NAME_ID = "Cityname"


    /**
     * The last groups have no screen comment; each still follows the usual pair shape, e.g.
     * ShareLiveLocationButtonClick and ShareLiveLocationButton_Click.
     */
    const val ID_SHARE_LIVE_LOCATION_BUTTON_CLICK = "ShareLiveLocationButtonClick"
    const val NAME_SHARE_LIVE_LOCATION_BUTTON_CLICK = "ShareLiveLocationButton_Click"

    const val ID_USE_MY_LOCATION_CLICK = "UseMyLocationButtonClick"
    const val NAME_USE_MY_LOCATION_CLICK = "UseMyLocationButton_Click"

    const val ID_SEARCH_SCHOOL_CLICK = "SearchSchoolButtonClick"
    const val NAME_SEARCH_SCHOOL_CLICK = "SearchSchoolButton_Click"


    const val ID_REFFERRAL_SUBMIT_BUTTON_CLICK = "ReferralSubmitButtonClick"
    const val NAME_REFFERRAL_SUBMIT_BUTTON_CLICK = "ReferralSubmitButton_Click"

    /**
     * This pair repeats the exact values of the Referral-----Share Now pair near the top under
     * different constant names, so a click sent through either is the same text; changing only one
     * pair makes the same click arrive under two texts.
     */
    const val ID_REFERRAL_SHARE_NOW_CLICK = "ReferralShareNowButtonClick"
    const val NAME_REFERRAL_SHARE_NOW_CLICK = "ReferralShareNowButton_Click"

}
