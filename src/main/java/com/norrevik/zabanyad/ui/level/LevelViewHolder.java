/*
 * Holds the views of one level card, looked up once when the holder is created so both level
 * adapters can fill them on each bind without searching the layout again.
 */
package com.norrevik.zabanyad.ui.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class LevelViewHolder extends RecyclerView.ViewHolder {

     public ImageView imageView;
     public TextView textView;
     public TextView lessonCount;
     public CardView layout;
     /**
      * Used only by LevelListAdapter; the home adapter never touches it.
      */
     public ImageView mImgTick;


    public LevelViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.recyclerview_fragment_levels_image);
        layout = itemView.findViewById(R.id.recyclerview_fragment_levels_layout);
        textView = itemView.findViewById(R.id.recyclerview_fragment_levels_title);
        lessonCount = itemView.findViewById(R.id.recyclerview_fragment_levels_lesson_count);
        mImgTick = itemView.findViewById(R.id.img_tick);
    }

}
