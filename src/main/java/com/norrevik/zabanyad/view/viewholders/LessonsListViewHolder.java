/*
 * Holds the views of one lesson card: its title, its duration, a progress bar with a percent text
 * and a progress image, the card layout, and the lesson image with its cover and lock images. They
 * are found once when the holder is created, and the adapter writes to them directly on every
 * bind.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class LessonsListViewHolder extends RecyclerView.ViewHolder {

    public TextView lessonTitle;
    public TextView lessonDuration;
    public TextView txtProgressBarPercent;
    public CardView layout;
    public ImageView imageView;
    public ProgressBar progressBar;
    public ImageView progressImage;
    public ImageView progressImageCover;
    public ImageView progressImageLock;

    public LessonsListViewHolder(@NonNull View itemView) {
        super(itemView);
        layout=itemView.findViewById(R.id.recyclerview_activity_lessons_layout);
        imageView=itemView.findViewById(R.id.recyclerview_activity_lessons_imageview);
        lessonTitle=itemView.findViewById(R.id.recyclerview_activity_lessons_title);
        lessonDuration=itemView.findViewById(R.id.recyclerview_activity_lessons_duration);
        // The progress bar and its percent text are separate views, so the adapter must update
        // both to keep them in agreement.
        progressBar=itemView.findViewById(R.id.progress_lessons);
        progressImage=itemView.findViewById(R.id.progress_image_lessons);
        txtProgressBarPercent = itemView.findViewById(R.id.progress_lessons_percent);
        progressImageCover = itemView.findViewById(R.id.recyclerview_activity_lessons_imageview_cover);
        progressImageLock = itemView.findViewById(R.id.recyclerview_activity_lessons_imageview_lock);

    }
}
