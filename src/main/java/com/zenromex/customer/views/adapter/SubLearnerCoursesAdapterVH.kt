/*
 * Fills one course card. It first sets the data-binding variable and flushes it at once, then
 * writes the title and button labels directly, builds a horizontal CourseSessionType list of the
 * course's sessions, and attaches the two button listeners. The listeners capture the item and
 * position from the current bind.
 */
package com.zenromex.customer.views.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.databinding.SubLearnerCoursesItemBinding
import com.zenromex.customer.views.datamodel.CourseChildDataList

class SubLearnerCoursesAdapterVH(val binding: SubLearnerCoursesItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(
        courseChildDataList: CourseChildDataList,
        position: Int,
        explore: (course: CourseChildDataList, position: Int) -> Unit,
        interested: (course: String, position: Int) -> Unit
    )
    {


        binding.data = courseChildDataList
        // Flushing immediately applies any layout binding expressions before the direct text
        // assignments below, so those assignments decide the final title and labels.
        binding.executePendingBindings()
        binding.tvCourseName.text = courseChildDataList.mdsCourseTitle
        binding.btnExploreNow.text = courseChildDataList.mdsCourseExploreLabel
        binding.btnIntrested.text = courseChildDataList.mdsCourseInterestedLabel

        // A new horizontal layout manager and a new CourseSessionType adapter are created on every
        // bind, so a recycled card shows only the current course's sessions.
        val layoutManager = LinearLayoutManager(
            binding.clSessionCount.context,
            RecyclerView.HORIZONTAL, false
        )

        binding.clSessionCount.layoutManager = layoutManager
        binding.clSessionCount.adapter = CourseSessionType(
            binding.clSessionCount.context,
            courseChildDataList.courseSessionDatasList
        )
        // Only the title string reaches interested, while explore receives the full course item.
        binding.btnIntrested.setOnClickListener{
            interested(courseChildDataList.mdsCourseTitle,position)
        }
            binding.btnExploreNow.setOnClickListener {
            explore(courseChildDataList, position)
        }
    }
}
