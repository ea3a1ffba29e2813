/*
 * Binds one picture answer of a question: its title, an optional image, the selected or unselected
 * style, and a click that passes the answer to the given callback. The visible flag decides
 * whether the row can be clicked at all.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail.question

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemAnswerPictureBinding
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.util.GeneralFunctions

class EpisodeAnswerImageViewHolder(private val binding: ItemAnswerPictureBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context: Context = itemView.context
    private var textView: TextView? = null

    interface OnClick {
        fun clicked(answer: Answer?)
    }

    /**
     * With visible true the row is locked; a listener left from an earlier bind stays attached,
     * but a disabled, non-clickable view does not deliver clicks.
     */
    fun bind(visible: Boolean, answer: Answer, onClick: OnClick) {
        binding.txtText.text = answer.title
        // The image view is shown only for a non-empty URL and is GONE otherwise, so the text
        // takes its space.
        if (answer.imageUrl != null && answer.imageUrl != "") {
            binding.imgAnswer.visibility = View.VISIBLE
            GeneralFunctions.loadImageByURL(
                itemView.context,
                GeneralFunctions.getEpisodeImageUrl(answer.imageUrl),
                binding.imgAnswer,
                R.drawable.placeholder)
        } else {
            binding.imgAnswer.visibility = View.GONE
        }
        // Applied on every bind, so a reused holder shows this answer's own state.
        if (answer.isUserAnswer) {
            select()
        } else {
            unselect()
        }

        if (visible) {
            itemView.isClickable = false
            itemView.isEnabled = false
        } else {
            itemView.isClickable = true
            itemView.isEnabled = true
            // The listener is replaced on every clickable bind, so it always passes this bind's
            // answer.
            itemView.setOnClickListener { onClick.clicked(answer) }
        }


    }

    /**
     * Marks the row as chosen with the pressed background and orange text.
     */
    fun select() {
        binding.holderContent.background =
            ContextCompat.getDrawable(
                itemView.context, R.drawable.shape_img_button_pressed_back
            )
        binding.txtText.setTextColor(
            ContextCompat.getColor(
                itemView.context, R.color.app_orange
            )
        )
    }

    /**
     * Restores the unpressed background and the default text colour.
     */
    private fun unselect() {
        binding.holderContent.background =
            ContextCompat.getDrawable(
                itemView.context, R.drawable.shape_img_button_unpressed_back
            )
        binding.txtText.setTextColor(
            ContextCompat.getColor(
                itemView.context, R.color.black2128
            )
        )
    }
}
