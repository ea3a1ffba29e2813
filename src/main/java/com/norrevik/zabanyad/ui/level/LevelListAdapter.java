/*
 * Fills the levels screen list with one card per level, using findLevel to choose the level whose
 * order is N+1 for row N. The card gets that level's name, image and lesson count, plus a fade-in.
 * When the level is passed, it also shows a tick tinted with the level's title color. A tap logs a
 * levels_item_click event tagged as the vertical list and opens LessonsListActivity with the
 * level's id under "level_id".
 */
package com.norrevik.zabanyad.ui.level;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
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

public class LevelListAdapter extends RecyclerView.Adapter<LevelViewHolder> {
    private List<Level> leveles;
    private Context context;
    private FirebaseAnalytics mFirebaseAnalytics;

    public LevelListAdapter(Context context, List<Level> leveles) {
        this.context = context;
        this.leveles = leveles;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
        return new LevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, final int position) {
        // Resolved once and used for the tick and the click handler, so both follow the
        // order-matched level.
        final Level currentLevel = findLevel(position);
        setFadeAnimation(holder.itemView);
        boolean isSet;
        if (leveles.get(position).getLevelOrder() == (position + 1)) {
            holder.textView.setText(currentLevel.getLevelName());
            isSet = true;
            GeneralFunctions.loadImageByURL(holder.itemView.getContext(), currentLevel.getLevelImage(), holder.imageView, R.drawable.placeholder);
            holder.lessonCount.setText(currentLevel.getLessons().size()+" Lessons");

        } else {
            isSet = false;
        }
        // The scan takes the name from the matching entry and the image and count from
        // currentLevel; with one match these are the same level. With no match nothing is written,
        // and the recycled holder's text and image stay.
        if (!isSet) {
            for (int i = 0; i < leveles.size(); i++) {
                if (leveles.get(i).getLevelOrder() == (position + 1)) {
                    holder.textView.setText(leveles.get(i).getLevelName());
                    GeneralFunctions.loadImageByURL(holder.itemView.getContext(), currentLevel.getLevelImage(), holder.imageView, R.drawable.placeholder);
                    holder.lessonCount.setText(currentLevel.getLessons().size()+" Lessons");
                }
            }
        }

        if (currentLevel.isLevelPassed()) {

            holder.mImgTick.setVisibility(View.VISIBLE);

            // mutate() gives this view its own copy of the drawable state, so tinting one tick
            // does not recolor other views that share the same background resource.
            Drawable background = holder.mImgTick.getBackground();
            if (background != null) {
                background = background.mutate();
            }

            // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds are tinted; any
            // other type, or a null background, keeps its color.
            String titleColor=currentLevel.getTitleColor();

                // ShapeDrawable
                if (background instanceof ShapeDrawable) {
                    ((ShapeDrawable) background).getPaint().setColor(Color.parseColor(titleColor));
                }

                // GradientDrawable
                else if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(Color.parseColor(titleColor));
                }

                // ColorDrawable
                else if (background instanceof ColorDrawable) {
                    ((ColorDrawable) background).setColor(Color.parseColor(titleColor));
                }

        } else {
            // INVISIBLE rather than GONE keeps the tick's space, so passed and unpassed cards lay
            // out alike.
            holder.mImgTick.setVisibility(View.INVISIBLE);

        }

        holder.layout.setOnClickListener(view -> {
            setFirebaseEventLog(String.valueOf(currentLevel.getLevelId()));
            Intent intent = new Intent(context, LessonsListActivity.class);
            intent.putExtra("level_id", currentLevel.getLevelId());
            context.startActivity(intent);
        });

    }

    /**
     * Returns the level at position when its order is position+1. Otherwise it scans the whole
     * list and returns the last level with that order, or the level at position if none has it.
     * Example: with orders [2, 1, 3] at position 0, index 0 (order 2) fails and index 1 (order 1)
     * is returned.
     */
    private Level findLevel(int position) {
        Level match = leveles.get(position);
        if (match.getLevelOrder() == (position + 1)) {
            return match;
        }
        for (Level level : leveles) {
            if (level.getLevelOrder() == (position + 1)) {
                match = level;
            }
        }
        return match;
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

    /**
     * The list-type label is what separates these clicks from the home list's in analytics.
     */
    private void setFirebaseEventLog( String levelId) {
        Bundle bundle = new Bundle();
        bundle.putString("level_id_clicked", levelId);
        bundle.putString("level_list_type_clicked", "levels_vertical_list");
        if (mFirebaseAnalytics != null){
            mFirebaseAnalytics.logEvent("levels_item_click", bundle);
        }
    }

}
