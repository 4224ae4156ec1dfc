/*
 * Shows one welcome page. getInstance packs the whole item list and this page's index into the
 * arguments Bundle, and onCreateView reads both back to fill the title, description and rounded
 * image of that item.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zenromex.customer.R
import com.zenromex.customer.views.viewmodel.DashBoardViewModel

class WelcomeScreenFragment: Fragment() {
    companion object {
        val TAG:String = this.javaClass.name
        /**
         * Keeping the data in arguments lets the fragment manager restore it when the page is
         * recreated.
         */
        fun getInstance(advantagesBenefitsList: ArrayList<DashBoardViewModel.WelcomeScreenData>, position: Int): WelcomeScreenFragment {
            val splashScreenFragment = WelcomeScreenFragment()
            val args = Bundle()
            args.putParcelableArrayList("whyChooseUsDataList", advantagesBenefitsList)
            args.putInt("position",position)
            splashScreenFragment.arguments = args
            return splashScreenFragment
        }
    }
    /**
     * Stays 0 when there are no arguments.
     */
    private var position=0
    private var whyChooseUsDataList:ArrayList<DashBoardViewModel.WelcomeScreenData>?=null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            position = it.getInt("position")
        }
        whyChooseUsDataList = arguments?.getParcelableArrayList("whyChooseUsDataList")
        val view = inflater.inflate(R.layout.quiz_intro, container, false)

        // Needs a list in the arguments that has an item at position; otherwise !! or the index
        // lookup throws.
        view.findViewById<TextView>(R.id.tvBlog).text=whyChooseUsDataList!![position].title

            view.findViewById<TextView>(R.id.tvDescription).text=whyChooseUsDataList!![position].description

        // Glide loads the image into ivBlog with a 10-pixel corner radius.
        Glide.with(requireContext()).load(whyChooseUsDataList!![position].image)
            .transform(RoundedCorners(10))
            .into(view.findViewById<ImageView>(R.id.ivBlog))

        return view
    }

}
