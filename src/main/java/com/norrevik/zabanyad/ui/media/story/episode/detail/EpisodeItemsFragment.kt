/*
 * Plays one episode as a sequence of items revealed one at a time into a list, each with optional
 * voice, sound-effect and per-item background audio, over an episode-wide background track that
 * loops. resetUI builds the list as a header item plus the episode's items and calls goToNextItem,
 * which appends the next item; checkItemVoice then plays its audio (whose end advances again),
 * schedules an advance after 1400 ms, or leaves the item waiting. A neutral single-choice question
 * blocks advancing until an answer is chosen; that answer triggers viewModel.getMoreItems, and the
 * observer appends the returned items and moves on. goToPreviousItem walks back one item, dropping
 * road items past a re-opened choice.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentEpisodeBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.main.person.Person
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.ui.main.question.QuestionType
import com.norrevik.zabanyad.ui.main.report.OnReportListener
import com.norrevik.zabanyad.ui.media.story.StoryViewModel
import com.norrevik.zabanyad.ui.media.story.episode.Episode
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Bundle key for the episode; newInstance and onCreate use the same literal string instead of this
 * constant, so all three must stay equal.
 */
const val ARG_EPISODE = "episzxxxxxxxx"

class EpisodeItemsFragment : BaseFragment() {



