/*
 * Shows one intro question taken from the fragment arguments and lists its answers through
 * AnswersAdapter. Tapping an answer shows a non-cancellable loading dialog and sends the choice
 * through this fragment's IntroViewModel. When the send result arrives, the question with index 3
 * whose answer title holds a number also sets a goal and stores it under the "goalTime"
 * preference. Every result path ends in finishProcess, which dismisses the dialog and tells
 * IntroActivity to move to the next question.
 */
package com.norrevik.zabanyad.ui.intro.questions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevik.zabanyad.databinding.FragmentIntroQuestionBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.intro.IntroActivity
import com.norrevik.zabanyad.ui.intro.IntroViewModel
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.ui.main.question.AnswersAdapter
import com.norrevik.zabanyad.ui.main.question.Question
import com.norrevik.zabanyad.util.GeneralFunctions

/**
 * newInstance writes the arguments under these keys and onCreate reads them back.
 */
private const val ARG_QUESTION = "introquestion"
private const val ARG_DESCRIPTION_SHOWED = "isdescriptionshowed"
/**
 * A simple [Fragment] subclass.
 * Use the [IntroQuestionsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class IntroQuestionsFragment : BaseFragment() {
    companion object {
        @JvmField
        val TAG: String = IntroQuestionsFragment::class.java.simpleName

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment IntroQuestionsFragment.
         */
        @JvmStatic
        fun newInstance() =
            IntroQuestionsFragment().apply {
                // The bundle is empty, so onCreate leaves mQuestion null and showDescription
                // false, and the screen gets a null title and a null answer list.
                arguments = Bundle().apply {
                }
            }


        @JvmStatic
        fun newInstance(question: Question?, showDescription: Boolean) =
            IntroQuestionsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_QUESTION, question)
                    putBoolean(ARG_DESCRIPTION_SHOWED, showDescription)
                }
            }


    }

    private var mQuestion: Question? = null
    private var showDescription: Boolean = false
    /**
     * Because ViewModelProvider(this) scopes the view model to this fragment, each question
     * fragment has its own IntroViewModel and its own LiveData.
     */
    private val viewModel: IntroViewModel by lazy {
        ViewModelProvider(this).get(IntroViewModel::class.java)
    }
    private var mIntroAnswersAdapter: AnswersAdapter? = null
    private lateinit var binding: FragmentIntroQuestionBinding
    private var dialogLoading: Dialog? = null
    /**
     * The click handler sets this before sending, and the send observer reads it to decide whether
     * a goal must be set.
     */
    private var userAnswer: Answer? = null
    /**
     * It holds the number parsed from the answer title until goalHasSet reports back, and only
     * then is it written to preferences.
     */
    private var userGoaleTime: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mQuestion = it.getParcelable(ARG_QUESTION)
            showDescription = it.getBoolean(ARG_DESCRIPTION_SHOWED)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the dialog cannot be cancelled, it stays up until finishProcess dismisses it
        // after a result.
        dialogLoading = GeneralFunctions.getLoadingDialog(activity)
        dialogLoading?.setCancelable(false)

        binding.txtQuestion.text = mQuestion?.title

        if (showDescription) {
            binding.txtQuestionsInfo.visibility = View.VISIBLE
        } else {
            binding.txtQuestionsInfo.visibility = View.GONE
        }

        setUpRcv()

        // A result of true with a chosen answer goes on to the goal check. A result of false, or
        // no chosen answer, advances straight away, so the intro moves on even when sending fails.
        viewModel.mMutableLiveDataAnswerSent.observe(viewLifecycleOwner) {
            if (it && userAnswer != null) {
                val answerTitle = userAnswer?.title
                // The goal question carries the daily goal time as a number in the answer title
                if (mQuestion?.index == 3 && GeneralFunctions.isTextContainsNumbers(
                        answerTitle
                    )
                ) {
                    // Setting the goal is asynchronous, so finishProcess is not called here but
                    // when goalHasSet emits.
                    userGoaleTime = GeneralFunctions.getNumberFromText(answerTitle)
                    viewModel.setGoal(userGoaleTime)
                } else {
                    finishProcess()
                }
            } else {
                finishProcess()
            }
        }

        viewModel.goalHasSet.observe(viewLifecycleOwner) {
            // A null result skips saving the goal time, but the screen still advances below.
            if (it != null) {
                GeneralFunctions.setStringInPreferences(
                    activity,
                    "goalTime",
                    userGoaleTime
                )
            }
            finishProcess()
        }

    }

    /**
     * This fragment must be hosted by IntroActivity, or the cast fails.
     */
    private fun finishProcess() {
        dialogLoading?.dismiss()
        (activity as IntroActivity).goToNextQuestion()
    }


    /**
     * userAnswer is stored before sendAnswer, so it is already set when the send result reaches
     * the observer.
     */
    private val mIntroAnswersAdapterClick = AnswersAdapter.OnClick { answer ->
        userAnswer = answer
        dialogLoading?.show()
        viewModel.sendAnswer(mQuestion?.id, answer.id)
    }


    private fun setUpRcv() {

        val linearLayoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rcv.layoutManager = linearLayoutManager

        mIntroAnswersAdapter = AnswersAdapter(2, mIntroAnswersAdapterClick)

        binding.rcv.adapter = mIntroAnswersAdapter

        // The answers come from the question passed in the arguments, and none are loaded here.
        mIntroAnswersAdapter?.setData(mQuestion?.answers)

    }
}
