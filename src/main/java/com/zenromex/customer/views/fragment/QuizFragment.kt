/*
 * Runs a timed quiz screen. It sets up the host toolbar and loads quiz data through a
 * ViewModelQuiz shared at activity scope. On success it builds a horizontal row of question
 * numbers, puts a QuizQuestionFragment in place to show the questions, and starts a countdown. The
 * number row and the question pager drive each other: the view model's pager-swipe index scrolls
 * to and clicks the matching number, and a number click (quizSelectedSerialNumber) asks the view
 * model to show that question. The timer starts only after data loads and stops in onDestroyView,
 * and its time string updates the counter text and, at "00:00", opens the completion dialog of the
 * question fragment.
 */
package com.zenromex.customer.views.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.views.adapter.QuizNumAdpter
import com.zenromex.customer.views.datamodel.QuizListData
import com.zenromex.customer.views.datamodel.QuizResponseData
import com.zenromex.customer.views.interfaces.ExamSelectedAnswer
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ViewModelQuiz
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class QuizFragment : BaseFragment<ViewModelQuiz>(), ExamSelectedAnswer {

    private var numAdapter: QuizNumAdpter? = null
    /**
     * Resolved lazily from the Koin root scope; only its userLogin flag is read here, to pick the
     * notification icon visibility and the score screen route.
     */
    private val sp: ApplicationPreference by lazy {
        getKoin().rootScope.get(ApplicationPreference::class, null, null)
    }

    /**
     * Hands BaseFragment the same activity-scoped quiz view model that the rest of this file uses.
     */
    override fun getViewModel() = viewModelQuiz

    companion object {
        fun getInstance(): QuizFragment {
            return QuizFragment()
        }
    }

    /**
     * Scoped to the activity's ViewModelStore, so quiz data, timer and pager index are shared with
     * other fragments of the same activity; the fragment must be attached when this is first read.
     */
    internal val viewModelQuiz: ViewModelQuiz by lazy {
        getSharedViewModel<ViewModelQuiz>(ViewModelQuiz::class, null, {activity as ViewModelStoreOwner}, null)
    }

    private val dashBoardViewModel: DashBoardViewModel by lazy {
        getSharedViewModel<DashBoardViewModel>(DashBoardViewModel::class, null, {activity as ViewModelStoreOwner}, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        val view = inflater.inflate(R.layout.fragment_quiz, container, false)
        // Called before the view is returned, with the fragment itself as lifecycle owner, so
        // results are delivered once the fragment is started and requireView() inside the observer
        // then has a view.
        fetchQuizData()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        // The `!!` requires the host activity to contain a Toolbar with R.id.toolbar, otherwise
        // this throws.
        toolbar!!.visibility = View.VISIBLE
        (getActivity() as AppCompatActivity).setSupportActionBar(getActivity()?.findViewById(R.id.toolbar))
        (getActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (getActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        if (activity != null) {
            activity.findViewById<TextView>(R.id.toolbarSubTitle)?.text = this.getString(R.string.Quiz)
        }
        if (activity != null) {
            activity.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE
        }
        if (activity != null) {
            // The toolbar back arrow pops this fragment's back stack entry instead of finishing
            // the activity.
            activity.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
                fragManager?.popBackStack()
            }
        }
        // The notification icon is visible only to logged-in users and hidden for guests.
        if (!sp.userLogin){
            if (activity != null) {
                activity.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.GONE
            }
        }else {
            if (activity != null) {
                activity.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
            }
        }
    }

    private fun stopTimer() {
        // The timer itself lives in the view model; this and startTimer only forward to it.
        viewModelQuiz.onStop()
    }

    internal fun startTimer() {
        viewModelQuiz.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here ties the countdown to the view's life, so it keeps running through onStop
        // and ends only when the view is destroyed.
        stopTimer()
    }

    private fun fetchQuizData() {
        // The connectivity check is passed to the view model, which decides how to load; LOADING
        // hides the list and counter behind the progress bar.
        viewModelQuiz.fetchQuizData(NetworkUtils.isNetworkConnected(context)).observe(this, Observer<Resource<Any>>{
            when (it.status) {
                // error
                Resource.Status.ERROR -> {
                    requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rvQuizNum).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvCounterQuiz).visibility = View.GONE
                    Toast.makeText(activity,it.message,Toast.LENGTH_SHORT).show()
                }
                // loading
                Resource.Status.LOADING -> {
                    requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rvQuizNum).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvCounterQuiz).visibility = View.GONE
                }
                // success
                Resource.Status.SUCCESS -> {
                    requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvQuizNum).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvCounterQuiz).visibility = View.VISIBLE
                    // The response is stored in the shared quizDataList so setQuestionCountText
                    // and other fragments sharing the view model can read it.
                    viewModelQuiz.quizDataList.value = (it.data as QuizResponseData)
                    // Only a response code of 200 builds the screen; any other code leaves the
                    // number row empty and the timer not started.
                    if (viewModelQuiz.quizDataList.value!!.code == 200) {
                        setNumRecycleView(viewModelQuiz.quizDataList.value?.QuizData)
                        quizFragment(viewModelQuiz.quizDataList.value?.QuizData)
                        // Observers are removed before being added so a repeated SUCCESS emission
                        // does not register duplicate callbacks.
                        viewModelQuiz.getPagerSwipeIndexHolder().removeObservers(viewLifecycleOwner)
                        viewModelQuiz.getPagerSwipeIndexHolder().observe(viewLifecycleOwner, Observer<Int>{ pagerIndexPossition ->
                            requireView().findViewById<RecyclerView>(R.id.rvQuizNum).layoutManager?.scrollToPosition(pagerIndexPossition)
                            // select the number item once the list has scrolled to it
                            Handler().postDelayed({
                                view?.findViewById<RecyclerView>(R.id.rvQuizNum)?.findViewHolderForAdapterPosition(pagerIndexPossition)?.itemView?.performClick()
                            }, 500)

                            // The pager index is zero-based and the counter one-based, so index 2
                            // with 10 questions shows "3/10".
                            setQuestionCountText(pagerIndexPossition + 1)
                        })
                        // The first question is shown first, so the counter starts at 1 before any
                        // swipe.
                        setQuestionCountText(1)
                        startTimer()
                        // Same removal step as for the pager index, so only one observer updates
                        // the countdown text.
                        viewModelQuiz.getElepsedTimeLiveData().removeObservers(viewLifecycleOwner)
                        viewModelQuiz.getElepsedTimeLiveData().observe(viewLifecycleOwner, Observer<String>{ elapsedTime ->
                            requireView().findViewById<TextView>(R.id.tvCounterQuiz).text = "$elapsedTime Min left"
                            // This is an exact string match, so the result dialog opens only when
                            // the timer finishes with "00:00", and only if it is not already up.
                            if(elapsedTime == "00:00" && !viewModelQuiz.isResultDisplaying()) {
                                (fragmentManager?.findFragmentById(R.id.frgQuizModule) as? QuizQuestionFragment)?.showCompletedDialog()
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * Builds the question-number row that the user taps to jump between questions.
     */
    internal fun setNumRecycleView(quizData: List<QuizListData>?) {
        // This marks the first question selected before the adapter is built, so it draws
        // highlighted. If the list is empty, nothing is marked.
        viewModelQuiz.quizDataList.value?.QuizData?.firstOrNull()?.isSelected = true
        requireView().findViewById<RecyclerView>(R.id.rvQuizNum).apply{
            // Horizontal, not reversed, so numbers run left to right in list order.
            layoutManager = LinearLayoutManager(this.context,LinearLayoutManager.HORIZONTAL, false)
            adapter = QuizNumAdpter(context,quizData,this@QuizFragment)
            numAdapter = QuizNumAdpter(context,quizData,this@QuizFragment)
        }
    }

    internal fun quizFragment(quizData: ArrayList<QuizListData>?) {
        // Requires a non-null question list (the `!!` throws otherwise) and an attached fragment
        // manager; the view model performs the replacement under the tag "quizQuestionFragment".
        viewModelQuiz.replaceFragmentQuiz(fragmentManager!!,QuizQuestionFragment.getInstance(quizData!!), "quizQuestionFragment")
    }

    override fun onAnswerClicked(score: String?, pagerIndex: Int?) {
    }

    /**
     * Writes "current/total"; with num 3 and 10 questions the text is "3/10", and if the list is
     * absent the total prints as "null".
     */
    internal fun setQuestionCountText(num: Int?) {
        requireView().findViewById<TextView>(R.id.tvNumOfQuestionQuiz).text =
                "$num/${viewModelQuiz.quizDataList.value?.QuizData?.size}"
    }

    /**
     * Called by the number adapter with a one-based serial number; it updates the counter and
     * jumps the pager.
     */
    override fun quizSelectedSerialNumber(position: Int) {
        Log.d("serialNumberPosition", position.toString())
        setQuestionCountText(position)
        val pagerIndex = position
        // Converts to the zero-based pager index, so position 4 shows the question at index 3; the
        // last argument is passed through unchanged.
        viewModelQuiz.displayQuestionOnClick(fragmentManager!!, pagerIndex.minus(1),0)
    }

    private fun showCompletedDialog() {
           val dialogView =   LayoutInflater.from(context).inflate(R.layout.quiz_dialog, null)
        val dialogBuilder = AlertDialog.Builder(context)
            .setView(dialogView)

        // Not cancelable, so the dialog closes only through one of its three click handlers below.
        dialogBuilder.setCancelable(false)
        val alertDialog = dialogBuilder.show()
        alertDialog.findViewById<Button>(R.id.btnShowScore).setOnClickListener {
            var quizScore : String? = null
            Log.d("quizScoree", quizScore!!)
            Tracking.logEvent("QuizEndsShowMyScoreButtonClick", "QuizEndsShowMyScoreButton_Click", "QuizEndsShowMyScoreButtonClick")
            Tracking.setProperty("QuizEndsShowMyScoreButtonClick", "showMyScore")
            alertDialog.findViewById<TextView>(R.id.tvScore).visibility = View.GONE
            // Logged-in users go to QuizScoreFragment; guests go to ShareQuizScoreFragment with
            // the score in a Bundle under the key "quizScore".
            if (sp.userLogin){
                dashBoardViewModel.replaceFragment(fragmentManager!!, QuizScoreFragment.getInstance(QuizScoreFragment.QUIZ_SCREEN_OTP,quizScore), "quizScoreFragment")
            }else {
                val bundle = Bundle()
                bundle.putString("quizScore", quizScore)
                val shareQuizScoreFragment = ShareQuizScoreFragment()
                shareQuizScoreFragment.arguments = bundle
                viewModelQuiz.replaceFragment(fragmentManager!!, shareQuizScoreFragment, "Quiz_fragment")
            }
            alertDialog.dismiss()
        }
        // Closing the dialog replaces the screen with a fresh QuizFragment, which fetches the data
        // again and restarts the timer.
        alertDialog.findViewById<ImageView>(R.id.ivCrossss).setOnClickListener {
            dashBoardViewModel.replaceFragment(fragmentManager!!, getInstance(), "Quiz_fragment")
            alertDialog.dismiss()
        }
        // Retry works like closing, with tracking events added, so both paths start a new quiz.
        alertDialog.findViewById<TextView>(R.id.tvRetryClick).setOnClickListener {
            Tracking.logEvent("QuizRetryNowClick", "QuizRetryNow_Click", "QuizRetryNowClick")
            Tracking.setProperty("QuizRetryNowClick", "retryNow")
            dashBoardViewModel.replaceFragment(fragmentManager!!, QuizFragment.getInstance(), "Quiz_fragment")
            alertDialog.dismiss()
        }
    }

    /**
     * Only calls the superclass; the timer is not paused here.
     */
    override fun onStop() {
        super.onStop()
    }

}
