/*
 * Runs a fill-in-the-blank ordering question: the user taps answer chips laid out in a wrapping
 * flexbox list, and each tap appends that answer's text to a sentence shown in place of "____" in
 * the title, while Undo takes back the most recent tap. mClickedAnswers acts as the tap stack, and
 * mStringAnswer mirrors it as text; both are changed only through the adapter callback and the
 * Undo listener. When the number of taps reaches the number of options, the expected sentence is
 * rebuilt by sorting the options on their order and compared with the user's, and the host
 * activity is told through onCheck. The host later calls showResult to colour the title and
 * receive the verdict and the expected sentence.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.sequential

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentQuestionSequentialBinding
import com.norrevik.zabanyad.db.entity.Answer
import com.norrevik.zabanyad.db.entity.Question
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.lesson.quiz.OnQuizFlowListener
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class QuestionSequentialFragment : BaseFragment() {
    /**
     * Read from the arguments in onCreate; it stays null when the fragment was not built through
     * newInstance.
     */
    private var mQuestion: Question? = null

    private var mAnswersAdapter: AnswersSequentialAdapter? = null
    private var mCallback: OnQuizFlowListener? = null
    /**
     * Written only by calculateCorrectAnswerOrder and read by showResult, so it reflects the last
     * completed or undone step.
     */
    private var mIsCorrect: Boolean = false
    /**
     * Answers in tap order; the last element is the one Undo gives back.
     */
    private var mClickedAnswers: ArrayList<Answer>? = ArrayList()
    private var mStringCorrectAnswer: String = ""
    /**
     * Trimmed answer texts joined by single spaces, in tap order.
     */
    private var mStringAnswer: String = ""
    /**
     * Trimmed order values concatenated with no separator; for example, taps on orders "2" then
     * "1" give "21".
     */
    private var mStringOrder: String = ""
    private lateinit var binding: FragmentQuestionSequentialBinding


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            mQuestion = it.getParcelable(ARGS_QUESTION)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = FragmentQuestionSequentialBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before any tap can reach the callback below.
        setUpAnswersRcv()
        // The description is passed through refineContentHtmlText before display, and the view is
        // hidden when the question has none.
        if (mQuestion?.questionDescription != null) {
            binding.txtDesc.visibility = View.VISIBLE
            binding.txtDesc.text =
                GeneralFunctions.refineContentHtmlText(mQuestion?.questionDescription)
        } else
            binding.txtDesc.visibility = View.GONE
        if (mQuestion?.questionTitle != null) {
            binding.txtText.visibility = View.VISIBLE
            binding.txtText.text = mQuestion?.questionTitle
        } else
            binding.txtText.visibility = View.GONE
        // Nothing has been tapped yet, so Undo starts greyed out and not clickable.
        disableUndo()
        binding.btnUndo.setOnClickListener {
            // Undo gives the last chip back to the adapter and drops it from the stack, and only
            // then rebuilds the strings. removeFromAnswerString reads the new stack size, so the
            // removal has to come first.
            val size = mClickedAnswers?.size
            if (size != null && size > 0) {
                val ans = mClickedAnswers?.get(size - 1)
                mAnswersAdapter?.enableButton(ans)
                mClickedAnswers?.remove(ans)
                removeFromAnswerString(ans)
                val remaining = mClickedAnswers?.size
                if (remaining != null && remaining <= 0)
                    disableUndo()
            } else
                disableUndo()
        }
    }

    /**
     * Greys out the Undo button and blocks clicks.
     */
    private fun disableUndo() {
        val bg = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.shape_rect_quiz_sequential_selected_back
        )
        binding.btnUndo.background = bg
        binding.btnUndo.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.gray8f
            )
        )
        binding.btnUndo.isEnabled = false
        binding.btnUndo.isClickable = false
    }

    private fun enableUndo() {
        // Also resets the title to its neutral style, which clears any correct or wrong colouring
        // left by showResult once the user taps again.
        applyDefaultTextStyle()
        val bg = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.shape_rect_quiz_single_choice_default_back
        )
        binding.btnUndo.background = bg
        binding.btnUndo.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black18
            )
        )
        binding.btnUndo.isEnabled = true
        binding.btnUndo.isClickable = true
    }

    private fun setUpAnswersRcv() {
        val layoutManager: FlexboxLayoutManager =
            FlexboxLayoutManager(activity)
        layoutManager.justifyContent = JustifyContent.CENTER
        layoutManager.alignItems = AlignItems.CENTER
        // Chips flow left to right and wrap onto new rows, centred on both axes.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.rcv.layoutManager = layoutManager
        // Each non-null tap is pushed onto the stack before addToAnswerString runs, because that
        // method counts the stack, including the new answer, to detect completion.
        mAnswersAdapter = AnswersSequentialAdapter(fun(ans: Answer?) {
            if (ans != null) {
                mClickedAnswers?.add(ans)
                enableUndo()
                addToAnswerString(ans)
            }
        })
        binding.rcv.setAdapter(mAnswersAdapter)
        mAnswersAdapter?.setData(mQuestion?.questionOptions as ArrayList<Answer>?)
    }

    @SuppressLint("SetTextI18n")
    private fun calculateCorrectAnswerOrder() {
        mStringCorrectAnswer = ""
        if (mQuestion?.questionOptions != null) {
            // Sorts numerically on the trimmed order value and breaks ties by the raw string.
            // Orders that are null or not numeric compare as null and sort first. For example,
            // orders "10", "2" and " 1" come out as " 1", "2", "10".
            val options = mQuestion?.questionOptions?.sortedWith(
                compareBy<Answer>({ it.order?.trim()?.toIntOrNull() }, { it.order })
            )!!
            for (option in options) {
                if (mStringCorrectAnswer == "")
                    // The first option starts the sentence, and each later option is added after a
                    // single space.
                    mStringCorrectAnswer = option.text!!.trim()
                else
                    mStringCorrectAnswer =
                        mStringCorrectAnswer.trim() + " " + option.text!!.trim()
            }
            // Exact string comparison, so case and inner spacing must match.
            mIsCorrect = mStringAnswer == mStringCorrectAnswer
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addToAnswerString(ans: Answer?) {
        if (ans == null) return
        // Starts from the trimmed order when empty; otherwise appends it with nothing in between.
        mStringOrder = if (mStringOrder == "")
            ans.order!!.trim()
        else
            mStringOrder + ans.order!!.trim()
        mStringAnswer = if (mStringAnswer == "")
            ans.text!!.trim()
        else
            mStringAnswer.trim() + " " + ans.text!!.trim()
        // Completion happens when the tap count reaches the option count. The blank is then filled
        // with the plain sentence, correctness is computed, and onCheck(true, ...) sends the
        // filled title to the host. Before that, the partial sentence is shown wrapped in "__".
        // For example, with title "I ____ home" and one tap on "go", the title reads "I __go__
        // home".
        if (mClickedAnswers!!.size >= mQuestion!!.questionOptions!!.size) {
            val tmp = mQuestion?.questionTitle?.replace(
                "____",
                mStringAnswer.trim()
            )
            binding.txtText.text = tmp
            calculateCorrectAnswerOrder()
            mCallback?.onCheck(true, binding.txtText.text.toString().trim())
        } else
            binding.txtText.text = mQuestion?.questionTitle?.replace(
                "____",
                "__" + mStringAnswer.trim() + "__"
            )
    }

    @SuppressLint("SetTextI18n")
    private fun removeFromAnswerString(ans: Answer?) {
        if (ans == null) return
        // replace removes every occurrence of that order text, not just the last one.
        if (mStringOrder.contains(ans.order!!.trim()))
            mStringOrder = mStringOrder.replace(ans.order!!.trim(), "")
        // If the stack is now empty, the text was the whole sentence and is cut without a space;
        // otherwise " " plus the text is cut. Nothing changes if the text is not at the end.
        if (mStringAnswer.contains(ans.text!!.trim())) {
            mStringAnswer =
                if (mClickedAnswers!!.size <= 0) {
                    mStringAnswer.removeSuffix(ans.text!!.trim())
                } else {
                    mStringAnswer.removeSuffix(" " + ans.text!!.trim())
                }
        }
        if (mClickedAnswers!!.size >= mQuestion!!.questionOptions!!.size) {
            val tmp = mQuestion?.questionTitle?.replace(
                "____",
                mStringAnswer.trim()
            )
            binding.txtText.text = tmp
        } else
            binding.txtText.text = mQuestion?.questionTitle?.replace(
                "____",
                "__" + mStringAnswer.trim() + "__"
            )
        // Correctness is recomputed and onCheck(false, ...) is sent, so the host knows the answer
        // is no longer complete.
        calculateCorrectAnswerOrder()
        mCallback?.onCheck(false, binding.txtText.text.toString().trim())
    }

    override fun onDetach() {
        // Cleared so that no callback reaches a detached activity; every use of mCallback is
        // null-safe.
        mCallback = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The hosting activity must implement OnQuizFlowListener; any other host fails at
            // attach time.
            mCallback = context as OnQuizFlowListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement FragmentToActivity"
            )
        }
    }

    /**
     * Uses mIsCorrect as last computed, so calling it before the user has finished reports false.
     */
    fun showResult() {
        if (mIsCorrect) {
            correct()
        } else {
            wrong()
        }
        mCallback?.onShowNextDialog(mIsCorrect, mStringCorrectAnswer)
    }

    /**
     * Neutral title style, applied by enableUndo.
     */
    private fun applyDefaultTextStyle() {
        val bg = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.shape_rect_quiz_single_choice_default_back
        )
        binding.txtText.background = bg
        binding.txtText.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black2128
            )
        )
    }

    private fun correct() {
        val bg = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.shape_rect_quiz_single_choice_correct_back
        )
        binding.txtText.background = bg
        binding.txtText.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.quiz_single_choice_correct_color
            )
        )
    }

    private fun wrong() {

        val bg = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.shape_rect_quiz_single_choice_wrong_back
        )
        binding.txtText.background = bg
        binding.txtText.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.quiz_single_choice_error_color
            )
        )
    }

    companion object {
        val TAG: String = QuestionSequentialFragment::class.java.name
        private const val ARGS_QUESTION = "questionxxxx"
        /**
         * Packs the question as a Parcelable under ARGS_QUESTION, which onCreate reads back.
         */
        fun newInstance(question: Question) =
            QuestionSequentialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        ARGS_QUESTION,
                        question
                    )
                }
            }
    }
}
