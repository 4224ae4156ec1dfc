/*
 * Process-wide Application object. onCreate records itself in the companion so getInstance can
 * reach it, starts Koin with the app context and six modules, creates the Firebase Analytics
 * instance, then starts the Treasure Data SDK from stored settings. getInstance returns null until
 * onCreate has run.
 */
package com.zenromex.customer.utils

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.treasuredata.android.TreasureData
import com.zenromex.customer.koin.cdpTreasureTracking
import com.zenromex.customer.koin.encryptionModule
import com.zenromex.customer.koin.interceptorModules
import com.zenromex.customer.koin.networkModule
import com.zenromex.customer.koin.storageModule
import com.zenromex.customer.koin.viewModelModule
import com.zenromex.customer.utils.tracking.TreasureConstant.TreasureConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ApplicationController : Application() {

    var firebaseInstance: FirebaseAnalytics? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@ApplicationController)
            // Koin has to be started here, before any component resolves an injected dependency.
            modules(listOf(storageModule, networkModule, cdpTreasureTracking, encryptionModule, interceptorModules, viewModelModule))
        }
        firebaseInstance = FirebaseAnalytics.getInstance(this)
        setUpTracking(ApplicationPreference(this))
    }

    /**
     * Takes the analytics keys of the stored configuration, when there are any, and starts the
     * analytics SDK with them.
     */
    fun setUpTracking(sp: ApplicationPreference) {
        // Each stored value replaces the TreasureConfig default only when it is non-empty, so an
        // empty preference keeps the existing value. SDK_KEY must be settled before
        // initializeSharedInstance below reads it.
        if (sp.getCDPInfoKey().isNotEmpty()) TreasureConfig.SDK_KEY = sp.getCDPInfoKey()
        if (sp.getCdpAESKey().isNotEmpty()) TreasureConfig.AES_KEY = sp.getCdpAESKey()
        if (sp.getCdpAESIv().isNotEmpty()) TreasureConfig.AES_IV_KEY = sp.getCdpAESIv()
        if (sp.getCDPDatabase().isNotEmpty()) TreasureConfig.DATABASE_NAME_TESTING = sp.getCDPDatabase()
        TreasureData.initializeSharedInstance(this, TreasureConfig.SDK_KEY)
    }

    companion object {
        /**
         * Set while the dashboard may pop its back stack on back.
         */
        var isInside: Boolean = false

        private var instance: ApplicationController? = null

        fun getInstance(): ApplicationController? = instance
    }
}
