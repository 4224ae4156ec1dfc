/*
 * Runs the intro pager that shows welcome pages from the activity-shared dashboard view model,
 * with a dots indicator and a zoom-out page transform. setUpWelcomePager has to run first, because
 * the button handlers and the page listener all use the same pager. The Next button's label
 * carries the state: the page listener writes "Done" on index 2, and the Next handler reads it
 * back to choose between advancing and finishing. Finishing clears the intro preference, opens
 * DashboardActivity and finishes the host activity. Skip opens the dashboard the same way but
 * leaves the preference alone.
 */
package com.zenromex.customer.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.adapter.WelcomeScreenAdapter
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WelcomeFragment : Fragment() {

    /**
     * Koin-injected preferences; forIntroScreen is set to false only on the Done path.
     */
    private val sp by inject<ApplicationPreference>()
    /**
     * Scoped to the host activity, so welcomeDataList is the instance that activity's other
     * fragments also see.
     */
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_wlecome, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here and not in onCreateView because it uses requireView(), which throws until
        // onCreateView has returned a view.
        setUpWelcomePager()

        // Skip the intro
        requireView().findViewById<MaterialButton>(R.id.btnSkip)
            .setOnClickListener {
                val intent = Intent(activity, DashboardActivity::class.java)
                // Together with activity?.finish(), this keeps the intro's host activity off the
                // back stack once the dashboard opens.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                activity?.finish()
            }


        // The page listener only fires on later page changes, so Back is hidden here for the first
        // page shown.
        if (requireView().findViewById<ViewPager>(R.id.viewPagerWelcomeScreen).currentItem == 0) {
        requireView().findViewById<MaterialButton>(R.id.btnBack).visibility=View.GONE
        }


        requireView().findViewById<MaterialButton>(R.id.btnNext)
            .setOnClickListener {
                // The label is the only record of whether the last page was reached; its text is
                // set in onPageSelected.
                val text = requireView().findViewById<MaterialButton>(R.id.btnNext).text

                if (text.contains("Done")) {
                    sp.forIntroScreen = false
                    val intent = Intent(activity, DashboardActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    activity?.finish()
                } else {
                    // Moves one page forward with a smooth scroll.
                    requireView().findViewById<ViewPager>(R.id.viewPagerWelcomeScreen).currentItem += 1
                }

            }

        requireView().findViewById<MaterialButton>(R.id.btnBack)
            .setOnClickListener {
                // The guard makes Back do nothing on index 0.
                if (requireView().findViewById<ViewPager>(R.id.viewPagerWelcomeScreen).currentItem > 0) {
                    requireView().findViewById<ViewPager>(R.id.viewPagerWelcomeScreen).currentItem -= 1
                }

            }
    }

    //Set adapter to view pager(section of why choose us)
    private fun setUpWelcomePager() {
        // childFragmentManager nests the page fragments in this fragment's lifecycle.
        val welcomeAdapter = WelcomeScreenAdapter(
            childFragmentManager,
            dashBoardViewModel.welcomeDataList
        )
        requireView().findViewById<ViewPager>(R.id.viewPagerWelcomeScreen).adapter = welcomeAdapter
        requireView().findViewById<DotsIndicator>(R.id.dots_indicator).setViewPager(requireView().findViewById<ViewPager>(R.id.viewPagerWelcomeScreen))
        // Passing true draws pages in reverse order while the transform scales them.
        requireView().findViewById<ViewPager>(R.id.viewPagerWelcomeScreen).setPageTransformer(true, ViewPager.PageTransformer { page, position ->
            zoomOutTransformation(page, position)
        })
        requireView().findViewById<ViewPager>(R.id.viewPagerWelcomeScreen).setOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Switches on currentItem, which holds the selected index by now. For example,
                // swiping from 1 to 2 sets "Done", and swiping back to 1 restores "Next" and shows
                // Back.
                when(requireView().findViewById<ViewPager>(R.id.viewPagerWelcomeScreen).currentItem){
                    0 ->
                    {
                    requireView().findViewById<MaterialButton>(R.id.btnBack).visibility=View.GONE

                    requireView().findViewById<MaterialButton>(R.id.btnNext).text = "Next"
                    }
                    // Index 2 is treated as the final page; Back visibility stays as the previous
                    // page left it.
                    2 ->
                    {
                        requireView().findViewById<MaterialButton>(R.id.btnNext).text = "Done"
                    }
                    else ->
                    {
                        requireView().findViewById<MaterialButton>(R.id.btnNext).text = "Next"
                        requireView().findViewById<MaterialButton>(R.id.btnBack).visibility=View.VISIBLE

                    }
                }

            }

        })

    }

    /**
     * Maps a page's offset from the centre (0 = centred, ±1 = one page away) to scale and alpha;
     * pages beyond one page away are hidden.
     */
    private fun zoomOutTransformation(page: View, position: Float) {
        when {
            position < -1 -> { // [-Infinity, -1)
                // This page is way off-screen to the left.
                page.alpha = 0f
            }
            position <= 1 -> { // [-1,1]
                // Shrink the page as it moves away from the center
                val scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position))

                // Scale the page down (between MIN_SCALE and 1)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor

                // Fade the page as it moves away from the center (down to MIN_ALPHA).
                page.alpha = Math.max(MIN_ALPHA, 1 - Math.abs(position))
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.alpha = 0f
            }
        }
    }
    companion object {
        /**
         * Returns a new fragment with no arguments.
         */
        fun getInstance(): WelcomeFragment {
            return WelcomeFragment()
        }
        /**
         * Lower bounds so pages next to the centre never shrink or fade completely.
         */
        private const val MIN_SCALE = 0.65f
        private const val MIN_ALPHA = 0.3f

    }


}
