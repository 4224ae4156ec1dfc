/*
 * Drives the referral flow from the dashboard. It fills the form and picks a relation from the
 * picker dialog. It checks that a five-digit mobile is refused with a toast, then submits again
 * with a ten-digit one. Only after the thank-you toast does it read the last entry of
 * referrals.json in runtimeDir.
 */
package com.zenromex.customer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zenromex.customer.views.bottom_view.home.ReferFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ReferTest : AppTest() {

    @Test
    fun aFriendIsReferred() {
        val dashboard = launchDashboard()
        dashboard.findViewById<View>(R.id.ivRefer).performClick()
        waitFor("the referral form") { dashboard.supportFragmentManager.findFragmentById(R.id.dashContainer) is ReferFragment }
        val v = dashboard.supportFragmentManager.findFragmentById(R.id.dashContainer)!!.requireView()
        listOf(R.id.rtReferralRegisterName to "Asha Verma", R.id.rtReferentName to "Kiran Rao", R.id.etReferentMobileNum to "12345")
            .forEach { (id, text) -> v.findViewById<EditText>(id).setText(text) }
        // The relation picker opens once the backend's relation list has arrived.
        waitFor("the relation picker") {
            // The click sits inside the condition, so each time waitFor evaluates it the picker is
            // asked to open again until its dialog holds the list.
            v.findViewById<View>(R.id.etReferentRelation).performClick()
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCity) != null
        }
        val relations = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCity)
        waitFor("the relations") { relations.findViewHolderForAdapterPosition(2) != null }
        // Row 2 of the relation list is the entry the next assertion expects to read Colleague.
        relations.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_name).performClick()
        assertEquals("Colleague", v.findViewById<EditText>(R.id.etReferentRelation).text.toString())
        v.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please enter valid 10-digit mobile number", ShadowToast.getTextOfLatestToast())
        v.findViewById<EditText>(R.id.etReferentMobileNum).setText("9012345678")
        v.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("the thank-you") { ShadowToast.getTextOfLatestToast() == "Thank you for your referral" }
        val saved = JsonParser.parseString(File(runtimeDir, "referrals.json").readText()).asJsonArray.last().asJsonObject
        // Email is expected empty because the form never sets one, and the keys are read in a
        // fixed order so a mismatch shows which field differs.
        assertEquals(listOf("Asha Verma", "Kiran Rao", "9012345678", "Colleague", ""),
            listOf("referrerName", "name", "mobile", "relationType", "email").map { saved[it].asString })
    }
}
