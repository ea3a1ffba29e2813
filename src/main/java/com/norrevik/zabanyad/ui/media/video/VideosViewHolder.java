/*
 * Shows one video category as a row: its title, a horizontal list of that category's videos, and a
 * more button that opens the full list. Each holder builds its own inner adapter once in the
 * constructor and gives it new videos on every bind, so a recycled row swaps data without creating
 * a new adapter. A click on more logs an analytics event with the category name, then starts the
 * list screen with the category and its videos.
 */
package com.norrevik.zabanyad.ui.media.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemVideosBinding;
import com.norrevik.zabanyad.ui.media.video.list.VideoListActivity;
import com.norrevik.zabanyad.ui.media.video.list.VideosAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * View holder for the item data in the recycler view.
 */
public class VideosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG = VideosViewHolder.class.getSimpleName();
    private final FirebaseAnalytics mFirebaseAnalytics;
    private VideoData videoData;
    private ItemVideosBinding binding;

    private RecyclerView recyclerView;
    private Context mContext;
    private VideosAdapter mVideosAdapter;

    /**
     * Constructor
     *
     * @param binding binding item
     */
    public VideosViewHolder(ItemVideosBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        mContext = itemView.getContext();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        binding.txtMore.setOnClickListener(this);

        recyclerView = binding.rcv;
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        // Created once per holder; bind attaches it and replaces its data, so the inner list shows
        // nothing until the first bind.
        mVideosAdapter = new VideosAdapter(itemView.getContext(), 1, 2);

    }

    /**
     * Bind data to the view.
     *
     * @param videoData : videos data item
     */
    public void bind(VideoData videoData) {
        // Kept for onClick, which reads the category and videos of the most recent bind; the
        // holder must be bound before a click has data to use.
        this.videoData = videoData;
        binding.txtCategory.setText(videoData.getCategory());

        recyclerView.setAdapter(mVideosAdapter);
        mVideosAdapter.setData(videoData.getVideos());
    }

    /**
     * Listener of click events
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_more) {
            setFirebaseEventLog("media_videos_more_btn_click", "videos_category_name", videoData.getCategory());
            mContext.startActivity(VideoListActivity.getIntent(mContext,videoData.getCategory(),videoData.getVideos()));
        }
    }

    /**
     * Set Firebase log history
     *
     * @param eventId  : id of event
     * @param keyParam : key of parameter
     * @param status   : log info relate to this key
     */
    private void setFirebaseEventLog(String eventId, String keyParam, String status) {

        Bundle bundle = new Bundle();
        bundle.putString(keyParam, status);

        // The event is sent only when the analytics instance exists; the bundle carries a single
        // key and value.
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent(eventId, bundle);
        }
    }
}
