/*
 * Binds a sound episode item by showing its raw English text. The sound icon is shown only when
 * the item has a sound URL.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralSoundBinding
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem

class EpisodeItemSoundViewHolder(private val binding: ItemEpisodeNeutralSoundBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EpisodeItem) {
        item.apply {
            // A null rawTextEn clears the text, so a recycled view keeps no earlier text.
            binding.txtContent.text = rawTextEn

            // Both null and the empty string hide the icon. Any other value, even only spaces,
            // shows it.
            if (soundUrl == null || soundUrl== "") {
                binding.imgSound.visibility = View.GONE
            } else {
                binding.imgSound.visibility = View.VISIBLE
            }
        }
    }
}
