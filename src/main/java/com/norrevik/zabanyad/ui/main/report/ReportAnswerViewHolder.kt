/*
 * Draws one answer row, with the answer's title, a checkbox and a border and text color. The look
 * follows the answer's isSelected flag. bind picks between the selected and unselected styles.
 * OnClick declares a callback that receives the tapped answer.
 */
package com.norrevik.zabanyad.ui.main.report

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemReportAnswerBinding
import com.norrevik.zabanyad.ui.main.question.Answer

class ReportAnswerViewHolder(private val binding: ItemReportAnswerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Both branches set every styled view, so a recycled holder never keeps the previous row's
     * look.
     */
    fun bind(answer: Answer) {
        binding.btn.text = answer.title
        if (answer.isSelected) {
            select()
        } else {
            unselect()
        }
    }

    /**
     * Orange border, orange text and a checked box mark the answer as chosen.
     */
    fun select() {
        binding.holderContent
            .setBackground(ContextCompat.getDrawable(itemView.context,
                R.drawable.shape_white_button_with_orange_borders_pressed))
        binding.btn.setTextColor(ContextCompat.getColor(itemView.context,
            R.color.app_orange))
        binding.checkbox.isChecked = true
    }

    /**
     * Gray border, gray text and an unchecked box restore the default look.
     */
    private fun unselect() {
        binding.holderContent
            .setBackground(
                ContextCompat.getDrawable(itemView.context,
                    R.drawable.shape_white_button_with_gray_borders_un_pressed))
        binding.btn.setTextColor(ContextCompat.getColor(itemView.context,
            R.color.gray6B88))
        binding.checkbox.isChecked = false
    }

    interface OnClick {
        fun clicked(answer: Answer)
    }

}
