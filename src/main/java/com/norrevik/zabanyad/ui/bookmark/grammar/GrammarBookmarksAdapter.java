/*
 * GrammarBookmarksAdapter lists grammar bookmarks in a RecyclerView. Each row is a
 * BookmarkDefaultViewHolder bound through its LessonDetailContent overload.
 */
package com.norrevik.zabanyad.ui.bookmark.grammar;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemBookmarkBinding;
import com.norrevik.zabanyad.ui.bookmark.BookmarkDefaultViewHolder;
import com.norrevik.zabanyad.ui.lesson.LessonDetailContent;

import java.util.ArrayList;

public class GrammarBookmarksAdapter extends RecyclerView.Adapter<BookmarkDefaultViewHolder> {
    private ArrayList<LessonDetailContent> bookmarks;

    /**
     * Stores the caller's list reference as-is and redraws every row, with no diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<LessonDetailContent> data) {
        bookmarks = data;
        notifyDataSetChanged();
    }

    @Override
    public BookmarkDefaultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new BookmarkDefaultViewHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkDefaultViewHolder holder, int position) {
        // The element type selects the LessonDetailContent bind overload, which also sets the
        // row's click navigation.
        holder.bind(bookmarks.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or when it is given null, the list shows zero rows instead of
        // throwing.
        return bookmarks != null ? bookmarks.size() : 0;
    }
}
