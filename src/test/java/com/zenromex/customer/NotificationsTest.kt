/*
 * Tests the bell's notification centre for a signed-in trainee, and the push path through the
 * Firebase messaging service. openList taps the bell and returns the list once its adapter is set;
 * rows, row and messages read descriptions from bound rows, and deletions are read from
 * notifications.json in the runtime directory. The push test posts messages, fires each
 * notification's content intent and builds a dashboard from the intent that starts.
 */
package com.zenromex.customer

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.zenromex.customer.firebase.MyFcmMessagingService
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.fragment.FeedBackFragment
import com.zenromex.customer.views.fragment.MyProfileFragment
import com.zenromex.customer.views.fragment.NotificationFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The notification centre behind the bell, and push messages posted as notifications. */
class NotificationsTest : AppTest() {

    private fun DashboardActivity.screen() = supportFragmentManager.findFragmentById(R.id.dashContainer)

    /**
     * The list is returned only once the container shows a NotificationFragment whose list has an
     * adapter.
     */
    private fun openList(dashboard: DashboardActivity): RecyclerView {
        dashboard.findViewById<View>(R.id.notificationMenu).performClick()
        waitFor("the notifications") {
            (dashboard.screen() as? NotificationFragment)?.view?.findViewById<RecyclerView>(R.id.rvNotificationCenter)?.adapter != null
        }
        return dashboard.screen()!!.requireView().findViewById(R.id.rvNotificationCenter)
    }

    /**
     * Waits for each position's holder in turn and returns the item views in order.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).map { i ->
        waitFor("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Matches on how the description starts, since messages carry more text after these prefixes;
     * first throws when no row matches.
     */
    private fun row(list: RecyclerView, message: String) =
        rows(list).first { it.findViewById<TextView>(R.id.tvNCDesc).text.startsWith(message) }

    private fun messages(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvNCDesc).text.toString() }

    @Test
    fun theBellListsOpensAndDeletesExactlyTheSelectedNotification() {
        val dashboard = loginAs("9876543210")
        var list = openList(dashboard)
        // Prefixes of the four seeded messages, in the order the list shows them.
        val seed = listOf("Your practical session", "Your theory exam has been moved", "Welcome to your driving course", "You completed your course")
        // Each message is mapped to the prefix it starts with, so the assertion checks order and
        // count without the full texts.
        assertEquals(seed, messages(list).map { m -> seed.first { m.startsWith(it) } })
        // The time reads as a two-digit day, a three-letter month, a four-digit year, a bar and a
        // 12-hour time.
        assertTrue(row(list, "Your practical session").findViewById<TextView>(R.id.tvNCTime).text.matches(Regex("\\d\\d \\w{3} \\d{4} \\| 06:30 PM")))

        // Tapping the theory-exam message opens the profile, and the completion message opens the
        // feedback form.
        row(list, "Your theory exam").findViewById<View>(R.id.cardViewNC).performClick()
        waitFor("the profile") { dashboard.screen() is MyProfileFragment }
        list = openList(dashboard)
        row(list, "You completed your course").findViewById<View>(R.id.cardViewNC).performClick()
        waitFor("the feedback form") { dashboard.screen() is FeedBackFragment }

        list = openList(dashboard)
        val bar = dashboard.screen()!!.requireView().findViewById<View>(R.id.snackBarView)
        // A long press selects the row and shows the bar that carries the delete action.
        row(list, "Welcome to your driving course").findViewById<View>(R.id.cardViewNC).performLongClick()
        assertEquals(View.VISIBLE, bar.visibility)
        dashboard.screen()!!.requireView().findViewById<View>(R.id.tvDeleteAll).performClick()
        val file = File(runtimeDir, "notifications.json")
        // Ids of the entries marked with deletedAt; a missing file means nothing is deleted yet.
        fun deleted() = if (!file.exists()) emptyList() else JsonParser.parseString(file.readText()).asJsonArray
            .map { it.asJsonObject }.filter { it.has("deletedAt") }.map { it["_id"].asString }
        // The bar must hide and the store must change before the check runs.
        waitFor("the delete") { bar.visibility == View.GONE && deleted().isNotEmpty() }
        // Exactly one entry, the long-pressed one, is marked.
        assertEquals(listOf("64f1a2b3c4d5e6f708192a3c"), deleted())
        // After the delete a tap opens the notification again.
        row(list, "Your theory exam").findViewById<View>(R.id.cardViewNC).performClick()
        waitFor("the profile") { dashboard.screen() is MyProfileFragment }
        // The reopened list holds the other three, in their earlier order.
        assertEquals(seed - "Welcome to your driving course", messages(openList(dashboard)).map { m -> seed.first { m.startsWith(it) } })
    }

    /**
     * A new token lands in the ApplicationPreference that Koin provides, and each message type
     * opens the dashboard on its matching screen.
     */
    @Test
    fun aPushMessageOpensTheDashboardOnTheScreenItsTypeNames() {
        launchDashboard()
        val service = Robolectric.setupService(MyFcmMessagingService::class.java)
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", GlobalContext.get().koin.get<ApplicationPreference>().getDeviceToken())

        // Shadow of the system notification manager, used to read what the service posts.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        for ((type, screen) in listOf("giveFeedback" to FeedBackFragment::class.java, "rescheduleApproved" to MyProfileFragment::class.java)) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("title", "Session update"); putString("message", "Tap to see $type"); putString("type", type)
            }))
            // Each pass reads the notification at index 0.
            val posted = notifications.getNotification(0)
            assertEquals("Tap to see $type", shadowOf(posted).contentText)
            // Sending the content intent starts an activity on the application; that intent then
            // builds a fresh dashboard.
            posted.contentIntent.send()
            val intent: Intent = shadowOf(app as android.app.Application).nextStartedActivity
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
            waitFor("the dashboard") { dashboard.screen()?.view != null }
            // giveFeedback must open FeedBackFragment and rescheduleApproved MyProfileFragment.
            assertEquals(screen, dashboard.screen()!!.javaClass)
        }
    }
}
