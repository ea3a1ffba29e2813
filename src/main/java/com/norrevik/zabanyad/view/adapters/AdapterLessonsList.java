/*
 * Lists the lessons of a level with their progress, duration, title and lock state, fading each
 * row in as it binds. Rows are numbered by position. A tap, however, looks up the lesson whose
 * order equals position + 1 and opens LessonDetailActivity with that lesson's id, so the list
 * order and the lessonOrder values together decide which lesson opens. Access follows the
 * "userHasSubscription" preference: subscribed users can open any lesson, and others can open
 * unlocked lessons and get the no-subscription dialog on locked ones.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.Lessons;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailActivity;
import com.norrevik.zabanyad.view.viewholders.LessonsListViewHolder;

import java.util.List;

public class AdapterLessonsList extends RecyclerView.Adapter<LessonsListViewHolder> {

    private Context context;
    private List<Lessons> lessons;
    /**
     * Loop index for the click handler, kept as a field so the lambda can assign it. Every row's
     * listener shares it.
     */
    private int i;


    public AdapterLessonsList(Context context, List<Lessons> lessons) {
        this.context = context;
        this.lessons = lessons;
    }

    @Override
    public LessonsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_activity_lessons, parent, false);
        return new LessonsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LessonsListViewHolder holder, final int position) {

        setFadeAnimation(holder.itemView);

        // Progress of exactly 100 replaces the bar and percentage with the completion image. Any
        // other value, such as 45, sets the bar to 45 and the text to "45 %".
        if (lessons.get(position).getLessonProgress() == 100) {
            holder.progressImage.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.txtProgressBarPercent.setVisibility(View.GONE);

        } else {
            holder.progressImage.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.txtProgressBarPercent.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(lessons.get(position).getLessonProgress());
            holder.txtProgressBarPercent.setText(String.valueOf(lessons.get(position).getLessonProgress()) + " %");
        }

        GeneralFunctions.loadImageByURL(lessons.get(position).getLessonImage(), holder.imageView,R.drawable.placeholder2);
        // The cover and lock appear only when the lesson is locked and the stored preference is
        // exactly "false".
        if (lessons.get(position).getLessonLocked()
                &&
                GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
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
        // The number comes from the position, not from lessonOrder: position 0 with the title
        // "Greetings" shows "1 - Greetings".
        holder.lessonTitle.setText(position + 1 + " - " + lessons.get(position).getLessonTitle());
        holder.layout.setOnClickListener(v -> {
            // Scans every lesson for one whose order matches position + 1, so tapping row 2
            // searches for order 3. Every match is handled, so duplicate orders would start more
            // than one activity, and no match does nothing.
            for (i = 0; i < lessons.size(); i++) {
                if (lessons.get(i).getLessonOrder() == position + 1) {
                    if (GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("true")) {
                        Intent intent = new Intent(context, LessonDetailActivity.class);
                        intent.putExtra("lessonId", lessons.get(i).getLessonId());
                        context.startActivity(intent);
                    } else if (!lessons.get(i).getLessonLocked() &&
                            GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                        Intent intent = new Intent(context, LessonDetailActivity.class);
                        intent.putExtra("lessonId", lessons.get(i).getLessonId());
                        context.startActivity(intent);
                    } else if (lessons.get(i).getLessonLocked() &&
                            GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                        GeneralFunctions.showDialogNoSubscription(context);
                    }
                }
            }
        });
    }

    /**
     * Fades the row from fully transparent to opaque over 600 ms on every bind, including rebinds.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(600);
        view.startAnimation(alphaAnimation);
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

}
