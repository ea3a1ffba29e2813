/*
 * Shows a level's lessons as rows with progress, duration and lock state, and opens a lesson or a
 * subscription dialog when a row is pressed. The subscription state comes from the
 * "userHasSubscription" preference string, read again on each bind and each press, with "false"
 * used when it is absent. The row's position doubles as the lesson order: the title number and the
 * click lookup both use position plus one, so the list handed in is expected sorted by order
 * starting at 1, as LessonsListActivity provides.
 */
package com.norrevik.zabanyad.ui.lesson.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.List;

public class LessonsAdapter extends RecyclerView.Adapter<LessonListViewHolder> {

    private Context context;
    private List<Lesson> lessons;
    /**
     * Loop counter for the row click scan, shared by all rows' listeners and reset to 0 at the
     * start of each press.
     */
    private int lessonIndex;

    public LessonsAdapter(Context context, List<Lesson> lessons) {
        this.context = context;
        this.lessons = lessons;
    }

    @NonNull
    @Override
    public LessonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson, parent, false);
        return new LessonListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LessonListViewHolder holder, int position) {
        setFadeAnimation(holder.itemView);
        // A progress of 100 or more shows the finished image; below that, e.g. 45, the bar is set
        // to 45 and the text reads "45%".
        if (lessons.get(position).getLessonProgress() >= 100) {
            holder.progressImage.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.txtProgressBarPercent.setVisibility(View.GONE);
        } else {
            holder.progressImage.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.txtProgressBarPercent.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(lessons.get(position).getLessonProgress());
            holder.txtProgressBarPercent.setText(String.valueOf(lessons.get(position).getLessonProgress()) + "%");
        }
        GeneralFunctions.loadImageByURL(holder.itemView.getContext(), lessons.get(position).getLessonImage(), holder.imageView, R.drawable.placeholder);
        if (lessons.get(position).getLessonLocked()
                && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")
        ) {
            holder.progressImageCover.setVisibility(View.VISIBLE);
            holder.progressImageLock.setVisibility(View.VISIBLE);
        } else {
            holder.progressImageCover.setVisibility(View.GONE);
            holder.progressImageLock.setVisibility(View.GONE);
        }
        // A null duration clears the text so a recycled row does not keep the previous lesson's
        // minutes.
        if (lessons.get(position).getLessonDuration() != null) {
            holder.lessonDuration.setText(lessons.get(position).getLessonDuration() + " min");
        } else {
            holder.lessonDuration.setText("");
        }
        holder.lessonTitle.setText(position + 1 + " - " + lessons.get(position).getLessonTitle());
        holder.layout.setOnClickListener(v -> {
            // Open the lesson whose order matches this row, or ask for a subscription if it is locked
            lessonIndex = 0;
            // The scan does not stop at a match, so every lesson whose order equals position plus
            // one is handled, and none is when no order matches.
            while (lessonIndex < lessons.size()) {
                if ((lessons.get(lessonIndex).getLessonOrder() == position + 1)) {
                    // With the preference "true" any lesson opens; with "false" unlocked lessons
                    // open and locked ones show the dialog; any other stored value does nothing.
                    if (GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("true")) {
                        Intent intent = new Intent(context, LessonDetailActivity.class);
                        intent.putExtra("lessonId", lessons.get(lessonIndex).getLessonId());
                        context.startActivity(intent);
                    } else if (!lessons.get(lessonIndex).getLessonLocked()
                            && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                        Intent intent = new Intent(context, LessonDetailActivity.class);
                        intent.putExtra("lessonId", lessons.get(lessonIndex).getLessonId());
                        context.startActivity(intent);
                    } else if (lessons.get(lessonIndex).getLessonLocked()
                            && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                            GeneralFunctions.showNoSubscriptionDialog(context);
                    }
                }
                lessonIndex++;
            }
        });
    }

    /**
     * Fades the row from invisible to opaque over 600 ms; it runs on every bind, including rows
     * that come back on screen after scrolling.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(600);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }
}
