/*
 * Lists notifications, each showing its message and a formatted date and time, and supports a
 * multi-selection mode. A plain tap opens FeedBackFragment or MyProfileFragment in dashContainer,
 * chosen by NOTIFICATION_TYPE. A long press toggles that row's isSelected and sets isLongPressed;
 * from then on, taps toggle selection instead of navigating, until clearAllSelectedData ends the
 * mode. Both kinds of event go to NotificationCenterCallbacks. Selection is stored in each
 * NotificationData, and getSelectedItemCount, rem, selectAllData and clearAllSelectedData all work
 * on those flags. The add and remove methods change the ArrayList passed in, so the caller's list
 * changes too.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.datamodel.NotificationData
import com.zenromex.customer.views.fragment.FeedBackFragment
import com.zenromex.customer.views.fragment.MyProfileFragment
import com.zenromex.customer.views.interfaces.NotificationCenterCallbacks

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class RvAdapterNotificationCenter(val context: Context, val notificationData: ArrayList<NotificationData>, var listener: NotificationCenterCallbacks) : RecyclerView.Adapter<RvAdapterNotificationCenter.NotificationCenterVH>() {

    // True while the list is in multi-selection mode after a long press
    var isLongPressed  : Boolean = false

    fun getDataList(): List<NotificationData> {
        return notificationData
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationCenterVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_notification_center, parent, false)
        return NotificationCenterVH(view)
    }

    override fun getItemCount(): Int {
        return notificationData.size
    }

    override fun onBindViewHolder(holder: NotificationCenterVH, position: Int) {
        val message = notificationData[position]
        holder.bindItem(message)
        // An activated card reflects the item's isSelected flag, and imgSelected is shown to match
        // in applyIconAnimation.
        holder.itemView.findViewById<ConstraintLayout>(R.id.cardViewNC).isActivated = notificationData?.get(position)!!.isSelected
        // setOnLongClickListener in applyClickEvents makes the view long-clickable again, so long
        // presses still reach the card after this line.
        holder.itemView.findViewById<ConstraintLayout>(R.id.cardViewNC).isLongClickable =false
        applyIconAnimation(holder, position)
        applyClickEvents(holder, position)
    }

    private fun applyClickEvents(holder: NotificationCenterVH, position: Int) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.cardViewNC).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val data = getDataList()[position]
                // In selection mode a tap only flips the flag. Outside it, NOTIFICATION_TYPE
                // "FEEDBACK" opens FeedBackFragment and any other value opens MyProfileFragment.
                // The cast requires the adapter's context to be a DashboardActivity.
                if (isLongPressed) {
                    data?.isSelected = !data.isSelected
                }else {
                    if (notificationData?.get(position)!!.NOTIFICATION_TYPE.equals("FEEDBACK")){

                        (context as DashboardActivity).supportFragmentManager.beginTransaction()
                            .replace(R.id.dashContainer, FeedBackFragment.getInstance())
                            .commit()

                    }else{
                        (context as DashboardActivity).supportFragmentManager.beginTransaction()
                            .replace(R.id.dashContainer, MyProfileFragment.getInstance())
                            .commit()

                    }

                }
                // The listener is told of every tap, both in selection mode and after navigating.
                listener.onMessageRowClicked(position,data)
            }

        })
        holder.itemView.findViewById<ConstraintLayout>(R.id.cardViewNC).setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                val data = getDataList()[position]
                data?.isSelected = !data.isSelected
                listener.onRowLongClicked(position,data)
                isLongPressed = true
                p0?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                // Returning true consumes the long press, so the tap listener does not also fire
                // for the same gesture.
                return true

            }

        })
    }

    private fun applyIconAnimation(holder: NotificationCenterVH, position: Int) {
        if (notificationData[position]!!.isSelected) {
            holder.itemView.findViewById<ImageView>(R.id.imgSelected).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgSelected).visibility = View.GONE
        }
    }

    inner class NotificationCenterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The date is converted from "yyyy-MM-dd" to "dd MMM yyyy" and the time from 24-hour
         * "HH:mm:ss" to "hh:mm a". For example "14:05:00" becomes "02:05 PM", and the two are
         * joined with " | ". If the time does not parse, the raw time text is shown instead.
         */
        fun bindItem(notificationData: NotificationData) {
            itemView.findViewById<TextView>(R.id.tvNCDesc).text = notificationData.MESSAGE
            // This raw date text is replaced further down by the combined date and time string.
            itemView.findViewById<TextView>(R.id.tvNCTime).text = notificationData.date
            var timeNew: String = notificationData.time
            var date: Date? = null
            var dateNew: String = NetworkUtils.dateFormatConvert(context,
                "yyyy-MM-dd", "dd MMM yyyy", notificationData.date)

            var formatter = SimpleDateFormat("HH:mm:ss")
            try {
                date = formatter.parse(timeNew)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            val timeFormat = SimpleDateFormat("hh:mm a")
            val stringTime = if (date != null) timeFormat.format(date) else timeNew
            itemView.findViewById<TextView>(R.id.tvNCTime).text = "$dateNew | $stringTime"

        }
    }

    /**
     * Only refreshes the row at pos so it redraws from its current isSelected flag; the data
     * argument is not read.
     */
    fun toggleSelection(pos: Int, data: NotificationData) {
        notifyItemChanged(pos)
    }
    fun getSelectedItemCount(): Int {
        var cnt = 0
        for (book in notificationData) {
            // The !! throws if the list holds a null item.
            if (book?.isSelected!!)
                cnt++
        }
        return cnt
    }

    fun addItem(dataItem: NotificationData) {

        val mutableList = notificationData.toMutableList()
        mutableList.add(dataItem)
        notificationData.clear()
        notificationData.addAll(mutableList)
        // The new item is appended, so its index is the last one: size - 1.
        notifyItemInserted(notificationData.size - 1)
    }
    fun addDataList(newList: List<NotificationData>) {

        notificationData.clear()
        notificationData.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * removeAt throws if position is outside the list.
     */
    fun removeItem(position: Int) {
        val mutableList = notificationData.toMutableList()
        mutableList.removeAt(position)
        notificationData.clear()
        notificationData.addAll(mutableList)
        notifyItemRemoved(position)
        // Rebinding the rows from position onward refreshes the positions captured by their click
        // listeners after the shift.
        notifyItemRangeChanged(position, notificationData.size)
    }

    // Removes every selected notification; returns whether any was removed
    fun rem(): Boolean {
        // removeAll returns true only if at least one selected item was removed; a full refresh
        // follows because removed rows may not be next to each other.
        val removed = notificationData.removeAll { it!!.isSelected }
        notifyDataSetChanged()
        return removed
    }

    /**
     * Marks every item as selected but leaves isLongPressed unchanged.
     */
    fun selectAllData() {

        for (i in notificationData) {
            i!!.isSelected = true
        }
        notifyDataSetChanged()
    }
    fun clearAllSelectedData() {
        for (i in notificationData) {
            i!!.isSelected = false
        }
        // Resetting isLongPressed ends selection mode, so later taps navigate again.
        isLongPressed = false
        notifyDataSetChanged()

    }

}
