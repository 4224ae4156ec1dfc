/*
 * Drives the dashboard as a guest through the drawer's content screens and checks them against the
 * stub backend's data: blog groups and sharing, paged media with its detail, and FAQ answers that
 * expand one at a time and follow their links. The open helper clicks a drawer entry and waits
 * until the fragment in dashContainer has the given simple class name and a view. The row helper
 * waits until a RecyclerView holder exists before returning its item view. Tests chain these
 * helpers, so each lookup depends on the screen that the previous click left on top.
 */
package com.zenromex.customer

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.activity.LoginActivity
import com.zenromex.customer.views.fragment.BlogDetailScreenFragment
import com.zenromex.customer.views.fragment.BlogFragment
import com.zenromex.customer.views.fragment.MediaDetailScreenFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Blogs, media and the FAQ, opened from the dashboard's drawer as a guest. */
class ContentTest : AppTest() {

    private fun DashboardActivity.screen() = supportFragmentManager.findFragmentById(R.id.dashContainer)

    /**
     * The screen is matched by its simple class name, so callers pass it as a string. The view
     * check is needed because the fragment can be found before its view is created, and
     * requireView would then throw.
     */
    private fun DashboardActivity.open(item: Int, screen: String): View {
        findViewById<View>(item).performClick()
        waitFor(screen) { screen() != null && screen()!!.javaClass.simpleName == screen && screen()!!.view != null }
        return screen()!!.requireView()
    }

    /**
     * Only laid-out positions have a holder, so a position that is not yet bound keeps the wait
     * going.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun blogsOpenAnItemAndShareItsLink() {
        val dashboard = launchDashboard()
        val blogs = dashboard.open(R.id.tvBlog, "BlogFragment")
        // The wait is on the third list's adapter; the count check below then reads all three
        // lists.
        waitFor("the blog groups") { blogs.findViewById<RecyclerView>(R.id.rvBlogThird).adapter != null }
        assertEquals(listOf("Tips and tricks", "Video lessons", "School news"),
            listOf(R.id.tvBlogTitleFirst, R.id.tvBlogTitleSecond, R.id.tvBlogTitleThird).map { text(blogs, it) })
        // The expected item counts per group are two in the first group and one in each of the
        // other two.
        assertEquals(listOf(2, 1, 1), listOf(R.id.rvBlogFirst, R.id.rvBlogSecond, R.id.rvBlogThird)
            .map { blogs.findViewById<RecyclerView>(it).adapter!!.itemCount })
        assertEquals("Five habits of safe drivers", text(row(blogs.findViewById(R.id.rvBlogFirst), 0), R.id.tvBlogFirstTitle))

        row(blogs.findViewById(R.id.rvBlogFirst), 1).performClick()
        waitFor("the blog's detail") { dashboard.screen() is BlogDetailScreenFragment && dashboard.screen()!!.view != null }
        val detail = dashboard.screen()!!.requireView()
        assertEquals("Parking without stress", text(detail, R.id.tvBlogTitle))
        detail.findViewById<View>(R.id.clShareNow).performClick()
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        // nextStartedActivity consumes the recorded start, so the second share below reads a new
        // one.
        val chooser = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val link = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(backend.url() + "static/blog/B102.html", link)
        // The shared link is fetched from the stub backend to check that the page is served and
        // contains the article text.
        assertTrue(URL(link).readText().contains("Line up, go slowly"))
        // Another blog from the "More from" strip shares its own link.
        row(detail.findViewById(R.id.rvBlogs), 0).performClick()
        // The title is read again from the same detail view with no wait, so the related-row click
        // must refresh this screen in place.
        assertEquals("Five habits of safe drivers", text(detail, R.id.tvBlogTitle))
        detail.findViewById<View>(R.id.clShareNow).performClick()
        assertEquals(backend.url() + "static/blog/B101.html",
            shadowOf(dashboard).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun mediaLoadsMorePagesAtTheEndAndOpensAnItem() {
        // This system property sets the stub backend's media page size. The finally block clears
        // it so that later tests get the default paging.
        System.setProperty("backend.mediaPageSize", "2")
        try {
            val dashboard = launchDashboard()
            val media = dashboard.open(R.id.tvMedia, "MediaFragment")
            val list = media.findViewById<RecyclerView>(R.id.rvMedia)
            // two pages of two hold the three items, newest first; the empty third page ends the paging
            waitFor("the second page") { list.adapter!!.itemCount == 3 }
            assertEquals(listOf("Road safety week", "Women drivers programme", "Monsoon driving clinic"),
                (0..2).map { text(row(list, it), R.id.tvMediaSummary) })

            row(list, 1).findViewById<View>(R.id.clMedia).performClick()
            waitFor("the item's detail") { dashboard.screen() is MediaDetailScreenFragment && dashboard.screen()!!.view != null }
            val detail = dashboard.screen()!!.requireView()
            assertEquals("Women drivers programme", text(detail, R.id.tvDetail))
            // The date line must be a dash, two spaces, a two-digit day, a three-letter month and
            // a four-digit year.
            assertTrue(text(detail, R.id.tvTipsAndTricksDate).matches(Regex("-  \\d\\d \\w{3} \\d{4}")))
            assertEquals(3, detail.findViewById<RecyclerView>(R.id.rvMediaDetail).adapter!!.itemCount)
        } finally {
            System.clearProperty("backend.mediaPageSize")
        }
    }

    @Test
    fun faqExpandsAnswersAndFollowsTheirLinks() {
        val dashboard = launchDashboard()
        val faq = dashboard.open(R.id.tvFAQ, "FAQFragment")
        val list = faq.findViewById<RecyclerView>(R.id.rvFaq)
        waitFor("the questions") { list.adapter?.itemCount == 5 }
        assertEquals("Where is my nearest driving school?", text(row(list, 0), R.id.tvHeading))
        // The first answer starts expanded. Expanding another answer collapses it, as checked
        // after expand(2).
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.tvDescription).visibility)

        // Taps the heading and waits until the answer shows. It returns a new lookup of the row
        // rather than the view that was tapped.
        fun expand(position: Int): View {
            row(list, position).findViewById<View>(R.id.clFaqHeading).performClick()
            waitFor("answer $position") { row(list, position).findViewById<View>(R.id.tvDescription).visibility == View.VISIBLE }
            return row(list, position)
        }
        // a guest's "schedule" and "register" links lead to the login screen
        for (position in listOf(1, 3)) {
            expand(position).findViewById<View>(R.id.tvLink).performClick()
            // Each link click is checked against the next recorded activity start, one per
            // position.
            assertEquals(LoginActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }
        val blogItem = expand(2)
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.tvDescription).visibility)
        assertEquals("Our blog has tips for new and experienced drivers.", text(blogItem, R.id.tvDescription))
        assertEquals("Read the blog", text(blogItem, R.id.tvLink))
        blogItem.findViewById<View>(R.id.tvLink).performClick()
        // Following the blog link replaces the dashboard's screen instead of starting an activity.
        waitFor("the blog") { dashboard.screen() is BlogFragment }
    }
}
