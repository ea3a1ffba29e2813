/*
 * Runs one speaking lesson screen: it loads the lesson's speaking data and title through
 * SpeakingViewModel, lists the speaking's persons in a two-column grid, and lets the learner pick
 * one. Picking a person enables the start button, which swaps a SpeakingFragment into the
 * container with the loaded speaking, the chosen person and the lesson id. Scores come back
 * through onResult, which switches to the result panel. From there the learner can repeat, or
 * finish, which reports the lesson as passed and closes once the view model confirms. A report
 * menu dialog and microphone and storage permission requests are also handled here.
 */
package com.norrevik.zabanyad.ui.lesson.speaking

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivitySpeakingBinding
import com.norrevik.zabanyad.db.entity.LessonDetail
import com.norrevik.zabanyad.ui.lesson.BaseLessonActivity
import com.norrevik.zabanyad.ui.main.person.Person
import com.norrevik.zabanyad.ui.main.person.PersonsAdapter
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment
import com.norrevik.zabanyad.util.GeneralFunctions
import android.content.SharedPreferences

class SpeakingActivity : BaseLessonActivity(), OnSpeakingResultListener {

    companion object {
        private val TAG = SpeakingActivity::class.java.simpleName
        /**
         * Request code used by the ActivityCompat permission requests; onRequestPermissionsResult
         * reacts only to results carrying it.
         */
        const val RecordAudioRequestCode = 988

        @JvmStatic
        fun getIntent(context: Context, term: String?, lessonId: Int): Intent {
            val intent = Intent(context, SpeakingActivity::class.java)
            intent.putExtra("term", term)
            intent.putExtra("lessonId", lessonId)
            return intent
        }
    }

    private var mReportMenuDialogFragment: ReportMenuDialogFragment? = null
    /**
     * reportType and contentId get fixed values in onCreate and are passed to the report menu;
     * onCommunicateForReport can later replace contentId and reportExtra.
     */
    private var reportType = 0
    private var contentId = 0
    private var lessonId = 0
    private var reportExtra: String? = null

    private val viewModel: SpeakingViewModel by lazy {
        ViewModelProvider(this)[SpeakingViewModel::class.java]
    }

    private lateinit var binding: ActivitySpeakingBinding

    private var mPersonsAdapter: PersonsAdapter? = null
    private var dialogLoading: Dialog? = null
    /**
     * Set by the speaking observer and read when the fragment is started and when a pass is
     * reported.
     */
    private var mSpeaking: Speaking? = null

    private var mSpeakingFragment: SpeakingFragment? = null

    /**
     * Person picked in the grid; it stays null until a click, and replaceSpeakingFragment commits
     * no fragment while it is null.
     */
    private var userPerson: Person? = null

    private var preferences : SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = GeneralFunctions.getSharedPreferences(this)
        binding.btnClose.setOnClickListener { onBackPressed() }
        reportType = 10
        contentId = 7
        lessonId = intent.getIntExtra("lessonId", 1)

        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        // Cancelable so the learner can close it by hand; the speaking observer and the pass
        // observer also dismiss it.
        dialogLoading?.setCancelable(true)
        setTitle()

        setUpPersonsRcv()

        binding.btnStart.setOnClickListener {
            replaceSpeakingFragment()
        }


        // The dialog is shown before the fetch and dismissed by the observer below whenever a
        // value arrives, null included.
        dialogLoading?.show()
        viewModel.getSpeaking(lessonId)
        viewModel.mMutableLiveDataSpeaking.observe(this) { speaking ->
            dialogLoading?.dismiss()
            mSpeaking = speaking
            // A null speaking clears the grid by handing null to the adapter.
            if (speaking != null) {
                mPersonsAdapter?.setData(speaking.persons)
            } else {
                mPersonsAdapter?.setData(null)
            }
        }

