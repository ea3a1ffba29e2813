/*
 * Runs one quiz of a lesson as a sequence of questions, showing one fragment per question, and
 * scores the quiz at the end. getData loads the lesson through LessonDetailsViewModel and then
 * calls goToNextQuestion, which picks a fragment by question type and advances the shared index.
 * The question fragments report back through the OnQuizFlowListener callbacks, which switch the
 * single bottom button between the Check, Next and Finish modes kept in mModeButton. Finish opens
 * a bottom-sheet result dialog built from the correct count. A passing score either reports the
 * pass through the view model, whose isPassedLessonCalled result closes the activity, or closes
 * the activity directly when offline.
 */
package com.norrevik.zabanyad.ui.lesson.quiz

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentQuizBinding
import com.norrevik.zabanyad.db.entity.LessonPart
import com.norrevik.zabanyad.db.entity.Question
import com.norrevik.zabanyad.db.entity.typeconverter.QuestionType
import com.norrevik.zabanyad.ui.lesson.BaseLessonActivity
import com.norrevik.zabanyad.ui.lesson.LessonDetailsViewModel
import com.norrevik.zabanyad.ui.lesson.quiz.matching.QuestionMatchingFragment
import com.norrevik.zabanyad.ui.lesson.quiz.sequential.QuestionSequentialFragment
import com.norrevik.zabanyad.ui.lesson.quiz.singlechoice.QuestionSingleChoiceFragment
import com.norrevik.zabanyad.ui.lesson.quiz.typing.QuestionTypingFragment
import com.norrevik.zabanyad.ui.lesson.reading.ReadingFragment
import com.norrevik.zabanyad.ui.lesson.speaking.OnSpeakingResultListener
import com.norrevik.zabanyad.ui.main.report.OnReportListener
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Also acts as the listener for the question fragments, so all answer results return here rather
 * than to each other.
 */
class QuizActivity : BaseLessonActivity(), OnQuizFlowListener {
    /**
     * Created lazily and scoped to this activity, so the observers in onCreate and getData share
     * one instance.
     */
    private val viewModel: LessonDetailsViewModel by lazy { ViewModelProvider(this)[LessonDetailsViewModel::class.java] }
    /**
     * Non-cancelable dialog shown after an answer; goToNextQuestion and goToResult dismiss it.
     */
    private var mNextDialogFragment: NextDialogFragment? = null


    private var lessonId = 0


    /**
     * Replaced on every playSound call, so only the last created player is held here.
     */
    private var mediaPlayer = MediaPlayer()

    /**
     * Zero-based index of the next question to show; after the last question is shown it equals
     * mSize, which is how callers detect the end.
     */
    private var mIndexItem = 0
    /**
     * Not read or written by any code in this class.
     */
    private var mProgressSize = 0

    private var mQuiz: LessonPart? = null
    private var mQuestions: List<Question>? = null
    private var mQuestion: Question? = null

    private var mQuestionMatchingFragment: QuestionMatchingFragment? = null
    private var mQuestionTypingFragment: QuestionTypingFragment? = null
    private var mQuestionSingleChoiceFragment: QuestionSingleChoiceFragment? = null
    private var mQuestionSequentialFragment: QuestionSequentialFragment? = null


    private var mModeQuestion = QuestionType.singleChoice
    /**
     * Question count of the current quiz part, set in getData; it stays 0 until data arrives.
     */
    private var mSize = 0
    /**
     * Incremented only when performAnswerStatus gets true, and read by checkIfPassed for the
     * score.
     */
    private var mCorrectSize = 0
    private var level = ""
    private var contentId = 0
    private var mInterface: OnSpeakingResultListener? = null
    private var mCallback: OnReportListener? = null
    /**
     * Last answer text passed to onCheck, compared against the options when a typing question is
     * checked.
     */
    private var mStringUserAnswer: String? = null
    /**
     * Overwritten with each option during a typing check and cleared after a correct answer.
     */
    private var mStringCorrectAnswer: String? = null
    private lateinit var binding: FragmentQuizBinding


    private var mReportCallback: OnReportListener? = null
    private var dialogLoading: Dialog? = null
    private var reportType = 0
    private var reportExtra: String? = null
    private var mReportMenuDialogFragment: ReportMenuDialogFragment? = null
    private var mReadingFragment: ReadingFragment? = null


    /**
     * Decides what the shared btnCheck click listener does, so every change of label must set it
     * too.
     */
    private var mModeButton: Int = 1 //1 Check 2 Next 3 Finish

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The close button takes the same path as the system back button.
        binding.btnClose.setOnClickListener {
            onBackPressed()
        }

