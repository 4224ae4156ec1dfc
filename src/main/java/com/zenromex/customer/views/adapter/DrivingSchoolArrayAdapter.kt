/*
 * Lists dealer entries as uppercased full names for an ArrayAdapter-backed widget, inflating the
 * given row layout and filling its textViewItem.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zenromex.customer.R
import com.zenromex.customer.views.bottom_view.enquire.DealerList

class DrivingSchoolArrayAdapter(context: Context, resource: Int, list: List<DealerList>)
    : ArrayAdapter<DealerList>(context, resource, list) {
    /**
     * resource and vi hold the constructor values, and getView needs both to be non-null.
     */
    var resource: Int? = resource
    var data: List<DealerList>? = list
    var vi: LayoutInflater? = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    // A fresh row is inflated on every call; convertView is not reused.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = vi!!.inflate(resource!!, null)
        val holder = ViewHolder()
        // getItem reads the list passed to ArrayAdapter; the non-null assertion throws if an entry
        // is null.
        val dealer = getItem(position)!!
        holder.textView = view.findViewById<TextView>(R.id.textViewItem)
        // A null FULL_NAME sets null text, which leaves the row blank.
        holder.textView!!.text = dealer.FULL_NAME?.uppercase()
        view.tag = holder
        return view
    }

    class ViewHolder {
        var textView: TextView? = null
    }
}
