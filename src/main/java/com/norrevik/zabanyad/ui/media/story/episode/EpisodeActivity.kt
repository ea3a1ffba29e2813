/*
 * Shows one story episode: it reads story and episode identifiers and titles from the launching
 * intent, asks the activity-scoped StoryViewModel to load the episode, and when the LiveData
 * result arrives shows the intro fragment. Outside production, when episode 16 is opened from
 * home, the server result is ignored and a locally built sample episode is used. The Episode held
 * in mEpisode is handed to both the intro fragment and, through the public goToItems, to the item
 * list fragment. A "more" button opens a report menu whose extra text carries story and episode
 * context, and onCommunicateForReport appends item details to that text. checkMicPermissions asks
 * for audio recording when it is not yet granted.
 */
package com.norrevik.zabanyad.ui.media.story.episode

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityEpisodeBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.main.person.Person
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.ui.main.question.Question
import com.norrevik.zabanyad.ui.main.question.QuestionType
import com.norrevik.zabanyad.ui.main.report.OnReportListener
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment
import com.norrevik.zabanyad.ui.media.story.StoryViewModel
import com.norrevik.zabanyad.ui.media.story.episode.detail.EpisodeItemsFragment
import com.norrevik.zabanyad.ui.media.story.episode.intro.EpisodeIntroFragment
import com.norrevik.zabanyad.util.GeneralFunctions

/**
 * Extra keys shared by getIntent and onCreate, so the writer and the reader of each value must use
 * the same constant.
 */
const val KEY_STORY_ID = "storyId"
const val KEY_EPISODE_ID = "episodeId"
const val KEY_STORY_TITLE = "storyTitle"
const val KEY_EPISODE_TITLE = "episodeTitle"
const val KEY_IS_FROM_HOME = "isFromHome"

class EpisodeActivity : BaseActivity(), OnReportListener {
    private lateinit var binding: ActivityEpisodeBinding
    /**
     * Non-cancelable progress dialog, shown just before the load request and dismissed in the
     * observer when a value arrives.
     */
    private var dialogLoading: Dialog? = null
    /**
     * Episode passed to both fragments; it stays null when the server returns no data, and then no
     * fragment is shown.
     */
    private var mEpisode: Episode? = null
    private var mEpisodeItemsFragment: EpisodeItemsFragment? = null
    private var mEpisodeIntroFragment: EpisodeIntroFragment? = null

    // for report dialog
    private var mReportMenuDialogFragment: ReportMenuDialogFragment? = null
    /**
     * reportType, contentId and reportExtra are set in onCreate and passed to
     * ReportMenuDialogFragment.newInstance on each press of the more button.
     */
    private var reportType = 0
    private var contentId = 0
    private var reportExtra = ""
    /**
     * Lazy, so the ViewModel is first fetched in onCreate; ViewModelProvider(this) scopes it to
     * this activity, so it outlives configuration changes.
     */
    private val viewModel: StoryViewModel by lazy {
        ViewModelProvider(this).get(StoryViewModel::class.java)
    }

