/*
 * Lists bookmarked idioms as plain rows and opens the card screen when a row is tapped. setData
 * swaps in a new list and redraws every row; until it is called the list is null and the adapter
 * reports zero items. A tap starts IdiomCardsActivity with the whole list and the tapped position.
 */
package com.norrevik.zabanyad.ui.bookmark.idiom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemBookmarkBinding;
import com.norrevik.zabanyad.ui.bookmark.BookmarkDefaultViewHolder;
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom;

import java.util.ArrayList;

public class IdiomBookmarksAdapter extends RecyclerView.Adapter<BookmarkDefaultViewHolder> {
    private ArrayList<Idiom> bookmarks;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Idiom> bookmarks) {
        this.bookmarks = bookmarks;
        // Every row is rebound, because the new list may differ from the old one in any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkDefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkDefaultViewHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkDefaultViewHolder holder, int position) {
        holder.bind(bookmarks.get(position));
        holder.itemView.setOnClickListener(v -> {
            Context context = holder.itemView.getContext();
            // position is captured at bind time. It stays current because every data change goes
            // through setData, which rebinds all rows.
            context.startActivity(IdiomCardsActivity.getIntent(context, bookmarks, position));
        });
    }

    @Override
    public int getItemCount() {
        return bookmarks != null ? bookmarks.size() : 0;
    }


}
