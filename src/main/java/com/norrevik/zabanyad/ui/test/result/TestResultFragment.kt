/*
 * Shows the outcome of a finished test. newInstance puts either two strings or a parcelled
 * TestResult into the arguments, onCreate copies them into fields, and onViewCreated fills the
 * views from those fields. When the result has a level, the level name is stored in preferences,
 * the level image is loaded with Glide, and taps are sent to the host TestActivity or to
 * TestDetailsActivity. The restart link opens a confirmation dialog whose positive button restarts
 * the test through the host, and share sends the result link through the system chooser.
 */
package com.norrevik.zabanyad.ui.test.result

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentTestResultBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.test.TestActivity
import com.norrevik.zabanyad.ui.test.detail.TestDetailsActivity
import com.norrevik.zabanyad.util.GeneralFunctions

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * newInstance(result) writes under this key and onCreate reads from it, so both must use the same
 * constant.
 */
private const val ARG_RESULT = "resultsxxxxxx"

class TestResultFragment : BaseFragment() {

    private lateinit var binding: FragmentTestResultBinding
    private var param1: String? = null
    private var param2: String? = null
    private var result: TestResult? = null

    companion object {
        val TAG: String = TestResultFragment::class.java.name

        /**
         * Fills only the two string keys, so result reads back as null in onCreate and
         * onViewCreated skips the whole result section.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TestResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

        /**
         * Fills only the result key, so param1 and param2 read back as null.
         */
        fun newInstance(result: TestResult) =
            TestResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_RESULT, result)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments all three fields stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            result = it.getParcelable(ARG_RESULT)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTestResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // underline onclick subtitle
        binding.txtRestart.paintFlags =
            Paint.UNDERLINE_TEXT_FLAG or binding.txtRestart.paintFlags

        // The result views, the level section and the share listener depend on this check, but the
        // restart and yes listeners below are set in every case.
        if (result != null) {
            binding.txtLevelValue.text = result?.englishLevel
            binding.txtCorrectsValue.text = result?.correctAnswersCount.toString()
            binding.txtWrongValue.text = result?.wrongAnswersCount.toString()
            binding.txtTimeValue.text = result?.testDuration
            binding.txtDescription.text = result?.testStatus

            // The level section runs only while the fragment is attached, because it needs the
            // activity for preferences, Glide and the casts in the listeners.
            if (activity != null)
                if (result?.level != null) {
                    binding.txtLevelName.text = result?.level?.levelName
                    // Stores the level name under the key user_level.
                    GeneralFunctions.setStringInPreferences(activity, "user_level", result?.level?.levelName)
                    // The lesson count is turned into text and put into the placeholder of the
                    // test_result_lesson_count string.
                    binding.txtLevelLessonCount.text = String.format(
                        getString(R.string.test_result_lesson_count),
                        result?.level?.lessonCount.toString()
                    )
                    // level_back is shown while the image loads and again if the load fails.
                    val tempGlide = Glide.with(requireActivity())
                        .load(result?.level?.levelImage)
                        .placeholder(R.drawable.level_back)
                        .error(R.drawable.level_back)
                    tempGlide.into(binding.imgLevel)
                    binding.imgLevel.setOnClickListener {
                        // The cast assumes the host is a TestActivity; openLevelPage receives the
                        // level id, which may be null.
                        val parentActivity = activity as TestActivity
                        parentActivity.openLevelPage(result?.level?.levelId)
                    }
                    // This listener is set only inside the level branch, so without a level a tap
                    // on the wrong-answer overview does nothing.
                    binding.txtWrongOverview.setOnClickListener {
                        if (result?.id != null)
                            startActivity(TestDetailsActivity.getIntent(activity, result?.id))
                    }
                }

            binding.btnShare.setOnClickListener {
                if (result?.link != null)
                    // The null check just above is why the double-bang on link holds here.
                    showShareDialog(result!!.link!!)
            }
        }

        binding.txtRestart.setOnClickListener {
            showConfirmDialog()
        }

        // Finishes through the host activity right away, with no confirmation dialog.
        binding.btnYes.setOnClickListener {
            val parentActivity = activity as TestActivity
            parentActivity.finishWithIntroCheck()
        }


    }

    /**
     * Builds a plain-text ACTION_SEND intent carrying the link and wraps it in a chooser titled
     * share, so the user picks the target app.
     */
    private fun showShareDialog(link: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, "share")
        startActivity(shareIntent)
    }

    private fun showConfirmDialog() {
        // Nothing happens when the fragment is detached, because the dialog needs the activity as
        // its context.
        if (activity != null) {

            // custom dialog
            val dialog = Dialog(requireActivity(), R.style.NoActionBarDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_confirm_test_exit)
            // Because the dialog can't be cancelled, back presses and outside taps leave it open;
            // only the no, yes and close views dismiss it.
            dialog.setCancelable(false)
            val btnneg: Button = dialog.findViewById(R.id.btn_no)
            val btnpos: Button = dialog.findViewById(R.id.btn_yes)
            val txtFTitle: AppCompatTextView = dialog.findViewById(R.id.txt_first_title)
            val txtSTitle: AppCompatTextView = dialog.findViewById(R.id.txt_second_title)
            // The dialog texts are set in code, not taken from string resources.
            txtFTitle.text =
                "\u0628\u0627 \u0627\u06cc\u0646\u200c\u06a9\u0627\u0631 \u0646\u062a\u06cc\u062c\u0647\u200c\u06cc \u0622\u0632\u0645\u0648\u0646 \u0642\u0628\u0644\u06cc \u0634\u0645\u0627 \u0627\u0632 \u0633\u06cc\u0633\u062a\u0645 \u062d\u0630\u0641 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0627\u06cc\u0646 \u0641\u0631\u0627\u06cc\u0646\u062f \u063a\u06cc\u0631\u0642\u0627\u0628\u0644 \u0628\u0631\u06af\u0634\u062a \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f."
            txtSTitle.text = "\u0622\u06cc\u0627 \u0627\u0632 \u0627\u0646\u062c\u0627\u0645 \u062f\u0648\u0628\u0627\u0631\u0647\u200c\u06cc \u0622\u0632\u0645\u0648\u0646\u060c \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f"

            btnneg.text = "\u0646\u0647 \u0641\u0639\u0644\u0627"
            btnpos.text = "\u0628\u0644\u0647\u060c \u062f\u0648\u0628\u0627\u0631\u0647"

            btnneg.setOnClickListener {
                dialog.dismiss()
            }

            btnpos.setOnClickListener {
                dialog.dismiss()

                // The dialog is always dismissed first; the restart runs only when the host is a
                // TestActivity, otherwise the tap just closes the dialog.
                if (activity is TestActivity) {
                    val parentActivity = activity as TestActivity
                    parentActivity.restartTest()
                }
            }

            // The close icon acts like the negative button: it dismisses the dialog without
            // restarting.
            dialog.findViewById<ImageView>(R.id.btn_close)
                .setOnClickListener {
                    dialog.dismiss()
                }
            dialog.show()
        }
    }
}
