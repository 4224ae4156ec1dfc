/*
 * Covers the dashboard around its home screen: the update prompt shown when the backend announces
 * a newer Android version, the advertising-ID consent dialog and preference screen, and the guest
 * home's sections checked against the stub backend's JSON. It also covers navigation through the
 * drawer and the bottom bar, drawer pages in a web view, and the video screen. Expected values
 * come from the same data files the backend serves, read by data(), so the assertions follow the
 * data rather than fixed text. Stored choices live in the Koin ApplicationPreference and the
 * TreasureData shared instance. Several tests launch the dashboard twice to see what a stored
 * choice changes on the next start.
 */
package com.zenromex.customer

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.treasuredata.android.TreasureData
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.Constants
import com.zenromex.customer.views.VideoStreaming
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.activity.LoginActivity
import com.zenromex.customer.views.bottom_view.enquire.EnquireFragment
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.bottom_view.home.HomeViewModel
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsFragment
import com.zenromex.customer.views.fragment.AboutUsFragment
import com.zenromex.customer.views.fragment.BlogFragment
import com.zenromex.customer.views.fragment.ConsentFragment
import com.zenromex.customer.views.fragment.MyProfileFragment
import com.zenromex.customer.views.fragment.dialog_fragment.ExpertCoachesDetailsDialog
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

class DashboardTest : AppTest() {

    companion object {
        /** A second backend whose config.json announces Android version 2.1 (the data otherwise the same). */
        val newerAppBackend: Backend by lazy {
            val data = Files.createTempDirectory("data21").toFile()
            File("stubs/backend/data").listFiles()!!.forEach { it.copyTo(File(data, it.name)) }
            val config = data("config")
            config.getAsJsonObject("appVersion").addProperty("android", "2.1")
            File(data, "config.json").writeText(config.toString())
            Backend.start(0, data, Files.createTempDirectory("backend21").toFile())
        }

        /**
         * Reads the original stub file, not the copy, so it never sees the 2.1 edit.
         */
        fun data(name: String): JsonObject =
            JsonParser.parseString(File("stubs/backend/data/$name.json").readText()).asJsonObject
    }

    /**
     * A getter, so each use asks Koin again instead of keeping an instance.
     */
    private val sp get() = GlobalContext.get().koin.get<ApplicationPreference>()

