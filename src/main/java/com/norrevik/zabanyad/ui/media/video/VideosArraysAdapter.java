package com.norrevik.zabanyad.ui.media.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemVideosBinding;

import java.util.ArrayList;

/**
 * A RecyclerView adapter for Videos Recycler views.
 */
public class VideosArraysAdapter extends RecyclerView.Adapter<VideosViewHolder> {

    /**
     * data items array
     */
    private ArrayList<VideoData> data;

    /**
     * context
     */
    private Context mContext;

    /**
     * Constructor
     */
    public VideosArraysAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Set videos data
     *
     * @param data : list of videos
     */
    public void setData(ArrayList<VideoData> data) {
        // The list is kept by reference. Changes made to it later only show after another notify
        // call.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Reset data array
     */
    public void resetData() {
        // With data null, getItemCount returns 0, so the notify below empties the list.
        if (data != null) {
            data = null;
        }
        notifyDataSetChanged();
    }

    /**
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public VideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideosViewHolder(ItemVideosBinding.inflate(LayoutInflater.from(parent.getContext())));


    }

    @Override
    public void onBindViewHolder(@NonNull VideosViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Each row is one category. Its videos are shown in the holder's own horizontal list.
        holder.bind(data.get(position));
    }

    /**
     * @return the size of counts of the items data
     */
    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
}
