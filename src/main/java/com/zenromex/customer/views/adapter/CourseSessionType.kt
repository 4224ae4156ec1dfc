/*
 * Lists course session types, one row per entry. Each row shows how many child sessions the entry
 * has, with the entry's title on the next line. That text is put together in onBindViewHolder and
 * passed through CamelCasingUpper before it is set on tvTheoryCount.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.utils.extensions.CamelCasingUpper
import com.zenromex.customer.views.datamodel.CourseSessionDataList

class CourseSessionType(
    val context: Context,
    var learnerCoursesList: List<CourseSessionDataList>
) : RecyclerView.Adapter<CourseSessionType.CourseSessionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseSessionViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.course_session_item, parent, false)
        return CourseSessionViewHolder(view)
    }


    inner class CourseSessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(courseData: CourseSessionDataList) {
            val sessionTitle = courseData.mdsCourseStatTitle
        }
    }

    override fun getItemCount(): Int {
        return learnerCoursesList.size
    }

    override fun onBindViewHolder(holder: CourseSessionViewHolder, position: Int) {
        holder.bindItem(learnerCoursesList[position])

        val mdsCourseStatTitle = learnerCoursesList[position].mdsCourseStatTitle
        // With 4 child sessions and a title of Theory, the string is "4\nTheory", so the number
        // and the title sit on separate lines before CamelCasingUpper is applied.
        val size = learnerCoursesList[position].courseSessionChildData.size

        holder.itemView.findViewById<TextView>(R.id.tvTheoryCount).text =
            (CamelCasingUpper("$size\n$mdsCourseStatTitle"))
    }
}
