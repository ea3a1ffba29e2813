/*
 * Shows a report form for one piece of content and sends the user's answers, comment and device
 * details to the server. The content type, id and text come from the launching intent, and the
 * device details are read in onCreate; both are stored in mReport. The view model loads the form:
 * a page title, plus a question whose answers fill the list. Tapping an answer toggles it into
 * selectedAnswers. Submit is enabled while a comment or at least one answer exists. On submit, the
 * request runs behind a loading dialog, and its result either closes the screen or shows an error
 * toast.
 */
package com.norrevik.zabanyad.ui.main.report

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityReportBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.ui.main.question.Question
import com.norrevik.zabanyad.util.GeneralFunctions
import java.util.ArrayList

class ReportActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view is touched; every listener below reads views through
     * it.
     */
    private lateinit var binding: ActivityReportBinding
    /**
     * Created on the first access, the getReport call in onCreate; ViewModelProvider keeps the
     * same instance across configuration changes.
     */
    private val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this).get(
            ReportViewModel::class.java
        )
    }

    /**
     * Stay 0 and null when the intent lacks the extras, and are copied into mReport unchanged.
     */
    private var mType = 0
    private var mId = 0
    private var mText: String? = null

    /**
     * Filled step by step: content fields and device fields in onCreate, then question and
     * description on each submit click.
     */
    private var mReport: Report? = Report()
    /**
     * Holds the same Answer objects the adapter shows, so their isSelected flags and this list
     * change together in setupRCV.
     */
    private var selectedAnswers: ArrayList<Answer>? = ArrayList(1)
    private var answersAdapter: ReportAnswersAdapter? = null
    private var dialogLoading: Dialog? = null

    private var mStringDeviceModel = ""
    private var mStringDeviceId = ""
    private var mStringOsVersion = ""


    /**
     * ANDROID_ID is read below, which is why the hardware-id lint warning is suppressed.
     */
    @SuppressLint("HardwareIds")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        if (intent != null) {
            mType = intent.getIntExtra(EXTRA_TYPE, 0)
            mId = intent.getIntExtra(EXTRA_ID, 0)
            mText = intent.getStringExtra(EXTRA_TEXT)

            Log.d(TAG, "mType: $mType mId: $mId")
            mReport?.contentType = mType
            mReport?.contentId = mId
            mReport?.extra = mText
        }

        setupRCV()

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val version = Build.VERSION.SDK_INT
        val versionRelease = Build.VERSION.RELEASE

        val deviceId: String =
            Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

        mStringDeviceModel = "$manufacturer $model"
        mStringDeviceId = deviceId
        // The template receives the release string first and the SDK level second, for example
        // "13" and 33.
        mStringOsVersion =
            String.format(getString(R.string.report_os_version_template), versionRelease, version)

        mReport?.deviceModel = mStringDeviceModel
        mReport?.deviceId = mStringDeviceId
        mReport?.osVersion = mStringOsVersion

        Log.d(TAG, "mStringDeviceModel: $mStringDeviceModel mStringDeviceId: $mStringDeviceId mStringOsVersion: $mStringOsVersion")
        Log.d(TAG, "manufacturer: $manufacturer model: $model version: $version versionRelease: $versionRelease deviceId: $deviceId")


        // The request is asynchronous, and its result arrives through the LiveData observed just
        // below.
        viewModel.getReport()

        //region report

        viewModel.mMutableLiveDataReport.observe(this) { report ->
            if (report != null) {
                val pageTitle = report.pageTitle
                setColoredPageTitle(pageTitle, binding.txtTitle)
                // The question is asserted non-null, so a report without one throws here instead
                // of reaching the else branch.
                binding.txtDesc.text = report.question!!.title
                answersAdapter?.setData(report.question?.answers)
            } else {//1)
                Toast.makeText(this@ReportActivity, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show()
            }
        }
        //endregion

        //region dialog for progress
        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        // The dialog cannot be dismissed by the user and is dismissed only by the send-result
        // observer.
        dialogLoading?.setCancelable(false)
        binding.btnSubmit.setOnClickListener {
            // A new Question is built on each click, so only the currently selected answers are
            // sent.
            val question = Question()
            question.answers = selectedAnswers
            mReport?.question = question

            val comment = binding.edtComment.text.toString().trim()

            // A comment made only of whitespace is trimmed to empty and is not stored.
            if (comment.isNotEmpty()) {
                mReport?.description = comment
            }

            dialogLoading?.show()
            viewModel.sendReport(mReport)
        }
        binding.btnBack.setOnClickListener { finish() }
        binding.edtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Either an untrimmed, non-empty comment or at least one selected answer enables
                // submit. Typing a single space therefore enables it.
                binding.btnSubmit.isEnabled = binding.edtComment.text.toString().isNotEmpty()
                if (selectedAnswers!!.size > 0) {
                    binding.btnSubmit.isEnabled = true
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Both failure paths in the view model post false, so any error shows the same toast.
        viewModel.mMutableLiveDataSendReport.observe(this) { success ->
            dialogLoading?.dismiss()
            if (success!!) {
                finish()
                Toast.makeText(this@ReportActivity, getString(R.string.report_sending_success_message), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this@ReportActivity, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setupRCV() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rcv.layoutManager = layoutManager

        // Example: tapping A sets its flag and makes the list [A], which enables submit. Tapping A
        // again clears it, and submit then stays enabled only if the comment has text.
        answersAdapter = ReportAnswersAdapter { answer ->
            val selected: Boolean = answer.isSelected
            answer.isSelected = !selected
            if (answer.isSelected) {
                selectedAnswers?.add(answer)
            } else {
                selectedAnswers?.remove(answer)
            }
            binding.btnSubmit.isEnabled = selectedAnswers?.size != 0
            if (selectedAnswers?.size == 0) {
                if (binding.edtComment.text.toString().isEmpty()) binding.btnSubmit.isEnabled = false
            }
        }
        binding.rcv.adapter = answersAdapter
    }

    companion object {
        private val TAG = ReportActivity::class.java.canonicalName
        const val EXTRA_TYPE = "extypexxx"
        const val EXTRA_ID = "exidxxx"
        const val EXTRA_TEXT = "extextsss"

        @JvmStatic
        fun getIntent(context: Context?, contentType: Int?, contentId: Int?, text: String?): Intent {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra(EXTRA_TYPE, contentType)
            intent.putExtra(EXTRA_ID, contentId)
            intent.putExtra(EXTRA_TEXT, text)
            return intent
        }
    }
}
/*
    1)
    When there is an api call error.
 */