    private lateinit var binding: FragmentEpisodeBinding
    private var mEpisodeItemsAdapter: EpisodeItemsAdapter? = null
    private var mItems: ArrayList<EpisodeItem>? = null
    /**
     * Index in mItems of the newest shown item, -1 before the first; goToNextItem pre-increments
     * it, so the header is shown at 0.
     */
    private var mIndexItem = -1
    /**
     * Per-item background sound; a new one is built for every item that gets an item player.
     */
    private var mExoPlayerItemBack: ExoPlayer? = null
    /**
     * Voice or sound effect of the current item; its STATE_ENDED advances to the next item.
     */
    private var mExoPlayerItem: ExoPlayer? = null
    /**
     * Episode-wide background loop, built once in onViewCreated; releaseItemPlayers leaves it
     * alone, and only onDestroyView and onDestroy release it.
     */
    private var mExoPlayerBack: ExoPlayer? = null
    /**
     * Player created inside a video row, handed up by the adapter so this fragment can pause and
     * release it.
     */
    private var mInnerExoPlayer: ExoPlayer? = null
    private var mEpisode: Episode? = null
    private var mTitle: String? = null
    private var mStoryTitle: String? = null
    private var mName: String? = null
    private var mImageUrl: String? = null
    private var mDescription: String? = null
    private var mVoiceUrl: String? = null
    private var mBackVoiceUrl: String? = null
    private var mOrder = 0
    private var isPaused = false
    /**
     * Drives the pause button's action and what onResume does; starts true.
     */
    private var isPlaying = true
    private var mInterface: OnReportListener? = null
    /**
     * While true, reaching the last item does not show the finish controls, because road items are
     * still expected.
     */
    private var isThereMoreItems = false
    /**
     * While true, goToNextItem only shows a hint toast instead of advancing.
     */
    private var shouldChooseRoad = false
    /**
     * Road id of the chosen answer, written as roadTag on every item the road request returns.
     */
    private var mRoadTagIndex: String? = null
    private var mRoadItems: ArrayList<EpisodeItem>? = null
    private var mIsWaitingForRoad = false
    private var userCharacterId: Int?=null
    private var mUserAnswer: Answer? = null
    private val viewModel: StoryViewModel by lazy {
        ViewModelProvider(this@EpisodeItemsFragment).get(StoryViewModel::class.java)
    }
    /**
     * The episode's own items; goToPreviousItem uses membership here to tell them apart from items
     * loaded for a road.
     */
    private var mBaseItems: ArrayList<EpisodeItem>?=null
    private var dialogLoading: Dialog? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper for the timed 1400 ms advance; releaseItemPlayers removes it, so a
     * pending advance does not fire after the user has moved on or the view is gone.
     */
    private val mNextItemRunnable = Runnable { goToNextItem() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are present, the episode and its order must be non-null, or the !!
        // throws.
        arguments?.let {
            mEpisode = it.getParcelable("episzxxxxxxxx")
            mBaseItems=mEpisode?.items
            mTitle = mEpisode?.title
            mStoryTitle=mEpisode?.storyTitle
            mName =  mEpisode?.name
            mImageUrl = mEpisode?.image
            mDescription = mEpisode?.description
            mVoiceUrl = mEpisode?.audioUrl
            mBackVoiceUrl = mEpisode?.audioBackground
            mOrder = mEpisode?.order!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentEpisodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Toast.makeText(context,getString(R.string.vpn_need_hint),Toast.LENGTH_SHORT).show()
        dialogLoading =GeneralFunctions.getLoadingDialog(activity)
        dialogLoading?.setCancelable(false)

        activity?.let { activity ->
            mExoPlayerBack = ExoPlayer.Builder(requireActivity()).build()
            // On a playback error prepare is called again, retrying the same source.
            mExoPlayerBack?.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    mExoPlayerBack?.prepare()
                }
            })
            // Loop the background audio whenever it stops or ends
            mExoPlayerBack?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // Both idle and ended restart from 0 and play again, which makes the
                    // background track loop.
                    if ((state == Player.STATE_IDLE || state == Player.STATE_ENDED) && mExoPlayerBack != null) {
                        mExoPlayerBack?.prepare()
                        mExoPlayerBack?.seekTo(0)
                        playBackAudio()
                    }
                }
            })
        }
       // Runs before the first item is shown, because initItemPlayer compares each item's
       // characterId with userCharacterId.
       getUserCharacterId()
        // Example: with no name and order 3 the name becomes "Episode 3".
        if (mName == null || mName == "")
            mName =  "Episode $mOrder"
        binding.txtTitle.text = "Story / $mStoryTitle / $mTitle"
        setUpRcv()
        resetUI()
        binding.btnFinish.setOnClickListener { view1: View? ->  (activity as EpisodeActivity).finish()  }
        binding.btnRepeat.setOnClickListener { view1: View? -> resetUI() }
        binding.btnPause.setOnClickListener { view1: View? ->
            if (isPlaying) pauseItemAudio() else playItemAudio()
        }
        binding.btnForward.setOnClickListener { view1: View? -> goToNextItem() }
        binding.btnBackward.setOnClickListener { view1: View? -> goToPreviousItem() }
    }

    private fun getUserCharacterId() {
            // The episode's characters must be non-null, or the !! throws; the first person
            // flagged as the user wins, and with none userCharacterId stays null.
            for (person in mEpisode?.characters!!) {
                if(person.isUser==true){
                    userCharacterId=person.id
                    break
                }
            }
    }
    /**
     * Linear search over the episode's characters; returns null when no character has this id.
     */
    private fun getCharacterById(id: Int): Person? {
        for (person in mEpisode?.characters!!) {
            if (person?.id==id){
                return person
            }
        }
        return null
    }

    /**
     * Restarts the episode from scratch: clears the adapter, sets the index to -1, reloads the
     * background source in a paused state, then rebuilds mItems as the header plus the base items,
     * so any items loaded earlier for a road are dropped.
     */
    private fun resetUI() {
        isThereMoreItems=false
        shouldChooseRoad=false
        mEpisodeItemsAdapter?.removeAll()
        mItems = ArrayList(1)
        mIndexItem = -1
        resetStory()
        initBackPlayer()
        // Header item showing the episode description and image
        var itemHeader=EpisodeItem()
        itemHeader.textEn=mDescription
        itemHeader.mainType=3
        itemHeader.contentType=3
        itemHeader.imageUrl=mImageUrl
        // With a non-empty episode voice URL the header's contentType 3 sends it to initItemPlayer
        // from checkItemVoice.
        itemHeader.audioUrl=mVoiceUrl
        mItems?.add(itemHeader)
        mBaseItems?.let {mItems?.addAll(it) }
        if (mItems != null && mItems?.size!! > 0) {
            mItems?.let { items->
                if (items.size>0) {
                    // Example: a header plus 9 base items gives a maximum of 10, and each shown
                    // item sets progress to its index plus 1.
                    binding.progressbar.max = items.size
                    mItems?.get(0)?.id?.toInt()?.let {
                        // Reports the header item's id and text to the host activity.
                        mInterface?.onCommunicateForReport(it, mItems?.get(0)?.rawTextEn)
                    }
                    // Shows the header by moving the index from -1 to 0.
                    goToNextItem()
                }
            }
        }


    }

    private fun resetStory() {
        binding.btnFinish.visibility = View.GONE
        binding.btnRepeat.visibility = View.GONE
        binding.btnForward.alpha = 1f
        binding.btnForward.isEnabled = true
        binding.btnForward.isClickable = true
    }

    private fun setUpRcv() {
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rcv.layoutManager = layoutManager
        mEpisodeItemsAdapter = EpisodeItemsAdapter().apply {
            // Talk and typing rows advance the episode through these callbacks once the user has
            // done their part.
            setOnEpisodeItemUserTalkNextListener { goToNextItem() }
        }
        mEpisodeItemsAdapter?.setOnEpisodeItemUserTypingNextListener { goToNextItem() }
        mEpisodeItemsAdapter?.setOnEpisodeItemRoadsActionListener(object :EpisodeItemsAdapter.OnEpisodeItemRoadsActionListener{
            override fun onEnterRoads() {
                // A question row bound as the playing item blocks forward until an answer is
                // chosen.
                checkRoad()
            }

            override fun onGetRoad(item: EpisodeItem?) {
                // Keeps the answer, refreshes its row, shows a non-cancellable loading dialog and
                // asks for the items of the answer's road; the dialog closes only in the observer.
                mUserAnswer=item?.question?.userAnswer
                mEpisodeItemsAdapter?.update(item)
                dialogLoading?.show()
                shouldChooseRoad=false
                    mRoadTagIndex=mUserAnswer?.roadId
                    mIsWaitingForRoad = true
                    viewModel.getMoreItems(mEpisode?.storyId,mEpisode?.id,mUserAnswer?.roadId)


            }

        })
        viewModel.episodeItemsMutableLiveData.observe(
            viewLifecycleOwner) { items ->
            // Only the reply to this view's own request is taken; the last reply, delivered
            // again to a new view, is not.
            if (!mIsWaitingForRoad) return@observe
            mIsWaitingForRoad = false
            dialogLoading?.dismiss()
            shouldChooseRoad=false
            // A null reply clears isThereMoreItems and does not advance, so the episode stays on
            // the question.
            if (items != null) {
                mItems?.addAll(items)
                    mRoadItems=items
                // The road items are also stored on the answer as its roadItems.
                mUserAnswer?.roadItems=mRoadItems
                mRoadItems?.forEach{item->
                    item.roadTag=mRoadTagIndex.toString()
                }
                // Example: 10 items plus 4 road items raise the maximum to 14.
                binding.progressbar.max = mItems?.size!!
                isThereMoreItems=true
                    goToNextItem()

            }
            else{
                isThereMoreItems=false
            }
        }
        mEpisodeItemsAdapter?.setOnReleasePlayerListener { innerExoPlayer ->
            mInnerExoPlayer = innerExoPlayer
        }
        binding.rcv.adapter = mEpisodeItemsAdapter
        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles, reports the first visible item; this works because rows
                // are appended in mItems order, so an adapter position is also an mItems index.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager?
                    if (manager != null) {
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        if (firstVisibleItemPosition >= 0) {
                            mItems?.let {
                                it[firstVisibleItemPosition]?.id?.toInt()?.let {
                                    mInterface?.onCommunicateForReport(it,mItems?.get(firstVisibleItemPosition)?.rawTextEn)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun goToNextItem() {
       // While a road must be chosen, forward only shows a hint.
       if (shouldChooseRoad) {
          Toast.makeText(activity,getString(R.string.story_choose_road_hint),Toast.LENGTH_LONG).show()
       }else{
        binding.btnForward.alpha = 1f
        binding.btnForward.isEnabled = true
        binding.btnForward.isClickable = true
        // Stops the previous item's audio and cancels any pending timed advance before the index
        // moves.
        releaseItemPlayers()
        // Example: with 3 items and the index at 1, the index becomes 2 and that item is shown;
        // since 2 + 1 >= 3 and no more items are expected, the finish controls also show; another
        // call takes the index to 3 and just shows them again.
        if (++mIndexItem < mItems?.size!!) {
            // Resolves the speaking person from characterId before the row is added.
            mItems!![mIndexItem].person = mItems?.get(mIndexItem)?.characterId?.let { getCharacterById(it) }
            mEpisodeItemsAdapter?.addData(mItems!![mIndexItem])
            mEpisodeItemsAdapter?.let {  binding.rcv.scrollToPosition(it.itemCount - 1)}
            // Runs before the finish check because it sets isThereMoreItems; a road question as
            // the last item therefore keeps the finish controls hidden.
            checkItemVoice()
            if (mIndexItem > 0) {
                val prevIndex = mIndexItem - 1
                mEpisodeItemsAdapter?.update(mItems!![prevIndex], prevIndex)
            }
            // Progress counts shown items, so index 0 shows 1.
            changeIndex(mIndexItem + 1)
            if (mIndexItem + 1 >= mItems?.size!!&&!isThereMoreItems) {
                finishStory()
            }
        } else {
            finishStory()
        }}
    }

    /**
     * Shows finish and repeat, and dims and disables forward; resetStory undoes this.
     */
    private fun finishStory() {
        binding.btnFinish.visibility = View.VISIBLE
        binding.btnRepeat.visibility = View.VISIBLE
        binding.btnForward.alpha = 0.5f
        binding.btnForward.isEnabled = false
        binding.btnForward.isClickable = false
    }

    // Plays the current item's audio, or moves on automatically after a short delay
    private fun checkItemVoice() {
        // Cleared first, so only checkRoad sets it again for a road question and an earlier true
        // value does not linger.
        isThereMoreItems=false
        if(isChoosingRoadsItem()){
            checkRoad()
        }
        else {

        // With a voice URL, contentType 3 or mainType 2 items play through initItemPlayer and
        // other items advance after 1400 ms.
        if (mItems?.get(mIndexItem)?.audioUrl != null && mItems?.get(mIndexItem)?.audioUrl != "") {
            if (mItems?.get(mIndexItem)?.contentType == 3 || mItems?.get(
                    mIndexItem
                )?.mainType == 2
            ) initItemPlayer() else {
                mHandler.postDelayed(mNextItemRunnable, 1400)
            }
        } else if (mItems?.get(mIndexItem)?.soundUrl != null && mItems?.get(mIndexItem)?.soundUrl != "") {
            if (mItems?.get(mIndexItem)?.contentType == 4) initItemPlayer() else {
                mHandler.postDelayed(mNextItemRunnable, 1400)
            }
        } else if (mItems?.get(mIndexItem)?.mainType != 1
            && (mItems?.get(mIndexItem)?.contentType == 3
            || mItems?.get(mIndexItem)?.contentType == 4
            || mItems?.get(mIndexItem)?.mainType == 2)) {
            mHandler.postDelayed(mNextItemRunnable, 1400)
        }
        }
    }

    private fun isChoosingRoadsItem(): Boolean {
       // True only for a contentType 2 item whose question is of type neutralSingleChoice.
       return if (mItems?.get(mIndexItem)?.contentType == 2
            &&mItems?.get(mIndexItem)?.question?.type==QuestionType.neutralSingleChoice){
           true

        }else
         false
    }

    /**
     * Dims and disables forward and sets both flags; resetCheckRoad, onGetRoad and the observer
     * clear them again.
     */
    private fun checkRoad() {
        binding.btnForward.alpha = 0.5f
        binding.btnForward.isEnabled = false
        binding.btnForward.isClickable = false
        isThereMoreItems=true
        shouldChooseRoad=true
    }
    private fun resetCheckRoad() {
        binding.btnForward.alpha = 1f
        binding.btnForward.isEnabled = true
        binding.btnForward.isClickable = true
        isThereMoreItems=false
        shouldChooseRoad=false
    }
    private fun goToPreviousItem() {
        // Clears any road block first, so stepping back is always possible.
        resetCheckRoad()
        releaseItemPlayers()
        var length = mItems?.size!!
        // Example: with 5 items and the index at 5 after pressing forward past the end, the index
        // becomes 4, the finish state is undone, row 4 is removed and the index drops to 3.
        if (mIndexItem >= length) mIndexItem = length - 1
        if (mIndexItem == length - 1) resetStory()
        mEpisodeItemsAdapter?.removeData(mItems!![mIndexItem])
        // Stepping back from index 0 reaches -1, and resetUI restarts the episode with the header.
        if (--mIndexItem > -1) {
            changeIndex(mIndexItem + 1)
            binding.rcv.scrollToPosition(mIndexItem)
            mEpisodeItemsAdapter?.reset(mItems!![mIndexItem])
            // Replays the audio of the item that is now newest, and sets shouldChooseRoad again if
            // that item is a road question.
            checkItemVoice()
            if(shouldChooseRoad){
                // Drop the items loaded for a previously chosen road
                if (mIndexItem+1<mItems?.size!!) {
                    // Walks from the end down so that a removal never shifts an index still to be
                    // visited; items found in mBaseItems stay.
                    for (i in mItems?.size!! - 1 downTo mIndexItem + 1)
                        if (i <mItems?.size!!)
                            if (mBaseItems?.contains(mItems?.get(i)) == false) {
                                mItems?.let { item ->
                                    item.remove(mItems?.get(i))
                                }
                            }
                    }
                }


            // The finish controls come back only when the re-shown item is last and no road is
            // pending.
            if (mIndexItem + 1 >= mItems?.size!!&&!isThereMoreItems) finishStory()
        } else resetUI()
    }

    private fun changeIndex(index: Int) {
        // Animated progress is only available from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressbar.setProgress(index, true)
        } else {
            binding.progressbar.progress = index
        }
    }

    private fun initItemPlayer() {
        // A new player for every item, released by releaseItemPlayers; an error makes it prepare
        // the same source again.
        mExoPlayerItem = ExoPlayer.Builder(requireActivity()).build()
        mExoPlayerItem?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                mExoPlayerItem?.prepare()
            }
        })
        mExoPlayerItem?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The end of the item's audio releases the item players and advances to the next
                // item.
                if (state == Player.STATE_ENDED) {
                    releaseItemPlayers()
                    goToNextItem()
                }
            }
        })
        // The user's own lines are not played back
        if ((mItems?.get(mIndexItem)?.mainType == 2
            || mItems?.get(mIndexItem)?.contentType == 3)
            && mItems?.get(mIndexItem)?.characterId != userCharacterId
        ) {
                val uri: Uri = Uri.parse(GeneralFunctions.getAudioTrackUrl(mItems?.get(mIndexItem)?.audioUrl))
                val audioSource = getAudioMediaSource(uri)
                if (audioSource != null)
                    mExoPlayerItem?.setMediaSource(audioSource)
                mExoPlayerItem?.prepare()
                // playItemAudio also starts the episode background and sets the pause button to
                // pause.
                playItemAudio()
                initItemBackPlayer()

        } else if (mItems?.get(mIndexItem)?.mainType == 3
            && mItems?.get(mIndexItem)?.contentType == 4
        ) {

            val uri: Uri = Uri.parse(GeneralFunctions.getAudioTrackUrl(mItems?.get(mIndexItem)?.soundUrl))
            val audioSource =getAudioMediaSource(uri)
            if (audioSource != null)
                mExoPlayerItem?.setMediaSource(audioSource)
            mExoPlayerItem?.prepare()
            playItemAudio()
            initItemBackPlayer()
        }else
        {mExoPlayerItem?.stop()
        initItemBackPlayer()}
    }

    /**
     * Loads the episode background source and leaves it paused; it starts with the first
     * playItemAudio through playBackAudio.
     */
    private fun initBackPlayer() {
        val uri: Uri = Uri.parse(GeneralFunctions.getAudioTrackUrl(mBackVoiceUrl))
        val audioSource = getAudioMediaSource(uri)
        if (audioSource != null)
            mExoPlayerBack?.setMediaSource(audioSource)
        mExoPlayerBack?.prepare()
        pauseBackAudio()
    }


    /**
     * Built for each item that gets an item player; it plays only when the item has a non-empty
     * backSoundUrl and is stopped otherwise.
     */
    private fun initItemBackPlayer() {
        mExoPlayerItemBack = ExoPlayer.Builder(requireActivity()).build()
        mExoPlayerItemBack?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                mExoPlayerItemBack?.prepare()
            }
        })
        if (mItems?.get(mIndexItem)?.backSoundUrl != null && mItems?.get(mIndexItem)?.backSoundUrl != "") {
            val uri: Uri = Uri.parse(GeneralFunctions.getAudioTrackUrl(mItems?.get(mIndexItem)?.backSoundUrl))
            val audioSource =getAudioMediaSource(uri)
            if (audioSource != null)
                mExoPlayerItemBack?.setMediaSource(audioSource)
            mExoPlayerItemBack?.prepare()
            playItemBackAudio()
        } else {
            mExoPlayerItemBack?.stop()
        }
    }

    private fun releaseItemPlayers() {
        // Cancels a pending timed advance as well; the episode background player is left running.
        mHandler.removeCallbacks(mNextItemRunnable)
        if (mExoPlayerItem != null) mExoPlayerItem?.release()
        if (mExoPlayerItemBack != null) mExoPlayerItemBack?.release()
        if (mInnerExoPlayer != null) mInnerExoPlayer?.release()
    }

    override fun onStop() {
        super.onStop()
        pauseItemAudio()
    }

    override fun onPause() {
        super.onPause()
        pauseItemAudio()
    }

    override fun onResume() {
        super.onResume()
        // pauseItemAudio in onPause clears isPlaying whenever an item player exists, so in that
        // case this call keeps the audio paused until the pause button is pressed.
        if (isPlaying) playItemAudio() else pauseItemAudio()
    }



    override fun onDestroy() {
        releaseItemPlayers()
        if (mExoPlayerBack != null) mExoPlayerBack?.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        releaseItemPlayers()
        if (mExoPlayerBack != null) mExoPlayerBack?.release()
        // Recycles the rows still shown, so each talk row releases its speech recognizer.
        binding.rcv.adapter = null
        super.onDestroyView()
    }


    /**
     * Does nothing when there is no item player yet, so before the first played item the pause
     * button has no effect.
     */
    private fun pauseItemAudio() {
        if (mExoPlayerItem != null) {
            mExoPlayerItem?.pause()
            mExoPlayerItem?.playWhenReady=false
            pauseBackAudio()
            pauseItemBackAudio()
            pauseInnerItemAudio()
            isPaused = true
            isPlaying = false
            binding.btnPause.setImageResource(R.drawable.ic_icon_play)
        }
    }

    private fun pauseInnerItemAudio() {
        mInnerExoPlayer?.pause()
        mInnerExoPlayer?.playWhenReady=false
    }

    private fun pauseBackAudio() {
        if (mExoPlayerBack != null) {
            mExoPlayerBack?.pause()
            mExoPlayerBack?.playWhenReady=false
        }
    }

    /**
     * Also needs an item player; it resumes the episode background and the item background with
     * it.
     */
    private fun playItemAudio() {
        if (mExoPlayerItem != null) {
            mExoPlayerItem?.playWhenReady=true
            mExoPlayerItem?.play()
            playBackAudio()
            playItemBackAudio()
            isPaused = false
            isPlaying = true
            binding.btnPause.setImageResource(R.drawable.ic_icon_pause)
        }
    }

    private fun playBackAudio() {
        if (mExoPlayerBack != null) {
            mExoPlayerBack?.playWhenReady=true
            mExoPlayerBack?.play()
        }
    }

    private fun playItemBackAudio() {
        if (mExoPlayerItemBack != null) {
            mExoPlayerItemBack?.playWhenReady=true
            mExoPlayerItemBack?.play()
        }
    }

    private fun pauseItemBackAudio() {
        if (mExoPlayerItemBack != null) {
            mExoPlayerItemBack?.pause()
            mExoPlayerItemBack?.playWhenReady=false
        }
    }

    override fun onDetach() {
        mInterface = null
        super.onDetach()
    }

    /**
     * The host must implement OnReportListener; otherwise the cast throws, and the exception is
     * thrown again with a message naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mInterface = context as OnReportListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentToActivityInterface")
        }
    }

    companion object {
        val TAG: String = EpisodeItemsFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(episode: Episode?): EpisodeItemsFragment {
            val fragment = EpisodeItemsFragment()
            val args = Bundle()
            args.putParcelable("episzxxxxxxxx", episode)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(): EpisodeItemsFragment {
            return EpisodeItemsFragment()
        }
    }
}
