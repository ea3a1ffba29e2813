/*
 * Holds the views of one home-page episode card: episode and story titles, a coming-soon text, the
 * card container, a main image, and cover, coming-soon and lock images. They are looked up once in
 * the constructor and exposed as public fields for the adapter.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class HomePageEspisodeViewHolder extends RecyclerView.ViewHolder {

    public TextView textEpisode;
    public TextView textStory;
    public TextView txtComingSoon;
    public CardView layout;
    public ImageView imageView;
    public ImageView imgLocked;
    public ImageView imgCover;
    public ImageView imgComingSoon;

    public HomePageEspisodeViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.recyclerview_home_episode_img);
        imgCover = itemView.findViewById(R.id.recyclerview_home_story_image_cover);
        imgComingSoon = itemView.findViewById(R.id.recyclerview_home_story_image_coming_soon);
        imgLocked = itemView.findViewById(R.id.recyclerview_home_story_image_lock);
        txtComingSoon = itemView.findViewById(R.id.recyclerview_home_story_coming_soon);
        textEpisode = itemView.findViewById(R.id.recyclerview_home_episode_title);
        textStory = itemView.findViewById(R.id.recyclerview_home_story_title);
        // layout is typed as CardView, so if the view with this id has another type, the
        // assignment throws a ClassCastException.
        layout = itemView.findViewById(R.id.recyclerview_home_episode_cardview);
    }
}
