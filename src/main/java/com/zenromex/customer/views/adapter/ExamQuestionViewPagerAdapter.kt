/*
 * Shows exam questions as ViewPager pages, each with its number, text, optional image, options
 * list and Save button, and keeps a running count of correct answers. Each page builds an
 * ExamOptionsListAdapter with this adapter as its listener. An option click therefore comes back
 * into onAnswerSelected, which scores it against the question's correctChoice and reports the
 * updated count with the page index to ExamSelectedAnswer. Save reports the page position through
 * quizSelectedSerialNumber only when the question's isAnswered flag is already set, and nothing in
 * this adapter sets that flag.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.views.exam_session.CorrectAnswer
import com.zenromex.customer.views.exam_session.ExamQuestionList
import com.zenromex.customer.views.interfaces.ExamAnswerSelectListener
import com.zenromex.customer.views.interfaces.ExamSelectedAnswer

import java.util.ArrayList

class ExamQuestionViewPagerAdapter(
    var context: Context,
    private var quizData: ArrayList<ExamQuestionList>,
    private val selectListener: ExamSelectedAnswer
) : PagerAdapter(), ExamAnswerSelectListener {
    private var layoutInflater: LayoutInflater? = null
    private var quizQuestionList: ArrayList<ExamQuestionList>? = null
    private var quizSelectedAnswer: String? = null
    private var correctAnswer: CorrectAnswer? = null
    /**
     * Keyed by page index; each question is held at most once, since a new answer on the same page
     * overwrites or removes its entry.
     */
    private val totalCount = HashMap<Int, CorrectAnswer>()
    private var selectedResult: String? = null

    override fun onAnswerSelected(index: Int, pagerIndex: Int) {
        // Example: clicking the third option (index 2) gives "3". If correctChoice is "3" the
        // result is "true" and an entry is stored under pagerIndex. Picking index 0 on that page
        // afterwards gives "1", which removes the entry and lowers the count by one.
        this.quizSelectedAnswer = (index + 1).toString()
        val correctOption = quizData[pagerIndex].correctChoice
        selectedResult = (this.quizSelectedAnswer == correctOption).toString()
        Log.d("selectedAns", quizSelectedAnswer.toString())
        Log.d("correctOption", correctOption.toString())
        Log.d("isCorrect ", selectedResult.toString())
        // One entry per question whose latest answer matches, so the count passed on equals the
        // number of questions answered right so far.
        if (selectedResult.toString() == "true") {
            correctAnswer = CorrectAnswer(selectedResult.toString())
            totalCount[pagerIndex] = correctAnswer!!
        } else {
            totalCount.remove(pagerIndex)
        }
        selectListener.onAnswerClicked(totalCount.size.toString(), pagerIndex)
    }

    override fun getCount(): Int {
        return quizData.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The inflater is fetched again for every page instead of being cached once.
        val view: View = layoutInflater!!.inflate(R.layout.rv_item_quiz_quetions, container, false)
        quizQuestionList = quizData
        view.findViewById<TextView>(R.id.tvQuesNumber).text =
            "Q" + (position + 1).toString() + "."
        view.findViewById<TextView>(R.id.tvDesc).text = quizData[position].qDesc
        // The image is loaded only when qImage is non-empty; otherwise the ImageView keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(quizData[position].qImage)) {
            Glide.with(view).load(quizData[position].qImage)
                .into(view.findViewById(R.id.ivQuizImage) as ImageView)
        }

        // The same view is returned as the page key, which is what the identity check in
        // isViewFromObject relies on.
        container.addView(view)
        val rvQuizListAnswer = view.findViewById<RecyclerView>(R.id.rvQuizAnswer)
        rvQuizListAnswer.layoutManager = LinearLayoutManager(rvQuizListAnswer.context)
        // Position is passed as pagerIndex so that a click can look up the right question in
        // quizData when it is scored.
        rvQuizListAnswer.adapter =
            ExamOptionsListAdapter(rvQuizListAnswer.context, quizData[position].examAnswer, position, this)
        // Save is refused until an option of this page is clicked.
        view.findViewById<MaterialButton>(R.id.btnSave).setOnClickListener {
            if (!quizData[position].isAnswered) {
                Toast.makeText(context, "Please select an answer", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            selectListener.quizSelectedSerialNumber(position)
        }
        Log.d("PositionPager", position.toString())
        return view
    }

    /**
     * Removes the page view that instantiateItem added and returned as its key object.
     */
    override fun destroyItem(container: View, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }
}
