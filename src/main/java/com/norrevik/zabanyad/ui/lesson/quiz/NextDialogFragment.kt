/*
 * Bottom sheet shown after a quiz answer: it is styled as correct or incorrect, can show the
 * correct answer as text, and has a Next button. newInstance packs the answer and correctness into
 * arguments, onCreate reads them back into fields, and onCreateDialog builds the sheet from those
 * fields. The host learns of a Next tap only through the callback set with
 * setOnNextDialogCallback. The sheet cannot be cancelled and opens fully expanded.
 */
package com.norrevik.zabanyad.ui.lesson.quiz

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentQuizNextDialogBinding
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NextDialogFragment : BottomSheetDialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var mStringAnswer : String? = null
    private var mIsCorrect : Boolean = false
    private lateinit var binding: FragmentQuizNextDialogBinding
    private var dialogLoading: Dialog? = null
    /**
     * Held only in this field, not in arguments, so it has to be set again on every new instance.
     */
    private var callback : OnNextDialogCallback? = null

    fun setOnNextDialogCallback(callback: OnNextDialogCallback?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            mStringAnswer = it.getString(ARG_ANSWER)
            // A missing ARG_CORRECT key reads as false, which gives the incorrect layout.
            mIsCorrect = it.getBoolean(ARG_CORRECT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here rather than in onCreateView, because the Dialog returned below hosts the
        // layout.
        binding = FragmentQuizNextDialogBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(requireActivity(), R.style.QuizErrorBottomSheetDialogTheme)
        dialog.setContentView(binding.root)
        // Back presses and outside taps do not close the sheet, which leaves the Next button as
        // its own way forward.
        dialog.setCancelable(false)
        dialogLoading = GeneralFunctions.getLoadingDialog(activity)
        if (dialogLoading != null)
            dialogLoading!!.setCancelable(false)



        if (mIsCorrect){
            binding.txtTitle.text = getString(R.string.good_job_hint)
            binding.txtTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.quiz_single_choice_correct_color))
            binding.imgError.setImageResource(R.drawable.ic_tick_circle)
            val background = ContextCompat.getDrawable(requireActivity(), R.drawable.shape_rect_quiz_correct_back)
            binding.holderContent.background = background
            binding.txtAnswer.visibility = View.GONE
        }else{
            binding.txtTitle.text = getString(R.string.quiz_incorrect)
            binding.txtTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_color))
            binding.imgError.setImageResource(R.drawable.ic_error_sign)
            val background = ContextCompat.getDrawable(requireActivity(), R.drawable.shape_rect_quiz_error_back)
            binding.holderContent.background = background

            // An incorrect result with a null or empty answer shows only the title and the icon.
            if (mStringAnswer == null || mStringAnswer == ""){
                binding.txtAnswer.visibility = View.GONE
            }else{
                binding.txtAnswer.visibility = View.VISIBLE
                binding.txtAnswer.text = mStringAnswer
            }
        }

        binding.btnNext.setOnClickListener {
            callback?.onNext()
        }

        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val d = dialogInterface as BottomSheetDialog

            // Material's internal sheet container; if it is absent, the sheet keeps its default
            // state.
            val bottomSheet =
                d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener

            val behavior = BottomSheetBehavior.from(bottomSheet)


            // Expanded at once, so the full content shows instead of only the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED


        }
        // Dismissing the dialog also removes this fragment from its manager.
        dialog.setOnDismissListener {
            dismiss()
        }

        return dialog
    }
    companion object {

        /**
         * Fully qualified class name, usable as a fragment transaction tag.
         */
        private val TAG  = NextDialogFragment::class.java.name
        fun getTAG(): String {
            return TAG
        }


        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NextDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

        /**
         * For example, newInstance("", false) shows the incorrect style with no answer line, and
         * newInstance(null, null) leaves ARG_CORRECT unset, which onCreate reads as false.
         */
        fun newInstance(answer: String?, iscorrect: Boolean?): NextDialogFragment =
            NextDialogFragment().apply {
                Log.d("ShiteHappens", "newInstance")

                val arg = Bundle();
                arg.putString(ARG_ANSWER, answer)
                if (iscorrect != null) {
                    arg.putBoolean(ARG_CORRECT, iscorrect)
                }
                arguments = arg
            }
    }
}
