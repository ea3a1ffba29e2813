/*
 * Binds an image episode item by loading the item's image into the picture view and showing its
 * refined HTML text. Each field is handled on its own: a null image URL shows the placeholder, and
 * a null textEn hides the text view. Every branch overwrites the view, so a recycled row keeps no
 * content from an earlier item.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemEpisodeNeutralImageBinding
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem
import com.norrevik.zabanyad.util.GeneralFunctions

class EpisodeItemImageViewHolder(private val binding: ItemEpisodeNeutralImageBinding) : RecyclerView.ViewHolder(binding.root) {

    private var mOnItemImageNextListener: OnItemImageNextListener? = null

    fun setOnItemActionListener(onItemActionListener: OnItemImageNextListener) {
        mOnItemImageNextListener = onItemActionListener
    }

    fun bind(item: EpisodeItem) {
        item.apply {
            imageUrl?.let {
                //Loads image from url
                GeneralFunctions.loadImageByURL(itemView.context, GeneralFunctions.getEpisodeImageUrl(imageUrl), binding.imgItemPic, R.drawable.placeholder)
            } ?: kotlin.run {
                // Without an image URL the placeholder is shown so no earlier image remains.
                binding.imgItemPic.setImageResource(R.drawable.placeholder)
            }

            // The text is made visible again here because an earlier item with no textEn may have
            // hidden this view.
            textEn?.let {
                binding.txtItemText.visibility = View.VISIBLE
                binding.txtItemText.text = GeneralFunctions.refineContentHtmlText(textEn)
            } ?: kotlin.run {
                binding.txtItemText.visibility = View.GONE
            }
        }
    }

    interface OnItemImageNextListener {
        fun onNext()
    }
}
