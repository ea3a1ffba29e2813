/*
 * Shows vocabulary entries as rows of the same selection item layout the video list uses, and lets
 * the user toggle each one. setData stores the caller's list by reference and refreshes every row.
 * A tap reports the entry through OnClick, then flips its selected flag on that shared object.
 */
package com.norrevik.zabanyad.ui.bookmark.selection;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemBookmarkSelectedBinding;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;

import java.util.ArrayList;

public class SelectedBookmarkedVocabAdapter extends RecyclerView.Adapter<BookmarkSelectionViewHolder> {
    private ArrayList<Vocabulary> vocabularies;
    private OnClick mOnClick;

    public SelectedBookmarkedVocabAdapter(OnClick _mClick) {
        this.mOnClick = _mClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Vocabulary> _bookmarks) {
        this.vocabularies = _bookmarks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkSelectionViewHolder(
                ItemBookmarkSelectedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkSelectionViewHolder holder, int position) {
        Vocabulary v = vocabularies.get(position);
        holder.bind(v);
        // OnClick receives the entry while its flag still holds the old value. The full refresh
        // that follows redraws every row, not only the tapped one.
        holder.itemView.setOnClickListener(view -> {
            mOnClick.clicked(v);
            v.setSelected(!v.isSelected());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list, meaning setData has not run yet, counts as zero rows.
        return vocabularies != null ? vocabularies.size() : 0;
    }

    public interface OnClick {
        void clicked(Vocabulary vocabulary);
    }

}