        reportType = 5

        // The default of 1 applies when the launching intent has no "lessonId" extra.
        lessonId = intent.getIntExtra("lessonId", 1)


        // Builds a new report dialog for the question currently shown. When no question is loaded,
        // the fragment is null and the ?: true default makes the isAdded test fail, so nothing is
        // shown.
        binding.btnMore.setOnClickListener {
            mReportMenuDialogFragment =
                mQuestion?.let { it1 ->
                    ReportMenuDialogFragment.newInstance(
                        reportType,
                        it1.questionId,
                        mQuestion?.questionDescription
                    )
                }
            mReportMenuDialogFragment?.setCancelable(true)
            if (!(mReportMenuDialogFragment?.isAdded ?: true)) {
                mReportMenuDialogFragment?.show(
                    supportFragmentManager,
                    ReportMenuDialogFragment.TAG
                )
            }
        }

        // Registers the lessonDetail observer before the button listeners are set; the first
        // question appears only once the data has been emitted.
        getData()

        binding.btnCheck.setOnClickListener {
            if (mModeButton == 2) {//Next
                goToNextQuestion()
            } else if (mModeButton == 3) {//Finish
                checkIfPassed()
            } else {//Check
                // Check mode delegates grading to the current fragment; matching questions go
                // straight to the next dialog.
                when (mModeQuestion) {
                    QuestionType.typing, QuestionType.typingWithKeyboard -> {
                        var mCorrect = false
                        // Each option is compared in turn, and one match is enough. With options
                        // "go" and "went" and the user typing " Went ", the second option matches;
                        // the text passed to showResult is always the last option's text.
                        mQuestion?.questionOptions?.forEach {
                            mStringCorrectAnswer = it.text.lowercase().trim()
                            if (mStringUserAnswer?.lowercase()?.trim() == mStringCorrectAnswer) {
                                mCorrect = true
                            }
                        }
                        mStringCorrectAnswer?.let { it1 ->
                            mQuestionTypingFragment?.showResult(mCorrect, it1)
                        }
                    }

                    QuestionType.singleChoice -> {
                        mQuestionSingleChoiceFragment?.showResult()
                    }

                    QuestionType.sequential -> {
                        mQuestionSequentialFragment?.showResult()
                    }

                    QuestionType.matching -> {
                        // Passes null for isCorrect, which performAnswerStatus treats as not
                        // correct: the wrong-answer sound plays and mCorrectSize is left
                        // unchanged.
                        showNextDialog(null, null)
                    }
                    else -> {}
                }
            }
        }

