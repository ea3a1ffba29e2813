/*
 * Binds one speaking-practice item to a list row: the sentence, the speaker's avatar, a hint or
 * the scored result of a recording, and tap-to-play audio. On each bind the item's recording flag
 * flips, so one bind asks the listener to start recording and the next shows the result through
 * onResult. onResult calls showCorrectParts, which colours the matched words and leaves their
 * number in correctWordsCount; onResult reads that count right after to work out word accuracy. A
 * tap builds a new ExoPlayer, hands it to the release listener, and a second tap or a playback
 * error frees it through releasePlayer.
 */
package com.norrevik.zabanyad.ui.lesson.speaking

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemSpeakingUserBinding
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import java.util.Arrays
import java.util.Locale

class SpeakingUserViewHolder(private val binding: ItemSpeakingUserBinding) : RecyclerView.ViewHolder(binding.root) {

    //region listener
    private var mOnSpeakingItemActionListener: OnSpeakingItemActionListener? = null
    private var mOnReleasePlayerListener: OnReleasePlayerListener? = null
    //endregion listener

    private var mExoPlayer: ExoPlayer? = null
    private var mSpeakingItem: SpeakingItem? = null
    /**
     * Written only by showCorrectParts and by the branch of bind that hides the extras; onResult
     * reads it straight after calling showCorrectParts.
     */
    private var correctWordsCount = 0


    fun bind(
        item: SpeakingItem,
        onSpeakingItemActionListener: OnSpeakingItemActionListener,
        onReleasePlayerListener: OnReleasePlayerListener
    ) {
        mOnReleasePlayerListener = onReleasePlayerListener
        this.mSpeakingItem = item
        // mSpeakingItem is assigned first, so the playing flag that releasePlayer clears is the
        // new item's, and a player left over from the row's previous item is freed.
        releasePlayer()

        binding.txtContent.text = item.rawText.trim()
        binding.txtContent.setTextColor(ContextCompat.getColor(itemView.context, R.color.black2128))

        if (item.isExtraDescriptionsGone()) {
            correctWordsCount = 0
            mOnSpeakingItemActionListener = null
            binding.txtExtra.visibility = View.GONE
        } else {
            mOnSpeakingItemActionListener = onSpeakingItemActionListener
            binding.txtExtra.visibility = View.VISIBLE
            // The flag alternates across binds: a fresh item (false) is set to true and recording
            // starts; the next bind of the same item sees true, sets it back to false and shows
            // the result.
            if (item.isRecordingVoice()) {
                item.setRecordingVoice(false)
                // A missing score counts as 0, so that result lands in the low-score or
                // no-recording hint.
                onResult(item.getExtraResult(), item.score?.toFloat() ?: 0f)
            } else {
                item.setRecordingVoice(true)
                if (mOnSpeakingItemActionListener != null) mOnSpeakingItemActionListener?.onStartRecording(item)
                binding.txtExtra.text =
                    itemView.context.getString(R.string.speaking_speak_hint)
            }
        }

        // The playing state is kept on the item, not the holder, so a tap on a rebound row toggles
        // according to that item's flag.
        binding.holderContent.setOnClickListener {
            if (!item.isExtraDescriptionsGone()) {
                val flag: Boolean = if (item.isPlayingVoice()) {
                    //close
                    releasePlayer()
                    false
                } else {
                    binding.btnPlay.setImageResource(R.drawable.ic_speaking_play)
                    // With no voice URL no player is built, but the item is still marked as
                    // playing, so the next tap takes the release branch.
                    if (item.getVoiceUrl() != null) {
                        if (mExoPlayer != null) {
                            mExoPlayer!!.release()
                            mExoPlayer = null
                        }
                        val uri = Uri.parse(
                            item.getVoiceUrl()
                        )
                        initialExoPlayer(uri)
                    }
                    //play
                    true
                }
                item.setPlayingVoice(flag)
            }
        }

        // The chosen drawable is used directly when there is no person and otherwise passed with
        // the avatar URL to the image loader; only sex "f" selects avatar1.
        var resImg: Int = R.drawable.avatar2
        if (item.getPerson() != null && item.getPerson().getSex() != null) {
            if (item.getPerson().getSex().equals("f")) resImg = R.drawable.avatar1
        }
        if (item.getPerson() != null) {
            GeneralFunctions.loadImageByURL(
                itemView.context,
                GeneralFunctions.getCharacterImageUrl(item.getPerson().getAvatarUrl()),
                binding.imgPerson,
                resImg
            )
        } else {
            binding.imgPerson.setImageResource(resImg)
        }
    }


