/*
 * Shows one matching-type quiz question and passes the adapter's verdict to the hosting activity.
 * onCreate reads the Question from the arguments that newInstance stored. onViewCreated fills the
 * HTML-refined description and the title, hiding each one that is null, then lays the question's
 * options out in a two-column grid through AnswersMatchingAdapter. When the adapter reports a
 * result through setOnResult, the fragment forwards it to the host's
 * OnQuizFlowListener.onShowNextDialog. The host must implement that listener: onAttach enforces
 * this, and onDetach clears the reference, so results that arrive while detached are dropped.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.matching

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.norrevik.zabanyad.databinding.FragmentQuestionMatchingBinding
import com.norrevik.zabanyad.db.entity.Answer
import com.norrevik.zabanyad.db.entity.Question
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.lesson.quiz.OnQuizFlowListener
import com.norrevik.zabanyad.util.GeneralFunctions

class QuestionMatchingFragment : BaseFragment() {

    private lateinit var binding: FragmentQuestionMatchingBinding

    private var mQuestion: Question? = null
    private var mAnswersAdapter: AnswersMatchingAdapter? = null

    private var mCallback: OnQuizFlowListener? = null

    companion object {
        private val TAG = QuestionMatchingFragment::class.java.name
        private const val ARG_QUESTION = "questionxxxx"

        /**
         * Stores the question as a parcelable argument so the framework can recreate the fragment
         * with it; onCreate reads it back under the same key.
         */
        fun newInstance(question: Question): QuestionMatchingFragment {
            val fragment = QuestionMatchingFragment()
            val bundle = Bundle().apply {
                putParcelable(ARG_QUESTION, question)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun getTAG(): String {
            return TAG
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments mQuestion stays null, so onViewCreated hides both text views and the
        // adapter receives null data.
        arguments?.let {
            mQuestion = it.getParcelable(ARG_QUESTION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionMatchingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val questionDescription: String? = mQuestion?.questionDescription
        if (questionDescription != null) {
            binding.txtDesc.visibility = View.VISIBLE
            binding.txtDesc.text =
                GeneralFunctions.refineContentHtmlText(questionDescription)
        } else {
            binding.txtDesc.visibility = View.GONE
        }

        val questionTitle: String? = mQuestion?.questionTitle
        if (questionTitle != null) {
            binding.txtText.visibility = View.VISIBLE
            binding.txtText.text = questionTitle
        } else {
            binding.txtText.visibility = View.GONE
        }

        setUpAnswersRcv()
    }

    private fun setUpAnswersRcv() {
        // Two columns with vertical scrolling, so six options, for example, fill three rows.
        val layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        binding.rcv.layoutManager = layoutManager

        mAnswersAdapter = AnswersMatchingAdapter(object : AnswersMatchingAdapter.OnClick {
            override fun clicked(answer: Answer?) {
            }
        })

        // The adapter decides whether the match is correct; the fragment only forwards that value,
        // and does nothing if the host is already detached.
        mAnswersAdapter?.setOnResult { checkCorrect ->
            Log.d("ShiteHappens", "checkCorrect: $checkCorrect")
            if (mCallback != null) {
                mCallback!!.onShowNextDialog(checkCorrect, null)
            }
        }

        binding.rcv.adapter = mAnswersAdapter
        // questionOptions must hold an ArrayList or null here, because the cast checks the list
        // type at runtime.
        mAnswersAdapter?.setData(mQuestion?.questionOptions as ArrayList<Answer>?)
    }

    override fun onDetach() {
        mCallback = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rethrows with the context in the message, so a host that lacks the interface fails at
        // attach time rather than at the first result.
        mCallback = try {
            context as OnQuizFlowListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement OnQuizFlowListener"
            )
        }
    }


}
