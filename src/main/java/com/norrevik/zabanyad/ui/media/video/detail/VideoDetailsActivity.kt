/*
 * Shows one video's detail page: a Video read from the launching intent fills the views at once,
 * then VideoDetailsViewModel is asked for fresh details, comments, like, bookmark and comment-post
 * results, and its LiveData observers redraw the screen. Comments are paged: reaching the bottom
 * of the NestedScrollView requests the next offset, and the CommentsAdapter callbacks set mOffset,
 * mIsLoading and loadedAllItems, which gate that request. Tapping play builds an ExoPlayer over an
 * HLS source; onStop releases it and saves the position, and onStart rebuilds it. A
 * DownloadManager enqueue stores downloadID, which the registered receiver matches before it swaps
 * the download icon.
 */
package com.norrevik.zabanyad.ui.media.video.detail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityVideoDetailsBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment
import com.norrevik.zabanyad.ui.media.video.detail.comment.Comments
import com.norrevik.zabanyad.ui.media.video.detail.comment.CommentsAdapter
import com.norrevik.zabanyad.util.GeneralFunctions
import com.norrevik.zabanyad.view.OnSingleClickListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Assertions

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The activity is its own Player.Listener: play registers it, so onPlaybackStateChanged gets the
 * player's state changes.
 */
class VideoDetailsActivity : BaseActivity(), Player.Listener {

    private lateinit var binding: ActivityVideoDetailsBinding
    /**
     * Created on first access in onCreate; the ViewModelProvider keeps the same ViewModel and its
     * LiveData across activity recreation.
     */
    private val viewModel: VideoDetailsViewModel by lazy {
        ViewModelProvider(this)[VideoDetailsViewModel::class.java]
    }

    /**
     * Only setData sets this. It is true when the url contains "http", is not "locked" and the
     * video is not locked. It gates play, downloadVideo and the replay in onStart.
     */
    private var isDownloadable = false
    private var exoplayer: ExoPlayer? = null
    private var hlsMediaSource: HlsMediaSource? = null
    private var mediaItem: MediaItem? = null
    private var mVideo: Video? = null
    private lateinit var fullscreenButton: ImageView
    private var isFullScreen: Boolean = false

    /**
     * Id returned by DownloadManager.enqueue; onDownloadComplete compares each finished download's
     * id with it.
     */
    private var downloadID: Long = -1
    /**
     * releasePlayer saves the position here and play seeks to it, so a rebuilt player resumes
     * where the old one stopped.
     */
    private var playbackPosition: Long = 0
    private val mp4Url = "https://html5demos.com/assets/dizzy.mp4"

    private val dashUrl =
        "https://storage.googleapis.com/wvmedia/clear/vp9/tears/tears_uhd.mpd"

    private val urlList = listOf(
        Pair(mp4Url, "default"),
        Pair(dashUrl, "dash")
    )

