/*
 * Binds an audio episode item to an ExoPlayer. When the item is flagged as playing, a new player
 * is built for the resolved track URL and attached to the controller layout; otherwise the current
 * player is released. The position saved at release is used to seek the next player, and each new
 * player is passed to the listener's onInit once play is requested.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralAudioBinding
import com.norrevik.zabanyad.ui.lesson.speaking.OnReleasePlayerListener
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class EpisodeItemAudioViewHolder(private val binding: ItemEpisodeNeutralAudioBinding) : RecyclerView.ViewHolder(binding.root) {

    private var exoplayer: ExoPlayer? = null
    /**
     * This is written by releasePlayer and read by play's seekTo. A re-bound item resumes where
     * its last player stopped; the first play starts at 0.
     */
    private var playbackPosition = 0L
    private var mOnReleasePlayerListener: OnReleasePlayerListener? = null

    fun setOnReleasePlayerListener(onReleasePlayerListener: OnReleasePlayerListener) {
        mOnReleasePlayerListener = onReleasePlayerListener
    }

    fun bind(item: EpisodeItem) {
        item.apply {
            if (isPlaying) {
                val audioTrackUrl = GeneralFunctions.getAudioTrackUrl(audioUrl)
                play(audioTrackUrl)
            } else {
                releasePlayer()
            }
        }
    }

    private fun play(url: String) {
        // Releasing first saves the old player's position into playbackPosition before seekTo
        // below reads it.
        releasePlayer()
        exoplayer = ExoPlayer.Builder(itemView.context).build()

        // The media source comes from the hosting activity, so this holder needs a context that is
        // an EpisodeActivity.
        val activity = itemView.context as EpisodeActivity
        val mediaSource = activity.getAudioMediaSource(Uri.parse(url))
        exoplayer?.let { exoPlayer ->
            mediaSource?.let {
                exoPlayer.setMediaSource(it)
            }
        }
        exoplayer?.prepare()

        binding.layoutControllers.player = exoplayer
        exoplayer?.seekTo(playbackPosition)
        exoplayer?.playWhenReady = false
        exoplayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Stopping at STATE_ENDED moves the player from ended to idle.
                if (playbackState == Player.STATE_ENDED) {
                    exoplayer?.stop()
                }
            }
        })
        exoplayer?.play()
        // The new player goes to the listener only after play; nothing is sent if no listener is
        // set.
        mOnReleasePlayerListener?.onInit(exoplayer)
    }

    private fun releasePlayer() {
        exoplayer?.let {
            // The position is read before release so the next play can seek to it.
            playbackPosition = it.currentPosition

            exoplayer?.release()
        }
    }
}