        // Fires after sendPassLesson from checkIfPassed. It hides the loading dialog and leaves
        // the quiz only when the call reports true.
        viewModel.isPassedLessonCalled.observe(this) {
            dialogLoading?.dismiss()
            if(it){
                passQuiz()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removes a report dialog still attached when the activity returns to the foreground.
        if (mReportMenuDialogFragment?.isAdded == true) {
            mReportMenuDialogFragment?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only when the quiz is left.
        calculateDailyTime()
    }


    private fun showNextDialog(message: String?, isCorrect: Boolean?) {


        // The sound and the correct count are updated before the dialog appears, so closing the
        // dialog cannot skip the scoring.
        performAnswerStatus(isCorrect)
        mNextDialogFragment =
            NextDialogFragment.newInstance(message, isCorrect)
        // The dialog's next action advances the quiz; on the last question that leads to
        // goToResult instead.
        mNextDialogFragment?.setOnNextDialogCallback {
            goToNextQuestion()
        }
        mNextDialogFragment?.setCancelable(false)
        supportFragmentManager.let {
            mNextDialogFragment?.show(
                it,
                NextDialogFragment.getTAG()
            )
        }
    }

    private fun performAnswerStatus(isCorrect: Boolean?) {
        if (isCorrect == true) {
            mCorrectSize++
            mStringCorrectAnswer = null
            // Clearing the stored correct answer means the next typing check starts without a
            // leftover value.
            playSound(R.raw.correctanswer, this)
        } else {
            playSound(R.raw.wronganswer, this)
        }
    }

    private fun getData() {
        dialogLoading?.show()
        viewModel.getLessonItemsFromDatabase()
        // Every emission of lessonDetail runs this block: it resets the bar to 0 and calls
        // goToNextQuestion without resetting mIndexItem.
        viewModel.lessonDetail.observe(this) { lessonDetail ->
            dialogLoading?.dismiss()
            mQuiz = viewModel.getLessonItemByIndex()

            // Progress bar max and mSize both come from the question count; a null question list
            // leaves both as they were.
            mQuiz?.let { quiz ->

                quiz.questions?.size?.let {
                    binding.progressbar.max = it
                    mSize = it
                }
            }

            mQuestions = mQuiz?.questions

            binding.progressbar.progress = 0

            // level keeps its HTML bold markup, and checkIfPassed compares against
            // "<b>Elementary</b>", so both places must keep the same format. Here two level names
            // are shortened, and any other name is used as it stands.
            if (lessonDetail.levelName == "Pre-Intermediate") {
                level = "<b>PI</b>"
                binding.txtTitle.text = Html.fromHtml(level + " " + lessonDetail.lessonName)
            } else if (lessonDetail.levelName == "Upper-Intermediate") {
                level = "<b>UI</b>"
                binding.txtTitle.text = Html.fromHtml(level + " " + lessonDetail.lessonName)
            } else {
                level = "<b>${lessonDetail.levelName}</b>"
                binding.txtTitle.text = Html.fromHtml(level + " " + lessonDetail.lessonName)
            }
            goToNextQuestion()
        }


    }

    private fun goToNextQuestion() {
        // Only true while unseen questions remain; otherwise the finish state is entered.
        if (mIndexItem < mSize) {

            mQuestion = mQuestions?.get(mIndexItem)
            val contentId = mQuestion?.questionId
            val contentTitle = mQuestion?.questionTitle
            if (contentId != null) {
                mCallback?.onCommunicateForReport(contentId, contentTitle)

            }

            mQuiz?.typeName?.let {
                setFirebaseEventLog(
                    "lesson_parts_click",
                    "lesson_item_id_click",
                    contentId.toString(),
                    "lesson_item_name_click",
                    it
                )
            }

            // Shows the 1-based position, which is one ahead of the zero-based index. With 5
            // questions the first call shows 1 of 5.
            changeIndex(
                mIndexItem +
                        1
            )
            mNextDialogFragment?.dismiss()
            // The button stays disabled in Check mode until the new fragment calls onCheck with a
            // correct result.
            binding.btnCheck.isClickable = false
            binding.btnCheck.isEnabled = false
            binding.btnCheck.text = getString(R.string.quiz_btn_check)

            when (mQuestion?.questionType) {

                // Both typing kinds share one fragment and are stored as plain typing, and the
                // Check handler treats them alike.
                QuestionType.typing, QuestionType.typingWithKeyboard -> {
                    mModeQuestion = QuestionType.typing
                    mQuestionTypingFragment = QuestionTypingFragment.newInstance(mQuestion!!)
                    mNextDialogFragment?.dismiss()
                    supportFragmentManager.beginTransaction().replace(
                        R.id.fragment_container,
                        mQuestionTypingFragment!!,
                        QuestionTypingFragment.TAG
                    ).commit()

                }
                QuestionType.singleChoice -> {
                    mModeQuestion = QuestionType.singleChoice

                    mQuestionSingleChoiceFragment =
                        QuestionSingleChoiceFragment.newInstance(mQuestion!!)
                    mNextDialogFragment?.dismiss()
                    supportFragmentManager.beginTransaction().replace(
                        R.id.fragment_container,
                        mQuestionSingleChoiceFragment!!,
                        QuestionSingleChoiceFragment.getTAG()
                    ).commit()

                }


                QuestionType.sequential -> {
                    mModeQuestion = QuestionType.sequential

                    mQuestionSequentialFragment =
                        QuestionSequentialFragment.newInstance(mQuestion!!)
                    mNextDialogFragment?.dismiss()
                    supportFragmentManager.beginTransaction().replace(
                        R.id.fragment_container,
                        mQuestionSequentialFragment!!,
                        QuestionSequentialFragment.TAG
                    ).commit()

                }

                QuestionType.matching -> {
                    mModeQuestion = QuestionType.matching

                    mQuestionMatchingFragment =
                        QuestionMatchingFragment.newInstance(mQuestion!!)
                    mNextDialogFragment?.dismiss()
                    supportFragmentManager.beginTransaction().replace(
                        R.id.fragment_container,
                        mQuestionMatchingFragment!!,
                        QuestionMatchingFragment.getTAG()
                    ).commit()

                }

                else -> {
                }
            }
            // The increment comes after the fragment is built, so the index equals the count of
            // questions shown. The next sound plays from the second question on, because the index
            // is at least 2 only from then.
            mIndexItem++
            if (mIndexItem >= 2) playSound(R.raw.next, this)
        } else {
            goToResult()
        }
    }


    private fun goToResult() {

        // Repeats the end check, so the button switches to Finish only once every question has
        // been shown.
        if (mIndexItem >= mSize) {
            mNextDialogFragment?.dismiss()
            setFinishModeOnButton()
        }
    }

    private fun setFinishModeOnButton() {
        binding.btnCheck.isClickable = true
        binding.btnCheck.isEnabled = true
        binding.btnCheck.text = getString(R.string.finish)
        mModeButton = 3
    }

    private fun changeIndex(i: Int) {


        // Animated progress exists only from API 24 (N); older versions set the value without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressbar.setProgress(i, true)
        } else {
            binding.progressbar.progress = i
        }

        // Fills the vocab_cards_index string with the current position and the total, both as
        // text.
        binding.txtIndex.text = String.format(
            getString(R.string.vocab_cards_index),
            i.toString(),
            mSize.toString()
        )
    }

    fun playSound(fileId: Int, context: Context) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        // Releasing before creating frees the previous player and cuts off its sound.
        // MediaPlayer.create uses this activity as its context.
        mediaPlayer.release()
        mediaPlayer = MediaPlayer.create(this, fileId)

        mediaPlayer.start()
    }

