/*
 * Shows one quiz question that is answered by typing, with an optional description, title, audio
 * clip and image, and reports the answer to the host activity. The activity must implement
 * OnQuizFlowListener; onAttach stores it as the callback and onDetach clears it. Each edit of the
 * answer field sends the trimmed text and whether it is non-blank through onCheck. The host later
 * calls showResult, which locks the field, colours it and hands control back through
 * onShowNextDialog. Each tap on the voice button builds a fresh player, and every teardown
 * callback, as well as a playback error, releases it.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.typing

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentQuestionTypingBinding
import com.norrevik.zabanyad.db.entity.Question
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.lesson.quiz.OnQuizFlowListener
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class QuestionTypingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so getText and showResult must not be called before the view
     * exists.
     */
    private lateinit var binding: FragmentQuestionTypingBinding


    private var mQuestion: Question? = null


    private var mCallback: OnQuizFlowListener? = null

    /**
     * Null whenever no audio is playing; releasePlayer resets it to null.
     */
    private var mPlayer: SimpleExoPlayer? = null


    companion object {

        val TAG: String = QuestionTypingFragment::class.java.name

        fun newInstance(question: Question): QuestionTypingFragment {
            val fragment = QuestionTypingFragment()
            val args = Bundle()
            // The key must match the one read in onCreate, or the question arrives as null and
            // every optional view stays hidden.
            args.putParcelable("questionxxxx", question)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mQuestion = it.getParcelable("questionxxxx")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = FragmentQuestionTypingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a description, it is rendered as HTML in txtDesc and the title goes to the separate
        // txtText view.
        if (mQuestion?.questionDescription != null) {
            binding.txtDesc.visibility = View.VISIBLE
            binding.txtDesc.text = GeneralFunctions.refineContentHtmlText(mQuestion?.questionDescription?.trim())
            if (mQuestion?.questionTitle != null) {
                binding.txtText.visibility = View.VISIBLE
                binding.txtText.text = mQuestion?.questionTitle?.trim()
            } else {
                binding.txtText.visibility = View.GONE
            }
        } else {
            // Without a description, the title is shown in the description view
            binding.txtText.visibility = View.GONE
            if (mQuestion?.questionTitle != null) {
                binding.txtDesc.visibility = View.VISIBLE
                binding.txtDesc.text = mQuestion?.questionTitle?.trim()
            } else {
                binding.txtDesc.visibility = View.GONE
            }
        }

        if (mQuestion?.questionVoice != null) {
            binding.btnVoice.visibility = View.VISIBLE
            binding.btnVoice.setOnClickListener {
                // Releases any earlier player first, so repeated taps do not leave several clips
                // playing at once.
                releasePlayer()
                val uri = Uri.parse(mQuestion?.questionVoice)

                initialExoPlayer(uri)
            }
        } else {
            binding.btnVoice.visibility = View.GONE
        }

        if (mQuestion?.questionImage != null) {
            binding.imgImage.visibility = View.VISIBLE
            GeneralFunctions.loadImageByURL(activity, mQuestion?.questionImage, binding.imgImage, R.drawable.placeholder)
        } else {
            binding.imgImage.visibility = View.GONE
        }

        binding.edtAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                // The text is trimmed, so "  " reports onCheck(false, "") and "abc " reports
                // onCheck(true, "abc").
                val s: String = binding.edtAnswer.text.toString().trim()
                if (s == "")
                    mCallback?.onCheck(false, s)
                else
                    mCallback?.onCheck(true, s)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun initialExoPlayer(uri: Uri) {
        mPlayer = SimpleExoPlayer.Builder(requireActivity()).build()
        mPlayer?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // On a playback error the player is freed; the next tap builds a new one.
                releasePlayer()
            }
        })

        // Set before prepare, so playback starts as soon as the player is ready.
        mPlayer?.playWhenReady = true

        val mediaSource = getAudioMediaSource(uri)
        // When no source is returned, prepare and play still run, but there is no media to play.
        if (mediaSource != null)
            mPlayer?.setMediaSource(mediaSource)

        mPlayer?.prepare()
        mPlayer?.play()
    }

    /**
     * Returns the same trimmed text that onCheck last reported.
     */
    fun getText(): String {
        return binding.edtAnswer.text.toString().trim()
    }

    private fun releasePlayer() {
        // The null check lets the overlapping lifecycle callbacks below call this several times in
        // a row; only the first call stops and frees the player.
        if (mPlayer != null) {
            mPlayer?.stop()
            mPlayer?.release()
            mPlayer = null
        }
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    override fun onPause() {
        releasePlayer()
        super.onPause()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    override fun onDetach() {
        // After detach, text changes and showResult report nothing to the activity.
        mCallback = null
        super.onDetach()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement OnQuizFlowListener, or attaching fails with a
        // ClassCastException.
        mCallback = try {
            context as OnQuizFlowListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentToActivity")
        }
    }

    /**
     * Disabling the field stops further onCheck calls. requireActivity throws if the fragment is
     * no longer attached. A wrong answer gets the error colour on both the text and the underline
     * tint.
     */
    fun showResult(isCorrect: Boolean, correctAnswer: String) {
        binding.edtAnswer.isEnabled = false
        if (isCorrect) {
            binding.edtAnswer.setTextColor(ContextCompat.getColor(requireActivity(), R.color.quiz_single_choice_correct_color))
            binding.edtAnswer.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.quiz_single_choice_correct_color))
        } else {
            binding.edtAnswer.setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_color))
            binding.edtAnswer.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.error_color))
        }

        mCallback?.onShowNextDialog(isCorrect, correctAnswer)
    }
}
