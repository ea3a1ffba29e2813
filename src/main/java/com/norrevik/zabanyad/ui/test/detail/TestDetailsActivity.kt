/*
 * Shows the questions a user answered wrongly in a finished test. getIntent puts the result id
 * into an extra. onCreate reads that id, shows a loading dialog and asks TestDetailsViewModel for
 * the result. The questionMutableLiveData observer then dismisses the dialog, writes the
 * wrong-answer count and hands the filtered questions to the RecyclerView adapter. A null result
 * shows a toast instead.
 */
package com.norrevik.zabanyad.ui.test.detail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityTestDetailsBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.ui.main.question.Question
import com.norrevik.zabanyad.ui.test.result.TestResult
import com.norrevik.zabanyad.util.GeneralFunctions

/**
 * getIntent writes the result id under this key and onCreate reads it back, so both must use the
 * same key.
 */
private const val ARG_RESULT_ID: String = "resID"
private const val FORMAT_TITLE = "شما %d پاسخ اشتباه داشتید!"

class TestDetailsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun getIntent(context: Context?, testId: String?): Intent {
            val intent = Intent(context, TestDetailsActivity::class.java)
            intent.putExtra(ARG_RESULT_ID, testId)
            return intent
        }


    }

    // region declaration
    private lateinit var binding: ActivityTestDetailsBinding
    private var dialogLoading: Dialog? = null
    private var mTestId: String? = null
    private var mTestResultQuestionsAdapter: TestResultQuestionsAdapter? = null

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: TestDetailsViewModel by lazy {
        ViewModelProvider(this).get(TestDetailsViewModel::class.java)
    }
    // endregion

    // region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        // The user cannot dismiss the dialog while the request runs; only the LiveData observer
        // closes it.
        dialogLoading?.setCancelable(false)

        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnPageBack.setOnClickListener { onBackPressed() }

        setUpRcv()

        // If the extra is missing, no request is made and the screen stays empty.
        if (intent != null) {
            mTestId = intent.getStringExtra(ARG_RESULT_ID)
            mTestId?.let {
                dialogLoading?.show()
                viewModel.getTestResultDetails(it)
            }
        }

        viewModel.questionMutableLiveData.observe(this) {
            dialogLoading?.dismiss()
            if (it != null) {
                binding.txtWrongCount.text =
                    String.format(getString(R.string.test_details_title), it.wrongAnswersCount)

                // A question is kept when at least one of its answers was chosen by the user and
                // is not correct. With answers [correct, user-chosen wrong], the question is added
                // once. The break stops a second matching answer from adding it again. A question
                // with null answers throws at the !! below.
                val questions = ArrayList<Question>()
                for (question: Question in it.questions) {
                    for (ans: Answer in question.answers!!) {
                        if (!ans.isCorrect && ans.isUserAnswer) {
                            questions.add(question)
                            break
                        }
                    }
                }
                mTestResultQuestionsAdapter?.setData(questions)
            } else
                Toast.makeText(this, getString(R.string.server_no_data_msg), Toast.LENGTH_LONG)
                    .show()
        }
    }
    // endregion

    // region setUpRcv
    private fun setUpRcv() {

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.rcv.layoutManager = layoutManager

        mTestResultQuestionsAdapter = TestResultQuestionsAdapter()
        binding.rcv.adapter = mTestResultQuestionsAdapter
    }
    // endregion
}
