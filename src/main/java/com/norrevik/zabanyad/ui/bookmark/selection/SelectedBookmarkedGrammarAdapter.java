/*
 * Lists grammar bookmarks in selection mode and toggles an item's selection when it is tapped. The
 * selection is stored in the LessonDetailContent objects themselves, so it survives rebinding and
 * anyone holding the same list can see it. On a tap the callback runs first, with the item still
 * in its old state, and then the flag flips and the whole list redraws.
 */
package com.norrevik.zabanyad.ui.bookmark.selection;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemBookmarkSelectedBinding;
import com.norrevik.zabanyad.ui.lesson.LessonDetailContent;

import java.util.ArrayList;

public class SelectedBookmarkedGrammarAdapter extends RecyclerView.Adapter<BookmarkSelectionViewHolder> {
    private ArrayList<LessonDetailContent> grammars;
    private int lastSelectedPosition = -1;
    private OnClick mOnClick;

    public SelectedBookmarkedGrammarAdapter(OnClick onClick) {
        this.mOnClick = onClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<LessonDetailContent> grammars) {
        this.grammars = grammars;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkSelectionViewHolder(ItemBookmarkSelectedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkSelectionViewHolder holder, int position) {
        LessonDetailContent grammar = grammars.get(position);
        holder.bind(grammar);

        // grammar is captured at bind time, so the click acts on the object this row shows.
        holder.itemView.setOnClickListener(v -> {
            mOnClick.clicked(grammar);
            grammar.setSelected(!grammar.isSelected());
            // A full redraw rebinds the tapped row, so BookmarkSelectionViewHolder applies its new
            // icon and background.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData supplies a list.
        return grammars != null ? grammars.size() : 0;
    }

    public interface OnClick {
        void clicked(LessonDetailContent lessonDetail);
    }
}
