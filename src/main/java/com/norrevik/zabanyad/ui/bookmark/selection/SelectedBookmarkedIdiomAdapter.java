/*
 * A selection-mode list for idiom bookmarks. Each row shows the idiom text with its Persian form
 * through BookmarkSelectionViewHolder. A tap reports the idiom, flips its selected flag and
 * redraws all rows. Because the flag is stored on each Idiom, the current selection is whichever
 * Idiom objects in the caller's list have it set.
 */
package com.norrevik.zabanyad.ui.bookmark.selection;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemBookmarkSelectedBinding;
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom;

import java.util.ArrayList;

public class SelectedBookmarkedIdiomAdapter extends RecyclerView.Adapter<BookmarkSelectionViewHolder> {
    private ArrayList<Idiom> idioms;
    private int lastSelectedPosition = -1;
    private OnClick mOnClick;

    public SelectedBookmarkedIdiomAdapter(OnClick onClick) {
        this.mOnClick = onClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Idiom> idioms) {
        this.idioms = idioms;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkSelectionViewHolder(ItemBookmarkSelectedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkSelectionViewHolder holder, int position) {
        Idiom idiom = idioms.get(position);
        holder.bind(idiom);
        holder.itemView.setOnClickListener(v -> {
            // Called before the flip, so the listener reads the previous state. For example, the
            // first tap on an unselected idiom reports it with isSelected() false and then marks
            // it selected.
            mOnClick.clicked(idiom);
            idiom.setSelected(!idiom.isSelected());
            // Rebinds every row so the tapped one picks up its new icon and background.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData supplies a list.
        return idioms != null ? idioms.size() : 0;
    }

    public interface OnClick {
        void clicked(Idiom idiom);
    }
}
