/*
 * Binds a question item: an optional title and image, and a list of answers shown through
 * EpisodeItemAnswersAdapter. Clicking an answer flags it, stores it as the question's userAnswer,
 * writes the question back onto the item and passes the item to onRoadChosen. When the item is the
 * one playing, binding calls onEnterRoads and enables the answers; otherwise it drops the listener
 * and disables them, so a later click reaches no one.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail.question

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralQuestionBinding
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.ui.main.question.Question
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem
import com.norrevik.zabanyad.util.GeneralFunctions

class EpisodeItemQuestionViewHolder(private val binding: ItemEpisodeNeutralQuestionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var mQuestion: Question? = null
    private var mOnEpisodeRoadsListener: OnEpisodeRoadsListener? = null
    private var mEpisodeItemAnswersAdapter: EpisodeItemAnswersAdapter? = null
    private var mEpisodeItem: EpisodeItem? = null

    interface OnEpisodeRoadsListener {
        fun onEnterRoads()
        fun onRoadChosen(episodeItem: EpisodeItem?)
    }

    fun setOnEpisodeRoadsListener(onEpisodeRoadsListener: OnEpisodeRoadsListener) {
        mOnEpisodeRoadsListener = onEpisodeRoadsListener
    }

    fun bind(item: EpisodeItem) {
        this.mEpisodeItem = item
        mQuestion = item.question
        // An item without a question returns before any view is touched, so whatever an earlier
        // bind showed stays on screen.
        if (mQuestion == null) return
        // A new answers adapter on every bind, so its click callback always works on the current
        // item and question.
        setUpRcv()

        if (mQuestion?.title != null) {
            // The title is hidden when null or empty.
            if (mQuestion?.title != "") {
                binding.txtText.visibility = View.VISIBLE
                binding.txtText.text = mQuestion?.title
            } else binding.txtText.visibility = View.GONE
        } else binding.txtText.visibility = View.GONE


        // The image is only checked for null, so an empty string is still passed to the image
        // loader.
        if (mQuestion?.image != null) {
            binding.imgImage.visibility = View.VISIBLE
            GeneralFunctions.loadImageByURL(
                itemView.context,
                GeneralFunctions.getQuestionImageUrl(mQuestion?.image),
                binding.imgImage,
                R.drawable.placeholder
            )
        } else binding.imgImage.visibility = View.GONE

        mEpisodeItemAnswersAdapter?.setData(mQuestion?.answers)

        if (item.isPlaying) {
            mOnEpisodeRoadsListener?.onEnterRoads()
            mEpisodeItemAnswersAdapter?.setDisable(false)
        } else {
            // Because the listener is dropped here, setOnEpisodeRoadsListener must be called again
            // before a later playing bind can report anything.
            mOnEpisodeRoadsListener = null
            mEpisodeItemAnswersAdapter?.setDisable(true)
        }

    }

    private fun setUpRcv() {
        binding.rcv.layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.VERTICAL, false
        )

        mEpisodeItemAnswersAdapter = EpisodeItemAnswersAdapter(object :
            EpisodeItemAnswersAdapter.OnClick {
            override fun clicked(answer: Answer) {
                // Only the clicked answer is flagged here; other answers' flags are not cleared.
                answer.setIsUserAnswer(true)
                mQuestion?.let {
                    it.userAnswer = answer
                }
                mEpisodeItem?.let {
                    it.question = mQuestion
                }
                // The listener gets the item with the chosen answer already stored on its
                // question.
                mOnEpisodeRoadsListener?.onRoadChosen(mEpisodeItem)
            }
        })
        binding.rcv.adapter = mEpisodeItemAnswersAdapter
    }
}
