/*
 * Builds a modal dialog shown after an enquiry, offering a dial button, a locate-us shortcut, a
 * horizontal list of survey choices and a submit button. onCreateDialog reads the enquiry
 * identifiers from the arguments, inflates the layout and wires every button. The survey list
 * loads asynchronously through the shared view model, and tapping an item stores its code in
 * surveyCode. The submit handler later sends that code together with the stored identifiers. The
 * navigation buttons swap the screen through DashBoardViewModel before dismissing.
 */
package com.zenromex.customer.views.fragment.dialog_fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenromex.customer.R
import com.zenromex.customer.databinding.DialogFragmentThankuPageBinding
import com.zenromex.customer.utils.extensions.isConnectedToNetwork
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.views.adapter.SurveyListAdapter
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.EnquirySurveyListViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnquiryDialogFragment: DialogFragment() {
    private val dashBoardViewModel by viewModel<DashBoardViewModel>()
    /**
     * Obtained with sharedViewModel, so the instance is scoped to the hosting activity rather than
     * to this dialog.
     */
    val enquirySurveyList by sharedViewModel<EnquirySurveyListViewModel>()
    private var enquiryNo: String? = null
    private var parentGroup: String? = null
    private var dealerMapCd: String? = null
    private var locCD: String? = null
    /**
     * Stays null until a survey item is tapped, and submit does nothing while it is null or empty.
     */
    var surveyCode: String? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        enquiryNo = arguments?.getString("enquiryNo")
        // The fragment must be created with an arguments bundle; a missing key yields null, which
        // submit later sends as an empty string.
        parentGroup = arguments!!.getString("parentGroup")
        dealerMapCd = arguments!!.getString("dealerMapCd")
        locCD = arguments!!.getString("locCD")
        val builder = AlertDialog.Builder(activity!!)
        val inflater = activity!!.layoutInflater
        val binding = DataBindingUtil.inflate<DialogFragmentThankuPageBinding>(
            inflater,
            R.layout.dialog_fragment_thanku_page,null,false
        )
        builder.setView(binding.root)
        val dialog = builder.create()

        binding.btnCallNoww.setOnClickListener {
            try {
                val sa = Intent(
                    Intent.ACTION_DIAL, Uri.fromParts(
                        "tel", "18005550100",
                        null
                    )
                )

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                context!!.startActivity(sa)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Runs whether or not the dialer could be started, because the exception is only
            // logged.
            this.dismiss()
        }

        binding.btnLocateUss.setOnClickListener {
            try {
                dashBoardViewModel.replaceFragment(fragmentManager!!,LocateUsFragment.getInstance(),"Locate_us_fragment")
            }catch (e : Exception){
                e.printStackTrace()
            }
            this.dismiss()
        }

        enquirySurveyList.gerEnquirySurveyList({
            // The result can arrive after the fragment has lost its activity, and in that case the
            // list is left unset.
            val act = activity ?: return@gerEnquirySurveyList
            binding.rvRelationList.isNestedScrollingEnabled = false
            binding.rvRelationList.layoutManager =
                LinearLayoutManager(binding.rvRelationList.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvRelationList.adapter= SurveyListAdapter(act,
                it?.enquirySurveyData!!,{

                    // Each tap overwrites the previous choice, so only the last selected code is
                    // submitted.
                    surveyCode= it.LIST_CODE50
                })
        },{
            context?.let {it1 -> showToast(it1, it) }
        })
        binding.btnSurveySubmit.setOnClickListener {
            // Without a context nothing is submitted
            context?.let {  if(!context!!.isConnectedToNetwork()){
                showToast(it, getString(R.string.check_internet_connection))
                return@setOnClickListener
            } } ?: return@setOnClickListener
            if (surveyCode.isNullOrEmpty()){
                return@setOnClickListener
            }
            enquirySurveyList.submitSurveyResponse(enquiryNo ?: "",parentGroup ?: "",dealerMapCd ?: ""
                ,locCD ?: "",surveyCode ?: "",{
                // On success only the survey section is hidden and the dialog stays open.
                binding.clRelation.visibility = View.GONE

                },{
                context?.let { it1 -> showToast(it1,context?.getString(R.string.error)!!) }
                })
        }

        binding.ivCross.setOnClickListener {
            // The close icon returns to the home screen before dismissing.
            dashBoardViewModel.replaceFragment(fragmentManager!!,HomeFragment.getInstance(),"Home_fragment")
            this@EnquiryDialogFragment.dismiss()
        }

       return dialog
    }

    private fun submitSurveyData() {

    }


}
