/*
 * Shows one blog entry from a list passed in through the fragment arguments: its title, HTML
 * summary, header image and a share button, with a horizontal list of the group's entries below.
 * getInstance packs a group index, an entry index and the list into a Bundle, and onAttach unpacks
 * them before onCreateView reads them. onBlogClicked, called from the adapter through
 * BlogClickListener, refills the same views with another entry without leaving the screen.
 * onActivityCreated sets up the host activity's shared toolbar.
 */
package com.zenromex.customer.views.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.views.adapter.BlogListSecondAdapter
import com.zenromex.customer.views.datamodel.BlogData
import com.zenromex.customer.views.interfaces.BlogClickListener
import com.zenromex.customer.views.viewmodel.BlogViewModel
import kotlinx.android.synthetic.main.fragment_blog_detail_screen.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BlogDetailScreenFragment : BaseFragment<BlogViewModel>(), BlogClickListener {
    private lateinit var blogDataList: ArrayList<BlogData>
    private val sp: ApplicationPreference by inject()
    /**
     * Nullable because they are read through arguments?; getInt yields 0 when a key is absent.
     */
    private var blogGroupIndex: Int? = 0
    private var blogClickedIndex: Int? = 0

    /**
     * Scoped to the host activity, so fragments of the same activity get one BlogViewModel
     * instance.
     */
    private val blogViewModel: BlogViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })



    override fun onAttach(context: Context) {
        super.onAttach(context)
        blogGroupIndex = arguments?.getInt(KEY_BLOG_GROUP_INDEX)
        blogClickedIndex = arguments?.getInt(KEY_BLOG_CLICKED_INDEX)
        // The list is required: with no arguments or no list under this key, the !! throws while
        // attaching.
        blogDataList = arguments?.getParcelableArrayList<BlogData>(KEY_BLOG_DATA_LIST)!!

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The toolbar is unwrapped with !!, so the host layout must contain R.id.toolbar.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // The subtitle names the group, not the entry, so it stays the same when onBlogClicked
        // switches entries.
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = blogDataList[blogGroupIndex!!].mdsblogName
        activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE
        // Back navigation pops this fragment off the back stack.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { getFragManager()?.popBackStack() }
        // Overrides the visibility set just above: the notification icon shows only for a
        // logged-in user.
        if (!sp.userLogin) {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.GONE
        } else {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_blog_detail_screen, container, false)
        view.rvBlogs.layoutManager = LinearLayoutManager(view.rvBlogs.context, LinearLayoutManager.HORIZONTAL, false)
        // Passing this as listener routes taps on list items to onBlogClicked.
        view.rvBlogs.adapter = BlogListSecondAdapter(view.rvBlogs.context, blogGroupIndex!!, blogDataList, this)
        view.tvMoreBlogs.text = context?.resources?.getString(R.string.blog_detail_more, blogDataList[blogGroupIndex!!].mdsblogName)
        // Wraps the summary fragment in a full document, so a summary of <p>Hi</p> becomes
        // <html><head/><body><p>Hi</p></body></html>.
        val html = "<html><head/><body>"+blogDataList[blogGroupIndex!!].listChildItems[blogClickedIndex!!].mdsMediaSummaryHtml+"</body></html>"
        view.tvDetail.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
        view.tvBlogTitle?.text = blogDataList[blogGroupIndex!!].listChildItems[blogClickedIndex!!].mdsTeaserTitle
        // The image loads only when a URL is present; otherwise the view keeps whatever it already
        // shows.
        if(!TextUtils.isEmpty(blogDataList[blogGroupIndex!!].listChildItems[blogClickedIndex!!].mdsMediaImage)){
            Glide.with(activity!!).load(blogDataList[blogGroupIndex!!].listChildItems[blogClickedIndex!!].mdsMediaImage).into(view.ivBlogHeadingImage)
        }

        // onBlogClicked sets the link of the blog it shows.
        val shareLink =  blogDataList[blogGroupIndex!!].listChildItems[blogClickedIndex!!].blogShareLink
        // The listener keeps the link read above, so it shares the entry shown at creation until
        // onBlogClicked replaces it.
        view.clShareNow?.setOnClickListener{
            shareIntent(shareLink)
        }

        return view
    }

    override fun getViewModel(): BlogViewModel {
        return blogViewModel
    }

    /**
     * Reads from the list the adapter passes in, which shadows the field of the same name.
     */
    override fun onBlogClicked(groupIndex: Int, clickedIndex: Int, blogDataList: ArrayList<BlogData>) {
        val html = "<html><head/><body>"+blogDataList[groupIndex].listChildItems[clickedIndex].mdsMediaSummaryHtml+"</body></html>"
        view!!.tvDetail.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
        view?.tvBlogTitle?.text = blogDataList[groupIndex].listChildItems[clickedIndex].mdsTeaserTitle
        if(!TextUtils.isEmpty(blogDataList[groupIndex].listChildItems[clickedIndex].mdsMediaImage)){
            Glide.with(activity!!).load(blogDataList[groupIndex].listChildItems[clickedIndex].mdsMediaImage).into(view!!.ivBlogHeadingImage)
        }
        // Replaces the share listener so sharing follows the entry now on screen.
        view?.clShareNow?.setOnClickListener { shareIntent(blogDataList[groupIndex].listChildItems[clickedIndex].blogShareLink) }
    }

    companion object {
        const val KEY_BLOG_GROUP_INDEX = "keyBlogGroupIndex"
        const val KEY_BLOG_CLICKED_INDEX = "keyBlogClickedIndex"
        const val KEY_BLOG_DATA_LIST = "keyBlogDataList"
        /**
         * Builds the argument Bundle that onAttach reads back under the same three keys.
         */
        fun getInstance(groupIndex: Int, clickedIndex: Int, blogDataList: ArrayList<BlogData>): BlogDetailScreenFragment {
            val fragment = BlogDetailScreenFragment()
            val args = Bundle()
            args.putInt(KEY_BLOG_GROUP_INDEX, groupIndex)
            args.putInt(KEY_BLOG_CLICKED_INDEX, clickedIndex)
            args.putParcelableArrayList(KEY_BLOG_DATA_LIST, blogDataList)
            fragment.arguments = args
            return fragment
        }
    }


    private fun shareIntent(shareLink:String?){
        val sendIntent = Intent();
        sendIntent.action = Intent.ACTION_SEND;
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink.toString());
        sendIntent.type = "text/plain";
        // A chooser with no title lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(sendIntent, null))
    }




}
