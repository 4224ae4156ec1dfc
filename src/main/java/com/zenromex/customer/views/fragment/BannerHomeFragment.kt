/*
 * Shows one banner image from a parcelable model passed in the fragment arguments, with a spinner
 * until the image load ends. getInstance stores the model under BANNER_HOME_DATA_KEY, and
 * onCreateView reads it back into details before inflating the layout. onViewCreated then uses
 * details to start the Glide load and, for one marker value of Bannerpopup, makes tapping the
 * image open a dialog fragment.
 */
package com.zenromex.customer.views.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenromex.customer.R
import com.zenromex.customer.databinding.BannerHomeDashbordBinding
import com.zenromex.customer.utils.extensions.showDialogFragment
import com.zenromex.customer.views.datamodel.BannnerDataModel

class BannerHomeFragment : Fragment() {

    /**
     * Null when the fragment was built without arguments or with a null model; the code below then
     * loads an empty URL and adds no click handler.
     */
    var details: BannnerDataModel? = null

    companion object {

        val TAG: String = javaClass.name
        const val BANNER_HOME_DATA_KEY = "BannnerHomeKey"

        fun getInstance(details: BannnerDataModel?): BannerHomeFragment {
            val args = Bundle().apply {
                this.putParcelable(BANNER_HOME_DATA_KEY, details)
            }
            return BannerHomeFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        details = arguments?.getParcelable(BANNER_HOME_DATA_KEY)
        val bind = BannerHomeDashbordBinding.inflate(LayoutInflater.from(context), container, false)
        return bind.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown before the request starts; both listener callbacks hide it again, so it disappears
        // whether the load fails or succeeds.
        requireView().findViewById<ProgressBar>(R.id.bannerPB).visibility = View.VISIBLE


        // String?.equals yields false when Bannerpopup is null, so only banners that carry exactly
        // this marker get the popup click handler.
        if(details?.Bannerpopup.equals("#CarouselPopUp")){
            requireView().findViewById<AppCompatImageView>(R.id.imageViewBanner).setOnClickListener {
                parentFragmentManager.showDialogFragment(VaccinateNavigateFragment.getInstance())
            }
        }

        // Tied to this fragment, so the load is dropped (and no callback runs) once it is gone.
        Glide.with(this)
            .load(details?.imageUrl ?: "")
            .listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    requireView().findViewById<ProgressBar>(R.id.bannerPB).visibility = View.GONE
                    // Returning false lets Glide go on to handle the failure on the target as
                    // usual, for example by showing an error drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (requireView().findViewById<ProgressBar>(R.id.bannerPB) != null)
                        requireView().findViewById<ProgressBar>(R.id.bannerPB).visibility = View.GONE
                    // Returning false lets Glide set the drawable into imageViewBanner itself;
                    // returning true would leave the view blank.
                    return false
                }
            })
            .into(requireView().findViewById<AppCompatImageView>(R.id.imageViewBanner))


    }
}
