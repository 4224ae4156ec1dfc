/*
 * Holds the fixed strings for analytics tracking: connection settings, database and table names,
 * record field keys, screen names, and event labels, actions and categories. Each group sits in
 * the companion object of a nested interface inside the TreasureConstant singleton, and callers
 * reach a value by its qualified path, such as TreasureConstant.EventAction.CLICK. No methods run
 * here, so there is no call order to keep; the only state is the fields themselves. Most fields
 * are var, so they are process-wide mutable values shared by every reader. Only the const val keys
 * are fixed at compile time.
 */
package com.zenromex.customer.utils.tracking

/**
 * Serves only as a namespace. Being an object, it has one instance, and the nested interfaces
 * declare no abstract members, so nothing implements them; their companion objects are where the
 * values live.
 */
object TreasureConstant {

    /**
     * Connection and storage settings, presumably read when the tracking client is set up or a
     * record is written. Every field is a var: a value assigned at runtime replaces the default
     * for all later readers, while code that already read a field keeps the older string.
     */
    interface TreasureConfig {
        companion object {
                /**
                 * The key and IV strings are held as plain mutable fields. Whatever code reads
                 * them gets whatever was last assigned, so any replacement must happen before the
                 * first read.
                 */
                var SDK_KEY = "YOUR_TREASURE_DATA_WRITE_KEY"
                var AES_KEY = "YOUR_AES_KEY"
                var AES_IV_KEY = "YOUR_AES_IV"
                /**
                 * Shares its name with EventKey.TD_APP_NAME but holds a different kind of value:
                 * here it is the app's display name, there it is a field key. Always qualify it by
                 * the enclosing interface.
                 */
                var TD_APP_NAME = "Example Training App"
                /**
                 * Database name that the table names below belong to; they are stored as separate
                 * strings, so nothing here joins them into a qualified name.
                 */
                var DATABASE_NAME_TESTING = "msil_src_prd"
                var event_table_name = "event_mobile"
                /**
                 * Declared nullable unlike its neighbours, so readers must handle null. Assigning
                 * null here affects every caller that reads this table name afterwards.
                 */
                var pageview_table_name: String? = "pageview_mobile"
                /**
                 * Each table name below is a separate var. Renaming one changes only where that
                 * field is read, not the others.
                 */
                var enquire_mobile_mds_table = "enquire_mobile_mds"
                var learner_course_table = "enquire_mobile_course"
                var quiz_table = "enquire_mobile_quiz"
                var referral_table = "enquire_mobile_refer"
                var signUpTable = "enquire_registration"
                var login = "enquire_login"
               /**
                * Set apart from DATABASE_NAME_TESTING, so consent lookups can be pointed at a
                * different database by changing this field alone.
                */
               var CONSENT_DATABASE_NAME = "lookup_consent_mobile"
        }
    }
    /**
     * Holds the key under which a screen name is stored; the values for it come from PageView.
     */
    interface PageViewKey{
        companion object
        {
             // As a const val, this string is copied into each calling class when it is compiled.
             // Changing it requires recompiling every user, unlike the var fields elsewhere.
             const val TD_SCREEN_NAME = "td_screen_name"
        }

    }

/**
 * Field names for an event record: category, action, label, name, plus flag, app name and
 * operating system.
 */
interface EventKey{
    companion object {
             const val TD_EVENT_CATEGORY = "eventcategory"
             /**
              * Keys are matched as exact text. This one uses spaces and capitals while the others
              * are lower-case single words, so anything reading records must use this exact
              * spelling.
              */
             const val TGD_EVENT_ACTION = "Event Action"
             const val TGD_EVENT_LABLE = "eventlabel"
             const val TGD_EVENT_NAME = "eventname"
             /**
              * Unlike the const keys above, this and the two fields below are var. TD_FLAG is
              * nullable, so it can be cleared to null at runtime and readers must allow for that.
              */
             var TD_FLAG: String? = "flag"
             var TD_APP_NAME = "td_app_name"
             var TD_OS = "td_os"
    }

}
    /**
     * Screen names, matched as exact, case-sensitive strings. Any whitespace inside the quotes is
     * part of the stored value, so editing one changes how that screen's records group.
     */
    interface PageView{
        companion object {
            var HOMEPAGE = "Homepage"
            var ENQUIRE = "EnquireViewProgressCardClick"
            var QUIZ_STATRT_PAGE = "Quiz Start Page"
            var VIEW_ALL_COURSE_PAGE = "View All Courses Page"
            var SCHOOL_LOCATOR_PAGE = "SchoolLocator Page "
            var REFER_YOUR_FRIEND_PAGE = "Refer Your Friend Page"
            var QUIZ_MY_SCORE = "Quiz show my score page"
            var LOGIN = "Login "
            var OTP = "OTP"
            var VIEW_PROGRESS = "View Progress"
            /**
             * Values here are free text rather than identifiers. Some are full sentences or
             * contain symbols such as "&" and "-", so nothing should assume they are safe as keys
             * without quoting.
             */
            var NOT_ENROLLED_COURSES = "You Haven't Enrolled for any course yet "
            var SHARE_LIVE_LOCATION = "Share Live Location"
            var SCHEDULE_CLASS = "Schedule Class"
            var RATE_YOUR_TRAINER = "Rate Trainer "
            var EXAM_AND_CERTIFICATE = "Exam & Certification -Take Exam"
            var EXAM_DOWNLOAD_CERTIFICATE = "Exam & Certification -Download Certificate"
            var MY_PROFILE = "My Profile"
            var BLOGS = "Blogs"
            var MEDIA = "Media"
            var REGISTRATION = "Registration"
            var ABOUT_US = "About Us"
            var COMPLAINT = "Complaint"
            var CARRER = "Career"
            var CONTACT_US = "Contact Us"
            var FAQ = "FAQ"
            var FEEDBACK = "Feedback"
            var TERM_OF_USE = "Terms of Use"
            var PRIVACY_POLICY = "Privacy Policy"
            var PROGRESS_CARRD = "Progress card "
            var RESCHEDULE = "Reschedule"
            var ADVANCE_COURSE = "Advance Course"
            var LEARNER_COURSE = "Learner Course"
            var CORPORATE_COURSE = "Corporate Course"
            var LEARNER_STANDARD_TRACK_COURSE = "Learner Standard Track Course"
            var LEARNER_DETAILED_TRACK_COURSEE = "Learner Detailed Track Course"
            var LEARNER_EXTENDED_TRACK_COURSE = "Learner Extended Track Course"
        }
    }

