/*
 * Shows one quiz question per ViewPager page, with its number, description, an optional video or
 * image, an answer list and a Save button that reads Submit on the last page. Each page's answer
 * list is a QuizAnswerAdapter given the page index and this adapter as listener, so picks come
 * back through onAnswerSelected. That method checks the pick against the question's correctChoice,
 * updates a map of pages answered right and reports the map's size to the ExamSelectedAnswer
 * listener. Save forwards the page index to the same listener, but only once the question's
 * isAnswered flag is set.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.views.datamodel.CorrectAnswer
import com.zenromex.customer.views.datamodel.QuizListData
import com.zenromex.customer.views.interfaces.ExamAnswerSelectListener
import com.zenromex.customer.views.interfaces.ExamSelectedAnswer

class CustomQuestionViewPagerAdapter(
    var context: Context,
    private var quizData: ArrayList<QuizListData>,
    private val selectListener: ExamSelectedAnswer
) : PagerAdapter(), ExamAnswerSelectListener {
    private var layoutInflater: LayoutInflater? = null
    private var quizQuestionList: ArrayList<QuizListData>? = null
    private var quizSelectedAnswer: String? = null
    private var selectedResult: String? = null
    private var correctAnswer: CorrectAnswer? = null
    /**
     * Keyed by zero-based pager index and kept for the adapter's lifetime, so the tally survives
     * ViewPager destroying and re-creating pages.
     */
    private val totalCount = HashMap<Int, CorrectAnswer>()

    override fun getCount(): Int {
        return quizData.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // pairs each page with its view.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = this.context.getSystemService("layout_inflater") as LayoutInflater

        val view = layoutInflater!!.inflate(R.layout.rv_item_quiz_quetions, container, false)
        quizQuestionList = quizData

        // position is zero-based, so page 0 is labelled "Q1." and page 4 "Q5.".
        view.findViewById<TextView>(R.id.tvQuesNumber).text = "Q" + (position + 1) + "."
        view.findViewById<TextView>(R.id.tvDesc).text =
            quizData[position].qDesc


        val videoUrl = quizData[position].qImage

        // The question media is either an .mp4 video or an image
        if (!TextUtils.isEmpty(videoUrl)) {
            // This is a substring test, so any URL with ".mp4" anywhere in it, such as one with a
            // query after the extension, takes the video path; anything else is loaded as an image
            // by Glide.
            if (videoUrl.contains(".mp4")) {
                view.findViewById<FrameLayout>(R.id.flVideo).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.ivQuizImage).visibility = View.GONE
                // When the video ends, the replay button appears; tapping it restarts playback and
                // hides the button again.
                view.findViewById<VideoView>(R.id.vvQuiz).setOnCompletionListener {
                    view.findViewById<ImageButton>(R.id.ibVideo).visibility = View.VISIBLE
                }
                view.findViewById<VideoView>(R.id.vvQuiz).setVideoURI(Uri.parse(videoUrl))
                // Playback starts as soon as the page is built, and ViewPager also builds
                // neighbouring pages before they are shown.
                view.findViewById<VideoView>(R.id.vvQuiz).start()
                view.findViewById<ImageButton>(R.id.ibVideo).setOnClickListener {
                    view.findViewById<VideoView>(R.id.vvQuiz).start()
                    view.findViewById<ImageButton>(R.id.ibVideo).visibility = View.GONE
                }
            } else {
                view.findViewById<FrameLayout>(R.id.flVideo).visibility = View.GONE
                view.findViewById<ImageView>(R.id.ivQuizImage).visibility = View.VISIBLE
                Glide.with(view)
                    .load(quizData[position].qImage)
                    .into(view.findViewById(R.id.ivQuizImage))
            }
        } else {
            view.findViewById<FrameLayout>(R.id.flVideo).visibility = View.GONE
            view.findViewById<ImageView>(R.id.ivQuizImage).visibility = View.GONE
        }

        // PagerAdapter requires instantiateItem to add its view to the container itself.
        container.addView(view)

        view.findViewById<RecyclerView>(R.id.rvQuizAnswer).apply {
            layoutManager = LinearLayoutManager(context)
            // The page position is passed along so the answer adapter's callbacks say which
            // question was answered.
            adapter = QuizAnswerAdapter(
                context,
                quizData[position].quizAnswer,
                position, this@CustomQuestionViewPagerAdapter
            )
        }

        Log.d("PositionPager", position.toString())
        // Each page is freshly inflated, so only the last one is relabelled and the others keep
        // the layout's default text.
        if (position == quizData.size - 1) {
            view.findViewById<MaterialButton>(R.id.btnSave)
                .apply {
                    text = "Submit"
                }
        }
        view.findViewById<MaterialButton>(R.id.btnSave).setOnClickListener {
            // Until an answer is picked on this page, Save only shows the "choose an answer" toast.
            if (!quizData[position].isAnswered) {
                showToast(context, context.getString(R.string.pleaseChooseAswer))
            } else {
                selectListener.quizSelectedSerialNumber(position)
            }
        }
        return view
    }

    /**
     * Removes the view that instantiateItem added, and it relies on the container being a
     * ViewPager.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun onAnswerSelected(index: Int, pagerIndex: Int) {
        // Choices are numbered from 1 in the quiz data
        quizSelectedAnswer = (index + 1).toString()
        // Both values are compared as strings, so correctChoice must hold the one-based choice
        // number as text: picking index 2 gives "3", which matches a correctChoice of "3".
        val correctOption = quizData[pagerIndex].correctChoice
        selectedResult = (quizSelectedAnswer == correctOption).toString()
        Log.d("selectedAns", quizSelectedAnswer!!)
        Log.d("correctOption", correctOption)
        Log.d("isCorrect ", selectedResult.toString())
        // One entry per question whose latest answer is right, so totalCount.size is the number of
        // questions answered right so far.
        if (selectedResult == "true") {
            correctAnswer = CorrectAnswer(selectedResult!!)
            totalCount[pagerIndex] = correctAnswer!!
        } else {
            // A wrong re-answer removes the entry, so the tally can fall: with pages 0 and 2 right
            // the size is 2, and answering page 2 wrong drops it to 1.
            totalCount.remove(pagerIndex)
        }
        // The listener gets the running count of right answers as text, together with the page
        // that changed.
        selectListener.onAnswerClicked(totalCount.size.toString(), pagerIndex)
    }
}