    private var commentsDialog: Dialog? = null
    private var commentsAdapter: CommentsAdapter? = null
    /**
     * The scroll-to-bottom load runs only while both mIsLoading and loadedAllItems are false; the
     * adapter callbacks below set them.
     */
    private var mIsLoading = false
    /**
     * Next comment offset, taken from the adapter's onLoadMore and passed to getCommentsFromOffset
     * when the page bottom is reached.
     */
    private var mOffset: Int  = 0
    private var loadedAllItems = false
    private var mReportMenuDialogFragment: ReportMenuDialogFragment? = null

    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSource.Factory(this)
    }
    private var mViewDownloadBtn: View? = null
    /**
     * Registered as a field because registerForActivityResult must run before the activity is
     * started. The result is ignored, so after granting, the user taps the size text again to
     * download.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }


    @SuppressLint("SetTextI18n", "FragmentLiveDataObserve")
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Shown by getCommentsFromOffset and dismissed by mObserver; it is not cancelable, so it
        // stays up until a comments page arrives.
        commentsDialog = GeneralFunctions.getLoadingDialog(this)
        commentsDialog?.setCancelable(false)

        // Unregistered in onDestroy, so the receiver lives exactly as long as the activity.
        registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        if (intent != null) {
            mVideo = intent.getParcelableExtra<Video>(KEY_VIDEO)
            if (mVideo != null) {
                // Draws the intent's copy first so the page is not empty while the fresh details
                // load; the observer below draws the server copy over it.
                setData(mVideo)
                viewModel.getVideoDetails(mVideo!!.id)
            }
        }

        viewModel.mutableLiveDataVideo.observe(this) { videoResponse: VideoResponse ->
            mVideo = videoResponse.video
            setData(mVideo)
        }

        binding.nestedscrollview.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                // on scroll change we are checking when users scroll as bottom.
                if (scrollY > oldScrollY) {
                    Log.i(TAG, "nestedscrollview Scroll DOWN")
                }
                if (scrollY < oldScrollY) {
                    Log.i(TAG, "nestedscrollview Scroll UP")
                }

                if (scrollY == 0) {
                    Log.i(TAG, "nestedscrollview TOP SCROLL")
                }

                // Bottom is reached when scrollY equals the child's height minus the viewport
                // height; for example, a 3000px child in a 1200px viewport is at the bottom at
                // scrollY 1800. Only exact equality counts.
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    Log.i(TAG, "nestedscrollview BOTTOM SCROLL")

                    // Stops repeated bottom-scroll events from firing duplicate requests while a
                    // page is pending or after the last page.
                    if (!mIsLoading && !loadedAllItems) {
                        getCommentsFromOffset(mOffset)
                    }
                }
            })

        // The adapter is created before the observer and the first request, so the first page
        // (offset 0) has somewhere to go.
        setUpCommentsRecyclerView()
        viewModel.mutableLiveDataComments
            .observe(this, mObserver)
        getCommentsFromOffset(0)

        binding.btnPlay.setOnClickListener {
            // Plays only an unlocked video with a url. Hiding the thumbnail here is also the
            // signal onStart checks to rebuild the player.
            if (isDownloadable) {
                mVideo?.url?.let { it1 ->
                    play(it1)

                    binding.btnPlay.visibility = View.INVISIBLE
                    binding.imgVideo.visibility = View.INVISIBLE
                }
            }

        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        // Local count shared with the like observer below; it starts at 0 and is set only after a
        // successful like.
        var likes = 0L
        binding.txtLikes.setOnClickListener(OnSingleClickListener.wrap {
            showLoading()
            viewModel.sendLike(mVideo?.id)
        })
        viewModel.mutableLiveDataLike.observe(this) {
                dismissLoading()

                // Worked example: with video.likes = 5, a true result shows 6 and stores likes =
                // 6; a later false result shows 5. A false result before any true result leaves
                // the text alone, because likes is still 0.
                if (it) {
                    binding.txtLikes.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_icon_liked,
                        0,
                        0,
                        0
                    )
                    mVideo?.let { video ->
                        likes = video.likes + 1L
                        binding.txtLikes.text = likes.toString()
                    }

                } else {
                    binding.txtLikes.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_icon_like,
                        0,
                        0,
                        0
                    )
                    mVideo?.likes?.let {
                        if (likes > 0)
                            binding.txtLikes.text = (likes - 1).toString()
                    }

                }
            }

        binding.edtComment.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.edtComment.hint = ""
            } else {
                binding.edtComment.hint = getString(R.string.video_details_comment_hint)
            }
        }

        binding.btnPostComment.setOnClickListener(OnSingleClickListener.wrap {
            val comment: String = binding.edtComment.text.toString().trim()
            // Text that is blank after trimming sends nothing. A success result only shows the
            // approval toast; no comment is added to the list here.
            if (comment.isNotEmpty()) {
                showLoading()
                viewModel.sendComment(mVideo?.id, comment)
            }
        })
        viewModel.mutableLiveDataComment.observe(this) { success ->
                    dismissLoading()
                    if (success)
                        Toast.makeText(
                            this,
                            getString(R.string.comment_approval_msg),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    else
                        Toast.makeText(
                            this,
                            getString(R.string.server_error_msg),
                            Toast.LENGTH_LONG
                        )
                            .show()
                }

        binding.btnSave.setOnClickListener(OnSingleClickListener.wrap {
            showLoading()
            viewModel.bookmark(mVideo?.id)
        })
        // The observer sets the bookmark icon from the server's result, not from the icon's
        // previous state.
        viewModel.mutableLiveDataBookmark.observe(this) {
                dismissLoading()

                if (it) {
                    binding.btnSave.setImageResource(R.drawable.icon_bookmark_active)
                } else {
                    binding.btnSave.setImageResource(R.drawable.ic_icon_bookmark)
                }
            }

        // If building or starting the share chooser throws, the error is logged instead of
        // crashing the activity.
        binding.btnShare.setOnClickListener {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing Video")
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    mVideo?.title + getString(R.string.video_share_text)
                )
                startActivity(Intent.createChooser(sharingIntent, "Share Video"))
            } catch (e: Exception) {
                Log.e(TAG, "share error: ", e)
            }
        }

        // The fullscreen icon lives inside the player view's controller layout, so it is looked up
        // through exoplayerView.
        fullscreenButton = binding.exoplayerView.findViewById(R.id.exo_fullscreen_icon)
        fullscreenButton.setOnClickListener {
            // isFullScreen picks the direction; each of exitFullScreen and makeFullScreen flips
            // the flag itself.
            if (isFullScreen) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                exitFullScreen()
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                makeFullScreen()
            }
        }

        binding.txtSize.setOnClickListener {
            // Downloads only with WRITE_EXTERNAL_STORAGE granted; otherwise it asks for the
            // permission and the tap does nothing more.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                mViewDownloadBtn = it
                downloadVideo()
            } else {
                requestPermissionLauncher.launch(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        val moreIv = findViewById<ImageView>(R.id.btn_more)
        moreIv.setOnClickListener {
            // The report dialog is built only when the video id is known; with no video the tap
            // does nothing.
            mReportMenuDialogFragment = mVideo?.id?.let { videoId ->
                ReportMenuDialogFragment.newInstance(
                    7,
                    videoId.toInt(),
                    mVideo?.title
                )
            }
            if (mReportMenuDialogFragment != null) {
                mReportMenuDialogFragment!!.isCancelable = true
                // The isAdded check stops a second tap from showing the same fragment twice.
                if (!mReportMenuDialogFragment!!.isAdded) {
                    mReportMenuDialogFragment!!.show(supportFragmentManager, ReportMenuDialogFragment.TAG)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes a report dialog that is still showing when the user comes back to this screen.
        if (mReportMenuDialogFragment != null && mReportMenuDialogFragment!!.isAdded) {
            mReportMenuDialogFragment!!.dismiss()
        }
    }

    private fun downloadVideo() {
        // The request saves into the public Downloads folder under the video title as the file
        // name, with a visible notification, and keeps the returned id for the completion
        // receiver.
        if (isDownloadable) {
            val video = mVideo?.url
            val title = mVideo?.title
            val request = DownloadManager.Request(Uri.parse(video))
            request.setDescription("ویدئو در حال دانلود است")

            val appName = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
            request.setTitle(title)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            val extension = MimeTypeMap.getFileExtensionFromUrl(video)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                title
            )
            val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadID = manager.enqueue(request)

        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onDestroy() {
        super.onDestroy()
        // releasePlayer does nothing if onStop already released the player; the receiver
        // registered in onCreate is removed here.
        releasePlayer()
        unregisterReceiver(onDownloadComplete)
    }

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // ACTION_DOWNLOAD_COMPLETE is sent for downloads other than this one, so only a
            // matching id changes the icon.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadID == id) {
                binding.txtSize.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_download_done,
                    0,
                    0,
                    0
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            makeFullScreen()
        }
    }

    /**
     * Restores the normal layout: system bars, action bar, toolbar and details come back.
     */
    private fun exitFullScreen() {
        fullscreenButton.setImageDrawable(
            ContextCompat.getDrawable(
                this@VideoDetailsActivity,
                R.drawable.ic_fullscreen
            )
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        if (supportActionBar != null) {
            supportActionBar!!.show()
        }
        val params = binding.holderVideo.layoutParams as ConstraintLayout.LayoutParams
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        // Height 0 is match-constraints in ConstraintLayout, so the bottom constraint set below
        // (to img_video's bottom) decides the holder's height.
        params.height = 0

        binding.toolbar.visibility = View.VISIBLE
        binding.holderDetails.visibility = View.VISIBLE
        isFullScreen = false
        // The constraints are cloned from the root, edited and applied back, because the holder's
        // bottom must be reconnected after makeFullScreen cleared it.
        val cs = ConstraintSet()
        cs.clone(binding.root)
        cs.connect(R.id.holder_video, ConstraintSet.BOTTOM, R.id.img_video, ConstraintSet.BOTTOM, 0)
        cs.applyTo(binding.root)


        binding.holderVideo.setLayoutParams(params)
    }

    private fun makeFullScreen() {
        fullscreenButton.setImageDrawable(
            ContextCompat.getDrawable(
                this@VideoDetailsActivity,
                R.drawable.ic_fullscreen_exit
            )
        )
        // Hides the navigation and status bars; IMMERSIVE_STICKY lets a swipe show them briefly
        // without leaving this mode.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        val params = binding.holderVideo.layoutParams as ConstraintLayout.LayoutParams
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT

        binding.toolbar.visibility = View.GONE
        binding.holderDetails.visibility = View.GONE
        isFullScreen = true

        //fullScreen
        val cs = ConstraintSet()
        cs.clone(binding.root)
        // The bottom constraint is cleared so MATCH_PARENT height can fill the screen instead of
        // stopping at the thumbnail.
        cs.clear(R.id.holder_video, ConstraintSet.BOTTOM)
        cs.applyTo(binding.root)



        binding.holderVideo.setLayoutParams(params)

    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun setData(video: Video?) {
        // A null video changes nothing.
        video?.let {
            binding.txtTitleToolbar.ellipsize = TextUtils.TruncateAt.MARQUEE

            binding.txtTitle.text = it.title

            if (video.description != null) {
                binding.txtDesc.text = Html.fromHtml(video.description)
            }
            binding.txtViews.text = "${it.views} بازدید"
            binding.txtDate.text = it.date
            binding.txtLikes.text = it.likes.toString()
            binding.txtSize.text = it.sizeText

            it.url?.let { videoUrl ->
                if ((videoUrl.contains("http") || videoUrl.contains("https")) && videoUrl != "locked" && !(it.isLocked)) {
                    isDownloadable = true
                    binding.imgLock.visibility = View.INVISIBLE
                    binding.imgLockShadow.visibility = View.INVISIBLE
                } else {
                    isDownloadable = false
                    binding.imgLock.visibility = View.VISIBLE
                    binding.imgLockShadow.visibility = View.VISIBLE
                    binding.btnPlay.visibility = View.INVISIBLE
                }
            }

            GeneralFunctions.loadImageByURL(
                this,
                it.thumbnailUrl,
                binding.imgVideo,
                R.drawable.placeholder
            )

            if (it.isLiked) {
                binding.txtLikes.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_icon_liked,
                    0,
                    0,
                    0
                )
            } else {
                binding.txtLikes.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_icon_like,
                    0,
                    0,
                    0
                )
            }

            if (it.isBookmarked) {
                binding.btnSave.setImageResource(R.drawable.icon_bookmark_active)
            } else {
                binding.btnSave.setImageResource(R.drawable.ic_icon_bookmark)
            }
            // Replaces the raw date set above, so formattedDate is what the page shows.
            binding.txtDate.text = video.formattedDate
        }
    }

    private fun setUpCommentsRecyclerView() {
        val rcv = binding.rcv
        rcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, the outer NestedScrollView scrolls the whole page. Its scroll
        // listener is what triggers comment paging.
        rcv.isNestedScrollingEnabled = false
        commentsAdapter = CommentsAdapter()
        commentsAdapter?.setOnWantToSeeMoreCallback(mOnWantToSeeMoreCallback)
        rcv.adapter = commentsAdapter
    }

    private val mOnWantToSeeMoreCallback: CommentsAdapter.OnWantToSeeMoreCallback =
        object : CommentsAdapter.OnWantToSeeMoreCallback {
            // Re-opens paging at the offset the adapter reports, so the next bottom scroll
            // requests that page.
            override fun onLoadMore(offset: Int) {
                Log.d("VideoDetailsActivity", "onLoadMore Comments offset: $offset")
                binding.txtLoadingMore.visibility = View.VISIBLE
                binding.txtLoadingMore.text = getString(R.string.video_detail_comments_load_more_txt)
                mIsLoading = false
                loadedAllItems = false
                mOffset = offset
            }

            override fun onAllItemsLoaded() {
                Log.d("VideoDetailsActivity", "onAllCommentsLoaded")
                binding.txtLoadingMore.visibility = View.VISIBLE
                binding.txtLoadingMore.text =
                    getString(R.string.video_detail_comments_all_items_loaded)
                // Both flags true stop all further bottom-scroll loads.
                mIsLoading = true
                loadedAllItems = true
            }

            override fun onNoItemFound() {
                Log.d("VideoDetailsActivity", "onNoCommentFound")
                binding.txtLoadingMore.visibility = View.VISIBLE
                binding.txtLoadingMore.text =
                    getString(R.string.video_detail_comments_no_items_found)
                // mIsLoading true blocks further loads, but loadedAllItems stays false, so the
                // all-loaded text is not shown.
                mIsLoading = true
                loadedAllItems = false
            }
        }

    /**
     * Runs for each comments response. It closes the loading dialog, shows the total and gives the
     * page and total to the adapter, whose pagination calls the callbacks above.
     */
    private val mObserver = Observer { commentsResponse: Comments ->
        commentsDialog?.dismiss()
        val totalCount: Int = commentsResponse.totalCount
        binding.txtCommentsCount.text = totalCount.toString()
        commentsAdapter?.setDataWithPagination(commentsResponse.comments, totalCount)
    }

    private fun play(url: String) {

        // Each call builds a new player over an HLS source with an HTTP data source, whatever the
        // url's format. Chunkless preparation lets it prepare from the playlist without fetching
        // media chunks first.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        mediaItem = MediaItem.fromUri(url)
        val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(MediaItem.fromUri(url))

        exoplayer = ExoPlayer.Builder(this)
            .build()
            .also { exoPlayer ->
                exoPlayer.setMediaSource(mediaSource)
            }

        exoplayer?.prepare()


        binding.exoplayerView.player = exoplayer


        // Seeks to the saved position so a player rebuilt after onStop continues from where the
        // old one stopped.
        exoplayer?.seekTo(playbackPosition)
        exoplayer?.playWhenReady = true
        // The listener is added after prepare; onPlaybackStateChanged dereferences exoplayer,
        // which is set at this point.
        exoplayer?.addListener(this)
        exoplayer?.play()
    }

    override fun onStart() {
        super.onStart()
        // Rebuilds the player released in onStop if playback had been started.
        if (exoplayer == null && isDownloadable && binding.imgVideo.visibility == View.INVISIBLE) {
            mVideo?.url?.let { play(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * The position is read before release, because a released player can't be queried. Setting
     * exoplayer to null lets onStart see that a rebuild is needed.
     */
    private fun releasePlayer() {
        if (exoplayer != null) {
            playbackPosition = exoplayer!!.currentPosition
            exoplayer!!.release()
            exoplayer = null
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // The screen stays on while the player is buffering or ready and set to play. Pausing
        // (playWhenReady false) or idle/ended lets it sleep.
        binding.exoplayerView.keepScreenOn =
            !(state == Player.STATE_IDLE || state == Player.STATE_ENDED) && exoplayer!!.playWhenReady
        // The progress bar shows while buffering and hides once ready; other states leave it as it
        // is.
        when (state) {
            Player.STATE_BUFFERING -> {
                Log.i(TAG, "EventListenerState Playback buffering")
                binding.progressBar.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                Log.i(TAG, "EventListenerState Playback State Ready!")
                binding.progressBar.visibility = View.INVISIBLE
            }
            Player.STATE_ENDED -> Log.i(TAG, "EventListenerState Playback ended!")
        }
    }

    @StringRes
    private fun getDownloadUnsupportedStringId(): Int {
        val playbackProperties: MediaItem.LocalConfiguration =
            Assertions.checkNotNull(mediaItem?.localConfiguration)
        val scheme = playbackProperties.uri.scheme
        return when {
            playbackProperties.adsConfiguration != null -> {
                R.string.download_ads_unsupported
            }
            "http" != scheme && "https" != scheme -> {
                R.string.download_scheme_unsupported
            }
            else -> {
                0
            }
        }
    }

    private fun isNonNullAndChecked(menuItem: MenuItem?): Boolean {
        return menuItem != null && menuItem.isChecked
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.download_chooser_menu, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    private fun getCommentsFromOffset(offset: Int) {
        // Shows the blocking dialog before the request; mObserver dismisses it when the page
        // arrives.
        commentsDialog?.show()
        viewModel.getComments(mVideo?.id, offset)
    }

    private fun epsilonCheck(num: Int, controlNum: Int, epsilon: Int): Boolean {
        return num > controlNum - epsilon && num < controlNum + epsilon
    }


    companion object {
        private const val TAG = "VideoDetailsActivity"
        /**
         * The same key is written by getIntent and read in onCreate.
         */
        private const val KEY_VIDEO = "video"

        @JvmStatic
        fun getIntent(context: Context?, video: Video?) =
            Intent(context, VideoDetailsActivity::class.java).apply {
                putExtra(KEY_VIDEO, video)
            }
    }
}
