/*
 * Lists levels, each row showing a name, an image and a lesson count, and opens
 * LessonsListActivity with the level's id when tapped. Rows are matched to levels by levelOrder,
 * not by list index: row position p shows and opens the level whose order is p + 1. The entry at
 * index p is used directly when its order already fits; otherwise the list is scanned.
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
import com.norrevik.zabanyad.services.retrofit.basemodels.Levels;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonsListActivity;
import com.norrevik.zabanyad.view.viewholders.LevelsListViewHolder;

import java.util.List;

public class AdapterLevelsList extends RecyclerView.Adapter<LevelsListViewHolder> {

    private Context context;
    private List<Levels> leveles;

    public AdapterLevelsList(Context context, List<Levels> leveles) {
        this.context = context;
        this.leveles = leveles;
    }

    @Override
    public LevelsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_fragment_levels, parent, false);
        return new LevelsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LevelsListViewHolder holder, final int position) {

        setFadeAnimation(holder.itemView);
        // Fast path for a list already sorted by order: position 0 holding order 1 is used as is.
        if (leveles.get(position).getLevelOrder() == position + 1) {
            holder.textView.setText(leveles.get(position).getLevelName());
            GeneralFunctions.loadImageByURL(leveles.get(position).getLevelImage(), holder.imageView,R.drawable.placeholder2);
            holder.lessonCount.setText(leveles.get(position).getLessons().size() + " Lessons");

        } else {
            // Scans for order position + 1. If several levels match, the last one's data wins; if
            // none match, nothing is set here.
            for (int i = 0; i < leveles.size(); i++) {
                if (leveles.get(i).getLevelOrder() == position + 1) {
                    holder.textView.setText(leveles.get(i).getLevelName());
                    GeneralFunctions.loadImageByURL(leveles.get(i).getLevelImage(), holder.imageView,R.drawable.placeholder2);
                    holder.lessonCount.setText(leveles.get(i).getLessons().size() + " Lessons");
                }
            }
        }
        holder.layout.setOnClickListener(v -> {
            // Resolves the level again at tap time with the same rule. When no level has the
            // matching order, it falls back to the entry at the position itself.
            Levels level = leveles.get(position);
            if (level.getLevelOrder() != position + 1) {
                for (Levels l : leveles) {
                    if (l.getLevelOrder() == position + 1) {
                        level = l;
                    }
                }
            }
            Intent intent = new Intent(context, LessonsListActivity.class);
            intent.putExtra("level_id", level.getLevelId());
            context.startActivity(intent);
        });
    }

    /**
     * Fades the row from fully transparent to opaque over 600 ms on every bind.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(600);
        view.startAnimation(alphaAnimation);
    }

    @Override
    public int getItemCount() {
        return leveles.size();
    }
}