    /**
     * The stored answer is used later by the typing branch of the Check click. A correct result
     * enables the button and an incorrect one disables it; in both cases the label stays Check.
     */
    override fun onCheck(correct: Boolean, answer: String?) {
        mStringUserAnswer = answer
        if (correct) {
            binding.btnCheck.isClickable = true
            binding.btnCheck.isEnabled = true

            if (mIndexItem >= mSize) {
                setCheckModeOnButton()
            } else {
                setCheckModeOnButton()
            }
        } else {
            binding.btnCheck.isClickable = false
            binding.btnCheck.isEnabled = false
            setCheckModeOnButton()
        }
    }

    /**
     * The answer is passed on as the dialog message, with the argument order swapped.
     */
    override fun onShowNextDialog(correct: Boolean, answer: String?) {
        showNextDialog(answer, correct)
    }

    private var isCorrect = false

    /**
     * Used by fragments that grade on their own. Since the index already counts the shown
     * question, reaching mSize means this was the last one, so the button shows Finish instead of
     * Next.
     */
    override fun onShowNextButton(correct: Boolean, answer: String?) {
        performAnswerStatus(correct)
        isCorrect = correct
        if (mIndexItem >= mSize) {
            setFinishModeOnButton()
        } else {
            setNextModeOnButton()
        }
    }

    private fun setNextModeOnButton() {
        binding.btnCheck.isClickable = true
        binding.btnCheck.isEnabled = true
        binding.btnCheck.text = getString(R.string.next)
        mModeButton = 2
    }

    private fun setCheckModeOnButton() {
        binding.btnCheck.text = getString(R.string.quiz_btn_check)
        mModeButton = 1
    }

