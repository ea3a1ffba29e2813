package com.norrevik.zabanyad.ui.media.story.episode.detail

import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemEpisodeMobileTalkBinding
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem
import com.norrevik.zabanyad.util.GeneralFunctions

class EpisodeItemMobileTalkViewHolder(private val binding: ItemEpisodeMobileTalkBinding) : RecyclerView.ViewHolder(binding.root) {

    private var mOnItemMobileNextListener: OnItemMobileNextListener? = null

    fun setOnItemMobileNextListener(onItemMobileNextListener: OnItemMobileNextListener) {
        mOnItemMobileNextListener = onItemMobileNextListener
    }

    fun bind(item: EpisodeItem) {
        item.apply {
            // A null rawTextEn clears the text.
            binding.txtContent.text = rawTextEn

            // With no person the avatar is reset to the placeholder, so a recycled view does not
            // keep its earlier image; avatar1 is the placeholder.
            person?.apply {
                //        Loads image from url
                GeneralFunctions.loadImageByURL(itemView.context, GeneralFunctions.getCharacterImageUrl(avatarUrl), binding.imgPerson, R.drawable.avatar1)
            } ?: binding.imgPerson.setImageResource(R.drawable.avatar1)
        }
    }

    interface OnItemMobileNextListener {
        fun onNext()
    }
}