    // mock data
    private val mockDesc = "Lorem ipsum dolor sit amet, consectetur adipiscing elit," +
            " sed do eiusmod tempor incididunt ut labore et dolore" +
            " magna aliqua."
    private val mockVoice = "https://www.linguatec.de/wp-content/uploads/2015/05/vrh15_en_br_serena.mp3?_=16"
    private val mockAudio = "https://www.learningcontainer.com/wp-content/uploads/2020/02/Kalimba.mp3"
    private val mockVideo = "https://html5demos.com/assets/dizzy.mp4"
    private val mockRing = "https://www.soundjay.com/phone/sounds/telephone-ring-01a.mp3"
    private val mockSound = "https://www.soundjay.com/buttons/sounds/button-09a.mp3"
    private val mockPic = "https://picsum.photos/id/232/300/200"
    /**
     * Sample cast for buildMockData; only the entry named "You" has true as its last argument.
     */
    private val mockPeople = object : ArrayList<Person>() {
        init {
            add(Person(1, "f", "person1", "https://picsum.photos/id/220/300/200", mockDesc, false))
            add(Person(3, "m", "person2", "https://picsum.photos/id/221/300/200", mockDesc, false))
            add(Person(4, "f", "person3", "https://picsum.photos/id/222/300/200", mockDesc, false))
            add(Person(5, "m", "You", "https://picsum.photos/id/223/300/200", mockDesc, true))
            add(Person(6, "m", "person4", "https://picsum.photos/id/224/300/200", mockDesc, false))
        }
    }
    private val mockOptions = object : ArrayList<Answer>() {
        init {
            add(Answer("1", 8, "option A", "https://picsum.photos/200", "1", "1", "1"))
            add(Answer("2", 8, "option B", "https://picsum.photos/200", "2", "2", "2"))
        }
    }
    /**
     * Sample items for buildMockData, kept in the order written; item "6" comes last and is the
     * only one carrying a Question, built from mockOptions.
     */
    private val mockItems = object : ArrayList<EpisodeItem>() {
        init {
            add(EpisodeItem("1",
                2,
                1,
                mockDesc,
                mockDesc,
                1,
                null,
                mockVoice,
                null,
                null,
                null,
                mockSound,
                null))
            add(EpisodeItem("2",
                1,
                1,
                mockDesc,
                mockDesc,
                5,
                null,
                mockVoice,
                null,
                null,
                null,
                mockSound,
                null))
            add(EpisodeItem("3",
                2,
                4,
                mockDesc,
                mockDesc,
                5,
                null,
                null,
                null,
                null,
                null,
                null,
                null))
            add(EpisodeItem("4",
                3,
                3,
                null,
                null,
                5,
                mockPic,
                null,
                null,
                null,
                null,
                null,
                null))
            add(EpisodeItem("5",
                3,
                4,
                "phone ringing...",
                "phone ringing...",
                5,
                null,
                null,
                null,
                null,
                mockRing,
                null,
                null))
            add(EpisodeItem("7",
                3,
                5,
                null,
                null,
                null,
                null,
                null,
                mockAudio,
                null,
                null,
                null,
                null))
            add(EpisodeItem("8",
                3,
                6,
                null,
                null,
                null,
                null,
                null,
                null,
                mockVideo,
                null,
                null,
                null))
            add(EpisodeItem("6",
                3,
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                Question(1,
                    "Choose:",
                    mockOptions,
                    QuestionType.neutralSingleChoice,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false)))
        }
    }

    /**
     * Defaults used when the intent lacks an extra; "0" still parses in the toInt calls below.
     */
    private var storyId = "0"
    private var episodeId = "0"
    private var storyTitle = ""
    private var episodeTitle = ""
    private var isFromHome = false
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEpisodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        dialogLoading?.setCancelable(false)
        reportType = 8
        // params
        if (intent.hasExtra(KEY_STORY_ID)) {
            // get(...).toString() accepts an extra of any type, so an Int 42 put by another caller
            // arrives as "42".
            storyId = intent.extras!!.get(KEY_STORY_ID).toString()
        }
        if (intent.hasExtra(KEY_EPISODE_ID)) {
            episodeId = intent.extras!!.get(KEY_EPISODE_ID).toString()
        }
        if (intent.hasExtra(KEY_STORY_TITLE)) {
            storyTitle = intent.getStringExtra(KEY_STORY_TITLE)!!
        }
        if (intent.hasExtra(KEY_EPISODE_TITLE)) {
            episodeTitle = intent.getStringExtra(KEY_EPISODE_TITLE)!!
        }
        if (intent.hasExtra(KEY_IS_FROM_HOME)) {
            isFromHome = intent.getBooleanExtra(KEY_IS_FROM_HOME, false)
        }
        binding.txtTitle.text = episodeTitle
        // The dialog is shown before the request, and the observer dismisses it on every emission.
        dialogLoading?.show()
        viewModel.getEpisode(storyId, episodeId)

        // LiveData delivers the latest held value on observe, so after a rotation the observer
        // fires again and rebuilds the intro fragment.
        viewModel.episodeMutableLiveData.observe(this) { data ->
            dialogLoading?.dismiss()
            // episodeId.toInt() throws NumberFormatException for a non-numeric id; with id "16", a
            // non-production build and isFromHome true, data is discarded and buildMockData fills
            // mEpisode.
            if (!isProduction() && episodeId.toInt() == 16 && isFromHome) { // mock data outside production
                buildMockData()
            } else {
                // A null value leaves mEpisode unchanged, which is null on the first load, and
                // shows a toast instead.
                data?.let {
                    mEpisode = it
                } ?: Toast.makeText(this, getString(R.string.server_no_data_msg), Toast.LENGTH_LONG).show()
            }
            // Runs after either branch, so the loaded or sample title replaces the intent title
            // shown earlier.
            binding.txtTitle.text = mEpisode?.title
            // Copies the intent values onto the episode so the fragments receive the story context
            // as well.
            mEpisode?.storyId = storyId
            mEpisode?.storyTitle = storyTitle
            mEpisode?.let { goToIntro() }
        }

