/*
 * Caches the views of one lesson row, found once at inflation so LessonsAdapter can set title,
 * duration, image, progress and lock state on each bind.
 */
package com.norrevik.zabanyad.ui.lesson.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class LessonListViewHolder extends RecyclerView.ViewHolder {
    public TextView lessonTitle;
    public TextView lessonDuration;
    public ImageView progressImage;
    public ProgressBar progressBar;
    public TextView txtProgressBarPercent;
    public ImageView imageView;
    public ImageView progressImageCover;
    public ImageView progressImageLock;
    public CardView layout;

    public LessonListViewHolder(@NonNull View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.recyclerview_activity_lessons_layout);
        imageView = itemView.findViewById(R.id.recyclerview_activity_lessons_imageview);
        lessonTitle = itemView.findViewById(R.id.recyclerview_activity_lessons_title);
        lessonDuration = itemView.findViewById(R.id.recyclerview_activity_lessons_duration);
        progressBar = itemView.findViewById(R.id.progress_lessons);
        // Shown by the adapter in place of the progress bar and percent text once a lesson reaches
        // 100 percent.
        progressImage = itemView.findViewById(R.id.progress_image_lessons);
        txtProgressBarPercent = itemView.findViewById(R.id.progress_lessons_percent);
        // Cover and lock image are shown together over the lesson image, only for a locked lesson
        // when the user has no subscription.
        progressImageCover = itemView.findViewById(R.id.recyclerview_activity_lessons_imageview_cover);
        progressImageLock = itemView.findViewById(R.id.recyclerview_activity_lessons_imageview_lock);
    }
}
