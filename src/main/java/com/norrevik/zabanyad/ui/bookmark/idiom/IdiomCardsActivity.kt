/*
 * Shows the idiom cards passed in the launch intent as a horizontal list and scrolls to the chosen
 * card. Each card can play its voice clip or toggle its bookmark. The adapter calls back into
 * bookmarkClicked and playSound. bookmarkClicked saves the card position, its previous bookmark
 * state and its button in fields, then asks the view model to add or remove the bookmark. The
 * observer set up in init reads those fields to update the card when the result arrives. Only one
 * audio player exists at a time; it is released on stop, on destroy and before each new clip.
 */
package com.norrevik.zabanyad.ui.bookmark.idiom

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.db.entity.LessonPart
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.lesson.LessonDetailsViewModel
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class IdiomCardsActivity : BaseActivity(), IdiomCardsAdapter.onClick {

    private lateinit var context: Context
    private var searchTerm: String? = null

    private var simpleExoPlayer: SimpleExoPlayer? = null
    private var mIdiomList: ArrayList<Idiom>? = null
    private var recyclerView: RecyclerView? = null
    private var adapterIdiom: IdiomCardsAdapter? = null
    /**
     * Position of the card to show first, read from EXTRA_INDEX with a default of 0.
     */
    private var index: Int? = null

    /**
     * isFavourite, idiomPosition and bookmarkImageButton hold the state of the last tapped card:
     * bookmarkClicked writes them and the bookmark observer reads them.
     */
    private var isFavourite = false
    private var viewModel: LessonDetailsViewModel? = null
    private var idiomPosition = 0
    private var bookmarkImageButton: ImageButton? = null
    private var dialogLoading: Dialog? = null
    private var lessonItemData: LessonPart? = null
    private var searchTermPos = -1
    private var playerView: PlayerView? = null
    /**
     * Clip source, set by playSound just before initializeExoPlayer reads it.
     */
    private var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_idiom_cards)
        context = this

        val btnBack: ImageView = findViewById(R.id.btn_back)

        btnBack.setOnClickListener { onBackPressed() }

        init()

    }

    private fun init() {
        dialogLoading = GeneralFunctions.getLoadingDialog(context)
        // Not cancelable, so the dialog blocks further taps until the observer dismisses it, and
        // the saved card fields cannot be overwritten while a request is pending.
        dialogLoading?.setCancelable(false)
        viewModel = ViewModelProvider(this).get(LessonDetailsViewModel::class.java)

        // Card list that both the adapter and playSound index into.
        mIdiomList = intent.getParcelableArrayListExtra(EXTRA_CARDS)

        index = intent.getIntExtra(EXTRA_INDEX, 0)

        playerView = findViewById(R.id.player_exo_idiom)
        recyclerView = findViewById(R.id.idiom_recyclerview)

        getDataFromDataBase()

        // isFavourite is the card's state before the tap. So on success, true means a removal went
        // through and false means an addition did. Example: tapping the bookmarked card at
        // position 3 sends a delete; a true reply calls updateIdioms(3, false) and shows the plain
        // icon. A false reply only shows the error toast and leaves the card as it was.
        viewModel!!.getIdiomIsBookmarked().observe(this,
                { isBookmarked: Boolean ->
                    dialogLoading?.dismiss()
                    if (!isBookmarked) {
                        Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show()
                    } else {
                        if (isFavourite) {
                            adapterIdiom!!.updateIdioms(idiomPosition, false)
                            bookmarkImageButton!!.setImageResource(R.drawable.ic_icon_bookmark)
                            adapterIdiom!!.notifyDataSetChanged()
                        } else {
                            adapterIdiom!!.updateIdioms(idiomPosition, true)
                            adapterIdiom!!.notifyDataSetChanged()
                            bookmarkImageButton!!.setImageResource(R.drawable.icon_bookmark_active)
                        }
                    }
                })
    }


    private fun getDataFromDataBase() {
        adapterIdiom = IdiomCardsAdapter(mIdiomList, this)
        recyclerView!!.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView!!.adapter = adapterIdiom
        // Scroll to the selected card once the list has been laid out
        Handler().postDelayed({
            if (index != null){
                // Index 0 is already the first visible card, so no scroll is needed.
                if(index != 0){
                    recyclerView?.scrollToPosition(index!!)
                }
            }

        }, 200)
    }


    private fun initializeExoPlayer() {
        // A fresh player is built on every call; playSound releases the previous one first.
        simpleExoPlayer = SimpleExoPlayer.Builder(context).build()
        playerView!!.controllerShowTimeoutMs = 0 //for disabling auto hide exoplayer controller
        playerView!!.player = simpleExoPlayer
        simpleExoPlayer!!.playWhenReady = true
        playerView!!.hideController()
        // The media source is built from the uri that playSound has just set.
        val audioSource = uri?.let { getAudioMediaSource(it) }
        simpleExoPlayer!!.setMediaSource(audioSource!!)
        simpleExoPlayer!!.prepare()
        simpleExoPlayer!!.play()
    }

    /**
     * The null check and the reset to null let onStop and then onDestroy both call this without
     * releasing twice.
     */
    private fun releaseAudioPlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer!!.stop()
            simpleExoPlayer!!.release()
            simpleExoPlayer = null
        }
    }

    override fun onDestroy() {
        releaseAudioPlayer()
        super.onDestroy()
    }

    override fun onStop() {
        releaseAudioPlayer()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    fun onClick(v: View) {
        when (v.id) {

        }
    }

    /**
     * isFavourite is the card's current state: true sends a delete and false sends an add. When
     * offline, only the error toast shows, with no request and no dialog, so the observer does not
     * fire for this tap.
     */
    override fun bookmarkClicked(idiomId: Int, isFavourite: Boolean, imageButton: ImageButton?, idiomPosition: Int) {
        this.idiomPosition = idiomPosition
        this.isFavourite = isFavourite
        bookmarkImageButton = imageButton
        if (isFavourite) {
            if (GeneralFunctions.isOnline(context)) {
                dialogLoading!!.show()
                viewModel!!.deleteIdiomBookmark(idiomId)
            } else {
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show()
            }
        } else {
            if (GeneralFunctions.isOnline(context)) {
                dialogLoading!!.show()
                viewModel!!.bookmarkIdiom(idiomId)
            } else {
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Stops any playing clip first, so tapping another card switches the audio; a card with no
     * voice just leaves playback stopped.
     */
    override fun playSound(soundPosition: Int) {
        releaseAudioPlayer()
        if (mIdiomList!![soundPosition].voice != null) {
            uri = Uri.parse(mIdiomList!![soundPosition].voice)
            initializeExoPlayer()
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context?, idiomList: ArrayList<Idiom>, index: Int): Intent {
            return Intent(context, IdiomCardsActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_CARDS, idiomList)
                putExtra(EXTRA_INDEX, index)
            }
        }
    }
}
