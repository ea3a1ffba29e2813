/*
 * Binds any item by making the text view visible and showing the fixed story_unexpected_item
 * string, ignoring every field of the item.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemEpisodeUnexpectedBinding
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem

class EpisodeItemUnexpectedViewHolder(private val binding: ItemEpisodeUnexpectedBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EpisodeItem) {
        binding.txtItemText.visibility = View.VISIBLE
        binding.txtItemText.text = itemView.context.getString(R.string.story_unexpected_item)
    }
}
