/*
 * Lists exam instructions as numbered rows, binding each ExamInstruction to its layout and showing
 * its instruction text parsed as HTML.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.databinding.ExamInstructionlistItemBinding
import com.zenromex.customer.views.datamodel.ExamInstruction

class ExamInstructionAdapter(val context:Context,private val examInstruction:List<ExamInstruction>):
    RecyclerView.Adapter<ExamInstructionAdapter.ExamViewHolder>() {
    class ExamViewHolder(val examInstructionlistItemBinding: ExamInstructionlistItemBinding) :
       RecyclerView.ViewHolder(examInstructionlistItemBinding.root)

    /**
     * Holds only the most recently inflated binding; onBindViewHolder uses each holder's own
     * binding instead.
     */
    private var examInstructionlistItemBinding : ExamInstructionlistItemBinding ?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ExamViewHolder {
        examInstructionlistItemBinding= ExamInstructionlistItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ExamViewHolder(examInstructionlistItemBinding!!)
    }

    override fun getItemCount(): Int {
        return examInstruction.size
    }

    override fun onBindViewHolder(holder: ExamViewHolder, position: Int) {
        holder.examInstructionlistItemBinding.setData(examInstruction.get(position));
        // Numbering is one-based: position 0 shows "1" and position 4 shows "5".
        holder.examInstructionlistItemBinding.tvId.setText((position+1).toString());
        examInstruction.get(position).instruction;
        // The instruction is parsed as HTML, so tags in it become formatting instead of appearing
        // as literal text.
        holder.examInstructionlistItemBinding.tvInstruction.setText(Html.fromHtml(examInstruction.get(position).instruction))
    }
}
