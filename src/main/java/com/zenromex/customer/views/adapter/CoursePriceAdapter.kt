/*
 * Feeds course city entries to an AdapterView, with each row showing the city's value text. Count
 * and item lookups are answered from the list passed in, and getView reuses a recycled row when
 * one is offered.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.CourseCity

class CoursePriceAdapter(
    context: Context,
    private val coursePriceList: List<CourseCity>
) : ArrayAdapter<CourseCity>(context, R.layout.course_price_item, coursePriceList) {

    override fun getCount() = coursePriceList.size

    override fun getItem(position: Int) = coursePriceList[position]

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val ceCity: CourseCity? = coursePriceList[position]

        var convertView: View? = convertView
        // Inflation happens only when no recycled view is supplied, so scrolled-away rows are
        // reused.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.course_price_item, parent, false)

        convertView?.let {
            val tvcity = it.findViewById<TextView>(R.id.tvCity)
            // A null entry or a layout without tvCity leaves the row text unchanged.
            tvcity?.text = ceCity?.value
        }

        // This cannot be null, because the null case was inflated above.
        return convertView!!
    }

}
