/*
 * Holds the views of one story card in a nested list: a title, a coming-soon text, the card
 * container, a main image, and cover, coming-soon and lock images. All of them are looked up once
 * in the constructor and kept as public fields for the adapter to bind.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class FragmentStoryNestedViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView txtComingSoon;
    public CardView cardView;
    public ImageView imageView;
    public ImageView lock;
    public ImageView imgCover;
    public ImageView imgComingSoon;

    public FragmentStoryNestedViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.recyclerview_fragment_story_nested_title);
        txtComingSoon = itemView.findViewById(R.id.recyclerview_fragment_story_nested_title_coming_soon);
        cardView = itemView.findViewById(R.id.recyclerview_fragment_story_nested_cardview);
        imageView = itemView.findViewById(R.id.recyclerview_fragment_story_nested_image);
        imgCover = itemView.findViewById(R.id.recyclerview_fragment_story_nested_image_cover);
        imgComingSoon = itemView.findViewById(R.id.recyclerview_fragment_story_nested_image_coming_soon);
        // The lock image uses an id from the recyclerview_story naming and not the nested naming,
        // so the item layout must define that id.
        lock = itemView.findViewById(R.id.recyclerview_story_image_lock);
    }
}