    private fun DashboardActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.dashContainer)

    /**
     * Waits until dashContainer holds a HomeFragment with a view. The as? cast keeps the wait
     * going while any other screen is on top.
     */
    private fun home(d: DashboardActivity): HomeFragment {
        waitFor("the home screen") { (d.screen() as? HomeFragment)?.view != null }
        return d.screen() as HomeFragment
    }

    /**
     * Collects the text of every TextView below v, depth first. Other views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Runs the looper and the drawer's slide (a frame each) until the condition holds. */
    private fun settle(drawer: DrawerLayout, what: String, condition: () -> Boolean) = waitFor(what) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        drawer.computeScroll()
        condition()
    }

    /**
     * Takes the last showing dialog that contains the given view id, so a button id picks out the
     * dialog. Returns null if no such dialog is showing.
     */
    private fun shownDialog(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    private fun updatePrompt(): Pair<DashboardActivity, Dialog> {
        // The newer backend is set as server_url before launch, so the prompt shows at start. The
        // !! below fails if no dialog holds the download button.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("server_url", newerAppBackend.url()).commit()
        val d = launchDashboard()
        return d to shownDialog(R.id.btnDownload)!!
    }

    @Test
    fun updatePromptDownloadOpensTheStoreLink() {
        val (d, dialog) = updatePrompt()
        dialog.findViewById<View>(R.id.btnDownload).performClick()
        val store = shadowOf(d).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        val appUrl = data("config").getAsJsonObject("appUrl").get("android").asString
        // The store link is the appUrl.android value resolved under the backend's static path.
        assertEquals(Uri.parse(newerAppBackend.url() + "static/" + appUrl), store.data)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun updatePromptRemindMeLaterStoresADayAndKeepsItAway() {
        val (_, dialog) = updatePrompt()
        val before = System.currentTimeMillis()
        dialog.findViewById<View>(R.id.btnRemindMeLater).performClick()
        // The stored time must fall one day after the click, with up to 5000 ms of slack for the
        // click itself.
        assertTrue(sp.afterOneDayAppUpdation - before in Constants.oneDayMilliSeconds..Constants.oneDayMilliSeconds + 5000)
        assertFalse(dialog.isShowing)
        launchDashboard()
        assertEquals(null, shownDialog(R.id.btnDownload))
        // Once the day has passed, the prompt comes back.
        sp.afterOneDayAppUpdation = System.currentTimeMillis() - 1
        launchDashboard()
        assertTrue(shownDialog(R.id.btnDownload) != null)
    }

    @Test
    fun updatePromptIgnoreStoresAWeek() {
        val (_, dialog) = updatePrompt()
        val before = System.currentTimeMillis()
        dialog.findViewById<View>(R.id.btnIgnore).performClick()
        // 604800000 ms is seven days, and the same 5000 ms slack applies as for the one-day
        // reminder.
        assertTrue(sp.afterSevenDayAppUpdation - before in 604800000L..604805000L)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun noUpdatePromptForTheCurrentVersion() {
        launchDashboard()
        assertEquals(null, shownDialog(R.id.btnDownload))
    }

    @Test
    fun homeConsentDialogDeclineTurnsTheAdvertisingIdOff() {
        // Auto-append is switched on first, so the checks below show the decline turning it off
        // rather than a default value.
        TreasureData.sharedInstance().enableAutoAppendAdvertisingIdentifier()
        home(launchDashboard())
        val dialog = shownDialog(R.id.tvDontAccept)!!
        dialog.findViewById<View>(R.id.tvDontAccept).performClick()
        assertFalse(sp.getAdvertingPreferences())
        assertFalse(TreasureData.sharedInstance().isAutoAppendAdvertisingIdentifier)
        // Advances the main looper by 2000 ms before checking that the dialog is gone and the
        // identifier is still off.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertFalse(dialog.isShowing)
        assertFalse(TreasureData.sharedInstance().isAutoAppendAdvertisingIdentifier)
        // A second launch after declining shows no consent dialog.
        home(launchDashboard())
        assertEquals(null, shownDialog(R.id.tvDontAccept))
    }

    @Test
    fun advertisingPreferenceScreenSwitchesBothWays() {
        val d = launchDashboard()
        home(d)
        // Accepting in the home dialog sets both the stored preference and the SDK flag, so the
        // preference screen opens on the "yes" description.
        shownDialog(R.id.tvIAccept)!!.findViewById<View>(R.id.tvIAccept).performClick()
        assertTrue(sp.getAdvertingPreferences() && TreasureData.sharedInstance().isAutoAppendAdvertisingIdentifier)
        d.findViewById<View>(R.id.tvAdvertisingPreference).performClick()
        waitFor("the preference screen") { d.screen() is ConsentFragment }
        val screen = d.screen()!!.requireView()
        val description = screen.findViewById<TextView>(R.id.tvDescription)
        assertEquals(d.getString(R.string.consentDescriptionYes), description.text.toString())
        screen.findViewById<View>(R.id.tvNo).performClick()
        assertFalse(sp.getAdvertingPreferences() || TreasureData.sharedInstance().isAutoAppendAdvertisingIdentifier)
        assertEquals(d.getString(R.string.consentDescriptionNo), description.text.toString())
        screen.findViewById<View>(R.id.tvYes).performClick()
        assertTrue(sp.getAdvertingPreferences() && TreasureData.sharedInstance().isAutoAppendAdvertisingIdentifier)
        screen.findViewById<View>(R.id.ivBackButton).performClick()
        home(d)
    }

    @Test
    fun guestHomeShowsTheBackendsContent() {
        val d = launchDashboard()
        val h = home(d)
        val v = h.requireView()
        val content = data("content")
        // Counts banners whose window includes offset 0: fromOffset -3 with toOffset 2 counts, and
        // fromOffset 1 does not.
        val banners = content.getAsJsonArray("banners").map { it.asJsonObject }
            .count { it.get("fromOffset").asInt <= 0 && it.get("toOffset").asInt >= 0 }
        val pager = v.findViewById<ViewPager>(R.id.viewPagerHomeBanner)
        waitFor("the banners") { pager.adapter != null }
        assertEquals(banners, pager.adapter!!.count)
        val whyUs = content.getAsJsonObject("whyUs")
        val usp = v.findViewById<RecyclerView>(R.id.rlDrivingCource)
        waitFor("why choose us") { usp.adapter != null }
        assertEquals(whyUs.getAsJsonArray("uspList").size(), usp.adapter!!.itemCount)
        assertEquals(whyUs.get("title").asString, v.findViewById<TextView>(R.id.tvHeading).text.toString())
        val coaches = data("trainees").getAsJsonArray("trainers").map { it.asJsonObject }.filter { it.get("showOnHome").asBoolean }
        val carousel = v.findViewById<RecyclerView>(R.id.recycleExpertCoaches)
        waitFor("the coaches") { carousel.adapter != null }
        // The carousel reports twice the number of home coaches plus one; with three coaches that
        // is 7.
        assertEquals(coaches.size * 2 + 1, carousel.adapter!!.itemCount)
        val names = coaches.map { it.get("trainerName").asString }
        // The items bind after the adapter is set, so the wait is for any visible text in the
        // carousel that is a coach name.
        waitFor("the coach names") { texts(carousel).any { it in names } }
        val quiz = v.findViewById<TextView>(R.id.tvQuiz)
        waitFor("the quiz teaser") { quiz.text.isNotEmpty() }
        assertEquals(content.getAsJsonObject("quizDescription").get("quizHeading").asString, quiz.text.toString())
        val tabs = v.findViewById<TabLayout>(R.id.tlCourses)
        waitFor("the course tabs") { tabs.tabCount > 0 }
        // The tabs must list the course categories in the order they appear in courses.json.
        assertEquals(data("courses").getAsJsonArray("courses").map { it.asJsonObject.get("category").asString },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // pull to refresh loads the teaser again
        quiz.text = ""
        val swipe = v.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipe.isRefreshing = true
        // onRefresh is called directly, as a pull gesture would call it.
        h.onRefresh()
        waitFor("the refresh") { quiz.text.isNotEmpty() && !swipe.isRefreshing }

        // a search without a city is refused
        v.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals("Please select city name", ShadowToast.getTextOfLatestToast())
        assertTrue(d.screen() is HomeFragment)

        // a guest's profile icon leads to the login
        v.findViewById<View>(R.id.ivProfile).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)

        // leaving home stops the banner auto-scroll
        assertTrue(h.handler.hasMessages(1))
        d.findViewById<View>(R.id.tvBlog).performClick()
        waitFor("the blog") { d.screen() is BlogFragment }
        assertFalse(h.handler.hasMessages(1))
        // and leaves nothing watching the sections that the refresh showed
        val sections = ViewModelProvider(d).get(HomeViewModel::class.java)
        // Any observer still attached to these LiveData after leaving home fails the test.
        assertFalse(sections.chooseUsListSecond.hasObservers() || sections.dashBannerList.hasObservers() || sections.expertCoachesList.hasObservers())
    }

    @Test
    fun loggedInProfileIconOpensMyProfile() {
        // loginAs signs in with this mobile number, and the logged-in home must then show the
        // enrolled-courses card.
        val d = loginAs("9988776655")
        val v = home(d).requireView()
        assertTrue(v.findViewById<View>(R.id.cvEnrolledCourses).isShown)
        v.findViewById<View>(R.id.ivProfile).performClick()
        waitFor("my profile") { d.screen() is MyProfileFragment }
    }

    @Test
    fun aCoachOpensTheirProfile() {
        val h = home(launchDashboard())
        val carousel = h.requireView().findViewById<RecyclerView>(R.id.recycleExpertCoaches)
        waitFor("the coaches") { carousel.adapter != null && carousel.childCount > 1 }
        // The test expects adapter position 1 to show the second home coach, whose description is
        // compared below.
        val coach = data("trainees").getAsJsonArray("trainers").map { it.asJsonObject }.filter { it.get("showOnHome").asBoolean }[1]
        carousel.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("the coach dialog") { h.childFragmentManager.fragments.any { it is ExpertCoachesDetailsDialog } }
        val dialog = h.childFragmentManager.fragments.first { it is ExpertCoachesDetailsDialog } as ExpertCoachesDetailsDialog
        // The dialog's only visible text must be that coach's description.
        assertEquals(listOf(coach.get("description").asString), visibleTexts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.imageView_close).performClick()
        // A null dialog also counts as closed.
        waitFor("the dialog to close") { dialog.dialog?.isShowing != true }
    }

    @Test
    fun drawerAndBottomNavigationOpenTheirScreens() {
        val d = launchDashboard()
        home(d)
        val drawer = d.findViewById<DrawerLayout>(R.id.drawerLayout)
        d.findViewById<View>(R.id.clMenu).performClick()
        // settle advances time and the drawer's scroll on every poll, so the slide can run to its
        // end.
        settle(drawer, "the drawer to open") { drawer.isDrawerOpen(GravityCompat.END) }
        d.findViewById<View>(R.id.ivBack).performClick()
        settle(drawer, "the drawer to close") { !drawer.isDrawerOpen(GravityCompat.END) }
        d.findViewById<View>(R.id.clMenu).performClick()
        settle(drawer, "the drawer to open") { drawer.isDrawerOpen(GravityCompat.END) }
        d.findViewById<View>(R.id.tvBlog).performClick()
        // Picking a drawer entry must show the blog and also close the drawer.
        settle(drawer, "the blog") { d.screen() is BlogFragment && !drawer.isDrawerOpen(GravityCompat.END) }
        d.onBackPressed()
        home(d)

        val nav = d.findViewById<BottomNavigationView>(R.id.bottomNavView)
        nav.selectedItemId = R.id.navigation_enquire
        waitFor("enquire") { d.screen() is EnquireFragment }
        nav.selectedItemId = R.id.navigation_locate_us
        waitFor("locate us") { d.screen() is LocateUsFragment }
        nav.selectedItemId = R.id.navigation_home
        home(d)
        // the tabs keep no back stack: back leaves the dashboard
        d.onBackPressed()
        assertTrue(d.isFinishing)
    }

    @Test
    fun drawerPagesOpenInTheWebView() {
        val d = launchDashboard()
        home(d)
        // The wait is for the About us link to get its click listener before the loop clicks the
        // page links.
        waitFor("the page links") { d.findViewById<View>(R.id.tvAboutUs).hasOnClickListeners() }
        val pages = data("content").getAsJsonObject("pages")
        mapOf(R.id.tvAboutUs to "about", R.id.tvTermsOfUse to "terms", R.id.tvPrivacyPolicy to "policies",
            R.id.tvContactUs to "contact", R.id.tvComplaints to "complaints", R.id.tvCareers to "careers").forEach { (item, page) ->
            d.findViewById<View>(R.id.clMenu).performClick()
            d.findViewById<View>(item).performClick()
            waitFor("the $page page") { (d.screen() as? AboutUsFragment)?.view != null }
            val url = backend.url() + "static/pages/$page.html"
            // The web view must have loaded the backend's static page for that key. The page is
            // also fetched to check that it contains the title from content.json.
            assertEquals(url, shadowOf(d.screen()!!.requireView().findViewById<WebView>(R.id.wvAboutUs)).lastLoadedUrl)
            assertTrue(URL(url).readText().contains(pages.getAsJsonObject(page).get("title").asString))
            d.onBackPressed()
            home(d)
        }

        // links in a page: tel: goes to the dialer, other links stay in the web view
        d.findViewById<View>(R.id.tvContactUs).performClick()
        waitFor("the contact page") { (d.screen() as? AboutUsFragment)?.view != null }
        val web = d.screen()!!.requireView().findViewById<WebView>(R.id.wvAboutUs)
        val client = shadowOf(web).webViewClient
        // true means the client handled the tel: link itself by starting a dial intent.
        assertTrue(client.shouldOverrideUrlLoading(web, request("tel:1800123456")))
        assertEquals(Intent.ACTION_DIAL, shadowOf(d).nextStartedActivity.action)
        // false leaves the URL to the web view. The last loaded URL is still the contact page, so
        // the client did not load it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, request(backend.url() + "static/pages/about.html")))
        assertEquals(backend.url() + "static/pages/contact.html", shadowOf(web).lastLoadedUrl)
    }

    /**
     * A minimal main-frame GET request with a gesture, enough to pass to shouldOverrideUrlLoading.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theVideoScreenPlaysWhenShown() {
        val d = launchDashboard()
        home(d)
        val video = VideoStreaming.getInstance()
        // commitNow runs the transaction at once, so the progress dialog and the view exist for
        // the checks that follow.
        d.supportFragmentManager.beginTransaction().replace(R.id.dashContainer, video).commitNow()
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        val player = shadowOf(video.requireView().findViewById<VideoView>(R.id.myVideo))
        assertEquals(video.videoURL, player.videoURIString)
        // Firing the prepared listener by hand must hide the progress dialog and start playback.
        player.onPreparedListener.onPrepared(null)
        assertFalse(progress.isShowing)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
    }
}
