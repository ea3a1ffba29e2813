/*
 * Shows a video row in the episode list and owns at most one ExoPlayer for it at a time. bind
 * shows a play button over a still image only when the item is the one playing, and a tap calls
 * play. play builds a fresh player, gives it the media source that the hosting EpisodeActivity
 * builds from the video track URL, resumes from the saved position and passes the player to the
 * release listener. When the item is bound as not playing, releasePlayer frees the player and
 * keeps its position for the next play.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralVideoBinding
import com.norrevik.zabanyad.ui.lesson.speaking.OnReleasePlayerListener
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class EpisodeItemVideoViewHolder(private val binding: ItemEpisodeNeutralVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var exoplayer: ExoPlayer? = null
    /**
     * Position in milliseconds, stored by releasePlayer and used by play's seekTo, so a
     * tapped-again video resumes where its last player was released; starts at 0.
     */
    private var playbackPosition: Long = 0
    /**
     * Receives each new player through onInit, so its owner can pause or release a player this
     * holder created.
     */
    private var mOnReleasePlayerListener: OnReleasePlayerListener? = null

    fun setOnReleasePlayerListener(onReleasePlayerListener: OnReleasePlayerListener) {
        mOnReleasePlayerListener = onReleasePlayerListener
    }

    fun bind(item: EpisodeItem) {
        if (item.isPlaying) {
            binding.btnPlay.visibility = View.VISIBLE
            binding.imgVideo.visibility = View.VISIBLE
            // Each tap builds a new player; the button and still image go invisible so the player
            // view beneath them shows.
            binding.btnPlay.setOnClickListener {
                play(item.videoUrl)
                binding.btnPlay.visibility = View.INVISIBLE
                binding.imgVideo.visibility = View.INVISIBLE
            }
        } else {
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        // The position is read before release so it carries into the next play call.
        if (exoplayer != null) {
            playbackPosition = exoplayer!!.currentPosition
            exoplayer!!.release()
            exoplayer = null
        }
    }

    private fun play(url: String) {
        releasePlayer()
        // The context must be an EpisodeActivity, or the cast throws; if it returns no source, the
        // player is still prepared, with no media set.
        exoplayer = ExoPlayer.Builder(itemView.context).build()
        (itemView.context as EpisodeActivity).getAudioMediaSource(
            Uri.parse(
                GeneralFunctions.getVideoTrackUrl(
                    url
                )
            )
        )?.also { exoplayer!!.setMediaSource(it) }
        exoplayer!!.prepare()
        binding.exoplayerView.player = exoplayer
        exoplayer!!.seekTo(playbackPosition)
        exoplayer!!.playWhenReady = true
        // Buffering shows the progress bar and ready hides it; at the end the player is only
        // stopped, not released, so it stays attached to the view.
        exoplayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    ExoPlayer.STATE_BUFFERING -> binding.progressBar.visibility = View.VISIBLE
                    ExoPlayer.STATE_READY -> binding.progressBar.visibility = View.INVISIBLE
                    ExoPlayer.STATE_ENDED -> exoplayer?.stop()
                }
            }
        })
        exoplayer!!.play()
        if (mOnReleasePlayerListener != null) {
            mOnReleasePlayerListener?.onInit(exoplayer)
        }
    }
}
