/*
 * Lists courses with data binding. Each row is handed to SubLearnerCoursesAdapterVH.onBind
 * together with its position and two click callbacks: explore receives the whole course item, and
 * interested receives only the course title. Both callbacks also get the row position at bind
 * time.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.databinding.SubLearnerCoursesItemBinding
import com.zenromex.customer.views.datamodel.CourseChildDataList
import java.util.ArrayList

class SubLearnerCoursesAdapter(
    var context: Context,
    val courseChildDataList: ArrayList<CourseChildDataList>,
    private var image:String,
    var description:String,
    private val explore: (course: CourseChildDataList, position: Int) -> Unit,
    private val interested: (course: String, position: Int) -> Unit
) :
    RecyclerView.Adapter<SubLearnerCoursesAdapterVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubLearnerCoursesAdapterVH {
        // DataBindingUtil.inflate returns the generic binding type. The cast gives the holder
        // typed access to the views of sub_learner_courses_item.
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.sub_learner_courses_item, parent, false
        ) as SubLearnerCoursesItemBinding
        return SubLearnerCoursesAdapterVH(itemView)
    }

    override fun getItemCount(): Int {
        return courseChildDataList.size
    }

    override fun onBindViewHolder(holder: SubLearnerCoursesAdapterVH, position: Int) {
        // The position passed here is captured by the click listeners the holder sets up.
        holder.onBind(courseChildDataList[position], position, explore,interested)
    }

}
