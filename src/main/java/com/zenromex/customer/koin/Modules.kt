/*
 * Declares Koin dependency-injection modules that app startup loads to build its object graph.
 * Each `single` entry registers one shared instance, created on first request and reused
 * afterwards. Each `viewModel` entry instead builds a ViewModel bound to the lifecycle of the
 * screen that requests it. Every constructor argument is filled by `get()`, which looks up a
 * registered definition of the needed type. The modules therefore depend on one another, and a
 * missing provider fails only when that type is first resolved.
 */
package com.zenromex.customer.koin

import com.zenromex.customer.retrofit.EncryptInterceptor
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.AESHelper
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.EncryptInterceptorConfiguration
import com.zenromex.customer.utils.EncryptInterceptorSecond
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.alert_dialogs.AllDialogViewModel
import com.zenromex.customer.views.bottom_view.enquire.ViewModelEnquire
import com.zenromex.customer.views.bottom_view.home.HomeViewModel
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsViewModel
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardViewModel
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.RateYourTrainerViewModel
import com.zenromex.customer.views.viewmodel.BlogViewModel
import com.zenromex.customer.views.viewmodel.ConfigurationViewModel
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.EnquirySurveyListViewModel
import com.zenromex.customer.views.viewmodel.ExamSessionViewModel
import com.zenromex.customer.views.viewmodel.FaqViewModel
import com.zenromex.customer.views.viewmodel.FeedBackViewModel
import com.zenromex.customer.views.viewmodel.LoginViewModel
import com.zenromex.customer.views.viewmodel.MediaViewModel
import com.zenromex.customer.views.viewmodel.MyProfileViewModel
import com.zenromex.customer.views.viewmodel.NotificationViewModel
import com.zenromex.customer.views.viewmodel.TrainingScheduleViewModel
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails
import com.zenromex.customer.views.viewmodel.ViewModelQuiz
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The argument comes from whatever definition the container holds for that type, so this module
 * needs another loaded module or startup context to resolve.
 */
val storageModule = module {
    single { ApplicationPreference(get()) }
}

val networkModule = module {
    single { NetworkModule(get()) }
}

val cdpTreasureTracking = module {
    single { TreasureTracking(get()) }
}

val encryptionModule = module {
    single { AESHelper(get()) }
}

/**
 * The three interceptors are independent singletons, each resolving its own dependency; listing
 * them together does not fix their creation order.
 */
val interceptorModules = module {
    single { EncryptInterceptorConfiguration(get()) }
    single { EncryptInterceptorSecond(get()) }
    single { EncryptInterceptor(get()) }
}

/**
 * Each ViewModel is kept by its owning screen across configuration changes and cleared with it,
 * unlike the singletons above.
 */
val viewModelModule = module {
    viewModel { ConfigurationViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { HomeViewModel(get()) }
    viewModel { DashBoardViewModel(get()) }
    // The fully qualified name refers to the same class as the import, so it registers no separate
    // type.
    viewModel { com.zenromex.customer.views.viewmodel.ViewModelCourseDetails(get()) }
    viewModel { MyProfileViewModel(get()) }
    viewModel { RateYourTrainerViewModel(get()) }
    viewModel { TrainingScheduleViewModel(get()) }
    viewModel { UserProfileDashboardViewModel(get()) }
    viewModel { ViewModelQuiz(get()) }
    viewModel { NotificationViewModel(get()) }
    viewModel { MediaViewModel(get()) }
    viewModel { FaqViewModel(get()) }
    viewModel { FeedBackViewModel(get()) }
    viewModel { ExamSessionViewModel(get()) }
    viewModel { LocateUsViewModel(get()) }
    viewModel { ViewModelEnquire(get()) }
    viewModel { BlogViewModel(get()) }
    viewModel { AllDialogViewModel(get()) }
    viewModel { EnquirySurveyListViewModel(get()) }
}
