/*
 * Holds the single text view of an episode-details row. It is looked up by the
 * recyclerview_bookmark_words_level id, so the item layout must contain that id.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class EpisodeDetailsViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public EpisodeDetailsViewHolder(@NonNull View itemView) {
        super(itemView);
        textView=itemView.findViewById(R.id.recyclerview_bookmark_words_level);

    }
}
