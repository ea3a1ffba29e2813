/*
 * Holds one story-section row's views: a story title, a level title, a more button and a nested
 * RecyclerView that can hold its own inner list of that row's items.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class FragmentStoryViewHolder extends RecyclerView.ViewHolder {

    public TextView storyTitle;
    public TextView levelTitle;
    public Button more;
    public RecyclerView recyclerView;

    public FragmentStoryViewHolder(@NonNull View itemView) {
        super(itemView);
        storyTitle=itemView.findViewById(R.id.recyclerview_fragment_stories_title);
        levelTitle=itemView.findViewById(R.id.recyclerview_fragment_stories_level);
        more=itemView.findViewById(R.id.recyclerview_fragment_stories_more);
        recyclerView=itemView.findViewById(R.id.recyclerview_nested);


    }
}
