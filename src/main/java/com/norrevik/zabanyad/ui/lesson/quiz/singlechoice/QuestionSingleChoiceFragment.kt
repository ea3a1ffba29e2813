/*
 * Shows one single-choice quiz question with optional text, image and voice clip, and holds the
 * user's choice until the host asks for the result. onViewCreated fills the views from the
 * Question found in the arguments and hides the parts that are null. Tapping an answer marks it,
 * stores whether it is correct in isResultCorrect and reports the answer text through onCheck.
 * Later the host calls showResult, which calls update(true) on the adapter and passes the stored
 * correctness to onShowNextButton. Each tap on the voice button builds a fresh ExoPlayer after
 * releasing the previous one, and every teardown callback releases it again.
 */
package com.norrevik.zabanyad.ui.lesson.quiz.singlechoice

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentQuestionSingleChoiceBinding
import com.norrevik.zabanyad.db.entity.Answer
import com.norrevik.zabanyad.db.entity.Question
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.lesson.quiz.OnQuizFlowListener
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

class QuestionSingleChoiceFragment : BaseFragment() {

    private lateinit var binding: FragmentQuestionSingleChoiceBinding
    private var mQuestion: Question? = null
    private var mAnswersAdapter: AnswersSingleChoiceAdapter? = null

    /**
     * Stays false until an answer is tapped, so showResult without any choice reports the answer
     * as incorrect.
     */
    private var isResultCorrect = false
    private var mCallback: OnQuizFlowListener? = null
    private var mPlayer: ExoPlayer? = null

    companion object {
        private val TAG = QuestionSingleChoiceFragment::class.java.name
        fun newInstance(question: Question): QuestionSingleChoiceFragment {
            val fragment = QuestionSingleChoiceFragment()
            val bundle = Bundle()
            // The key must match the one onCreate reads.
            bundle.putParcelable("questionxxxx", question)
            fragment.arguments = bundle
            return fragment
        }

        fun getTAG(): String {
            return TAG
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mQuestion = it.getParcelable("questionxxxx")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionSingleChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val questionDescription: String? = mQuestion?.questionDescription
        // With a description, the description goes to txtDesc and the title to txtText; without
        // one, the title moves into txtDesc and txtText stays hidden.
        if (questionDescription != null) {
            binding.txtDesc.visibility = View.VISIBLE
            binding.txtDesc.text =
                GeneralFunctions.refineContentHtmlText(mQuestion?.questionDescription?.trim())
            val questionTitle: String? = mQuestion?.questionTitle
            if (questionTitle != null) {
                binding.txtText.visibility = View.VISIBLE
                binding.txtText.text = mQuestion?.questionTitle?.trim()
            } else {
                binding.txtText.visibility = View.GONE
            }
        } else {
            // Without a description, the title is shown in the description view
            binding.txtText.visibility = View.GONE
            val questionTitle: String? = mQuestion?.questionTitle
            if (questionTitle != null) {
                binding.txtDesc.visibility = View.VISIBLE
                binding.txtDesc.text = mQuestion?.questionTitle?.trim()
            } else {
                binding.txtDesc.visibility = View.GONE
            }
        }

        val voice: String? = mQuestion?.questionVoice
        if (voice != null) {
            binding.btnVoice.visibility = View.VISIBLE
            // Releasing first means repeated taps restart the clip rather than leaving several
            // players sounding at once.
            binding.btnVoice.setOnClickListener { v: View? ->
                releasePlayer()
                val uri = Uri.parse(mQuestion?.questionVoice)
                initialExoPlayer(uri)
            }
        } else {
            binding.btnVoice.visibility = View.GONE
        }

        val image: String? = mQuestion?.questionImage
        if (image != null) {
            binding.imgImage.visibility = View.VISIBLE
            GeneralFunctions.loadImageByURL(activity, mQuestion?.questionImage, binding.imgImage, R.drawable.placeholder)
        } else {
            binding.imgImage.visibility = View.GONE
        }
        setUpRcv()
    }

    /**
     * Each tap overwrites isResultCorrect, so the last tap wins: wrong, then correct, leaves true.
     * A null isCorrect counts as false through the == true comparison.
     */
    private val mAnswersAdapterClick =
        AnswersSingleChoiceAdapter.OnClick { answer ->
            answer.setIsUserAnswer(true)
            isResultCorrect = answer.isCorrect == true
            mCallback?.onCheck(true, answer.text)
        }

    private fun setUpRcv() {
        binding.rcv.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mAnswersAdapter = AnswersSingleChoiceAdapter(mAnswersAdapterClick)
        // The adapter's own result is not used; correctness comes from the click listener above.
        mAnswersAdapter!!.setOnResult { _ -> }
        binding.rcv.adapter = mAnswersAdapter
        mAnswersAdapter?.setData(mQuestion?.questionOptions as ArrayList<Answer>?)
    }

    /**
     * The order is: build, attach listener, set playWhenReady, set the source, prepare, play. If
     * getAudioMediaSource returns null, no source is set, so prepare has nothing to load and no
     * sound plays.
     */
    private fun initialExoPlayer(uri: Uri) {
        mPlayer = ExoPlayer.Builder(requireActivity()).build()
        mPlayer!!.addListener(object : Player.Listener {
            // On a playback error the player stays idle. Another tap on the voice button tries
            // again.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Log.e(TAG, "Voice playback failed", error)
            }
        })
        mPlayer!!.playWhenReady = true
        val audioMediaSource: MediaSource? = getAudioMediaSource(uri)
        if (audioMediaSource != null) {
            mPlayer!!.setMediaSource(audioMediaSource)
        }
        mPlayer!!.prepare()
        mPlayer!!.play()
    }

    /**
     * The null check lets the several lifecycle callbacks below call this one after another; only
     * the first call does any work.
     */
    private fun releasePlayer() {
        if (mPlayer != null) {
            mPlayer!!.stop()
            mPlayer!!.release()
            mPlayer = null
        }
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    /**
     * Releasing already on pause stops the clip as soon as the fragment leaves the foreground; the
     * later onStop, onDestroyView and onDestroy calls then do nothing.
     */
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
        mCallback = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = try {
            context as OnQuizFlowListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement FragmentToActivity"
            )
        }
    }

    /**
     * Meant for the host after onCheck: it reveals the result in the list, then reports the
     * correctness of the most recent tap, or false if nothing was tapped.
     */
    fun showResult() {
        Log.d("ShiteHappens", "showResult")
        mAnswersAdapter?.update(true)
        mCallback?.onShowNextButton(isResultCorrect, null)
    }
}
