/*
 * Shows one answer as a list row with its title, its image and a border and text colour that mark
 * whether it is the user's chosen answer. A tap anywhere on the row's content area hands the bound
 * answer to the caller's OnClick.
 */
package com.norrevik.zabanyad.ui.intro.questions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemIntroAnswerBinding
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.util.GeneralFunctions

class IntroAnswerViewHolder(private val binding: ItemIntroAnswerBinding) : RecyclerView.ViewHolder(binding.root) {

    private var mOnClick: OnClick? = null
    var textView: TextView? = null
    private val mView: View = itemView
    private val context: Context = itemView.context


    /**
     * Each call sets the text, the click listener and one of the two styles again, so a reused row
     * never keeps the previous answer's selection or callback.
     */
    fun bind(answer: Answer, onClick: OnClick) {
        binding.btn.text = answer.title

        binding.holderContent.setOnClickListener {
            onClick.clicked(answer)
        }

        // Both branches are needed, because a recycled row may still carry the selected style from
        // an earlier bind.
        if (answer.isUserAnswer) {
            select()
        } else {
            unselect()
        }
        GeneralFunctions.loadImageByURL(itemView.context, answer.imageUrl, binding.img, R.drawable.placeholder)
    }

    fun select() {

        val drawable: Drawable? =
            ContextCompat.getDrawable(itemView.context, R.drawable.shape_white_button_with_orange_borders_pressed)
        binding.holderContent.background = drawable

        binding.btn.setTextColor(ContextCompat.getColor(itemView.context, R.color.app_orange_shade))
    }

    private fun unselect() {


        val drawable: Drawable? =
            ContextCompat.getDrawable(itemView.context, R.drawable.shape_white_button_with_gray_borders_un_pressed)
        binding.holderContent.background = drawable

        binding.btn.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray6B88))
    }

    /**
     * The parameter is nullable, but bind always passes a non-null answer.
     */
    interface OnClick {
        fun clicked(answer: Answer?)
    }
}
