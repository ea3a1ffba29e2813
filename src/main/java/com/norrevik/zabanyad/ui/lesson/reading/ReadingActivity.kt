/*
 * Shows a lesson's reading screen. It asks ReadingViewModel for the reading by lessonId, and when
 * the LiveData emits, it posts a runnable that puts a ReadingFragment into fragment_container and
 * dismisses the loading dialog. The toolbar buttons act on that fragment through mReadingFragment:
 * translate toggles between translated and original text, and the settings dialog calls back with
 * a font size and a playback speed, which are applied and saved to preferences.
 * goToPracticeFragment swaps the container to a PracticeFragment built from the same reading, and
 * replaceReadingFragment swaps back. While the activity is resumed, a one-second tick adds 1000 to
 * interval, and onPause stops the tick after calling calculateDailyTime.
 */
package com.norrevik.zabanyad.ui.lesson.reading

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityReadingBinding
import com.norrevik.zabanyad.ui.lesson.BaseLessonActivity
import com.norrevik.zabanyad.ui.lesson.practice.PracticeFragment
import com.norrevik.zabanyad.ui.main.question.Question
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment
import com.norrevik.zabanyad.util.GeneralFunctions

class ReadingActivity : BaseLessonActivity(), ReadingActivityInterface,
    ReadingSettingDialogFragment.ReadingSettingDialogCallback {

    /**
     * Lazy, so the ViewModel is first fetched in onCreate, after the activity is attached.
     */
    private val viewModel: ReadingViewModel by lazy {
        ViewModelProvider(this).get(ReadingViewModel::class.java)
    }

    private lateinit var binding: ActivityReadingBinding
    private var reportType = 0
    private var contentId = 0
    private var reportExtra: String? = null
    private var lessonId: Int = 0
    private var dialogLoading: Dialog? = null
    /**
     * Null until the LiveData first emits; replaceReadingFragment returns early while it is null,
     * so the loading dialog stays up.
     */
    private var mReading: Reading? = null
    private var mPracticeBtnText: String? = "Practice"
    private var mQuestions: java.util.ArrayList<Question>? = null
    private var mIndexQuestion = -1
    private var mDelayHandler: Handler? = Handler()
    /**
     * Milliseconds counter advanced by the onResume tick; it starts at 1000 and is never reset
     * here, so it keeps growing across pause and resume.
     */
    private var interval: Long = 1000
    private var mReportMenuDialogFragment: ReportMenuDialogFragment? = null
    private var mReadingSettingDialogFragment: ReadingSettingDialogFragment? = null
    private var runnable: Runnable? = null
    private val handler = Handler()
    private var preferences: SharedPreferences? = null
    private var mReadingFragment: ReadingFragment? = null
    /**
     * Tracks whether the current ReadingFragment shows the translation, and selects the translate
     * button icon.
     */
    private var mIsTranslated = false

    companion object {
        private val TAG: String = ReadingActivity::class.java.simpleName

        /**
         * Builds the intent that opens this activity.
         *
         * @param context Context
         * @return Intent
         */
        @JvmStatic
        fun getIntent(context: Context?, term: String?, lessonId: Int): Intent {
            // These extra keys must match what onCreate reads; a missing lessonId falls back to 1
            // there.
            val intent = Intent(context, ReadingActivity::class.java)
            intent.putExtra("term", term)
            intent.putExtra("lessonId", lessonId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = GeneralFunctions.getSharedPreferences(this)
        binding.btnClose.setOnClickListener {
            onBackPressed()
        }
        // Fixed values that the more button passes to ReportMenuDialogFragment.newInstance
        // together with reportExtra.
        reportType = 9
        contentId = 6
        lessonId = intent.getIntExtra("lessonId", 1)
        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        // Not cancelable, so it stays up until replaceReadingFragment dismisses it after the first
        // fragment swap.
        dialogLoading?.setCancelable(false)
        setTitle()
        dialogLoading?.show()

        // LiveData hands its latest value to a new observer, so a result that arrives before
        // observe is registered is still delivered.
        viewModel.getReading(lessonId)
        viewModel.mMutableLiveDataReading.observe(this) { reading ->
            if (reading != null) {
                mReading = reading
                reportExtra = reading.htmlText
                // Without a practice, mQuestions stays null and the button text keeps its default
                // "Practice".
                if (mReading?.practice != null) {
                    mQuestions = mReading?.practice?.questions
                    mPracticeBtnText = mReading?.practice?.title
                }
                // Posting runs the fragment transaction on a later main-loop pass rather than
                // inside the observer callback.
                mDelayHandler?.post(mRunnable);
            } else {
                // An empty Reading still lets replaceReadingFragment run, so the loading dialog is
                // dismissed even when the server returns nothing.
                mReading = Reading()
                mDelayHandler?.post(mRunnable);
                Toast.makeText(this,getString(R.string.server_no_data_msg),Toast.LENGTH_LONG).show()
            }
        }
        binding.btnTranslate.setOnClickListener {
            // Presses before the reading fragment exists do nothing; each press flips the state
            // and swaps the icon to match.
            if (mReadingFragment != null) {
                if (mIsTranslated) {
                    mIsTranslated = false
                    mReadingFragment?.showOriginal()
                    binding.btnTranslate.setImageResource(R.drawable.ic_lesson_translate)
                } else {
                    mIsTranslated = true
                    mReadingFragment?.translate()
                    binding.btnTranslate.setImageResource(R.drawable.ic_lesson_translate_active)

                }
            }
        }

        binding.btnMore.setOnClickListener {
            // A new dialog is built on each press, carrying the loaded reading's htmlText as
            // reportExtra, or null before the reading loads.
            mReportMenuDialogFragment =
                ReportMenuDialogFragment.newInstance(reportType, contentId, reportExtra)
            mReportMenuDialogFragment?.isCancelable = true
            if (mReportMenuDialogFragment?.isAdded == false) {
                mReportMenuDialogFragment?.show(supportFragmentManager, ReportMenuDialogFragment.TAG)
            }
        }
        binding.btnSetting.setOnClickListener {
            // The dialog reports its choices back through onFontSizeChose and onVoiceSpeedChose.
            mReadingSettingDialogFragment =
                ReadingSettingDialogFragment.newInstance()
            mReadingSettingDialogFragment?.isCancelable = true
            if (mReadingSettingDialogFragment?.isAdded == false) {
                mReadingSettingDialogFragment?.show(
                    supportFragmentManager,
                    "ReadingSettingDialogFragment"
                )
            }
        }
    }

    /**
     * Shows the reading fragment once the reading has been loaded
     */
    private val mRunnable = Runnable {
        replaceReadingFragment()
    }

    fun goToPracticeFragment() {
        // Settings are hidden while the practice page shows; replaceReadingFragment makes the
        // button visible again.
        binding.btnSetting.visibility = View.INVISIBLE
        val fragment: PracticeFragment = PracticeFragment.newInstance(mReading, 6)
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left
        ).replace(R.id.fragment_container, fragment, PracticeFragment.TAG).commit()
    }

    /**
     * From the practice page it returns to a fresh reading page; from the reading page, or with an
     * empty container, it closes the activity.
     */
    private fun goToPreviousPage() {
        val myFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.fragment_container)
        Log.d("ShiteHappens", "fragment: $myFragment")
        if (myFragment != null) {
            if (myFragment is PracticeFragment) {
                replaceReadingFragment()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun replaceReadingFragment() {
        if (mReading != null) {
            // A new fragment is built on every call, so it opens on the original text from its own
            // onViewCreated.
            mReadingFragment = ReadingFragment.newInstance(mReading!!)
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container, mReadingFragment!!, ReadingFragment.TAG
            ).commit()
        }
        else return
        // Only reached when a reading exists, so the buttons appear and the dialog closes on the
        // first swap.
        binding.btnSetting.visibility = View.VISIBLE
        binding.btnTranslate.visibility = View.VISIBLE
        if (dialogLoading != null) {
            dialogLoading!!.dismiss()
        }
    }

    override fun communicate(position: Int, arg: String) {}

    /**
     * Applied and saved only while a reading fragment exists; the value is stored as an int under
     * a fixed preference key.
     */
    override fun onFontSizeChose(fontSize: Int) {
        if (mReadingFragment != null) {
            mReadingFragment!!.changeFontSize(fontSize.toFloat())
            GeneralFunctions.setIntInPreferences(this, "raedingfontssss", fontSize)
        }
    }

    /**
     * Same pattern as font size: the speed goes to the fragment's player first, then it is saved
     * as a float.
     */
    override fun onVoiceSpeedChose(speed: Float) {
        if (mReadingFragment != null) {
            mReadingFragment!!.changeExoPlayerSpeed(speed)
            GeneralFunctions.setFloatInPreferences(this, "raedingplaybackspeed", speed)
        }
    }

    /**
     * Set title
     */
    private fun setTitle() {
        // Starts the database load; if lessonDetail is null, no observer is attached and the title
        // stays unset.
        viewModel.getLessonItemsFromDatabase(lessonId)
        val lessonDetail = viewModel.lessonDetail
        lessonDetail?.observe(this){
            // Two level names are shortened to bold PI and UI; any other level name is shown in
            // full in bold before the lesson name.
            if (it.levelName == "Pre-Intermediate")
                binding.txtTitle.text = Html.fromHtml("<b>PI</b> " + it.lessonName)
            else if (it.levelName == "Upper-Intermediate")
                binding.txtTitle.text = Html.fromHtml("<b>UI</b> " + it.lessonName)
            else binding.txtTitle.text = Html.fromHtml("<b>" + it.levelName + "</b> " + it.lessonName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes a report menu that is still open on return to the screen.
        if (mReportMenuDialogFragment != null) {
            if (mReportMenuDialogFragment!!.isAdded) {
                mReportMenuDialogFragment!!.dismiss()
            }
        }
        // A self-reposting tick: each run adds 1000 and schedules the next run 1000 ms later. The
        // first run is immediate, so interval goes from 1000 to 2000 on resume and reaches 5000
        // three seconds later.
        runnable = Runnable {
            interval += 1000
            runnable?.let { handler.postDelayed(it, 1000) }
        }
        runnable!!.run()
    }

    override fun onPause() {
        super.onPause()
        // calculateDailyTime runs before the tick is removed, so it sees interval as of the last
        // tick.
        calculateDailyTime()
        runnable?.let { handler.removeCallbacks(it) }
    }
}
