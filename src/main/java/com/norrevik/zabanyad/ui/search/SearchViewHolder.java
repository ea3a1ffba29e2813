/*
 * Binds one Search hit into the item layout: the title, the category label, and an info line built
 * from the lesson title and level name.
 */
package com.norrevik.zabanyad.ui.search;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemSearchBinding;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    private final View mView;
    private final Context context;

    private final ItemSearchBinding binding;

    public SearchViewHolder(ItemSearchBinding itemSearchBinding) {
        super(itemSearchBinding.getRoot());
        binding = itemSearchBinding;
        mView = itemView;
        context = mView.getContext();
    }

    public void bind(Search search) {
        binding.txtTitle.setText(search.getTitle());
        binding.txtType.setText(search.getType());

        String info = "";
        // Uses lesson and level together when both exist and whichever one is present otherwise.
        // The line stays empty when neither is set, so a recycled row never keeps the previous
        // hit's text.
        if (search.getLessonNameEn() != null || search.getLevelName() != null) {
            if (search.getLessonNameEn() != null && search.getLevelName() != null)
                info = "درس " + search.getLessonNameEn() + ", سطح " + search.getLevelName();
            else if (search.getLessonNameEn() != null && search.getLevelName() == null)
                info = "درس " + search.getLessonNameEn();
            else if (search.getLessonNameEn() == null && search.getLevelName() != null)
                info = "سطح " + search.getLevelName();
        }
        binding.txtInfo.setText(info);
    }
}
