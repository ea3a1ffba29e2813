/*
 * Drives one list row in which the learner reads an English sentence aloud: it shows the sentence
 * and an avatar, runs Android's SpeechRecognizer on mic taps, and scores what was heard against
 * the sentence. bind sets the row up and, for a playing item, turns the mic button into a
 * start/stop toggle. The recognizer's listener hands its top match and confidence to showResults,
 * which colors matched words through showCorrectParts and then reads the correctWordsCount that
 * showCorrectParts leaves behind. A score of 80% or more calls the next listener after 1400 ms;
 * any other outcome re-arms the mic after the same delay. The host context must be an
 * EpisodeActivity, since permission checks and British-to-American conversion are called on it.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemEpisodeUserTalkBinding
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem
import com.norrevik.zabanyad.util.GeneralFunctions

import java.util.Arrays
import java.util.Locale

/**
 * One holder keeps one recognizer until releaseRecognizer destroys it; the next bind then creates
 * a fresh one.
 */
class EpisodeItemUserTalkViewHolder(private val binding: ItemEpisodeUserTalkBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; activeMic and the scoring read its rawTextEn, so bind must run before any mic
     * callback.
     */
    private var mEpisodeItem: EpisodeItem? = null
    /**
     * bind clears this for items that are not playing, so a listener set before such a bind is
     * dropped and only a playing row can advance.
     */
    private var mOnItemUserTalkNextListener: OnItemUserTalkNextListener? = null
    /**
     * True between a start tap and the next stop tap; disableMic also resets it, so the first tap
     * after a result starts listening again.
     */
    private var mIsRecording: Boolean = false
    private var speechRecognizer: SpeechRecognizer? = null
    private var preferences: SharedPreferences? = null
    private var dialogLoading: Dialog? = null
    /**
     * Written by showCorrectParts and read right after by showResults; it counts heard words found
     * in the sentence, not sentence words, so a repeated heard word is counted again.
     */
    private var correctWordsCount = 0
    /**
     * Assigned in setUpSpeechRecognizer, which init runs, so it is set before any tap can start
     * listening.
     */
    private lateinit var speechRecognizerIntent: Intent

    fun setOnItemActionListener(onItemActionListener: OnItemUserTalkNextListener) {
        mOnItemUserTalkNextListener = onItemActionListener
    }

    fun bind(item: EpisodeItem) {
        mEpisodeItem = item
        // A holder whose recognizer was released on recycling gets a new one.
        if (speechRecognizer == null) setUpSpeechRecognizer()
        binding.txtContent.text = item.rawTextEn
        binding.txtContent.setTextColor(ContextCompat.getColor(itemView.context, R.color.black2128))

        // A saved profile picture takes precedence over the item's person avatar; avatar1 is the
        // placeholder in every branch.
        if (preferences?.contains("profile_pic_url") == true) {
            val userImageUrl = GeneralFunctions.getStringFromPreferences(itemView.context, "profile_pic_url", "User");
            GeneralFunctions.loadImageByURL(itemView.context, userImageUrl, binding.imgPerson, R.drawable.avatar1)
        } else {
            item.person?.let { person ->
                GeneralFunctions.loadImageByURL(itemView.context, person.avatarUrl, binding.imgPerson, R.drawable.avatar1)
            } ?: binding.imgPerson.setImageResource(R.drawable.avatar1)
        }

        // Only a playing item gets a working mic. A stop tap shows the loading dialog, which the
        // recognizer callbacks dismiss once results or an error arrive.
        if (item.isPlaying) {
            activeMic();
            binding.btnMic.setOnClickListener {
                if (mIsRecording) {
                    if (speechRecognizer != null) {
                        dialogLoading?.show()
                        speechRecognizer?.stopListening()
                        activeMic()
                    }
                    mIsRecording = false;
                } else {
                    activeRecordingMic()
                    mIsRecording = true
                }
            }
        } else {
            // A non-playing row is reset fully, so a recycled holder carries no recording state,
            // score or listener from its previous item.
            mIsRecording = false;
            mOnItemUserTalkNextListener = null
            correctWordsCount = 0
            deactivateRecording()
        }
    }

    private fun activeMic() {
        // Restores the plain sentence, undoing green spans and color left by an earlier attempt.
        binding.txtContent.text = mEpisodeItem?.rawTextEn
        binding.txtContent.setTextColor(ContextCompat.getColor(itemView.context, R.color.black2128))
        binding.txtExtra.visibility = View.INVISIBLE
        (itemView.context as EpisodeActivity).checkMicPermissions()
        binding.btnMic.isEnabled = true
        binding.btnMic.isClickable = true

        val backDrawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.shape_story_user_mic_btn_oval_active_back)
        binding.btnMic.background = backDrawable

        binding.txtMicHint.visibility = View.VISIBLE
        binding.txtMicHint.text = itemView.context.getString(R.string.speaking_tap_the_mic_to_speak)
        binding.txtMicHint.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray8f))
    }

    /**
     * Used for rows that are not the current one: hint and result texts are hidden and the button
     * is greyed out and disabled.
     */
    private fun deactivateRecording() {
        binding.txtExtra.visibility = View.INVISIBLE
        binding.txtMicHint.visibility = View.INVISIBLE
        disableMic()
    }

    private fun activeRecordingMic() {
        // Uses the intent built in setUpSpeechRecognizer; if the recognizer has been released, the
        // ?. call does nothing and only the UI switches to recording.
        speechRecognizer?.startListening(speechRecognizerIntent)
        binding.btnMic.isEnabled = true
        binding.btnMic.isClickable = true

        val backDrawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.shape_story_user_mic_btn_oval_active_recording_back)
        binding.btnMic.background = backDrawable

        Toast.makeText(itemView.context, itemView.context.getString(R.string.speaking_speak_toast), Toast.LENGTH_SHORT).show()
        binding.txtMicHint.visibility = View.VISIBLE
        binding.txtMicHint.text = itemView.context.getString(R.string.speaking_tap_the_mic_to_stop)
        binding.txtMicHint.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray8f))
    }

    /** Destroys the recognizer, which also ends its connection to the recognition service. */
    fun releaseRecognizer() {
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    private fun setUpSpeechRecognizer() {
        Log.d("ShiteHappens", "userTalk setUpSpeechRecognizer clicked!")
        // Created on the holder's context; bind calls this again after releaseRecognizer has set
        // the field to null.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(itemView.context)
        speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // The audio extras are passed by string key and ask for AMR audio alongside the text.
        speechRecognizerIntent.putExtra("android.speech.extra.GET_AUDIO_FORMAT", "audio/AMR")
        speechRecognizerIntent.putExtra("android.speech.extra.GET_AUDIO", true)

        // The recognition language is fixed to US English, whatever the device locale.
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toString())
        speechRecognizer?.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(bundle: Bundle) {
                Log.d("ShiteHappens", "speech onReadyForSpeech")
            }

            override fun onBeginningOfSpeech() {
                Log.d("ShiteHappens", "speech onBeginningOfSpeech")
            }

            override fun onRmsChanged(v: Float) {
                Log.d("ShiteHappens", "speech onRmsChanged " + v)
            }

            override fun onBufferReceived(bytes: ByteArray) {
                Log.d("ShiteHappens", "speech onBufferReceived " + Arrays.toString(bytes))
            }

            override fun onEndOfSpeech() {
                Log.d("ShiteHappens", "speech onEndOfSpeech")
            }

            // Every error ends the attempt: the loading dialog is dismissed and showResults(null,
            // 0) takes the no-recording path, which shows the error hint and re-arms the mic. Only
            // code 7 skips writing the error text into txtExtra.
            override fun onError(i: Int) {
                dialogLoading?.dismiss()
                val errorText = getErrorText(i)
                if (i != 7) {
                    binding.txtExtra.visibility = View.VISIBLE
                    binding.txtExtra.text = errorText
                    showMicError()
                }
                showResults(null, 0)
            }

            // Only the top match and its first confidence are used; a confidence of 0.87 becomes
            // accuracy 87. If either list is missing, only the dialog is dismissed and the row
            // stays ready for another tap.
            override fun onResults(bundle: Bundle) {
                dialogLoading?.dismiss()
                Log.d("ShiteHappens", "speech onResults")
                val matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                val floats = bundle.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
                if (matches != null && floats != null) {
                    val accuracy = (floats.get(0) * 100).toInt()
                    val result = (itemView.context as EpisodeActivity).convertBritishToAmerican(matches.get(0))
                    binding.txtExtra.visibility = View.VISIBLE
                    showResults(result, accuracy)
                }

            }

            // Handled exactly like final results, so a partial match can already score and advance
            // the row.
            override fun onPartialResults(bundle: Bundle) {
                dialogLoading?.dismiss()
                Log.d("ShiteHappens", "speech onPartialResults")
                val matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                val floats = bundle.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
                if (matches != null && floats != null) {
                    val accuracy = (floats.get(0) * 100).toInt()
                    val result = (itemView.context as EpisodeActivity).convertBritishToAmerican(matches.get(0))
                    binding.txtExtra.visibility = View.VISIBLE
                    showResults(result, accuracy)
                }

            }

            override fun onEvent(i: Int, bundle: Bundle) {
                Log.d("ShiteHappens", "onEvent i: " + i + " bundle: " + bundle)
            }
        })
    }

    /**
     * accuracy is the recognizer's confidence in percent, while the percent shown later is word
     * coverage; a confidence under 50 rejects the attempt before any words are compared.
     */
    private fun showResults(result: String?, accuracy: Int) {
        if (result == null || result == "") {
            binding.txtExtra.visibility = View.VISIBLE
            binding.txtExtra.text = itemView.context.getString(R.string.speaking_hint_no_recording)
            showMicError()
        } else {
            if (accuracy >= 50) {
                val resultSplit = result.trim().split(" ")
                binding.txtContent.setText(showCorrectParts(mEpisodeItem?.rawTextEn?.trim(), resultSplit), TextView.BufferType.SPANNABLE)

                val stringSplit = mEpisodeItem?.rawTextEn?.split(" ")
                if (stringSplit != null) {
                    val stringSplitSize = stringSplit.size
                    val percent = ((correctWordsCount.toFloat() / stringSplitSize.toFloat()) * 100f).toInt()
                    val text: String = result + " " + percent.toString() + "%"
                    binding.txtExtra.text = text

                    // The percent can pass 100 because every heard word is counted: "a cat" heard
                    // as "a cat cat" gives 3 / 2 = 150%.
                    if (percent >= 100) {
                        binding.txtContent.setTextColor(ContextCompat.getColor(itemView.context, R.color.app_light_green_color))
                    }

                    // 80% or more advances through showMicSuccess; anything lower re-arms the mic
                    // for another try.
                    if (percent >= 80) {
                        showMicSuccess()
                    } else {
                        showMicError()
                    }
                }
            } else {
                binding.txtExtra.visibility = View.VISIBLE
                binding.txtExtra.text = itemView.context.getString(R.string.speaking_hint_low)
                showMicError()
            }
        }
    }

    /**
     * Disables the button at once and, after 1400 ms on the main thread, calls activeMic, which
     * re-enables it and restores the sentence text.
     */
    private fun showMicError() {
        binding.txtMicHint.visibility = View.VISIBLE
        binding.txtMicHint.text = itemView.context.getString(R.string.story_mic_error)
        binding.txtMicHint.setTextColor(ContextCompat.getColor(itemView.context, R.color.error_color))
        disableMic()
        binding.progressBar.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            binding.progressBar.visibility = View.INVISIBLE
            activeMic()
        }, 1400)
    }

    /**
     * After 1400 ms the next listener is called if one is set; the mic stays disabled in the
     * meantime.
     */
    private fun showMicSuccess() {
        binding.txtMicHint.visibility = View.VISIBLE
        binding.txtMicHint.text = itemView.context.getString(R.string.good_job_hint)
        binding.txtMicHint.setTextColor(ContextCompat.getColor(itemView.context, R.color.quiz_single_choice_correct_color))
        disableMic()
        binding.progressBar.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            binding.progressBar.visibility = View.INVISIBLE
            mOnItemUserTalkNextListener?.onNext()
        }, 1400)
    }

    /**
     * Also clears mIsRecording, so the first tap after re-arming starts listening rather than
     * stopping.
     */
    private fun disableMic() {
        binding.btnMic.isEnabled = false
        binding.btnMic.isClickable = false

        val backDrawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.shape_story_user_mic_btn_oval_deactivate_back)
        binding.btnMic.background = backDrawable
        mIsRecording = false
    }

    /**
     * Maps SpeechRecognizer error constants to the text shown in txtExtra; any other code gets a
     * generic retry message.
     */
    private fun getErrorText(errorCode: Int): String {
        val message: String
        message = when (errorCode) {
            SpeechRecognizer.ERROR_AUDIO -> "Audio recording error"
            SpeechRecognizer.ERROR_CLIENT -> "Client side error"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Insufficient permissions"
            SpeechRecognizer.ERROR_NETWORK -> "Network error"
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout"
            SpeechRecognizer.ERROR_NO_MATCH -> "No match"
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RecognitionService busy"
            SpeechRecognizer.ERROR_SERVER -> "error from server"
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech input"
            else -> "Didn't understand, please try again."
        }
        return message
    }

    /**
     * Kotlin runs this after the property initializers above, so the recognizer, preferences and
     * dialog set here are not reset to null by them. The dialog is cancellable, so the user can
     * dismiss it if no callback ever arrives.
     */
    init {
        setUpSpeechRecognizer()
        preferences = GeneralFunctions.getSharedPreferences(itemView.context)
        dialogLoading = GeneralFunctions.getLoadingDialog(itemView.context)
        dialogLoading?.setCancelable(true)
    }

    /**
     * Highlights each heard word found in the sentence and counts it into correctWordsCount, which
     * is reset first so each attempt starts from zero.
     */
    private fun showCorrectParts(string: String?, stringSplit: List<String>?): SpannableStringBuilder {
        correctWordsCount = 0
        val ssb = SpannableStringBuilder(string)
        // The comparison copy is lowercased, with curly apostrophes straightened and opening curly
        // quotes removed; spans take positions from this copy but are set on the original string,
        // so they line up only while no removed quote comes before the match.
        val stringLowerCase = string?.lowercase(Locale.ROOT)?.trim()?.replace("’", "'")?.replace("“", "")

        if (stringSplit != null) {
            val stringSplitSize = stringSplit.size
            for (i in 0..stringSplitSize - 1) {
                var splitPart = stringSplit.get(i).lowercase(Locale.ROOT).trim().replace("’", "'").replace("“", "")
                // Every word after the first is searched with a leading space, so it matches only
                // at a word start; the first word has none and can match inside any word, for
                // example "i" is found in "big".
                if (i > 0) {
                    splitPart = " $splitPart";
                }
                if (stringLowerCase != null && stringLowerCase.contains(splitPart)) {
                    // indexOf finds only the first occurrence, so a word heard twice colors the
                    // same range but is counted twice.
                    val start = stringLowerCase.indexOf(splitPart);
                    val end = start + splitPart.length
                    ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.app_light_green_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    correctWordsCount++
                }
            }
        }

        return ssb
    }

    /**
     * onNext is called once per successful attempt, 1400 ms after the success hint appears.
     */
    interface OnItemUserTalkNextListener {
        fun onNext()
    }
}
