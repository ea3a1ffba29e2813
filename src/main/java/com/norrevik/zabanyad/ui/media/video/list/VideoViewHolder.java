/*
 * Shows one video in a RecyclerView row, in either a compact or a detailed layout, and handles
 * taps on it. The adapter builds it with one of two bindings and then calls bind, which stores the
 * video and its list and view type and fills the views. The click listener later reads those same
 * fields to log an analytics event and then either open VideoDetailsActivity or show the
 * no-subscription dialog. Both the lock overlay and the tap handling depend on the
 * userHasSubscription preference string.
 */
package com.norrevik.zabanyad.ui.media.video.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemVideoBinding;
import com.norrevik.zabanyad.databinding.ItemVideoDetailedBinding;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.norrevik.zabanyad.view.SquareImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by bind and read by the click listener, so after the row is recycled a tap opens
     * whichever video was bound last.
     */
    private Video video;

    /**
     * Exactly one of binding and detailedBinding is set, depending on which constructor ran; bind
     * uses detailedBinding == null to tell the layouts apart.
     */
    private ItemVideoBinding binding;
    private ItemVideoDetailedBinding detailedBinding;
    private FirebaseAnalytics mFirebaseAnalytics;
    private View mView;
    private Context context;

    /**
     * These hold VideosAdapter's TYPE_* and VIEW_TYPE_* values and are used only to choose the
     * analytics label.
     */
    private int mType;
    private int mViewType;

    public VideoViewHolder(ItemVideoBinding holderBinding) {
        super(holderBinding.getRoot());

        binding = holderBinding;

        mView = itemView;
        context = mView.getContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // mOnClickListener is a field initializer, which runs before this constructor body, so it
        // is already assigned here.
        itemView.setOnClickListener(mOnClickListener);
    }

    /**
     * mFirebaseAnalytics is set for this layout too, so setFirebaseEventLog sends an event for
     * clicks on detailed items.
     */
    public VideoViewHolder(ItemVideoDetailedBinding detailedBinding) {
        super(detailedBinding.getRoot());
        this.detailedBinding = detailedBinding;
        this.mView = this.itemView;
        context = mView.getContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.itemView.setOnClickListener(mOnClickListener);
    }

    public void bind(Video video, int type, int viewType) {
        this.video = video;
        this.mType = type;
        this.mViewType = viewType;

        SquareImageView imgThumbnail;
        ImageView imgLock;
        ImageView imgLockShadow;

        // The compact layout only has thumbnail and lock views; the detailed layout also shows
        // title, views, date, likes and duration.
        if (detailedBinding == null) {
            imgThumbnail = binding.imgThumbnail;
            imgLock = binding.imgLock;
            imgLockShadow = binding.imgLockShadow;

        } else {
            imgThumbnail = detailedBinding.imgThumbnail;
            imgLock = detailedBinding.imgLock;
            imgLockShadow = detailedBinding.imgLockShadow;

            detailedBinding.txtTitle.setText(video.getTitle());
            detailedBinding.txtViews.setText(video.getViews() + " بازدید");
            detailedBinding.txtDate.setText(video.getDate());
            // Concatenating with an empty string passes text; if getLikes returns an int,
            // setText(int) would instead look it up as a string resource id.
            detailedBinding.txtLikes.setText(video.getLikes()+"");
            detailedBinding.txtDuration.setText(video.getDuration());
        }

        // The overlay shows only for locked videos when the stored flag equals "false", which is
        // also the default when nothing is stored; any other stored value hides it.
        if (video.isLocked() && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
            imgLock.setVisibility(View.VISIBLE);
            imgLockShadow.setVisibility(View.VISIBLE);
        } else {
            imgLock.setVisibility(View.INVISIBLE);
            imgLockShadow.setVisibility(View.INVISIBLE);
        }
        // The placeholder drawable fills the thumbnail until the image at the URL is loaded.
        GeneralFunctions.loadImageByURL(itemView.getContext(), video.getThumbnailUrl(), imgThumbnail, R.drawable.placeholder);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Log it to firebase
            logFirebaseEvent();

            // Subscribers open any video, and non-subscribers open only unlocked ones and get the
            // dialog for locked ones; a stored value other than "true" or "false" matches no
            // branch, so the tap only logs the event.
            if (GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("true")){
                context.startActivity(VideoDetailsActivity.getIntent(context, video));
            } else if (video.isLocked()== false && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")){
                context.startActivity(VideoDetailsActivity.getIntent(context, video));
            } else if(video.isLocked()== true && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                GeneralFunctions.showNoSubscriptionDialog(context);
            }
        }
    };

    private void logFirebaseEvent() {

        // TYPE_HOME rows log home_horizontal_list whatever their view type; TYPE_LIST rows choose
        // a label by view type; any other combination logs nothing.
        switch (this.mType) {
            case VideosAdapter.TYPE_HOME:
                setFirebaseEventLog(video.getId(), "home_horizontal_list");
                break;
            case VideosAdapter.TYPE_LIST:

                switch (this.mViewType) {

                    case VideosAdapter.VIEW_TYPE_SIMPLE:
                        setFirebaseEventLog(video.getId(), "media_horizontal_lists");
                        break;
                    case VideosAdapter.VIEW_TYPE_DETAILED:
                        setFirebaseEventLog(video.getId(), "media_more_vertical_lists");
                        break;
                }
                break;
        }
    }

    /**
     * Each click sends one videos_item_click event carrying the video id and the list label.
     */
    private void setFirebaseEventLog(String videoId, String videoListType) {

        Bundle bundle = new Bundle();
        bundle.putString("video_id_clicked", videoId);
        bundle.putString("video_list_type_clicked", videoListType);

        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("videos_item_click", bundle);
        }
    }
}
