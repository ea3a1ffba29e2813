/*
 * Shows an episode intro screen in two modes: first the episode and story titles over a background
 * image, then a pager of the episode's characters with a page indicator. onCreate reads a
 * parcelable Episode from the arguments. onViewCreated fills the views and wires the buttons. The
 * first btnStart press switches to the character pager through showPersons; a later btnStart
 * press, or any btnSkip press, calls EpisodeActivity.goToItems. The host must implement
 * OnReportListener, which onAttach checks, and the button handlers also cast it to
 * EpisodeActivity.
 */
package com.norrevik.zabanyad.ui.media.story.episode.intro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentEpisodeIntroBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.main.person.Person
import com.norrevik.zabanyad.ui.main.report.OnReportListener
import com.norrevik.zabanyad.ui.media.story.StoryViewModel
import com.norrevik.zabanyad.ui.media.story.episode.Episode
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity
import com.norrevik.zabanyad.util.GeneralFunctions

/**
 * The episode itself is stored under a separate literal key shared by newInstance and onCreate,
 * not under these constants.
 */
private const val ARG_PERSONS = "episode_persons"
const val ARG_TITLE = "epistitle"
const val ARG_STORY_TITLE = "storyname"
const val ARG_BACK_IMAGE_URL = "backgroundimage"
/**
 * mMode decides what btnStart does: in MODE_START it opens the character pager, and in
 * MODE_PERSONS it leaves for the items screen.
 */
private const val MODE_START = 1
private const val MODE_PERSONS = 2

class EpisodeIntroFragment : BaseFragment() {

    private lateinit var binding: FragmentEpisodeIntroBinding

    private val viewModel: StoryViewModel by lazy {
        ViewModelProvider(this).get(StoryViewModel::class.java)
    }
    private var mInterface: OnReportListener? = null
    private var mTitle: String? = null
    private var mStoryTitle: String? = null
    private var mImageUrl: String? = null
    /**
     * Replaced in onCreate by the episode's characters, so it can become null when the argument
     * bundle exists but holds no episode.
     */
    private var mPersons: ArrayList<Person>? = ArrayList(0)
    private var mMode = MODE_START
    private var mEpisode: Episode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are set only by newInstance(episode); the no-argument factory leaves every
        // field at its initial value.
        arguments?.let {
            mEpisode = it.getParcelable("episzxxxxxxxx")
            mPersons = mEpisode?.characters
            mTitle = mEpisode?.title
            mStoryTitle = mEpisode?.storyTitle
            mImageUrl = mEpisode?.imageBackground
            val episodeId = mEpisode?.storyId
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEpisodeIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hidePersons()
        binding.txtTitle.text = mTitle
        binding.txtStoryTitle.text = mStoryTitle

        // Requires an episode in the arguments, because the !! throws otherwise. Mock episodes
        // keep whatever image the layout defines instead of loading one from a URL.
        val isMock = mEpisode!!.isMock
        if (!isMock) {
            GeneralFunctions.loadImageByURL(activity, GeneralFunctions.getEpisodeImageUrl(mImageUrl), binding.imgBack, R.drawable.placeholder)
        }


        // Once the pager is showing, btnStart is only visible on the last page (or when there is a
        // single character), so this press finishes the intro.
        binding.btnStart.setOnClickListener {
            if (mMode == MODE_START) showPersons()
            else {
                (activity as EpisodeActivity?)!!.goToItems()
            }
        }

        binding.btnSkip.setOnClickListener {
            (activity as EpisodeActivity?)!!.goToItems()
        }

        // The character list must be non-null before the pager runs, since onPageSelected and
        // showPersons dereference it with !!.
        binding.vp.adapter = EpisodeCharactersPagerAdapter(activity, mPersons)
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Only the last page offers start; earlier pages offer skip. With 3 characters,
                // pages 0 and 1 show skip and page 2 shows start.
                if (position < mPersons!!.size - 1) {
                    enableSkipBtn()
                    disableStartBtn()
                } else {
                    disableSkipBtn()
                    enableStartBtn()
                }
                binding.indicator.setSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Hides the title views and image behind the pager and sizes the indicator to the character
     * count.
     */
    private fun showPersons() {
        mMode = MODE_PERSONS
        binding.vp.setVisibility(View.VISIBLE)
        binding.holderIndicator.setVisibility(View.VISIBLE)
        binding.indicator.setCount(mPersons!!.size)
        binding.txtTitle.setVisibility(View.INVISIBLE)
        binding.txtStoryTitle.setVisibility(View.INVISIBLE)
        binding.imgBack.setVisibility(View.INVISIBLE)
        binding.btnStart.setText(getString(R.string.start))
        // With a single character there is no later page to reach, so start is offered immediately
        // and skip is hidden.
        if (mPersons!!.size > 1) {
            disableStartBtn()
            enableSkipBtn()
        } else {
            disableSkipBtn()
            enableStartBtn()
        }
    }

    /**
     * Runs before the views are filled, so each view starts in intro mode whatever the layout's
     * defaults are.
     */
    private fun hidePersons() {
        mMode = MODE_START
        binding.vp.setVisibility(View.INVISIBLE)
        binding.holderIndicator.setVisibility(View.GONE)
        binding.txtTitle.setVisibility(View.VISIBLE)
        binding.txtStoryTitle.setVisibility(View.VISIBLE)
        binding.imgBack.setVisibility(View.VISIBLE)
        binding.btnStart.setText(getString(R.string.story_lets_go))
        enableStartBtn()
        disableSkipBtn()
    }

    /**
     * Visibility, enabled, clickable and focusable are set together so that a hidden button can't
     * receive clicks or focus; the other three helpers follow the same pattern.
     */
    private fun enableStartBtn() {
        binding.btnStart.setVisibility(View.VISIBLE)
        binding.btnStart.setEnabled(true)
        binding.btnStart.setClickable(true)
        binding.btnStart.setFocusable(true)
    }

    private fun enableSkipBtn() {
        binding.btnSkip.setVisibility(View.VISIBLE)
        binding.btnSkip.setEnabled(true)
        binding.btnSkip.setClickable(true)
        binding.btnSkip.setFocusable(true)
    }

    private fun disableSkipBtn() {
        binding.btnSkip.setVisibility(View.INVISIBLE)
        binding.btnSkip.setEnabled(false)
        binding.btnSkip.setClickable(false)
        binding.btnSkip.setFocusable(false)
    }

    private fun disableStartBtn() {
        binding.btnStart.setVisibility(View.INVISIBLE)
        binding.btnStart.setEnabled(false)
        binding.btnStart.setClickable(false)
        binding.btnStart.setFocusable(false)
    }

    /**
     * Drops the host reference so the fragment keeps no activity after detaching.
     */
    override fun onDetach() {
        mInterface = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement OnReportListener fails fast with a ClassCastException
            // that names the context.
            mInterface = context as OnReportListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentToActivityInterface")
        }
    }

    companion object {
        val TAG: String = EpisodeIntroFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(episode: Episode?): EpisodeIntroFragment {
            val fragment = EpisodeIntroFragment()
            val args = Bundle()
            // The Episode travels as a Parcelable, so it survives fragment recreation and onCreate
            // can read it again.
            args.putParcelable("episzxxxxxxxx", episode)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(): EpisodeIntroFragment {
            // Creates a fragment with no arguments, which leaves mEpisode null, so onViewCreated
            // would throw at its !! check.
            return EpisodeIntroFragment()
        }
    }
}
