/*
 * Callback for session item clicks, passing session id, type, pressed button, detail lists, status
 * name and material-visibility flag.
 */
package com.zenromex.customer.views.user_profile_dashboard

import com.zenromex.customer.views.datamodel.SessionDetail
import java.util.ArrayList

interface OnSessionItemClick {
    fun onClickRequestForReschedule(id: Int, sessionType: String, buttonClick: String ,sessionDetails: ArrayList<SessionDetails>,sessionStatusName:String,examAssessmentList:ArrayList<SessionDetail>,isMaterialShow:Boolean)
}
