/*
 * Shows one typing-question row of an episode, where the user answers a question by keyboard or,
 * if the question supports it, by speech recognition. bind fills in the question, hint and avatar,
 * then attaches a TextWatcher that compares each edit with the question's answers and colours the
 * field for a correct or wrong answer. A correct match posts a delayed onNext to the registered
 * listener. Only a row whose item is playing gets an editable field, a new SpeechRecognizer and a
 * working mic button. A non-playing row releases the recognizer and drops the listener. Speech
 * results are written into the answer field, so they pass through the same watcher as typed text.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemEpisodeUserTypingBinding
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem
import com.norrevik.zabanyad.util.GeneralFunctions

import java.util.Arrays
import java.util.Locale

/**
 * The holder is recycled across items, so bind resets the per-item state: the watcher, the
 * recognizer, the listener and nextNotCalled. itemView.context must be an EpisodeActivity, because
 * the mic helpers and the result handlers cast it directly and would throw ClassCastException
 * otherwise.
 */
class EpisodeItemUserTypingViewHolder(val binding: ItemEpisodeUserTypingBinding)
    : RecyclerView.ViewHolder(binding.root) {
    /**
     * Built together with speechRecognizer in setUpSpeechRecognizer and passed to startListening.
     * It is cleared when a non-playing bind destroys the recognizer.
     */
    private var speechRecognizerIntent: Intent? = null
    private var speechRecognizer: SpeechRecognizer? = null
    private var dialogLoading: Dialog? = null
    private var answerWatcher: TextWatcher? = null
    /**
     * Receives onNext after a correct answer. bind sets it to null for non-playing items, so any
     * delayed callback still pending then does nothing.
     */
    var mOnItemUserTypingNextListener: OnItemUserTypingNextListener? = null
    /**
     * True between a mic tap that starts listening and the next tap that stops it. It is reset to
     * false when the row stops playing.
     */
    private var mIsRecording: Boolean = false
    /**
     * After every edit this holds the lowercased, trimmed title of the last answer in the
     * question's list, or null when there are no answers. It is not necessarily the answer that
     * matched.
     */
    var mStringCorrectAnswer: String? = null
    /**
     * Guards onNext so it is posted only once per playing bind. Only the playing branch of bind
     * sets it back to true.
     */
    var nextNotCalled = true
    private var preferences: SharedPreferences? = null


    /**
     * Read once per holder. bind checks it for a stored profile picture URL.
     */
    init {
        preferences = GeneralFunctions.getSharedPreferences(itemView.context)
    }

    /**
     * The same as assigning the field. A later non-playing bind overwrites it with null, so the
     * caller must set it again after the row is rebound as playing.
     */
    fun setOnItemActionListener(onItemActionListener: OnItemUserTypingNextListener) {
        mOnItemUserTypingNextListener = onItemActionListener
    }

    @SuppressLint("SetTextI18n")
    fun bind(episodeItem: EpisodeItem) {
        // Removing the previous watcher first keeps a recycled holder from grading text against
        // the old item's answers. It also means the clear() below runs with no watcher attached,
        // so emptying the field does not colour it. If the question is null, bind returns here and
        // leaves the old views as they were, with no watcher attached.
        answerWatcher?.let { binding.edtAnswer.removeTextChangedListener(it) }
        if (episodeItem.question == null) {
            return
        }


        // A playing row is made editable and emptied, its neutral colour and focus tint are
        // restored, and nextNotCalled is re-armed so a correct answer can advance again.
        if (episodeItem.isPlaying) {
            binding.edtAnswer.isEnabled = true
            binding.edtAnswer.text?.clear()
            nextNotCalled = true
            binding.edtAnswer.setTextColor(ContextCompat.getColor(itemView.context, R.color.black2128))
            binding.edtAnswer.backgroundTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.selector_story_edt_focus_tint_list)

        } else {
            // Leaving the playing state releases the recognizer. cancel stops any session, destroy
            // frees it, and both references are nulled so a later playing bind creates a new one.
            if (episodeItem.question.hasSpeechRecognition()) {
                deactivateMic()
                mIsRecording = false
                if (speechRecognizer != null) {
                    speechRecognizer?.cancel()
                    speechRecognizer?.destroy()
                    speechRecognizer = null
                    speechRecognizerIntent = null
                }
            }
            binding.edtAnswer.isEnabled = false
            mOnItemUserTypingNextListener = null
        }

        binding.txtContent.text = episodeItem.question.title
        binding.txtHint.text = "Hint: " + episodeItem.question.hint

        val profileImageUrl = "profile_pic_url"





        // The user's stored profile picture takes priority over the item's character avatar.
        // avatar1 is the placeholder in both loads and is also shown when neither source exists.
        if (preferences != null &&
                preferences?.contains(profileImageUrl) == true) {

            GeneralFunctions.loadImageByURL(itemView.context,
                    GeneralFunctions.getStringFromPreferences(itemView.context, profileImageUrl, "User"),
                    binding.imgPerson, R.drawable.avatar1)

        } else {
            if (episodeItem.person != null) {
                GeneralFunctions.loadImageByURL(itemView.context, GeneralFunctions.getCharacterImageUrl(episodeItem.person?.avatarUrl),
                        binding.imgPerson, R.drawable.avatar1)
            } else {
                binding.imgPerson.setImageResource(R.drawable.avatar1)
            }
        }






        // Mic
        if (episodeItem.question.hasSpeechRecognition()) {
            binding.btnMic.visibility = View.VISIBLE
            // A playing row gets a new recognizer and an enabled mic. The click handler toggles:
            // while recording, a tap stops listening and restores the black icon; otherwise a tap
            // starts listening through activeRecordingMic.
            if (episodeItem.isPlaying) {
                dialogLoading?.show()

                setUpSpeechRecognizer()
                activeMic()

                binding.btnMic.setOnClickListener {
                    if (mIsRecording) {
                        if (speechRecognizer != null) {
                            dialogLoading?.show()
                            speechRecognizer?.stopListening()
                            activeMic()
                        } else {
                            dialogLoading?.dismiss()
                        }
                        mIsRecording = false
                    } else {
                        activeRecordingMic()
                        mIsRecording = true
                    }
                }
            } else {
                deactivateMic()
            }

        } else {
            binding.btnMic.visibility = View.GONE
        }




        // Runs after every change, including setText from speech results. For example, with
        // answers "Hello" and " World ", typing "world  " gives "world", which equals the second
        // normalized title, so the field turns the correct colour. With no answers,
        // mStringCorrectAnswer stays null and the colours are left as they are.
        answerWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                mStringCorrectAnswer = null
                var isCorrectAnswer = false
                if (episodeItem.question?.answers != null) {
                    episodeItem.question?.answers!!.forEach { answer ->
                        mStringCorrectAnswer = answer.title.lowercase(Locale.ROOT).trim()
                        if (binding.edtAnswer.text.toString().lowercase(Locale.ROOT).trim()
                                == mStringCorrectAnswer) {
                            isCorrectAnswer = true
                        }
                    }
                }

                if (mStringCorrectAnswer != null) {
                    if (isCorrectAnswer) {
                        binding.edtAnswer.setTextColor(ContextCompat.getColor(itemView.context,
                                R.color.quiz_single_choice_correct_color))
                        binding.edtAnswer.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(itemView.context, R.color.quiz_single_choice_correct_color))


                        // The 700 ms delay lets the correct colour show before the keyboard hides
                        // and onNext fires. nextNotCalled is cleared so that later matching edits
                        // do not post a second onNext.
                        if (nextNotCalled)
                            Handler(Looper.getMainLooper()).postDelayed({
                                hideKeyboard(itemView.context, binding.edtAnswer)
                                mOnItemUserTypingNextListener?.onNext()
                            }, 700)
                        nextNotCalled = false

                    } else {
                        binding.edtAnswer.setTextColor(ContextCompat.getColor(itemView.context,
                                R.color.error_color))
                        binding.edtAnswer.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(itemView.context, R.color.error_color))

                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }
        binding.edtAnswer.addTextChangedListener(answerWatcher)
    }


    /**
     * Both mic helpers ask the activity to check mic permission, then set the enabled state and
     * the icon: black for ready, gray for disabled.
     */
    private fun activeMic() {
        (itemView.context as EpisodeActivity).checkMicPermissions()
        binding.btnMic.isEnabled = true
        binding.btnMic.isClickable = true
        binding.btnMic.setImageResource(R.drawable.ic_microphone_black)
    }

    private fun deactivateMic() {
        (itemView.context as EpisodeActivity).checkMicPermissions()
        binding.btnMic.isEnabled = false
        binding.btnMic.isClickable = false
        binding.btnMic.setImageResource(R.drawable.ic_microphone_gray)
    }

    /**
     * Starts a session with the intent built in setUpSpeechRecognizer, so that method must have
     * run first. The orange icon marks recording, and a short toast prompts the user to speak.
     */
    private fun activeRecordingMic() {
        dialogLoading?.dismiss()
        speechRecognizer?.startListening(speechRecognizerIntent)
        binding.btnMic.isEnabled = true
        binding.btnMic.isClickable = true
        binding.btnMic.setImageResource(R.drawable.ic_microphone_orange)
        Toast.makeText(itemView.context,
                itemView.context.getString(R.string.speaking_speak_toast),
                Toast.LENGTH_SHORT).show()
    }

    /**
     * Destroys any previous recognizer before creating a new one, so repeated playing binds keep
     * at most one instance per holder. The intent asks for free-form recognition in US English,
     * and the two audio extras use raw string keys.
     */
    private fun setUpSpeechRecognizer() {
        Log.d(TAG, "FRAGMENT setUpSpeechRecognizer clicked!")
        speechRecognizer?.destroy()
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(itemView.context)
        speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent!!.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        speechRecognizerIntent?.putExtra("android.speech.extra.GET_AUDIO_FORMAT", "audio/AMR");
        speechRecognizerIntent?.putExtra("android.speech.extra.GET_AUDIO", true);
        speechRecognizerIntent?.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                Locale.US.toString()
        )
        // Every callback dismisses the loading dialog, so whichever event arrives first clears it.
        speechRecognizer?.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle) {
                dialogLoading?.dismiss()
                Log.d(TAG, "speech onReadyForSpeech")
            }

            override fun onBeginningOfSpeech() {
                dialogLoading?.dismiss()
                Log.d(TAG, "speech onBeginningOfSpeech")
            }

            override fun onRmsChanged(rmsdB: Float) {
                dialogLoading?.dismiss()
                Log.d(TAG, "speech onRmsChanged $rmsdB")
            }

            override fun onBufferReceived(buffer: ByteArray) {
                dialogLoading?.dismiss()
                val bufferToString = Arrays.toString(buffer)
                Log.d(TAG, "speech onBufferReceived $bufferToString")
            }

            override fun onEndOfSpeech() {
                dialogLoading?.dismiss()
                Log.d(TAG, "speech onEndOfSpeech")
            }

            // Shows a toast with a fixed prefix plus the English text from getErrorText. Nothing
            // else is reset, so mIsRecording keeps its value.
            override fun onError(errorCode: Int) {
                dialogLoading?.dismiss()
                val errorMessage = getErrorText(errorCode)
                Log.d(TAG, "speech errorCode: $errorCode message: $errorMessage")
                Toast.makeText(
                        itemView.context,
                        " خطایی رخ داد " + getErrorText(errorCode),
                        Toast.LENGTH_SHORT).show()
            }

            // Only the first, top-ranked hypothesis is used, after the activity's
            // British-to-American conversion. If either the text list or the scores are missing,
            // nothing is written.
            override fun onResults(results: Bundle) {
                dialogLoading?.dismiss()
                Log.d(TAG, "speech onResults")
                val strlist =
                        results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

                val scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
                if (strlist != null && scores != null) {
                    val recognize =
                            (itemView.context as EpisodeActivity).convertBritishToAmerican(strlist[0])
                    val confidenceScore = ((scores[0]) * 100).toInt()

                    // The confidence is a whole percent. A score of 0.876 gives 87, because toInt
                    // truncates. The text shown is the recognized phrase alone. Setting this text
                    // also runs the TextWatcher above.
                    binding.edtAnswer.setText(recognize)
                }
            }

            // Writes the top partial hypothesis followed by its confidence, so "hello" at 0.91
            // becomes "hello 91%". That whole string reaches the watcher and is compared with the
            // answers.
            override fun onPartialResults(partialResults: Bundle) {
                dialogLoading?.dismiss()
                Log.d(TAG, "speech onPartialResults")


                val strList =
                        partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

                val scores = partialResults.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
                if (strList != null && scores != null) {
                    val recognize =
                            (itemView.context as EpisodeActivity).convertBritishToAmerican(strList[0])
                    val confidenceScore = ((scores[0]) * 100).toInt()
                    binding.edtAnswer.setText(recognize + " " + confidenceScore + "%")
                }
            }

            override fun onEvent(eventType: Int, params: Bundle) {
                dialogLoading?.dismiss()
                Log.d(TAG, "onEvent i: $eventType bundle: $params")
            }
        })
    }

    /**
     * Flag 0 asks for the keyboard to be hidden with no extra conditions. The !! throws if the
     * service lookup returns null.
     */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Maps SpeechRecognizer error constants to short English messages. Any other code gets the
     * generic retry text.
     */
    private fun getErrorText(errorCode: Int): String {
        var message: String = ""
        when (errorCode) {
            SpeechRecognizer.ERROR_AUDIO -> message = "Audio recording error"
            SpeechRecognizer.ERROR_CLIENT -> message = "Client side error"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> message = "Insufficient permissions"
            SpeechRecognizer.ERROR_NETWORK -> message = "Network error"
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> message = "Network timeout"
            SpeechRecognizer.ERROR_NO_MATCH -> message = "No match"
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> message = "RecognitionService busy"
            SpeechRecognizer.ERROR_SERVER -> message = "error from server"
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> message = "No speech input"
            else -> message = "Didn't understand, please try again."
        }
        return message
    }

    /**
     * Implemented by the host. It is called on the main thread 700 ms after the first correct
     * answer in a playing bind.
     */
    interface OnItemUserTypingNextListener {
        fun onNext()
    }

    companion object {
        /**
         * Tag used by every Log.d call in this holder.
         */
        private const val TAG = "ShiteHappens"
    }
}
