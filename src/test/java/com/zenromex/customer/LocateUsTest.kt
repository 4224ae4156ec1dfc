/*
 * Tests the locate-us screen: a place picked through the Places autocomplete screen, the school
 * list and count it loads, the distance chips that filter that list, each row's call, direction
 * and enquiry actions, and the home screen's city search that opens the same list. Helpers read
 * the dashboard's container fragment and the bound rows of the lists. Every list check first waits
 * for bound view holders.
 */
package com.zenromex.customer

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsFragment
import com.zenromex.customer.views.fragment.CourseInterestedFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The driving-school locator: a searched place, the schools near it, the distance chips, a school's actions. */
class LocateUsTest : AppTest() {

    private fun DashboardActivity.screen() = supportFragmentManager.findFragmentById(R.id.dashContainer)

    /**
     * Waits until every position has a bound holder, then returns the item views in position
     * order; with no items the range is empty, all() is true at once and an empty list comes back.
     */
    private fun rows(list: RecyclerView): List<View> {
        waitFor("the rows") { (0 until list.adapter!!.itemCount).all { list.findViewHolderForAdapterPosition(it) != null } }
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Scrolling first lets a chip beyond the visible width be bound; its km label is then
     * returned.
     */
    private fun chip(chips: RecyclerView, position: Int): TextView {
        chips.scrollToPosition(position)
        waitFor("chip $position") { chips.findViewHolderForAdapterPosition(position) != null }
        return chips.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.tvKm)
    }

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.text).text.toString() }

    @Test
    fun aSearchedCityListsTheSchoolsNearItAndAChipNarrowsThem() {
        val dashboard = launchDashboard()
        dashboard.findViewById<View>(R.id.navigation_locate_us).performClick()
        waitFor("the locator") { (dashboard.screen() as? LocateUsFragment)?.view != null }
        val screen = dashboard.screen()!!.requireView()

        // The city field starts the autocomplete screen for a result; the test captures that
        // intent, builds the picker itself and later hands its result back.
        screen.findViewById<View>(R.id.tvSelectCity).performClick()
        val search = shadowOf(dashboard).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(AutocompleteActivity::class.java, search).setup().get()
        // The picker's content is read by position: child 0 is the query field and child 1 the
        // list of matches.
        val form = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText("mum")
        val places = form.getChildAt(1) as ListView
        assertEquals(1, places.adapter.count)
        places.performItemClick(null, 0, 0)
        // Delivers the picker's result code and intent to the dashboard as the answer to the
        // captured request.
        shadowOf(dashboard).receiveResult(search, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewDealer)
        val count = screen.findViewById<TextView>(R.id.tvOutletCount)
        // The count text stays empty until the schools arrive, so a non-empty count marks the end
        // of the load.
        waitFor("the schools") { count.text.isNotEmpty() }
        assertEquals("Mumbai", screen.findViewById<TextView>(R.id.tvSelectCity).text.toString())
        assertEquals("5 driving schools near you", count.text.toString())
        assertEquals(listOf("Harbour Line Driving School", "Western Express Driving Academy", "Sion Circle Motor School",
            "Lakeside Car Training", "Seafront Driving School"), names(list))

        // the chips come with the position button; the searched city's list stays under them here
        screen.findViewById<View>(R.id.ivNavigator).performClick()
        val chips = screen.findViewById<RecyclerView>(R.id.rvKM)
        // The first chip is the 5 km radius; tapping it keeps 3 of the 5 schools, in the same
        // order.
        assertEquals("5 KM", chip(chips, 0).text.toString())
        chip(chips, 0).performClick()
        assertEquals("3 driving schools near you", count.text.toString())
        assertEquals(listOf("Harbour Line Driving School", "Western Express Driving Academy", "Sion Circle Motor School"), names(list))
        // The fourth chip brings back all five schools.
        chip(chips, 3).performClick()
        assertEquals(5, names(list).size)

        // kurla is the first row, the Harbour Line school.
        val kurla = rows(list)[0]
        kurla.findViewById<View>(R.id.ivCall).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(dashboard).nextStartedActivity.action)
        kurla.findViewById<View>(R.id.ivDirection).performClick()
        // The direction action opens a maps link whose destination is the school's latitude and
        // longitude.
        assertEquals("http://maps.google.com/maps?daddr=19.0726,72.8845", shadowOf(dashboard).nextStartedActivity.dataString)
        kurla.findViewById<View>(R.id.sendQuesry).performClick()
        // The enquiry form receives the school's name and the searched city as arguments.
        waitFor("the enquiry form") { dashboard.screen() is CourseInterestedFragment }
        assertEquals("Harbour Line Driving School", dashboard.screen()!!.requireArguments().getString("sendQueryDrivingSchoolName"))
        assertEquals("Mumbai", dashboard.screen()!!.requireArguments().getString("sendQueryDealerCity"))
    }

    /**
     * A known city typed on the home screen lists its schools; an unknown name gives a count of 0
     * and an empty list.
     */
    @Test
    fun theHomeSearchListsTheNamedCitysSchoolsOrNoneForAnUnknownName() {
        val dashboard = launchDashboard()
        for ((city, schools) in listOf("Bangalore" to listOf("Garden City Driving School", "Jayanagar Motor School", "Tech Park Driving Academy"),
                "Atlantis" to emptyList())) {
            waitFor("the home screen") { (dashboard.screen() as? HomeFragment)?.view != null }
            dashboard.findViewById<EditText>(R.id.tvCity).setText(city)
            dashboard.findViewById<View>(R.id.btnSearch).performClick()
            waitFor("the locator") { (dashboard.screen() as? LocateUsFragment)?.view != null }
            val screen = dashboard.screen()!!.requireView()
            val count = screen.findViewById<TextView>(R.id.tvOutletCount)
            waitFor("the schools of $city") { count.text.isNotEmpty() }
            assertEquals("${schools.size} driving schools near you", count.text.toString())
            assertEquals(schools, names(screen.findViewById(R.id.recyclerViewDealer)))
            // The next pass waits for the home screen, so this toolbar click has to lead back to
            // it.
            screen.findViewById<View>(R.id.toolbarKeyPad).performClick()
        }
    }
}
