package com.norrevik.zabanyad.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.HolderEmptyBinding;

/**
 * Holder of the trailing empty row of a paged list. Binding it is what asks for the next page;
 * it shows only its loading message.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NonNull HolderEmptyBinding binding) {
        super(binding.getRoot());
    }
}