    private fun checkIfPassed() {
        // Integer percentage, truncated before the float conversion: 7 correct of 9 gives 700 / 9
        // = 77, so 77.0. Above 80 is excellent and above 50 is good, so exactly 50 falls into the
        // retry branch and exactly 80 into good. A missing or empty question list scores 0,
        // since the integer division would throw on zero.
        val finalQuizScore = if (mQuestions.isNullOrEmpty()) 0f
            else (((mCorrectSize * 100) / mQuestions!!.size).toFloat())

        // The dialog cannot be cancelled, so btnAction is the only way out of it.
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(R.layout.dialog_final_quiz)
        dialog.setCancelable(false)

        val btnAction = dialog.findViewById<Button>(R.id.final_quiz_dialog_close)
        val text = dialog.findViewById<TextView>(R.id.dialog_final_quiz_title)
        val descrText = dialog.findViewById<TextView>(R.id.dialog_final_quiz_descr)
        val scoreTitle = dialog.findViewById<TextView>(R.id.dialog_final_quiz_mark)
        val congratulationText =
            dialog.findViewById<TextView>(R.id.dialog_final_quiz_congradulation_text)
        val diamond_text = dialog.findViewById<TextView>(R.id.dialog_final_quiz_title)
        val scoreImage = dialog.findViewById<ImageView>(R.id.dialog_final_quiz_image)

        dialog.show()
        // Shows raw counts, e.g. "Mark: 7 / 9", rather than the percentage.
        scoreTitle?.text = "Mark: $mCorrectSize / ${mQuestions?.size}"

        // Above 50 the pass is reported, and above 80 only the colours, text and sound change. At
        // 50 or below the quiz closes without reporting.
        if (finalQuizScore > 50) {
            if (finalQuizScore > 80) {
                playSound(R.raw.excellentresult, this)
                when {
                    level == "<b>Elementary</b>" -> descrText?.text = "عالیه، بریم سراغ درس بعدی؟"
                    else -> {
                        descrText?.text =
                            "عالیه الان آماده\u200cای که بری سراغ داستان بعدی"
                    }
                }

                descrText!!.setTextColor(resources.getColor(R.color.green2))
                scoreTitle!!.setBackgroundResource(R.drawable.shape_light_green_12dp_no_border)
                text!!.text = "X10 Gems"
                scoreTitle.setTextColor(resources.getColor(R.color.green2))
                btnAction?.setOnClickListener {
                    dialog.dismiss()
                    // Online, the result arrives through the isPassedLessonCalled observer, which
                    // closes the activity. Offline, a toast is shown and the activity closes at
                    // once, without reporting the pass.
                    if(GeneralFunctions.isOnline(this)){
                        dialogLoading?.show()
                        viewModel.sendPassLesson(viewModel.getLessonId(), mQuiz?.typeName , mQuiz?.examId)
                    }else{

                        Toast.makeText(this, getString(R.string.server_error_msg), Toast.LENGTH_LONG ).show()
                        passQuiz()
                    }


                }
            } else {
                playSound(R.raw.goodresult, this)
                when {
                    level == "<b>Elementary</b>" -> descrText?.text =
                        "بریم سراغ درس بعدی\u064f اما یادت باشه این درس رو مرور کنی."
                    else -> {
                        descrText?.text =
                            "خیلی خوبه اما یادت نره این داستانو مرور کنی"
                    }
                }

                descrText!!.setTextColor(resources.getColor(R.color.yellow1))
                scoreTitle!!.setBackgroundResource(R.drawable.shape_light_orange_12dp_no_border)
                scoreTitle.setTextColor(resources.getColor(R.color.yellow1))
                text!!.text = "X10 Gems"
                btnAction?.setOnClickListener {
                    dialog.dismiss()
                    if(GeneralFunctions.isOnline(this)){
                        dialogLoading?.show()
                        viewModel.sendPassLesson(viewModel.getLessonId(), mQuiz?.typeName , mQuiz?.examId)
                    }else{
                        Toast.makeText(this, getString(R.string.server_error_msg), Toast.LENGTH_LONG ).show()
                        passQuiz()
                    }


                }
            }
        } else {
            // For a low score the congratulation text, gem text and image are hidden.
            congratulationText!!.visibility = View.GONE
            diamond_text!!.visibility = View.GONE
            scoreImage!!.visibility = View.GONE
            playSound(R.raw.terribleresult, this)
            when {
                level == "<b>Elementary</b>" -> descrText?.text =
                    "بهتره قبل از هر کاری یه بار دیگه این درس رو با هم بخونیم."
                else -> {
                    descrText?.text =
                        "بهتره برگردی و این داستان رو دوباره مرور کنی"
                }
            }


            descrText!!.setTextColor(resources.getColor(R.color.red1))
            scoreTitle!!.setBackgroundResource(R.drawable.shape_light_red_12dp_no_border)
            scoreTitle.setTextColor(resources.getColor(R.color.red1))
            text!!.text = "X10 Gems"
            // Closes the quiz directly, with no call to the view model and no review prompt.
            btnAction?.setOnClickListener {
                dialog.dismiss()

                finishQuiz()
            }
        }


    }

    /**
     * The review request is asynchronous, and finishQuiz does not wait for it.
     */
    private fun passQuiz() {
        reviewTheGooglePlayApplication(this)
        finishQuiz()
    }


    /**
     * Uses the Play in-app review API: first a ReviewInfo is requested, then the review flow is
     * launched with it. The outcome is only logged.
     */
    private fun reviewTheGooglePlayApplication(activity: Activity) {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                Log.d(TAG, "flow launchReviewFlow")
                flow.addOnCompleteListener { _ ->
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    Log.d(TAG, "flow addOnCompleteListener")
                }
            } else {
                // There was some problem, continue regardless of the result.
                Log.e(TAG, "in app review", task.exception)
            }
        }
    }

    private fun finishQuiz() {

        // Plays the back sound and finishes straight after, so the sound is started from a player
        // created before the activity finishes.
        playSound(com.norrevik.zabanyad.R.raw.back, applicationContext)
        finish()

    }

    companion object {
        val TAG: String = QuizActivity::class.java.name

        @JvmStatic
        fun getIntent(context: Context?, term: String?, id: Int): Intent {
            val intent = Intent(context, QuizActivity::class.java)
            intent.putExtra("term", term)
            intent.putExtra("lessonId", id)
            return intent

        }
    }
}
