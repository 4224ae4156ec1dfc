/*
 * Turns a list of course categories into RecyclerView rows with two layouts. Categories whose type
 * equals 2 become a header row with a recommendations button. Every other category becomes an item
 * row that shows the first child course of that category. Item rows fill in text from that child,
 * nest a horizontal list of its sessions, and pass explore and interested taps to the constructor
 * callbacks along with the row position. shuffleList swaps in a new list and marks one position as
 * recommended, then rebinds every row so the mark reaches each item binding.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.databinding.HeaderCourseRowBinding
import com.zenromex.customer.databinding.SubLearnerCoursesItemBinding
import com.zenromex.customer.views.datamodel.CourseCategoryList
import com.zenromex.customer.views.datamodel.CourseChildDataList

public class LearnerCoursesAdapter(
    val context: Context,
    public var learnerCoursesList: ArrayList<CourseCategoryList>,
    private val explore: (CourseChildDataList, String?, String?, Int, Int) -> Unit,
    private val interested: (String?, Int?) -> Unit,
    private val recommendations: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any category type other than 2 falls back to this value of 0, which can only be changed from
     * inside the class.
     */
    var VIEW_TYPE_ITEM = 0
        private set
    val VIEW_TYPE_HEADER = 2
    /**
     * -1 means no row is recommended, and getRecommendedPosition returns false for every row in
     * that case.
     */
    public var POSITION:Int=-1

    class LearnerCoursesAdapterVH(val binding: SubLearnerCoursesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    class LearnerCoursesHeaderHolder(
        val context: Context,
        val binding: HeaderCourseRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the category's own type field, so type 2 gives a header and
        // types such as 0 or 1 give an item.
        return if (learnerCoursesList[position].type == VIEW_TYPE_HEADER) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM // Default to item layout
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == VIEW_TYPE_HEADER) {
            LearnerCoursesHeaderHolder(
                context,
                HeaderCourseRowBinding.inflate(LayoutInflater.from(context), parent, false)
            )

        } else {
            LearnerCoursesAdapterVH(
                SubLearnerCoursesItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows read nothing from the list; they only get the button listener, which is set
        // again on every bind.
        if (holder is LearnerCoursesHeaderHolder) {
            holder.binding.btnRecom.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    recommendations()
                }
            })

        } else {

            if (holder is LearnerCoursesAdapterVH) {
                val courseCategoryList = learnerCoursesList[position]
                // Item categories must hold at least one child, or this call throws on an empty
                // list.
                val courseChildData = learnerCoursesList[position].courseChildDataList.get(0)
                holder.binding.setData(courseChildData)
                // For example, with POSITION 3 only row 3 receives true and every other row
                // receives false.
                holder.binding.setPos(getRecommendedPosition(position))
                // Forces the binding to apply now, so the text assignments below run after any
                // values the layout binds itself.
                holder.binding.executePendingBindings()
                holder.binding.tvCourseName.text = courseChildData.mdsCourseTitle
                holder.binding.btnExploreNow.text = courseChildData.mdsCourseExploreLabel
                holder.binding.btnIntrested.text = courseChildData.mdsCourseInterestedLabel

                holder.binding.clSessionCount.apply {
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // Each bind creates a new session adapter for the child's sessions.
                    adapter = CourseSessionType(
                        context,
                        courseChildData.courseSessionDatasList
                    )
                }

                holder.binding.btnIntrested.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The position is the one captured when the row was bound.
                        interested(courseChildData.mdsCourseTitle, position)
                    }
                })

                holder.binding.btnExploreNow.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        explore(
                            courseChildData,
                            courseCategoryList.mdsCategoryImage,
                            courseCategoryList.mdsActiveCoursesDescription,
                            courseCategoryList.MDSCoursesBaseprice?.toInt() ?: 0,
                            position
                        )
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return learnerCoursesList.size
    }

    /**
     * The given list becomes the adapter's list and position becomes the recommended row;
     * notifyDataSetChanged rebinds all rows because no narrower change is reported.
     */
    public fun shuffleList(coursesList: ArrayList<CourseCategoryList>, position:Int){
        this.learnerCoursesList=coursesList
        this.POSITION=position
        this.notifyDataSetChanged()
    }

    private fun getRecommendedPosition(position: Int):Boolean{
        if(this.POSITION==-1){
            return false
        }
        return this.POSITION==position
    }
}
