/*
 * Shows the user's notifications, lets them pick rows in a selection mode and deletes the picked
 * ones through a view model shared with the host activity. When the view is created it asks for
 * the list and wires the snack bar buttons. A successful, non-empty response builds the adapter,
 * and from then on the adapter holds the selection state that the row callbacks and snack bar
 * buttons read and change. Row long-presses and clicks come back from the adapter through
 * NotificationCenterCallbacks and show or hide the snack bar. The delete button sends the selected
 * ids, and network results only switch the progress bar, empty label, snack bar and toasts.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.CommonUtils
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.views.adapter.RvAdapterNotificationCenter
import com.zenromex.customer.views.datamodel.DeleteNotificationInput
import com.zenromex.customer.views.datamodel.NotificationData
import com.zenromex.customer.views.datamodel.NotificationListItem
import com.zenromex.customer.views.interfaces.NotificationCenterCallbacks
import com.zenromex.customer.views.viewmodel.NotificationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationFragment : BaseFragment<NotificationViewModel>(),
    NotificationCenterCallbacks {

    private val sp: ApplicationPreference by inject()
    var deletedItemmm : ArrayList<DeleteNotificationInput>? = null
   /**
    * Assigned only in recyclerViewNotification, so the row callbacks and snack bar buttons need a
    * successful, non-empty load before they run.
    */
   private lateinit var adapterNc : RvAdapterNotificationCenter
   /**
    * Koin scopes this view model to the host activity, so values such as selectedTab are shared
    * with other fragments of that activity.
    */
   private val notificationViewModel: NotificationViewModel by sharedViewModel()
    override fun getViewModel(): NotificationViewModel {
       return notificationViewModel
    }

    companion object {
        /**
         * Takes no arguments and returns a new fragment each time.
         */
        fun getInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }
    /**
     * Shows the activity toolbar, makes it the action bar with an up arrow that pops the back
     * stack, sets the subtitle, and hides the notification and logout icons. The activity must
     * contain R.id.toolbar, because the first lookup uses !!.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity?.findViewById<Toolbar>(R.id.toolbar))!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(
            activity?.findViewById(
                R.id.toolbar
            )
        )
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text =
            getString(R.string.notification)
        activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.GONE
        (activity?.findViewById<Toolbar>(R.id.toolbar))?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()
        }
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Deselect previous tab selection & call for api //
        notificationViewModel.selectedTab = -1
        // Uses the mobile number stored in ApplicationPreference, with page "0".
        notificationList(sp.mobileNumber,"0","")

        // Handle click of snack bar view:
        handleSnackBarViewClick()
    }

    /**
     *  Call api for notification center :
     */
    private fun notificationList(mobileNo : String, page : String, limit : String){
        // The result is observed with the fragment as lifecycle owner. Each status only changes
        // views, and the list itself is built only on SUCCESS.
        notificationViewModel.notificationListData(NetworkUtils.isNetworkConnected(context),mobileNo, page, limit)
            .observe(this, androidx.lifecycle.Observer {

                when (it.status) {
                    // Success
                    Resource.Status.SUCCESS -> {
                        view!!.findViewById<View>(R.id.progressBar).visibility = View.GONE
                        val data = (it.data as NotificationListItem)
                        // For example, error_code 200 with three docs fills the list, while
                        // error_code 200 with zero docs, or any other code, shows tvNoDataFound
                        // and leaves the adapter unassigned.
                        if (data.error_code == 200 && data.data.docs.size > 0){
                            recyclerViewNotification(data.data.docs)
                        } else{
                            view!!.findViewById<TextView>(R.id.tvNoDataFound).visibility = View.VISIBLE
                        }

                    }

                    // Loading
                    Resource.Status.LOADING -> {
                        view!!.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
                    }

                    // Error
                    Resource.Status.ERROR -> {
                        view!!.findViewById<View>(R.id.progressBar).visibility = View.GONE
                        // An ERROR result must carry a non-null message, or the !! throws.
                        showToast(context!!,it.message!!)

                    }
                }
            })
    }

    private fun recyclerViewNotification(notificationData : ArrayList<NotificationData>){
        // Builds a new adapter over the received list with this fragment as its callback,
        // replacing any earlier adapter and its selection.
        adapterNc = RvAdapterNotificationCenter(context!!, notificationData,this)
        view!!.findViewById<RecyclerView>(R.id.rvNotificationCenter).layoutManager =
            LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rvNotificationCenter).adapter = adapterNc
    }

    /**
     * Callbacks of on long clicked on notification item
     */
    override fun onRowLongClicked(position: Int, notificationItemResponse: NotificationData) {
        // A long press reveals the snack bar before toggling the row, so the select-all, delete
        // and clear buttons are available from the first selected item.
        showSnackBarForOperations()
        CommonUtils.setLog("data in frag",notificationItemResponse.toString())
        adapterNc.toggleSelection(position,notificationItemResponse)
    }

    /**
     * Select or deselect an item by clicking while items are selected
     */
    override fun onMessageRowClicked(position: Int, notificationItemResponse: NotificationData) {
        // A plain click toggles a row only while a selection already exists, so with nothing
        // selected a click changes no selection.
        if (adapterNc.getSelectedItemCount() > 0){
            CommonUtils.setLog("total selected",adapterNc.getSelectedItemCount().toString())
            adapterNc.toggleSelection(position,notificationItemResponse)
        }
        // Checked after the toggle, so deselecting the last item ends selection mode. For example,
        // with one row selected, clicking it brings the count to 0, clears isLongPressed and hides
        // the bar.
        if (adapterNc.getSelectedItemCount() == 0){
            CommonUtils.setLog("total selected 0",adapterNc.getSelectedItemCount().toString())
            adapterNc.isLongPressed = false
            hideSnackBar()
        }
    }

    /**
     *  Show snack bar for operation like:
     *   = for select all
     *   = Clear All
     *   = delete
     */
    private fun showSnackBarForOperations(){
        view!!.findViewById<View>(R.id.snackBarView).visibility = View.VISIBLE
    }

    // Hide snack bar
    private fun hideSnackBar(){
        view!!.findViewById<View>(R.id.snackBarView).visibility = View.GONE
    }
