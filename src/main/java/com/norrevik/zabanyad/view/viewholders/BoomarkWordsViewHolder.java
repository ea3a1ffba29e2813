/*
 * Holds the views of one bookmarked-word row, namely its level, lesson and title texts, its
 * container and its bookmark icon. They are found once in the constructor, so an adapter can fill
 * them without calling findViewById again.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class BoomarkWordsViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewLevel;
    public TextView textViewLesson;
    public TextView textViewTitle;
    public ConstraintLayout layout;
    public ImageButton bookmarkedIcon;

    public BoomarkWordsViewHolder(@NonNull View itemView) {
        super(itemView);
        layout=itemView.findViewById(R.id.bookmark_words_layout);
        textViewTitle=itemView.findViewById(R.id.recyclerview_bookmark_words_title);
        textViewLevel= itemView.findViewById(R.id.recyclerview_bookmark_words_level);
        textViewLesson= itemView.findViewById(R.id.recyclerview_bookmark_words_lesson);
        // The fields are public so the adapter can set them directly, and a field is null if the
        // layout lacks the matching id.
        bookmarkedIcon= itemView.findViewById(R.id.lotties_star);
    }
}
