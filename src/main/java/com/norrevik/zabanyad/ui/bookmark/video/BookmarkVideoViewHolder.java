/*
 * Binds one bookmarked video row, showing its title, duration and thumbnail. A tap either opens
 * the video's detail screen or shows the no-subscription dialog. The subscription state is read
 * from preferences as the strings "true" or "false" at the moment of the tap, not when the row is
 * bound. Rows are rebound on recycling, so each bind replaces the previous click listener.
 */
package com.norrevik.zabanyad.ui.bookmark.video;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemBookmarkVideoBinding;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

public class BookmarkVideoViewHolder extends RecyclerView.ViewHolder {

    private final ItemBookmarkVideoBinding binding;
    public interface OnClick {
        void vocabClicked(Vocabulary vocabulary);
    }

    private OnClick mOnClick;

    public TextView textView;


    public void select() {
    }

    public void unselect() {
    }

    public BookmarkVideoViewHolder(ItemBookmarkVideoBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }

    public void bind(Video video) {
        binding.txtTitle.setText(video.getTitle());

        // A missing duration is shown as "00:00" rather than leaving the previous row's text in a
        // recycled view.
        binding.txtDuration.setText(video.getDuration() == null ? "00:00" : video.getDuration());
        GeneralFunctions.loadImageByURL(itemView.getContext(), video.getThumbnailUrl(), binding.imgThumbnail, R.drawable.placeholder);

        Context context = itemView.getContext();
        itemView.setOnClickListener(view -> {
            // A subscriber opens any video, and a non-subscriber opens only unlocked ones. A
            // non-subscriber tapping a locked video gets the dialog instead. If the stored value
            // is neither "true" nor "false", no branch matches and the tap does nothing.
            if (GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("true")) {
                Intent intent = VideoDetailsActivity.getIntent(context, video);
                context.startActivity(intent);
            } else if (!video.isLocked() && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                Intent intent = VideoDetailsActivity.getIntent(context, video);
                context.startActivity(intent);
            } else if (video.isLocked() && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                GeneralFunctions.showNoSubscriptionDialog(context);
            }
        });
    }
}
