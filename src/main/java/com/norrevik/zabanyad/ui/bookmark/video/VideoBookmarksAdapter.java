/*
 * Lists bookmarked videos, creating one BookmarkVideoViewHolder per visible row from the video
 * item layout. All per-row behaviour, including click handling and subscription checks, lives in
 * the holder's bind. setData keeps the caller's list reference and redraws every row. Until it is
 * first called, the list is null and the adapter shows nothing.
 */
package com.norrevik.zabanyad.ui.bookmark.video;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemBookmarkVideoBinding;
import com.norrevik.zabanyad.ui.media.video.detail.Video;

import java.util.ArrayList;

public class VideoBookmarksAdapter extends RecyclerView.Adapter<BookmarkVideoViewHolder> {
    private ArrayList<Video> bookmarks;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Video> _bookmarks) {
        this.bookmarks = _bookmarks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkVideoViewHolder(
                ItemBookmarkVideoBinding.inflate( LayoutInflater.from( parent.getContext() ), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkVideoViewHolder holder, int position) {
        // bind also installs the row's click listener, so a recycled holder always acts on the
        // video now at this position.
        holder.bind( bookmarks.get( position ) );
    }

    @Override
    public int getItemCount() {
        return bookmarks != null ? bookmarks.size() : 0;
    }
}