    /**
     * Event labels. Their text partly mirrors EventCategory with a different suffix style. For
     * example, the label StartQuizButtonClick has no underscore, while the category
     * START_QUIZ_BUTTON_CLICK is "StartQuizButton_Click". From AdvanceCourseIamInterestedClick_
     * onward the pattern flips: labels carry "_Click" and categories do not.
     */
    interface EventLabel{
        companion object {
            var StartQuizButtonClick = "StartQuizButtonClick"
            var ViewAllCoursesButtonClick = "ViewAllCoursesButtonClick"
            var AdvanceCourseExploreNowButtonClick = "AdvanceCourseExploreNowButtonClick"
            var AdvanceCourseIamInterestedButtonClick = "AdvanceCourseIamInterestedButtonClick"
            var CorporateCourseExploreNowButtonClick = "CorporateCourseExploreNowButtonClick"
            var LearnerCourseExploreNowButtonClick = "LearnerCourseExploreNowButtonClick"
            var LearnerCourseIamInterestedButtonClick = "LearnerCourseIamInterestedButtonClick"
            var SelectCity = "SelectCity"
            var UseMyLocationButtonClick = "UseMyLocationButtonClick"
            var SearchSchoolButtonClick = "SearchSchoolButtonClick"
            var ReferralShareNowButtonClick = "ReferralShareNowButtonClick"
            var MenuHomeClick = "MenuHomeClick"
            var MenuLocateUsClick = "MenuLocateUsClick"
            var MenuEnquireClick = "MenuEnquireClick"
            var MenuCallClick = "MenuCallClick"
            var ShowMyScore = "ShowMyScore"
            var QuizQuestionSaveAndNextClick = "QuizQuestionSaveAndNextClick"
            var QuizShowMyScoreButtonClick = "QuizShowMyScoreButtonClick"
            var QuizRetryQuizClick = "QuizRetryQuizClick"
            var QuizScoreCheckSubmitButtonClick = "QuizScoreCheckSubmitButtonClick"
            var QuizScorePasswordVerifyButtonClick = "QuizScorePasswordVerifyButtonClick"
            var QuizScoreResendOTPClick = "QuizScoreResendOTPClick"
            var QuizShareScoreShareClick = "QuizShareScoreShareClick"
            var SignUpClick = "SignUpClick"
            var LoginButtonClick = "LoginButtonClick"
            var SubmitButtonClick = "SubmitButtonClick"
            var ResendOTPClick = "ResendOTPClick"
            var ViewProgressCardClick = "ViewProgressCardClick"
            var ShareLiveLocationButtonClick = "ShareLiveLocationButtonClick"
            var RequestForRescheduleButtonClick = "RequestForRescheduleButtonClick"
            var RateYourTrainerButtonClick = "RateYourTrainerButtonClick"
            var TakeExamButtonClick = "TakeExamButtonClick"
            var DownloadProgressCardButtonClick = "DownloadProgressCardButtonClick"
            var DashboardShareNowButtonClick = "DashboardShareNowButtonClick"
            var StartSessionButtonClick = "StartSessionButtonClick"
            var ExamStartNowButtonClick = "ExamStartNowButtonClick"
            var ExamQuestionSaveAndNextButtonClick = "ExamQuestionSaveAndNextButtonClick"
            var GoBackToScheduleButtonClick = "GoBackToScheduleButtonClick"
            var LearnerCourseSubmitButtonClick = "LearnerCourseSubmitButtonClick"
            var ReferralSubmitButtonClick = "ReferralSubmitButtonClick"
            var CallCancelButtonClick = "CallCancelButtonClick"
            var CallConnectButtonClick = "CallConnectButtonClick"
            var ProfileLogoutClick = "ProfileLogoutClick"
            var NotificationIcoButtonClick = "NotificationIcoButtonClick"
            var BlogClick = "BlogClick"
            var MediaClick = "MediaClick"
            var HomePageSideNavigatorLoginClick = "HomePageSideNavigatorLoginClick"
            var HomePageSideNavigatorCourseClick = "HomePageSideNavigatorCourseClick"
            var HomePageSideNavigatorComplaintsClick = "HomePageSideNavigatorComplaintsClick"
            var HomePageSideNavigatorAboutUsClick = "HomePageSideNavigatorAboutUsClick"
            var HomePageSideNavigatorBlogClick = "HomePageSideNavigatorBlogClick"
            var HomePageSideNavigatorMediaClick = "HomePageSideNavigatorMediaClick"
            var HomePageSideNavigatorReferClick = "HomePageSideNavigatorReferClick"
            var HomePageSideNavigatorCareerClick = "HomePageSideNavigatorCareerClick"
            var HomePageSideNavigatorContactUsClick = "HomePageSideNavigatorContactUsClick"
            var HomePageSideNavigatorFeedbackClick = "HomePageSideNavigatorFeedbackClick"
            var HomePageSideNavigatorFAQsClick = "HomePageSideNavigatorFAQsClick"
            var HomePageSideNavigatorTermsOfUseClick = "HomePageSideNavigatorTermsOfUseClick"
            var HomePageSideNavigatorPrivacyPolicyClick = "HomePageSideNavigatorPrivacyPolicyClick"
            var RateAndReviewSubmitButtonClick = "RateAndReviewSubmitButtonClick"
            var FormEnquireNowButtonClick = "FormEnquireNowButtonClick"
            var EnquireClick = "EnquireClick"
            var SignOut="SignOut"
            var LocateClick="LocateClick"
            /**
             * Fields whose Kotlin names end in an underscore hold the "_Click" texts. The names
             * without the underscore further down hold the city-wise variants, so a name differing
             * only by a trailing underscore points at a different string.
             */
            var AdvanceCourseIamInterestedClick_="AdvanceCourseIamInterested_Click"
            var LearnerCourseIamInterestedClick_="LearnerCourseIamInterested_Click"
            /**
             * The field names abbreviate ET and DT, but the values spell out Extended Track and
             * Detailed Track in full. Go by the value when matching stored events.
             */
            var LearnerCourseETIamInterestedClick_="LearnerExtendedTrackCourseIamInterestedButtonClick"
            var LearnerCourseDTIamInterestedClick_="LearnerDetailedTrackCourseIamInterestedButtonClick"
            var CorporateCourseIamInterestedClick_="CorporateCourseIamInterested_Click"
            /**
             * The city-wise labels use short prefixes (A, LST, LET, LDT) in the value while the
             * field names use full words. For example, LearnerCourseETIamInterestedClick holds
             * "LETCityWiseCourseIamInterested_Click".
             */
            var AdvanceCourseIamInterestedClick="ACityWiseCourseIamInterested_Click"
            var LearnerCourseIamInterestedClick="LSTCityWiseCourseIamInterested_Click"
            var LearnerCourseETIamInterestedClick="LETCityWiseCourseIamInterested_Click"
            var LearnerCourseDTIamInterestedClick="LDTCityWiseCourseIamInterested_Click"
            /**
             * Holds exactly the same text as CorporateCourseIamInterestedClick_ above, so events
             * logged with either field cannot be told apart by label.
             */
            var CorporateCourseIamInterestedClick="CorporateCourseIamInterested_Click"
            var LearnerCourseSelectCity="LearnerCourseSelectCity"
            var LearnerETCourseSelectCity="LearnerETCourseSelectCity_Click"
            var LearnerDTCourseSelectCity="LearnerDTCourseSelectCity_Click"
            var AdvanceCourseSelectCity="AdvanceCourseSelectCity_Click"
            /**
             * The fields from here on use upper-case names, unlike the camel-case names above.
             * Values keep mixed case, and COURSES_POPUP_OKCLICK contains a space inside the value.
             */
            var VIEW_MEETOUREXPERTCOACHES="View_MeetOurExpertCoaches"
            var COURSES_POPUP_OKCLICK="Courses PopUp_OKClick"
            var COURSES_POPUP_CANCELCLICK="Courses PopUp_CancelClick"
            var GETRECOMMENDEDCOURSES_CLICK="GetRecommendedCourses_Click"
            var QUIZSCOREBOOKTESTDRIVE_CLICK="QuizScoreBookTestDrive_Click"
            var QUIZSCOREEXPLOREOTHERCOURSES_CLICK="QuizScoreExploreOtherCourses_Click"
            var QUIZSCORECALLNOW_CLICK="QuizScoreCallNow_Click"
            var BTDBUTTON_CLICK= "BTDButton_Click"




        }
    }