    /**
     * Needs the row's context to be a SpeakingActivity, because the cast throws otherwise. If
     * getAudioMediaSource returns null, the player is still prepared and played with no media set.
     */
    private fun initialExoPlayer(uri: Uri) {
        mExoPlayer = ExoPlayer.Builder(itemView.context).build()

        if (mExoPlayer != null) {
            mExoPlayer!!.addListener(object : Player.Listener {
                // On a playback error the player is released and the item stops playing.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    if (mExoPlayer != null) {
                        releasePlayer()
                    }
                }
            })
        }

        if (mExoPlayer != null) {
            mExoPlayer!!.setPlayWhenReady(true)
        }

        val speakingActivity: SpeakingActivity = itemView.context as SpeakingActivity
        val mediaSource = speakingActivity.getAudioMediaSource(uri)
        if (mediaSource != null) {
            if (mExoPlayer != null) {
                mExoPlayer!!.setMediaSource(mediaSource)
            }
        }
        if (mExoPlayer != null) {
            mExoPlayer!!.prepare()
        }
        if (mExoPlayer != null) {
            mExoPlayer!!.play()
        }
        // Passes the new player out so the owner can free it when the row does not.
        if (mOnReleasePlayerListener != null) mOnReleasePlayerListener?.onInit(mExoPlayer)
    }


    /**
     * Also runs when no player exists: it still sets the stop icon and clears the current item's
     * playing flag, so bind and the error listener can call it at any time.
     */
    fun releasePlayer() {
        if (mExoPlayer != null) {
            mExoPlayer!!.release()
            mExoPlayer = null
        }
        binding.btnPlay.setImageResource(R.drawable.ic_speaking_stop)
        if (mSpeakingItem != null) {
            mSpeakingItem?.setPlayingVoice(false)
        }
    }


    private fun onResult(text: String?, resultScore: Float) {
        Log.d("ShiteHappens", "text: $text score: $resultScore")
        // The score is treated as a fraction, and toInt truncates: 0.734 gives 73 and 0.499 gives
        // 49, which falls below the 50 cut-off.
        val roundScorePercent = (resultScore * 100).toInt()
        if (mSpeakingItem != null) mSpeakingItem?.setAccentAccuracyPercent(roundScorePercent)
        binding.txtExtra.visibility = View.VISIBLE
        // Word accuracy is reset first, so the low-score and no-recording cases store 0.
        if (mSpeakingItem != null) mSpeakingItem?.setWordAccuracyPercent(0)
        if (text != null && text != "") {
            if (roundScorePercent >= 50) {
                // The text is split on single spaces, so two spaces in a row produce an empty
                // "word".
                val spokenWords = text.trim().split(" ").toTypedArray()

                binding.txtContent.setText(
                    showCorrectParts(mSpeakingItem?.rawText?.trim(), Arrays.asList(*spokenWords)),
                    TextView.BufferType.SPANNABLE
                )
                // The denominator comes from the untrimmed raw text. For example, 3 matched out of
                // 4 words gives 0.75, so 75%.
                val allWords = mSpeakingItem?.rawText?.split(" ")?.toTypedArray()
                if (allWords != null) {
                    Log.d(
                        "ShiteHappens",
                        "correctWordsCount: $correctWordsCount allWordsCount: ${allWords.size}"
                    )
                    val wordPercentFloat =
                        (correctWordsCount.toFloat() / allWords.size.toFloat())
                    val wordPercent = (wordPercentFloat * 100f).toInt()
                    if (mSpeakingItem != null) mSpeakingItem?.setWordAccuracyPercent(wordPercent)
                    Log.d("ShiteHappens", "cross: $wordPercentFloat wordPercent: $wordPercent")
                    var resultStr = "$text | accent accuracy: $roundScorePercent%"
                    resultStr += " | words accuracy: $wordPercent%"
                    binding.txtExtra.text = resultStr
                    // Only a full match turns the whole sentence green, on top of the per-word
                    // spans.
                    if (wordPercent >= 100) {
                        binding.txtContent.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.app_light_green_color)
                        )
                    }
                }
            } else {
                binding.txtExtra.text =
                    itemView.context.getString(R.string.speaking_hint_low)
            }
        } else {
            binding.txtExtra.text =
                itemView.context.getString(R.string.speaking_hint_no_recording)
        }
        // The listener is nulled after reporting, so onFinishRecording fires once per bind that
        // set it.
        if (mOnSpeakingItemActionListener != null) {
            if (mOnSpeakingItemActionListener != null) {
                mOnSpeakingItemActionListener!!.onFinishRecording(mSpeakingItem)
            }
            mOnSpeakingItemActionListener = null
        }
    }


    /**
     * Colours the first unused occurrence of each spoken word in the sentence and counts the hits.
     * The spans are placed using indices from the lowercased copy; both replacements swap one
     * character for one, so those indices line up with the original text.
     */
    private fun showCorrectParts(text: String?, spokenWords: List<String>): SpannableStringBuilder {
        correctWordsCount = 0
        val matchedIndices = mutableSetOf<Int>()
        val spannable = SpannableStringBuilder(text)

        val lowercaseText = text?.lowercase(Locale.ROOT)?.trim()?.replace("’", "'")
            ?.replace("“", " ")


        for (strInterator in spokenWords.indices) {
            var spokenWord: String = spokenWords[strInterator].lowercase(Locale.ROOT)
                .trim()
                .replace("’", "'")
                .replace("“","")

            // Every word after the first gets a leading space, so it matches only where a space
            // comes before it, and that space is inside the coloured span. The first word can
            // match anywhere, even inside a word.
            if (strInterator > 0) spokenWord = " $spokenWord"

            if (lowercaseText != null && lowercaseText.contains(spokenWord)) {
                // indexOf takes the first occurrence not matched yet. Each occurrence in the
                // sentence is counted at most once.
                var foundIndex = lowercaseText.indexOf(spokenWord)
                // Set.add returns false for an index already taken, so the search moves on to the
                // next occurrence. With the text "no no" and the spoken words "no no no", the
                // matches are 0 and 2, and the third word finds nothing left, so it is not
                // counted.
                while (foundIndex >= 0 && !matchedIndices.add(foundIndex)) {
                    foundIndex = if (foundIndex < lowercaseText.length) {
                        lowercaseText.indexOf(spokenWord, foundIndex + 1)
                    } else -1
                }
                if (foundIndex >= 0) {
                    val endIndex = foundIndex + spokenWord.length

                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.app_light_green_color
                            )
                        ), foundIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    Log.d("ShiteHappens", "correctWordsCount++ at $spokenWord")
                    // Counts spoken words that found an unused occurrence, not distinct words in
                    // the sentence.
                    correctWordsCount++
                }
            }
        }

        return spannable
    }

    /**
     * Single-method callback that carries the tapped SpeakingItem.
     */
    interface OnClick {
        fun clicked(item: SpeakingItem)
    }


}
