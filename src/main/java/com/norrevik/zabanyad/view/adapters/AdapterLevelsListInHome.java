/*
 * Binds a list of levels to home-screen rows, showing each level's name, image and lesson count
 * with a short fade-in. Rows follow each level's order number, not its index in the list: the row
 * at position p shows the level whose order equals p + 1. Tapping the row opens the lesson list
 * for that same level by passing its id. The list is read on every bind, so changes to it appear
 * only after the usual RecyclerView notifications.
 */
package com.norrevik.zabanyad.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.Levels;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonsListActivity;
import com.norrevik.zabanyad.view.viewholders.LevelsListViewHolder;

import java.util.List;

public class AdapterLevelsListInHome extends RecyclerView.Adapter<LevelsListViewHolder> {
    private List<Levels> leveles;
    private Context context;

    public AdapterLevelsListInHome(Context context, List<Levels> leveles) {
        this.context = context;
        this.leveles = leveles;

    }

    @NonNull
    @Override
    public LevelsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_fragment_home_levels_list, parent, false);

        return new LevelsListViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LevelsListViewHolder holder, final int position) {

        // Runs on every bind, so a recycled row fades from transparent to opaque again each time
        // it scrolls into view.
        setFadeAnimation(holder.itemView);

        int matched = position;
        // Fast path for a list already sorted by order; otherwise the whole list is scanned. For
        // orders [2, 1, 3], position 0 fails here because 2 ≠ 1, and the scan picks index 1.
        if (leveles.get(position).getLevelOrder() == position + 1) {
            holder.textView.setText(leveles.get(position).getLevelName());
            GeneralFunctions.loadImageByURL(leveles.get(position).getLevelImage(), holder.imageView, R.drawable.placeholder2);
            holder.lessonCount.setText(String.valueOf(leveles.get(position).getLessons().size()) + " Lessons");
        } else {
            // The scan does not stop at a match, so with duplicate order numbers the last matching
            // level wins for both display and click.
            for (int i = 0; i < leveles.size(); i++) {
                if (leveles.get(i).getLevelOrder() == position + 1) {
                    matched = i;
                    holder.textView.setText(leveles.get(i).getLevelName());
                    GeneralFunctions.loadImageByURL(leveles.get(i).getLevelImage(), holder.imageView, R.drawable.placeholder2);
                    holder.lessonCount.setText(String.valueOf(leveles.get(i).getLessons().size()) + " Lessons");
                }
            }
        }

        // Copied into a final local so the click lambda captures the matched index rather than the
        // raw position.
        final int levelIndex = matched;
        holder.layout.setOnClickListener(v -> {
            Intent intent = new Intent(context, LessonsListActivity.class);
            intent.putExtra("level_id", leveles.get(levelIndex).getLevelId());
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
}