    /**
     * Action values differ in case: "SUBMIT", "click" and "View". Any comparison against stored
     * actions is case-sensitive, so the exact spelling matters.
     */
    interface EventAction{
        companion object {
            var SUBMIT="SUBMIT"
            var CLICK="click"
            var VIEW="View"
        }
    }

    /**
     * Event categories, usually the underscore-suffixed form of the matching EventLabel text. For
     * example, the label MenuHomeClick pairs with the category MENU_HOME_CLICK, whose value is
     * "MenuHome_Click".
     */
    interface EventCategory{
        companion object {
            var START_QUIZ_BUTTON_CLICK = "StartQuizButton_Click"
            var VIEW_ALL_COURSE_BUTTON_CLICK = "ViewAllCoursesButton_Click"
            var ADVANCE_COURSE_EXPLORE_NOW_BUTTON_CLICK = "AdvanceCourseExploreNowButton_Click"
            var ADVANCE_COURSE_I_AM_INTERESTED_BUTTON_CLICK =
                "AdvanceCourseIamInterestedButton_Click"
            var CORPORATE_COURSE_EXPLORE_NOW_BUTTON_CLICK =
                "CorporateCourseExploreNowButton_Click"
            var CORPORATE_COURSE_I_AM_INTERESTED_BUTTON_CLICK =
                "CorporateCourseIamInterestedButton_Click"
            var LEARNER_COURSE_EXPLORE_NOW_BUTTON_CLICK = "LearnerCourseExploreNowButton_Click"
            var LEARNER_COURSE_I_AM_INTERESTED_BUTTON_CLICK =
                "LearnerCourseIamInterestedButton_Click"
            var SELECT_CITY = "Select_City"
            var USE_MY_LOCATION_BUTTON_CLICK = "UseMyLocationButton_Click"
            var SEARCH_SCHOOL_BUTTON_CLICK = "SearchSchoolButton_Click"
            var MENU_HOME_CLICK = "MenuHome_Click"
            var MENU_LOCATE_US_CLICK = "MenuLocateUs_Click"
            var MENU__ENQUIRE_CLICK = "MenuEnquire_Click"
            var MENU_CALL_CLICK = "MenuCall_Click"
            /**
             * Has the same text as EventLabel.ShowMyScore, with no "_Click" suffix, so here the
             * category and the label hold one value.
             */
            var ShowMyScore = "ShowMyScore"
            var QUIZ_QUESTION_SAVE_AND_NEXT = "QuizQuestionSaveAndNext_Click"
            var QUIZ_SHOE_MY_SCORE_BUTTON_CLICK = "QuizShowMyScoreButton_Click"
            var QUIZ_RETRY_QUIZ = "QuizRetryQuiz_Click"
            var QUIZ_SCORE_CHECK_SUBMISSION_BUTTON_CLICK =
                "QuizScoreCheckSubmitButton_Click"
            var QUIZ_SCORE_PASSWORD_VERIFY_BUTTON_CLICK =
                "QuizScorePasswordVerifyButton_Click"
            var QUIZ_SCORE_RESEND_OTP_CLICK = "QuizScoreResendOTP_Click"
            var QUIZ_SHARE_SCORE_CLICK = "QuizShareScore_Click"
            var SIGNUP_CLICK = "SignUp_Click"
            var LOGIN_BUTTON_CLICK = "LoginButton_Click"
            var SUBMIT_BUTTON_CLICK = "SubmitButton_Click"
            var RESEND_OTP_CLICK = "ResendOTP_Click"
            var VIEW_PROGRESS_CARD_CLICK = "ViewProgressCard_Click"
            var SHARE_LIVE_LOCATION_BUTTON_CLICK =
                "ShareLiveLocationButton_Click"
            var REQUEST_FOR_RESCHEDULE_BUTTON_CLICK =
                "RequestForRescheduleButton_Click"
            var RATE_YOUR_TRAINER_BUTTON_CLICK = "RateYourTrainerButton_Click"
            var TAKE_EXAM_BUTTON_CLICK = "TakeExamButton_Click"
            var DOWNLOAD_PROGRESS_CARD_BUTTON_CLICK =
                "DownloadProgressCardButton_Click"
            var DashboardShareNowButton_Click = "DashboardShareNowButton_Click"
            var START_SESSION_BUTTON_CLICK = "StartSessionButton_Click"
            var EXAM_START_NOW_BUTTON_CLICK = "ExamStartNowButton_Click"
            var EXAM_QUESTION_SAVE_AND_NEXT_BUTTON_CLICK =
                "ExamQuestionSaveAndNextButton_Click"
            var GO_BACK_TO_SCHEDULE_BUTTON_CLICK =
                "GoBackToScheduleButton_Click"
            var LEARNER_COURSE_SUBMIT_BUTTON_CLICK = "LearnerCourseSubmitButton_Click"
            var REFFERAL_SUBMIT_BUTTON_CLICK = "ReferralSubmitButton_Click"
            var REFFERAL_SHAREE_NOW_BUTTON_CLICK = "ReferralShareNowButton_Click"
            var CALL_CANCEL_BUTTON_CLICK = "CallCancelButton_Click"
            var CALL_CONNECT_BUTTON_CLICK = "CallConnectButton_Click"
            var PROFILE_LOGOUT_CLICK = "ProfileLogout_Click"
            var NOTIFICATION_ICON_BUTTON_CLICK = "NotificationIcoButton_Click"
            var BLOG_CLICK = "Blog_Click"
            var MEDIA_CLICK = "Media_Click"
            var HOME_PAGE_SIDE_NAV_LOGIN_CLICK = "HomePageSideNavigatorLogin_Click"
            var HOME_PAGE_SIDE_NAV_COURSE_CLICK = "HomePageSideNavigatorCourse_Click"
            /**
             * These two fields differ by one letter in the name and hold different values:
             * "Complaints" plural in the first and singular in the second. Pick the one whose text
             * matches the records being compared.
             */
            var HOME_PAGE_SIDE_NAV_COMPAINT_CLICK = "HomePageSideNavigatorComplaints_Click"
            var HOME_PAGE_SIDE_NAV_COMPLAINT_CLICK = "HomePageSideNavigatorComplaint_Click"
            var HOME_PAGE_SIDE_NAV_ABOUT_US = "HomePageSideNavigatorAboutUs_Click"
            var HOME_PAGE_SIDE_NAV_BLOBG_CLICK = "HomePageSideNavigatorBlog_Click"
            var HOME_PAGE_SIDE_NAV_MEDIA_CLICK = "HomePageSideNavigatorMedia_Click"
            var HOME_PAGE_SIDE_NAV_REFER_CLICK = "HomePageSideNavigatorRefer_Click"
            var HOME_PAGE_SIDE_NAV_CAREER_CLICK = "HomePageSideNavigatorCareer_Click"
            var HOME_PAGE_SIDE_NAV_CONTACT_CUC = "HomePageSideNavigatorContactUs_Click"
            var HOME_PAGE_SIDE_NAV_FEEDBACK = "HomePageSideNavigatorFeedback_Click"
            var HOME_PAGE_SIDE_NAV_FAQ = "HomePageSideNavigatorFAQs_Click"
            var HOME_PAGE_SIDE_NAV_TERM_OF_USE = "HomePageSideNavigatorTermsOfUse_Click"
            var HOME_PAGE_SIDE_NAV_PRIVACY_POLICY = "HomePageSideNavigatorPrivacyPolicy_Click"
            var RATE_AND_REVIEW_BUTTON_CLICK = "RateAndReviewSubmitButton_Click"
            var FORM_ENQUIRE_NOW_BUTTON_CLICK = "FormEnquireNowButton_Click"
            var ENQUIRE_CLICK = "Enquire_Click"
            /**
             * Lower-case with an underscore, unlike the other categories and unlike
             * EventLabel.SignOut, which is "SignOut".
             */
            var SIGNOUT="sign_out"
            var LOCATE_CLICK="Locate_Click"
            /**
             * From here the category values drop the underscore, for example
             * "AdvanceCourseIamInterestedClick". The matching EventLabel fields carry "_Click",
             * reversing the earlier pattern.
             */
            var ADVANCE_COURSE_I_AM_INTRESTED_="AdvanceCourseIamInterestedClick"
            var CORPORATE_COURSE_I_AM_INTRESTED_="CorporateCourseIamInterestedClick"
            var LEARNER_COURSE_I_AM_INTRESTED_="LearnerCourseIamInterestedClick"
            var LEARNER_COURSEET_I_AM_INTRESTED_="LearnerCourseETIamInterestedClick"
            var LEARNER_COURSEDT_I_AM_INTRESTED_="LearnerCourseDTIamInterestedClick"
            var LEARNER_COURSE_CITY="LearnerCourseSelectCity"
            var LEARNERET_COURSE_CITY="LearnerETCourseSelectCity"
            var LEARNERDT_COURSE_CITY="LearnerDTCourseSelectCity"
            var ADVANCE_COURSE_CITY="AdvanceCourseSelectCity"
            /**
             * A field name without the trailing underscore holds the city-wise text, such as
             * "ACityWiseCourseIamInterestedClick". CORPORATE_COURSE_I_AM_INTRESTED and
             * CORPORATE_COURSE_I_AM_INTRESTED_ both hold "CorporateCourseIamInterestedClick".
             */
            var ADVANCE_COURSE_I_AM_INTRESTED="ACityWiseCourseIamInterestedClick"
            var LEARNER_COURSE_I_AM_INTRESTED="LSTCityWiseCourseIamInterestedClick"
            var LEARNER_COURSEET_I_AM_INTRESTED="LETCityWiseCourseIamInterestedClick"
            var LEARNER_COURSEDT_I_AM_INTRESTED="LDTCityWiseCourseIamInterestedClick"
            var CORPORATE_COURSE_I_AM_INTRESTED="CorporateCourseIamInterestedClick"
            var VIEWMEETOUREXPERTCOACHES="ViewMeetOurExpertCoaches"
            /**
             * Values are stored exactly as quoted, including spaces. This one and the next are the
             * only categories here with a space between words.
             */
            var COURSES_POPUPOKCLICK=" Courses PopUpOKClick"
            var COURSES_POPUPCANCELCLICK="Courses PopUpCancelClick"
            var GETRECOMMENDEDCOURSESCLICK="GetRecommendedCoursesClick"
            var QUIZSCOREBOOKTESTDRIVECLICK="QuizScoreBookTestDriveClick"
            var QUIZSCOREEXPLOREOTHERCOURSESCLICK="QuizScoreExploreOtherCoursesClick"
            var QUIZSCORECALLNOWCLICK="QuizScoreCallNowClick"
            /**
             * The last category and, like the rest, a var. Reassigning it at runtime changes the
             * category for every later event that reads it.
             */
            var BTDBUTTONCLICK= "BTDButtonClick"


        }
    }
}
