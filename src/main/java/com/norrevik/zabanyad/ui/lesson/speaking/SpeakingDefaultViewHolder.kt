/*
 * Shows one spoken line of the lesson and plays that line's voice URL through an ExoPlayer owned
 * by this holder. bind decides the mode and, for rows that are not muted, starts playback at once.
 * A tap on the content then toggles between stopping and replaying. When playback ends, fails or
 * is stopped by a tap, the player is released and onNextAutomatically asks the action listener to
 * advance. Each new player is also handed to the release listener through onInit, so the owner can
 * release it from outside.
 */
package com.norrevik.zabanyad.ui.lesson.speaking

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemSpeakingBinding
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

class SpeakingDefaultViewHolder(private val binding: ItemSpeakingBinding) : RecyclerView.ViewHolder(binding.root) {
   private var mSpeakingItem : SpeakingItem? = null
   private var mOnReleasePlayerListener : OnReleasePlayerListener? = null

   /**
    * Stays null while the item's extra descriptions are gone, which also suppresses onStartDefault
    * and every advance callback for that row.
    */
   private var mOnSpeakingItemActionListener : OnSpeakingItemActionListener? = null
   /**
    * The holder keeps at most one player: playVoice releases the old one before initialExoPlayer
    * builds the next, and releasePlayer nulls it.
    */
   private var mExoPlayer : ExoPlayer? = null

    fun bind(item: SpeakingItem, onSpeakingItemActionListener: OnSpeakingItemActionListener, onReleasePlayerListener: OnReleasePlayerListener) {
        mOnReleasePlayerListener = onReleasePlayerListener

        mSpeakingItem = item
        binding.txtContent.text = item.rawText.trim()

        // With extra descriptions gone the row is inert: no hint, no listener and no audio, and
        // the tap handler below does nothing for it.
        if (mSpeakingItem!!.isExtraDescriptionsGone){
            binding.txtExtra.visibility = View.GONE
            mOnSpeakingItemActionListener = null
            releasePlayer()
        } else {
            mOnSpeakingItemActionListener = onSpeakingItemActionListener
            binding.txtExtra.visibility = View.VISIBLE
            binding.txtExtra.text = itemView.context.getString(R.string.speaking_listen_hint)

            playVoice(item)

        }

        // Only the playing branch leaves a listener set, so only those rows report onStartDefault.
        if (mOnSpeakingItemActionListener!=null && mOnSpeakingItemActionListener!=null)
            mOnSpeakingItemActionListener!!.onStartDefault(item)


        binding.holderContent.setOnClickListener {
            if (!item.isExtraDescriptionsGone){
                // A playing item is stopped and the listener asked to advance; a stopped one
                // replays from a freshly built player.
                item.isPlayingVoice = if (item.isPlayingVoice){
                     releasePlayer()
                    mSpeakingItem?.let {
                        if (mOnSpeakingItemActionListener!=null && mOnSpeakingItemActionListener!=null)
                            mOnSpeakingItemActionListener!!.onNextAutomatically(it)
                    }
                    false
                } else {
                    playVoice(item)
                    true
                }
            }
        }

        // The drawable handed to loadImageByURL is avatar1 when sex is "f" and avatar2 otherwise,
        // including when person is null.
        var defaultImageID = R.drawable.avatar2
        if (item.person?.sex == "f"){
            defaultImageID = R.drawable.avatar1
        }
        GeneralFunctions.loadImageByURL(itemView.context, GeneralFunctions.getCharacterImageUrl(item.person.avatarUrl),binding.imgPerson, defaultImageID)

    }

    private fun playVoice(speakingItem: SpeakingItem) {
        binding.btnPlay.setImageResource(R.drawable.ic_speaking_play)
        // The icon and flag change even when voiceUrl is null, in which case no player is built.
        mSpeakingItem?.isPlayingVoice = true

        speakingItem.voiceUrl?.let {
            if (mExoPlayer != null) {
                // The old player is released directly rather than through releasePlayer, so the
                // play icon set above stays.
                mExoPlayer!!.release()
                mExoPlayer = null
            }
            val uri = Uri.parse(it)
            initialExoPlayer(uri)

        }

    }

    private fun initialExoPlayer(uri: Uri) {
        val builder = ExoPlayer.Builder(itemView.context)
        mExoPlayer = builder.build()
        mExoPlayer!!.addListener(object : Player.Listener {
            // On error, the player is released and the listener is told to move on.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                if (mExoPlayer != null) {
                    releasePlayer()
                    mSpeakingItem?.let {
                        mOnSpeakingItemActionListener?.onNextAutomatically(it)
                    }
                }
            }
        })
        // When the clip ends, the hint is hidden as well before the listener is asked to advance.
        mExoPlayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    releasePlayer()
                    binding.txtExtra.visibility = View.GONE
                    mSpeakingItem?.let {
                        if (mOnSpeakingItemActionListener!=null && mOnSpeakingItemActionListener!=null)
                            mOnSpeakingItemActionListener!!.onNextAutomatically(it)
                    }
                }
            }
        })
        mExoPlayer!!.playWhenReady = true
        // The holder's context must be a SpeakingActivity, or this cast throws. A null source
        // still reaches prepare and play, with nothing to play.
        val audioMediaSource: MediaSource? = (itemView.context as SpeakingActivity).getAudioMediaSource(uri)
        if (audioMediaSource != null) {
            mExoPlayer!!.setMediaSource(audioMediaSource)
        }
        mExoPlayer!!.prepare()

        mExoPlayer!!.play()
        // Gives the owner a reference to this player, so it can be released from outside the
        // holder.
        mOnReleasePlayerListener?.onInit(mExoPlayer)

    }

    /**
     * Repeat calls only reset the icon and flag, because the player is nulled after its release.
     */
    fun releasePlayer() {
        if (mExoPlayer != null) {
            mExoPlayer!!.release()
            mExoPlayer = null
        }
        binding.btnPlay.setImageResource(R.drawable.ic_speaking_stop)
        mSpeakingItem?.isPlayingVoice = false
    }

}
