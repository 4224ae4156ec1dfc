/*
 * Shows each string upper-cased in the TextView with id textViewItem of the given layout. Recycled
 * rows are reused through a ViewHolder stored in the view's tag.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zenromex.customer.R
import java.util.Locale

class CustomeArrayAdapter(context: Context, resource: Int, list: List<String>): ArrayAdapter<String>(context, resource, list) {
    var resource: Int? = resource
    var data: List<String>? = list

    var vi: LayoutInflater? = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder?
        if (convertView == null) {
            // The row is inflated with no parent, so layout params from the row layout's root are
            // not applied.
            convertView = vi!!.inflate(resource!!, null)
            holder = ViewHolder()
            holder.textView = convertView.findViewById<TextView>(R.id.textViewItem)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // Upper-casing uses the device locale, so results depend on it: under a Turkish locale "i"
        // becomes "İ".
        holder.textView!!.text = getItem(position)!!.uppercase(Locale.getDefault())
        return convertView!!
    }

    class ViewHolder {
        var textView: TextView? = null

    }
}
