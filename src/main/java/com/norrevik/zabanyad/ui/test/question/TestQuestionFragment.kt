/*
 * Shows one test question with a 30-second countdown inside TestActivity. newInstance packs the
 * question, last flag, total count and index into arguments, and onCreate unpacks them.
 * onViewCreated then fills the title, index label and answer list and starts the timer with Next
 * disabled. Tapping an answer records it and enables Next. Either Next or the end of the timer
 * writes the answer and elapsed seconds into the Question, then calls updateQuestions and
 * goToNextQuestion on the host. onDestroyView cancels the timer so it cannot change the view or
 * advance the test after the view is gone.
 */
package com.norrevik.zabanyad.ui.test.question

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentTestQuestionBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.ui.main.question.AnswersAdapter
import com.norrevik.zabanyad.ui.main.question.Question
import com.norrevik.zabanyad.ui.media.video.Videos
import com.norrevik.zabanyad.ui.test.TestActivity

class TestQuestionFragment : BaseFragment() {

    // region declaration
    private lateinit var binding: FragmentTestQuestionBinding

    private var mQuestion: Question? = null
    private var mAnswersAdapter: AnswersAdapter? = null
    private var mIsLast: Boolean = false
    private var mSize: Int = 0
    /**
     * Seconds elapsed since the timer started, refreshed on every tick and saved when Next is
     * pressed.
     */
    private var mTime: Int = 0
    private var mIndex: Int = 0
    private var mTimer: CountDownTimer? = null

    private var mMutableLiveDataQuestion: MutableLiveData<Videos>? = null

    /**
     * Stays null until an answer is tapped; Next is disabled until then.
     */
    private var userAnswer: Answer? = null

    private val viewModel: TestQuestionViewModel by lazy {
        ViewModelProvider(this).get(TestQuestionViewModel::class.java)
    }

    private val mAnswersAdapterClick = AnswersAdapter.OnClick { answer ->
        answer.setIsUserAnswer(true)
        // Tags the chosen answer with its question id so the stored answer can be matched to its
        // question.
        answer.questionId = mQuestion?.id
        userAnswer = answer
        enableNextButton()
    }
    // endregion

    // region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the no-arg newInstance is used; the fields then keep their
        // defaults and mQuestion stays null.
        arguments?.let {
            mQuestion = it.getParcelable(ARG_QUESTION)
            mIsLast = it.getBoolean(ARG_LAST)
            mSize = it.getInt(ARG_SIZE)
            mIndex = it.getInt(ARG_INDEX)
        }
    }
    // endregion

    // region onCreateView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentTestQuestionBinding.inflate(inflater, container, false)

        return binding.root

    }

    // endregion

    // region onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mIsLast) {
            binding.btnNext.text = " پایان آزمون"
        }

        // Shows mIndex and mSize exactly as passed in, with no offset added, so the caller sets
        // the numbering base.
        binding.txtIndex.text = String.format(getString(R.string.test_question_index), mIndex, mSize)

        setUpRcv()

        binding.txtTitle.text = mQuestion?.title

        binding.btnNext.setOnClickListener {

            // Does nothing unless the host is TestActivity.
            if (activity is TestActivity) {
                val testActivity = activity as TestActivity
                mQuestion?.userAnswerTime = mTime
                mQuestion?.userAnswer = userAnswer
                // The answered question is stored before moving on, so the next page sees the
                // updated list.
                testActivity.updateQuestions(mQuestion)
                testActivity.goToNextQuestion()
            }
        }

        // Next stays disabled until mAnswersAdapterClick calls enableNextButton.
        disableNextButton()
        // The timer runs for 30000 ms in total and ticks every 1000 ms.
        mTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Integer division truncates: 12,700 ms left gives 12.
                val sec = (millisUntilFinished / 1000).toInt()
                binding.txtTime.text = String.format("00:%02d", sec)
                // The animated setProgress overload is only available from API 24 (N).
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    binding.progressbar.setProgress(sec, true)
                } else {
                    binding.progressbar.progress = sec
                }
                // Elapsed time is 30 minus the seconds left, so 12 seconds left gives 18.
                mTime = 30 - sec
            }

            override fun onFinish() {
                // onFinish may arrive without a tick at zero, so the text is set to 00:00 here.
                binding.txtTime.text = "00:00"
                // This default Answer carries only the question id and is stored when nothing was
                // picked.
                var answer = Answer()
                answer.questionId = mQuestion?.id

                if (activity is TestActivity) {
                    val testActivity = activity as TestActivity

                    // Records the full 30 seconds whatever the last tick held.
                    mQuestion?.userAnswerTime = 30
                    // Picks the first answer flagged by the user. A choice made without pressing
                    // Next still counts.
                    if (mQuestion?.answers != null) {
                        // keep the empty answer when nothing was selected
                        answer = mQuestion?.answers?.firstOrNull { it.isUserAnswer } ?: answer

                    }

                    mQuestion?.userAnswer = answer
                    testActivity.updateQuestions(mQuestion)
                    testActivity.goToNextQuestion()
                }

            }
        }.start()
    }

    override fun onDestroyView() {
        // The timer is cancelled before super so pending ticks cannot write to a view that is
        // being torn down.
        mTimer?.cancel()
        mTimer = null
        super.onDestroyView()
    }
    // endregion

    // region setUpRcv
    private fun setUpRcv() {
        val layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL, false
        )

        binding.rcv.setLayoutManager(layoutManager)

        mAnswersAdapter = AnswersAdapter(1, mAnswersAdapterClick)
        binding.rcv.setAdapter(mAnswersAdapter)

        // The answer list comes straight from the question and may be null if no question was
        // passed.
        mAnswersAdapter?.setData(mQuestion?.answers)
    }
    // endregion

    // region enableAndDisableBtnNext
    private fun enableNextButton() {
        binding.btnNext.isEnabled = true
        binding.btnNext.isClickable = true
        binding.btnNext.setTextColor(Color.WHITE)
    }

    private fun disableNextButton() {
        binding.btnNext.isEnabled = false
        binding.btnNext.isClickable = false

        // requireContext throws when the fragment is detached, so the color is only set while
        // attached.
        if (activity != null) {
            binding.btnNext.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray6B88
                )
            )
        }
    }
    // endregion

    // region companion methods
    companion object {

        val TAG: String = TestQuestionFragment::class.java.name

        fun newInstance(question: Question, isLast: Boolean, size: Int, index: Int):
                TestQuestionFragment {
            val fragment = TestQuestionFragment()
            val args = Bundle()
            args.putParcelable(ARG_QUESTION, question)
            args.putBoolean(ARG_LAST, isLast)
            args.putInt(ARG_SIZE, size)
            args.putInt(ARG_INDEX, index)
            fragment.arguments = args
            return fragment
        }

        /**
         * The fragment has no arguments, so it has no question, and the index and size are 0.
         */
        fun newInstance(): TestQuestionFragment {
            return TestQuestionFragment()
        }
    }
    // endregion
}