        // Built once from the intent values; onCommunicateForReport appends to it later.
        reportExtra = "story: $storyTitle ID: $storyId episode: $episodeTitle ID: $episodeId more: "
        // Also requires a numeric episodeId, e.g. "16" gives 16.
        contentId = episodeId.toInt()
        // Each press creates a new dialog fragment; the isAdded check keeps an instance that is
        // already attached from being shown twice.
        binding.btnMore.setOnClickListener { v: View? ->
            mReportMenuDialogFragment =
                ReportMenuDialogFragment.newInstance(reportType, contentId, reportExtra)
            mReportMenuDialogFragment?.isCancelable = true
            if (mReportMenuDialogFragment != null && !mReportMenuDialogFragment!!.isAdded) {
                mReportMenuDialogFragment?.show(supportFragmentManager, ReportMenuDialogFragment.TAG)
            }
        }
        binding.btnClose.setOnClickListener { v: View? -> onBackPressed() }
    }

    /**
     * Fills mEpisode with sample values, overwrites episodeTitle and sets isMock to true.
     */
    private fun buildMockData() {
        mEpisode = Episode()
        mEpisode!!.title = "Episode Title"
        episodeTitle = mEpisode!!.title.toString()
        mEpisode!!.name = "Episode 01"
        mEpisode!!.characters = mockPeople
        mEpisode!!.description = mockDesc
        mEpisode!!.audioBackground = "https://api.example/api/v1/tracks/5f10971edeace97954358798"
        mEpisode!!.audioUrl = "https://api-rc.example/api/v1/tracks/627a77289baaba00415fa662"
        mEpisode!!.image = "https://picsum.photos/id/239/300/200"
        mEpisode!!.items = mockItems
        mEpisode!!.contentSize = 20
        mEpisode!!.setHasContent(true)
        mEpisode!!.setIsLocked(false)
        mEpisode!!.order = 1
        mEpisode!!.isMock = true
    }

    /**
     * replace removes whatever fragment the container holds, such as the intro; commit runs
     * asynchronously and throws IllegalStateException if it is called after the activity state has
     * been saved.
     */
    fun goToItems() {
        binding.fragmentContainer.visibility = View.VISIBLE
        mEpisodeItemsFragment = EpisodeItemsFragment.newInstance(mEpisode)
        mEpisodeItemsFragment?.run {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, mEpisodeItemsFragment!!, EpisodeItemsFragment.TAG)
                .commit()
        }
    }

    /**
     * Called from the observer each time it fires, so a repeated emission replaces the current
     * fragment, even the item list, with a new intro.
     */
    private fun goToIntro() {
        binding.fragmentContainer.visibility = View.VISIBLE
        mEpisodeIntroFragment = EpisodeIntroFragment.newInstance(mEpisode)
        mEpisodeIntroFragment?.run {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, mEpisodeIntroFragment!!, EpisodeIntroFragment.TAG)
                .commit()
        }
    }

    /**
     * Appends every time it is called, so two calls with the same data add the text twice; data
     * that is null and an id of 0 add nothing.
     */
    override fun onCommunicateForReport(id: Int, data: String?) {
        if (data != null) {
            reportExtra += " item_data: $data"
        }
        if (id != 0) {
            reportExtra += " item_id: $id"
        }
    }

    /**
     * When the activity comes back to the foreground, a report menu that is still attached is
     * dismissed.
     */
    override fun onResume() {
        super.onResume()
        if (mReportMenuDialogFragment != null) {
            if (mReportMenuDialogFragment!!.isAdded) {
                mReportMenuDialogFragment!!.dismiss()
            }
        }
    }

    /**
     * Starts a request only when RECORD_AUDIO is not yet granted; a granted permission leaves it a
     * no-op.
     */
    fun checkMicPermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            checkPermission()
        }
    }

    /**
     * requestPermissions shows the system prompt, and the result arrives asynchronously in
     * onRequestPermissionsResult with the request code given here.
     */
    private fun checkPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            988
        )
    }

    companion object {
        private val TAG = EpisodeActivity::class.java.simpleName
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, EpisodeActivity::class.java)
        }

        @JvmStatic
        fun getIntent(
            context: Context,
            storyId: String?,
            episodeId: String?,
            storyTitle: String?,
            episodeTitle: String?,
            isFromHome: Boolean?
        ): Intent {
            // Each value is put even when it is null, so hasExtra returns true for every key in
            // onCreate.
            return Intent(context, EpisodeActivity::class.java).apply {
                putExtra(KEY_STORY_ID, storyId)
                putExtra(KEY_EPISODE_ID, episodeId)
                putExtra(KEY_STORY_TITLE, storyTitle)
                putExtra(KEY_EPISODE_TITLE, episodeTitle)
                putExtra(KEY_IS_FROM_HOME, isFromHome)
            }
        }
    }
}
