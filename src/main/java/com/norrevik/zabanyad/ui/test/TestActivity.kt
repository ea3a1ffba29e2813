/*
 * Runs a test screen that records answers and answer times. Pressing start shows a loading dialog
 * and asks TestViewModel for the test, and one LiveData observer receives both the question set
 * and, later, the graded result. The isTestFinished flag decides which of the two an incoming
 * value is, so it must be set before the result request is sent and cleared again by restartTest.
 * Question fragments call back into goToNextQuestion and updateQuestions, which walk
 * mIndexQuestion through mQuestions; past the last index they total the answers and times into a
 * TestResult and submit it. Leaving goes through a confirmation dialog, and intro mode routes
 * exits to the main page.
 */
package com.norrevik.zabanyad.ui.test

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityTestBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity
import com.norrevik.zabanyad.ui.main.MainPageActivity
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.ui.main.question.Question
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment
import com.norrevik.zabanyad.ui.test.question.TestQuestionFragment
import com.norrevik.zabanyad.ui.test.result.TestResult
import com.norrevik.zabanyad.ui.test.result.TestResultFragment
import com.norrevik.zabanyad.util.GeneralFunctions

class TestActivity : BaseActivity() {
    /**
     * A value of -1 means no question has been shown yet. goToNextQuestion increments before use,
     * so its first call shows index 0, and a value equal to the list size means the test is over.
     */
    private var mIndexQuestion = -1
    private lateinit var binding: ActivityTestBinding
    private var mQuestions: ArrayList<Question>? = null
    private var dialogLoading: Dialog? = null
    private var mSharedPreferences: SharedPreferences? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var mReportMenuDialogFragment: ReportMenuDialogFragment? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(TestViewModel::class.java)
    }

    /**
     * Set just before the answers are submitted, so the shared observer treats the next value as a
     * result rather than a new question set; restartTest clears it.
     */
    private var isTestFinished = false
    private var mIsIntro = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent != null) {
            // A missing extra reads as false, which is what the one-argument getIntent produces.
            mIsIntro = intent.getBooleanExtra(EXTRA_IS_INTRO, false)
        }

        if (mIsIntro) {
            binding.btnSkip.visibility = VISIBLE
            binding.btnSkip.setOnClickListener {
                goToHomePage()
            }
        } else {
            binding.btnSkip.visibility = GONE
        }

        mMediaPlayer = MediaPlayer()

        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        dialogLoading?.setCancelable(false)

        mSharedPreferences = GeneralFunctions.getSharedPreferences(this)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnStart.setOnClickListener {
            dialogLoading?.show()
            viewModel.getTest()
        }

        // Both the fetch from btnStart and the submission from goToNextQuestion arrive here. The
        // loading dialog is dismissed either way, and a null value leaves the current views in
        // place and only shows a toast.
        viewModel.questionMutableLiveData.observe(this) { testResult ->
            dialogLoading?.dismiss()
            if (testResult != null) {
                binding.fragmentContainer.visibility = VISIBLE
                binding.holderContent.visibility = INVISIBLE
                if (isTestFinished) {
                    goToResultPage(testResult)
                } else {
                    mQuestions = testResult.questions
                    if (mQuestions != null)
                        goToNextQuestion()
                }
            } else
                Toast.makeText(
                    this,
                    getString(R.string.server_no_data_msg),
                    Toast.LENGTH_LONG
                ).show()
        }

        binding.btnMore.setOnClickListener {
            if (mQuestions != null && mIndexQuestion in mQuestions!!.indices) {
                // The menu only opens while mIndexQuestion points at a shown question.
                val questionId = mQuestions!![mIndexQuestion].id
                mReportMenuDialogFragment = ReportMenuDialogFragment.newInstance(
                    6,
                    questionId,
                    mQuestions!![mIndexQuestion].title
                )
                if (mReportMenuDialogFragment != null) {
                    mReportMenuDialogFragment!!.isCancelable = true
                    if (!mReportMenuDialogFragment!!.isAdded) {
                        mReportMenuDialogFragment!!.show(
                            supportFragmentManager,
                            ReportMenuDialogFragment.TAG
                        )
                    }
                }
            }
        }

        // Stays hidden until goToNextQuestion shows the first question.
        binding.btnMore.visibility = INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // A report menu left open is closed whenever the screen returns to the foreground.
        if (mReportMenuDialogFragment != null && mReportMenuDialogFragment!!.isAdded) {
            mReportMenuDialogFragment!!.dismiss()
        }
    }

    override fun onDestroy() {
        // Released here because playSound may have replaced the player created in onCreate, and
        // only the latest one is held.
        mMediaPlayer?.release()
        mMediaPlayer = null
        super.onDestroy()
    }

    private fun goToHomePage() {
        val homepage = Intent(this, MainPageActivity::class.java)
        startActivity(homepage)
        finish()
    }

    fun playSound(id: Int, context: Context) {
        // The previous player is released before being replaced. MediaPlayer.create can return null,
        // hence the safe call on start.
        mMediaPlayer?.release()
        mMediaPlayer = MediaPlayer.create(context, id)
        mMediaPlayer?.start()
    }

    private fun goToResultPage(result: TestResult) {
        val testResultFragment = TestResultFragment.newInstance(result)
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .replace(R.id.fragment_container, testResultFragment, TestResultFragment.TAG)
            .commit()
    }

    /**
     * Called once to show the first question and again by the question fragments after each
     * answer. Example with three questions: the calls move the index to 0, 1 and 2, and index 2 is
     * marked last because qSize - 1 is 2. The fourth call reaches 3, which is not below qSize, so
     * the answers are submitted instead.
     */
    fun goToNextQuestion() {
        if (mQuestions != null) {
            val qSize = mQuestions!!.size
            mIndexQuestion += 1
            binding.btnMore.visibility = VISIBLE
            // The sound plays on every advance after the first, including the one that submits.
            if (mIndexQuestion > 0)
                playSound(R.raw.back, this)
            if (mIndexQuestion < qSize) {
                val questionFragment = TestQuestionFragment.newInstance(
                    mQuestions!![mIndexQuestion],
                    mIndexQuestion == qSize - 1,
                    qSize,
                    mIndexQuestion + 1
                )
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(
                        R.id.fragment_container,
                        questionFragment,
                        TestQuestionFragment.TAG
                    )
                    .commit()
            } else {
                // All questions answered: collect answers and total time, then send them
                val result = TestResult()

                val answers: ArrayList<Answer> = ArrayList()

                // The total is the sum of each question's userAnswerTime after toInt; for example,
                // 12, 8 and 5 give 25.
                var time = 0
                for (question in mQuestions!!) {
                    time += question.userAnswerTime.toInt()
                    answers.add(question.userAnswer)
                }
                result.userAnswers = answers
                result.userTestSeconds = time

                dialogLoading?.show()
                // Must come before the request so the observer routes the reply to goToResultPage.
                isTestFinished = true
                viewModel.getTestResult(result)
            }
        }
    }

    /**
     * Writes the fragment's edited question back at the current index, and a null question is
     * ignored. It has to run before goToNextQuestion moves the index, or it would overwrite the
     * next question.
     */
    fun updateQuestions(question: Question?) {
        if (question != null)
            mQuestions?.set(mIndexQuestion, question)
    }

    fun restartTest() {
        // Question and result fragments are removed so the start content shows again. Resetting
        // the index and the flag lets the next start press fetch a fresh question set and show it
        // from index 0.
        for (currentFragment in supportFragmentManager.fragments) {
            if (currentFragment is TestQuestionFragment ||
                currentFragment is TestResultFragment
            ) {
                supportFragmentManager
                    .beginTransaction()
                    .remove(currentFragment)
                    .commit()
            }
        }
        binding.fragmentContainer.visibility = INVISIBLE
        binding.holderContent.visibility = VISIBLE
        mIndexQuestion = -1
        isTestFinished = false
    }

    fun openLevelPage(id: Int?) {
        val lessonsListActivity = Intent(this, LessonsListActivity::class.java)
        // The id may be null and is passed on as it is.
        lessonsListActivity.putExtra("level_id", id)
        startActivity(lessonsListActivity)
        finish()
    }

    fun finishWithIntroCheck() {
        // In intro mode the user is sent to the main page instead of the screen simply finishing.
        if (mIsIntro)
            goToHomePage()
        else
            finish()
    }

    /**
     * Back, whether from the system or from btnBack, only leaves after the user confirms. btn_yes
     * runs the default back handling, while btn_no and btn_close just close the dialog.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this, R.style.NoActionBarDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_test_exit)
        dialog.setCancelable(false)
        val btnNo = dialog.findViewById<Button>(R.id.btn_no)
        btnNo.setOnClickListener { dialog.dismiss() }
        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        btnYes.setOnClickListener {
            dialog.dismiss()
            super.onBackPressed()
        }
        val btnClose = dialog.findViewById<ImageView>(R.id.btn_close)
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    companion object {
        private const val EXTRA_IS_INTRO = "isintrooo"

        @JvmStatic
        fun getIntent(context: Context?, isIntro: Boolean?): Intent {
            val intent = Intent(context, TestActivity::class.java)
            intent.putExtra(EXTRA_IS_INTRO, isIntro)
            return intent
        }

        @JvmStatic
        fun getIntent(context: Context?): Intent {
            return Intent(context, TestActivity::class.java)
        }
    }
}