/*
* Handle click of snack bar view
* */
    private fun handleSnackBarViewClick(){
       // For select all
        view!!.findViewById<TextView>(R.id.tvSelectAll).setOnClickListener {
            // Selection is left to the adapter. The snack bar stays visible.
            adapterNc.selectAllData()
        }
        // For delete
        view!!.findViewById<TextView>(R.id.tvDeleteAll).setOnClickListener {
            // The ids are read before rem() runs, so the request carries the selection as it stood
            // when delete was pressed.
            val input = DeleteNotificationInput(adapterNc.getDataList().filter { it.isSelected }.map { it._id })
            // Selection mode ends and the bar is hidden only when rem() returns true.
            if(adapterNc.rem()){
                adapterNc.isLongPressed = false
                hideSnackBar()
            }
            // Sent whether or not rem() returned true, including when no row is selected and the
            // id list is empty.
            deleteNotification(input)
        }
        // For clear all
        view!!.findViewById<TextView>(R.id.tvClearAll).setOnClickListener {
            // Deselects through the adapter and hides the bar. isLongPressed is not changed here.
            adapterNc.clearAllSelectedData()
            hideSnackBar()
        }
    }

    /**
     *  Call api for delete notification center :
     */
    fun deleteNotification(listData : DeleteNotificationInput){
        // Public, and called from the delete button. On success it only hides the progress bar and
        // snack bar, so the list on screen is not reloaded here.
        notificationViewModel.deleteNotificationData(NetworkUtils.isNetworkConnected(context), listData)
            .observe(this, Observer {

                when (it.status) {
                    // Success
                    Resource.Status.SUCCESS -> {
                        view!!.findViewById<View>(R.id.progressBar).visibility = View.GONE
                        view!!.findViewById<View>(R.id.snackBarView).visibility = View.GONE
                    }

                    // Loading
                    Resource.Status.LOADING -> {
                        view!!.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
                    }

                    // Error
                    Resource.Status.ERROR -> {
                        view!!.findViewById<View>(R.id.progressBar).visibility = View.GONE
                        // As with the list call, an ERROR result needs a non-null message for the
                        // toast.
                        showToast(context!!,it.message!!)

                    }
                }
            })
    }

}
