/*
 * Shows one card per level in a RecyclerView. For row N it looks for the level whose order is N+1,
 * then fills the card with that level's name, image and lesson count and fades the card in.
 * Tapping a card logs a levels_item_click analytics event tagged as the home list, then opens
 * LessonsListActivity with the level's id under "level_id". Row position and list index differ
 * whenever the list is not sorted by order, so binding and the click handler both track which
 * index was shown.
 */
package com.norrevik.zabanyad.ui.level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class HomeLevelListAdapter extends RecyclerView.Adapter<LevelViewHolder> {
    /**
     * Held by reference and read on every bind and click; getItemCount returns its size.
     */
    private List<Level> leveles;
    private Context context;
    private FirebaseAnalytics mFirebaseAnalytics;

    public HomeLevelListAdapter(Context context, List<Level> leveles) {
        this.context = context;
        this.leveles = leveles;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_level, parent, false);
        return new LevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, final int position) {
        setFadeAnimation(holder.itemView);
        boolean isSet;
        int shown = position;
        // Fast path: the level at this index already has order position+1, for example index 2
        // holding order 3.
        if (leveles.get(position).getLevelOrder() == (position + 1)) {
            holder.textView.setText(leveles.get(position).getLevelName());
            isSet = true;
            GeneralFunctions.loadImageByURL(holder.itemView.getContext(), leveles.get(position).getLevelImage(), holder.imageView, R.drawable.placeholder);
            // The count is the size of the lessons list, not the level's lesson_count field.
            holder.lessonCount.setText(String.valueOf(leveles.get(position).getLessons().size()) + " Lessons");
        } else {
            isSet = false;
        }
        if (!isSet) {
            // Scans for the level with order position+1. Each match overwrites the previous one,
            // so with duplicates the last one wins. With no match, the views keep what a recycled
            // holder showed, and shown stays at position.
            for (int i = 0; i < leveles.size(); i++) {
                if (leveles.get(i).getLevelOrder() == (position + 1)) {
                    holder.textView.setText(leveles.get(i).getLevelName());
                    shown = i;
                    GeneralFunctions.loadImageByURL(holder.itemView.getContext(), leveles.get(i).getLevelImage(), holder.imageView, R.drawable.placeholder);
                    holder.lessonCount.setText(String.valueOf(leveles.get(i).getLessons().size()) + " Lessons");

                }
            }
        }
        // The listener captures the index of the level shown in this row, so a click opens that
        // level.
        final int shownIndex = shown;
        // A new listener is set on every bind, replacing the one a recycled holder carried.
        holder.layout.setOnClickListener(view -> {
            setFirebaseEventLog(String.valueOf(leveles.get(shownIndex).getLevelId()));
            Intent intent = new Intent(context, LessonsListActivity.class);
            intent.putExtra("level_id", leveles.get(shownIndex).getLevelId());
            context.startActivity(intent);
        });

    }

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(600);
        view.startAnimation(anim);
    }


    @Override
    public int getItemCount() {
        return leveles.size();
    }

    private void setFirebaseEventLog(String levelId) {
        Bundle bundle = new Bundle();
        bundle.putString("level_id_clicked", levelId);
        bundle.putString("level_list_type_clicked", "home_levels_horizontal_list");
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("levels_item_click", bundle);
        }
    }

}