        binding.btnMore.setOnClickListener { v: View? ->
            val person = ReportMenuDialogFragment.newInstance(reportType, contentId, reportExtra)
            mReportMenuDialogFragment = person
            person?.isCancelable = true
            if (mReportMenuDialogFragment != null && !mReportMenuDialogFragment!!.isAdded()) {
                val fm = supportFragmentManager
                mReportMenuDialogFragment?.show(fm, ReportMenuDialogFragment.TAG)
            }
        }
    }

    ///////////////////  permission related functions (start) //////////////////////

    private fun checkRecordAudioPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf<String>(Manifest.permission.RECORD_AUDIO),
            RecordAudioRequestCode
        )
    }

    private fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO),
            RecordAudioRequestCode
        )
    }

    private fun checkPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.RECORD_AUDIO), RecordAudioRequestCode)
    }

    /**
     * Asks for the microphone only when it is not yet granted; the answer arrives in
     * onRequestPermissionsResult under RecordAudioRequestCode.
     */
    fun checkMicPermissions() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED) {
            checkPermission()
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * activity-result API requires; its callback ignores the outcome.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { }

    fun checkWritingStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    ///////////////////  permission related functions (end) //////////////////////



    private fun setTitle() {
        viewModel.getLessonItemsFromDatabase(lessonId)
        // The observer is attached only if lessonDetail is non-null after the load call. Two level
        // names get short bold prefixes, and any other level is shown in full: for example, level
        // Elementary with lesson Unit 3 becomes a bold Elementary followed by Unit 3.
        viewModel.lessonDetail?.observe(this) { lessonDetail: LessonDetail ->
            if (lessonDetail.levelName == "Pre-Intermediate")
                binding.txtTitle.text = Html.fromHtml("<b>PI</b> " + lessonDetail.lessonName)
            else if (lessonDetail.levelName == "Upper-Intermediate")
                binding.txtTitle.text = Html.fromHtml("<b>UI</b> " + lessonDetail.lessonName)
            else
                binding.txtTitle.text = Html.fromHtml("<b>" + lessonDetail.levelName + "</b> " + lessonDetail.lessonName)
        }
    }

    private fun setUpPersonsRcv() {
        // Two columns, scrolling vertically.
        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.rcvPersons.layoutManager = mLayoutManager
        // mPersonsAdapterClick is a property initialized when the activity is constructed, so it
        // is already set when onCreate reaches this line.
        mPersonsAdapter = PersonsAdapter(mPersonsAdapterClick)
        binding.rcvPersons.adapter = mPersonsAdapter
    }

    /**
     * Stores the values that the next report menu opened from the more button will receive.
     */
    override fun onCommunicateForReport(contentId: Int, reportExtra: String?) {
        this.contentId = contentId
        this.reportExtra = reportExtra
    }

    private fun replaceSpeakingFragment() {
        // The start panel is hidden before the person check, so with no person chosen the screen
        // shows an empty container.
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.imgLogo.visibility = View.INVISIBLE
        binding.holderStart.visibility = View.INVISIBLE

        if (userPerson != null)
            mSpeakingFragment = SpeakingFragment.newInstance(mSpeaking, userPerson!!, lessonId)
        else
            mSpeakingFragment = null

        if (mSpeakingFragment != null) {
            // replace drops any earlier SpeakingFragment, so starting again after repeat begins a
            // fresh attempt.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, mSpeakingFragment!!, SpeakingFragment.TAG).commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry decides whether the granted or the denied toast is shown; empty
        // result arrays are skipped.
        if (requestCode == RecordAudioRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "مجوزهای مربوطه دریافت شد.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "مجوزهای مربوطه رد شد!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Dismisses a report dialog that is still attached when the activity returns to the
        // foreground.
        if (mReportMenuDialogFragment != null && mReportMenuDialogFragment!!.isAdded()) {
            mReportMenuDialogFragment!!.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, so it also runs when the screen is left or finished.
        calculateDailyTime()
    }
    private val mPersonsAdapterClick =
        PersonsAdapter.OnClick { person: Person? ->
            userPerson = person
            // Any click enables start, including one that passes a null person; the start handler
            // then checks userPerson again.
            binding.btnStart.isEnabled = true
            binding.btnStart.isClickable = true
        }

    /**
     * Hides the exercise and start views, shows the result panel and fills in both percentages,
     * with the general score also driving the progress bar. The button listeners and the pass
     * observer are set up on every call.
     */
    @SuppressLint("SetTextI18n")
    override fun onResult(generalScore: Int, accentScore: Int) {
        Log.d("ShiteHappens", "ACTIVITY onResult called! word: $generalScore accent: $accentScore")
        binding.fragmentContainer.visibility = View.INVISIBLE
        binding.imgLogo.visibility = View.INVISIBLE
        binding.holderStart.visibility = View.INVISIBLE
        binding.holderResult.visibility = View.VISIBLE

        binding.txtMainPercent.text = "$generalScore%"
        binding.txtAccentPercent.text = "$accentScore%"
        binding.customProgressBar.progress = generalScore
        enableFinishButton()

        binding.btnFinish.setOnClickListener {
            dialogLoading?.show()
            // Sends the lesson id together with the loaded speaking's type name and id, which are
            // null if no speaking was loaded.
            viewModel.sendPassLesson(lessonId, mSpeaking?.typeName, mSpeaking?.speakingId)
        }

        // Finishes only when the view model reports true; a false value just hides the loading
        // dialog.
        viewModel.isPassedLessonCalled().observe(this) { isPassedLessonCalled ->
            dialogLoading?.dismiss()
            if(isPassedLessonCalled) finish()
        }

        // Repeat returns to the start panel and keeps the chosen person, so start can be pressed
        // again right away.
        binding.btnRepeat.setOnClickListener {
            binding.fragmentContainer.visibility = View.INVISIBLE
            binding.imgLogo.visibility = View.VISIBLE
            binding.holderStart.visibility = View.VISIBLE
            binding.holderResult.visibility = View.INVISIBLE
        }

        // Bands the general score: 49 gives the bad result, 50 to 79 the good one, and 80 or more
        // the excellent one.
        if(generalScore < 50) {
            binding.txtResultStatus.setTextColor(ContextCompat.getColor(this, R.color.error_color))
            binding.txtResultStatus.text = getString(R.string.speaking_bad_result)
            binding.txtResultStatusExtra.text = getString(R.string.speaking_bad_extra_text)
        } else if(50 <= generalScore && generalScore < 80) {
            binding.txtResultStatus.setTextColor(ContextCompat.getColor(this, R.color.yellow_bright))
            binding.txtResultStatus.text = getString(R.string.speaking_good_result)
            binding.txtResultStatusExtra.text = getString(R.string.speaking_good_extra_text)
        } else {
            binding.txtResultStatus.setTextColor(ContextCompat.getColor(this, R.color.app_light_green_color))
            binding.txtResultStatus.text = getString(R.string.speaking_excellent_result)
            binding.txtResultStatusExtra.text = getString(R.string.speaking_excellent_extra_text)
        }
    }

    private fun enableFinishButton() {
        binding.btnFinish.isEnabled = true
        binding.btnFinish.isClickable = true
    }

    private fun disableFinishButton() {
        binding.btnFinish.isEnabled = false
        binding.btnFinish.isClickable = false
    }
}
