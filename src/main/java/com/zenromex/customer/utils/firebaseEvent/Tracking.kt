/*
 * Sends analytics through the FirebaseAnalytics instance held by ApplicationController, from
 * companion-object calls with no state of their own: logEvent packs three strings into a
 * select_content event and setProperty sets a user property, each then passing the same values to
 * CommonUtils.setLog.
 */
package com.zenromex.customer.utils.firebaseEvent

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenromex.customer.utils.ApplicationController
import com.zenromex.customer.utils.CommonUtils

class Tracking {

    companion object {

        fun logEvent(itemID: String, itemName: String, itemType: String) {

            val bundle: Bundle? = Bundle()
            bundle?.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                itemID
            )
            bundle?.putString(
                FirebaseAnalytics.Param.ITEM_NAME,
                itemName
            )
            bundle?.putString(
                FirebaseAnalytics.Param.CONTENT_TYPE,
                itemType
            )
            // The safe calls drop the event silently when getInstance() or firebaseInstance is
            // null, yet the log below still runs.
            ApplicationController.getInstance()?.firebaseInstance?.logEvent("select_content", bundle)
            CommonUtils.setLog("TRACKING EVENT","$itemID  $itemName  $itemType")


        }

        fun setProperty(id: String, value: String) {

            ApplicationController.getInstance()?.firebaseInstance?.setUserProperty(id, value)
            CommonUtils.setLog("TRACKING PROPERTY","$id  $value")


        }


    }

}
