/*
 * Draws one row in bookmark selection mode for any of four bookmark types. Each bind overload
 * fills a title and a description from its model, then applies the selected or unselected look
 * from the model's own flag. select and unselect both set the bookmark icon and the row
 * background, so after a bind the row always matches the flag.
 */
package com.norrevik.zabanyad.ui.bookmark.selection;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemBookmarkSelectedBinding;
import com.norrevik.zabanyad.ui.lesson.LessonDetailContent;
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;
import com.norrevik.zabanyad.ui.media.video.detail.Video;

public class BookmarkSelectionViewHolder extends RecyclerView.ViewHolder {

    private final ItemBookmarkSelectedBinding binding;

    public TextView textView;

    public BookmarkSelectionViewHolder(ItemBookmarkSelectedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Vocabulary bookmark) {
        binding.txtTitle.setText(bookmark.getEnglish());
        binding.txtDescription.setText(bookmark.getPronunciation());
        if (bookmark.isSelected()) {
            select();
        } else unselect();
    }

    /**
     * The description falls back step by step: Persian text, then English, then the level and
     * lesson names joined by a space. For example, with neither text and level Beginner and lesson
     * Unit 2, the description is Beginner Unit 2.
     */
    public void bind(LessonDetailContent bookmark) {
        binding.txtTitle.setText(bookmark.getTitle());
        if (bookmark.getPersian() != null) {
            binding.txtDescription.setText(bookmark.getPersian());
        } else {

            if (bookmark.getEnglish() != null) {
                binding.txtDescription.setText(bookmark.getEnglish());
            } else {
                binding.txtDescription.setText(bookmark.getLevelName() + " " + bookmark.getLessonName());
            }
        }
        if (bookmark.isSelected()) {
            select();
        } else unselect();
    }

    public void bind(Idiom bookmark) {
        binding.txtTitle.setText(bookmark.getIdiom_text());
        binding.txtDescription.setText(bookmark.getIdiom_in_persian());
        if (bookmark.isSelected()) {
            select();
        } else unselect();
    }

    public void bind(Video bookmark) {
        binding.txtTitle.setText(bookmark.getTitle());
        // trim() strips whitespace at both ends of the category and needs a non-null category
        // text.
        binding.txtDescription.setText(bookmark.getCategoryText().trim());
        if (bookmark.isSelected()) {
            select();
        } else unselect();
    }

    /**
     * Each state sets both icon and background, because a recycled row may still carry the other
     * state's look.
     */
    public void select() {
        binding.imgBookmark.setImageResource(R.drawable.ic_bookmark_remove);
        Context context = itemView.getContext();
        itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bookmark_item_selected_back));
    }

    public void unselect() {
        binding.imgBookmark.setImageResource(R.drawable.ic_bookmark_select);
        Context context = itemView.getContext();
        itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bookmark_item_selection_mode_back));
    }
}
