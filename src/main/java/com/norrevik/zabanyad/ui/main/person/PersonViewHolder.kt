/*
 * Binds one Person into a RecyclerView row by showing the name, loading the avatar image from a
 * URL with a drawable chosen by sex, and styling the row from person.isUserChoice. Clicks on the
 * content holder pass the bound person to the caller's OnClick. Bind runs again whenever a
 * recycled row is reused, so each call overwrites the listener and the style.
 */
package com.norrevik.zabanyad.ui.main.person

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ItemPersonBinding
import com.norrevik.zabanyad.util.GeneralFunctions

class PersonViewHolder(private val binding: ItemPersonBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val mView: View = itemView
    private val context: Context
    var textView: TextView? = null
    private var mOnClick: OnClick? = null

    init {
        context = itemView.context
    }

    fun bind(person: Person, onClick: OnClick) {
        binding.txtName.text = person.name
        binding.holderContent.setOnClickListener(View.OnClickListener { view: View? ->
            onClick.clicked(
                person
            )
        })
        // Both branches set the background and text colour, so a reused row never keeps a previous
        // person's highlight.
        if (person.isUserChoice) select()
        else unselect()
        // Only the exact string "f" picks avatar1; any other value, including "F" or null, picks
        // avatar2.
        val i = if (person.sex == "f") R.drawable.avatar1 else R.drawable.avatar2
        GeneralFunctions.loadImageByURL(
            itemView.context,
            GeneralFunctions.getCharacterImageUrl(person.avatarUrl),
            binding.imgPerson,
            i
        )
    }

    /**
     * Public, unlike unselect, so a row can be highlighted outside bind.
     */
    fun select() {
        val drawable =
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.shape_img_button_pressed_back
            )
        binding.holderContent.background = drawable
        binding.txtName.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.app_orange
            )
        )
    }

    private fun unselect() {
        val drawable =
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.shape_img_button_unpressed_back
            )
        binding.holderContent.background = drawable
        binding.txtName.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.black2128
            )
        )
    }


    interface OnClick {
        fun clicked(person: Person?)
    }
}
