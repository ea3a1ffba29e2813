/*
 * Holds one level card's views, namely a title, a lesson-count text, an image and its CardView
 * container, so a level list adapter can bind them without looking them up again.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class LevelsListViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public TextView lessonCount;
    public ImageView imageView;
    public CardView layout;


    public LevelsListViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.recyclerview_fragment_levels_image);
        layout = itemView.findViewById(R.id.recyclerview_fragment_levels_layout);
        textView = itemView.findViewById(R.id.recyclerview_fragment_levels_title);
        // lessonCount is a TextView, so a numeric count must be converted to a String, because
        // setText with an int is read as a resource id.
        lessonCount=itemView.findViewById(R.id.recyclerview_fragment_levels_lesson_count);
    }
}
