/*
 * Shows one goal option's minutes: selected cards get an orange background with white text, others
 * a white background with dark text.
 */
package com.norrevik.zabanyad.ui.goal.edit

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.LayoutGoalTimeBinding

class GoalTimeViewHolder(private val binding: LayoutGoalTimeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(time: Time) {
        binding.txtTime.text = time.minutes.toString()

        // Both branches set the background and both text colors because holders are reused, so a
        // card shown as selected before would otherwise stay orange.
        if (time.isSelected) select() else unselect()
    }


    private fun select() {
        binding.holderContent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.app_orange))
        binding.txtTime.setTextColor(Color.WHITE)
        binding.txtTimeUnit.setTextColor(Color.WHITE)
    }

    private fun unselect() {
        binding.holderContent.setBackgroundColor(Color.WHITE)
        binding.txtTime.setTextColor(ContextCompat.getColor(itemView.context, R.color.black18))
        binding.txtTimeUnit.setTextColor(ContextCompat.getColor(itemView.context, R.color.black18))
    }

    interface OnClick {
        fun clicked(minutes: Time)
    }
}
