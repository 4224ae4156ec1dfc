/*
 * Shows an exam screen. It sets up the host activity's toolbar, asks the shared exam-session view
 * model for course "A" questions, and switches views on the loading, success and error states. A
 * success with code 200 marks the first question selected, fills a horizontal number list, swaps
 * in a question fragment and starts the view model's timer. It then watches the swipe index to
 * keep the list and the "n/total" counter in step, and watches the time text for the countdown.
 * Tapping a number comes back through quizSelectedSerialNumber, and destroying the view stops the
 * timer.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.ExamSerialNumberAdapter
import com.zenromex.customer.views.exam_session.ExamQuestionList
import com.zenromex.customer.views.exam_session.ExamQuestionOutput
import com.zenromex.customer.views.interfaces.ExamSelectedAnswer
import com.zenromex.customer.views.viewmodel.ExamSessionViewModel
import kotlinx.android.synthetic.main.fragment_exam_certificate.*
import kotlinx.android.synthetic.main.fragment_exam_certificate.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExamCertificateFragment : BaseFragment<ExamSessionViewModel>(), ExamSelectedAnswer {
    private lateinit var courseType: String
    private val treasureTracking by inject<TreasureTracking>()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same instance and see the same examQuestionOutput and LiveData.
     */
    private val examSessionViewModel: ExamSessionViewModel by sharedViewModel()
    private var numAdapter: ExamSerialNumberAdapter? = null

    companion object {
        fun getInstance() = ExamCertificateFragment()
    }

    override fun getViewModel(): ExamSessionViewModel {
        return examSessionViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exam_certificate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The `!!` throws if the fragment is detached or the activity layout has no toolbar.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = getString(R.string.examAndCertificate)
        activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE

        // Back navigation pops the fragment manager's back stack instead of finishing the
        // activity.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            fragManager?.popBackStack()
        }

        // If there is no "date" argument, toString on null yields the text "null", and tvDate
        // shows that.
        val date = arguments?.get("date").toString()
        treasureTracking.addPageView(TreasureConstant.PageView.EXAM_AND_CERTIFICATE)


        // The course type is fixed to "A" and is the only value passed to the question request.
        courseType = "A"
      getExamQuestionList(courseType)
        tvDate.text = date
    }

    private fun stopTimer() {
        examSessionViewModel.onStop()
    }

    private fun startTimer() {
        examSessionViewModel.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called on every view teardown, even if no 200 response came and the timer never started.
        stopTimer()
    }


    private fun getExamQuestionList(courseType: String) {
        // The connectivity flag goes to the view model with the request. The observer uses the
        // fragment itself as lifecycle owner, not viewLifecycleOwner, so it stays registered while
        // the view is rebuilt.
        examSessionViewModel.sendExamQuestionData(NetworkUtils.isNetworkConnected(context), courseType).observe(this, object : Observer<Resource<Any?>?> {
            override fun onChanged(resource: Resource<Any?>?) {
                // A null Resource throws here.
                when (resource!!.status) {
                    // loading
                    Resource.Status.LOADING -> {
                        view!!.progressBar.visibility = View.VISIBLE
                        view!!.rvExamNum.visibility = View.GONE
                        view!!.tvCounter.visibility = View.GONE
                    }

                    // success
                    Resource.Status.SUCCESS -> {
                        view!!.progressBar.visibility = View.GONE
                        view!!.rvExamNum.visibility = View.VISIBLE
                        view!!.tvCounter.visibility = View.VISIBLE
                        // The cast throws if the data is not an ExamQuestionOutput. Storing it in
                        // the shared LiveData lets later steps and other screens read the same
                        // questions.
                        examSessionViewModel.examQuestionOutput.value = resource.data as ExamQuestionOutput

                        // For any other code, the spinner is hidden and the list and counter are
                        // shown but left unfilled.
                        if (examSessionViewModel.examQuestionOutput.value!!.code == 200) {

                            // The counter starts at "1/N", matching the first question that
                            // setNumRecycleView marks selected.
                            setQuestionCountText(1)
                            setNumRecycleView(examSessionViewModel.examQuestionOutput.value?.examQuestion)

                            examFragment(examSessionViewModel.examQuestionOutput.value?.examQuestion)
                            startTimer()





                            //for swiping

                            examSessionViewModel.getPagerSwipeIndexHolder().observe(viewLifecycleOwner, object : Observer<Int> {
                                override fun onChanged(t: Int?) {
                                    view!!.rvExamNum.layoutManager?.scrollToPosition(t!!)
                                    // The click waits 500 ms so the scrolled-to row can be laid
                                    // out. If the screen's view is gone or the row still has no
                                    // view holder, the click is skipped.
                                    Handler().postDelayed({
                                        view?.rvExamNum?.findViewHolderForAdapterPosition(t!!)?.itemView?.performClick()
                                    }, 500)
                                    setQuestionCountText(t!! + 1)
                                }

                            })


                            // Shows the view model's time text as "<t> Min left". The toast fires
                            // only when the text is exactly "00:00".
                            examSessionViewModel.getElepsedTimeLiveData().observe(viewLifecycleOwner, object : Observer<String> {
                                override fun onChanged(t: String?) {
                                    view!!.tvCounter.text = "$t Min left"
                                    if (t == "00:00") {
                                        showToast(context!!, getString(R.string.timeOver))
                                    }
                                }
                            })

                            Log.e("ExamData", examSessionViewModel.examQuestionOutput.value!!.examQuestion.size.toString())


                        }
                    }

                    // error
                    Resource.Status.ERROR -> {
                        // On error the spinner and list are hidden, and the message must be non-null for
                        // the toast.
                        view!!.progressBar.visibility = View.GONE
                        view!!.rvExamNum.visibility = View.GONE
                        view!!.tvCounter.visibility = View.GONE
                        showToast(context!!, resource.message!!)
                    }

                }
            }

        })
    }

    private fun setNumRecycleView(examQuestions: List<ExamQuestionList>?) {

        // Row 0 is flagged before the adapter is built, so the first number is drawn as selected.
        // The `?.` guards only null, so an empty list throws on get(0).
        examSessionViewModel.examQuestionOutput.value?.examQuestion?.get(0)?.isSelected = true
        val rvExamNum = view!!.rvExamNum
        rvExamNum.layoutManager = LinearLayoutManager(rvExamNum.context, LinearLayoutManager.HORIZONTAL, false)
        rvExamNum.adapter = ExamSerialNumberAdapter(rvExamNum.context, examQuestions, this)
        numAdapter = ExamSerialNumberAdapter(rvExamNum.context, examQuestions, this)
    }

    /**
     * The list is passed to the new question fragment under the tag "quizQuestionFragment". A null
     * list throws at `!!`.
     */
    private fun examFragment(examDataList: ArrayList<ExamQuestionList>?) {
        examSessionViewModel.replaceFragmentQuiz(fragmentManager!!, ExamQuestionFragment.getInstance(examDataList!!), "quizQuestionFragment")
    }


    /**
     * Answer clicks get no handling on this screen.
     */
    override fun onAnswerClicked(score: String?, pagerIndex: Int?) {

    }

    private fun setQuestionCountText(num: Int) {
        // The total is read from the shared output on each call, so if the question list is null
        // the text ends in "null".
        view!!.tvNumOfQuestion.text = "${num}/${examSessionViewModel.examQuestionOutput.value?.examQuestion?.size}"
    }

    /**
     * The position is one-based. Tapping number 3 shows "3/N" and asks the view model to display
     * index 2. Swipes, in contrast, arrive zero-based.
     */
    override fun quizSelectedSerialNumber(position: Int) {
        Log.d("serialNumberPosition", position.toString())
        setQuestionCountText(position)
        examSessionViewModel.displayQuestionOnClick(fragmentManager!!, position - 1)
    }
}
