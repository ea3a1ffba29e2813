/*
 * Shows the latest story episodes on the home screen with episode title, story title and image,
 * and decides per row whether the episode is playable, locked or coming soon. Subscription state
 * is read from a string preference, "true" or "false" with "false" as default. It is read both
 * when binding, to draw the lock overlay, and again on each tap, so a change in that preference
 * takes effect on the next tap without a rebind. Tapping a playable episode opens the episode
 * details screen, and tapping a locked one without a subscription shows the no-subscription
 * dialog.
 */
package com.norrevik.zabanyad.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.LastEpisode;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.EpisodeDetailsActivityNew;
import com.norrevik.zabanyad.view.viewholders.HomePageEspisodeViewHolder;

import java.util.List;

public class AdapterStoryInHomePage extends RecyclerView.Adapter<HomePageEspisodeViewHolder> {
    private List<LastEpisode> storyEpisodes;
    private Context context;

    public AdapterStoryInHomePage(Context context, List<LastEpisode> storyEpisodes) {
        this.context = context;
        this.storyEpisodes = storyEpisodes;

    }

    @NonNull
    @Override
    public HomePageEspisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_fragment_home_episodes, parent, false);

        return new HomePageEspisodeViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomePageEspisodeViewHolder holder, final int position) {
        holder.textEpisode.setText(storyEpisodes.get(position).getEpisodeTitle());

        GeneralFunctions.loadImageByURL(storyEpisodes.get(position).getEpisodeImage(), holder.imageView, R.drawable.placeholder2);

        holder.textStory.setText(storyEpisodes.get(position).getStoryTitle());

        // Every overlay is set explicitly in both branches because holders are recycled. Without
        // that, a row that last showed a coming-soon or locked episode would keep those views.
        if (storyEpisodes.get(position).getEpisodeHasContent()) {
            holder.txtComingSoon.setVisibility(View.GONE);
            holder.imgComingSoon.setVisibility(View.GONE);
            holder.imgCover.setVisibility(View.GONE);
            holder.imgLocked.setVisibility(View.GONE);

            // The lock overlay appears only for a locked episode when the user has no
            // subscription; subscribers see the episode unlocked.
            if (storyEpisodes.get(position).getEpisodeLocked() && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                holder.imgCover.setVisibility(View.VISIBLE);
                holder.imgLocked.setVisibility(View.VISIBLE);
            }

            holder.layout.setOnClickListener(v -> {
                // Subscribers open any episode with content, locked or not.
                if (GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("true")) {
                    Intent intent = new Intent(context, EpisodeDetailsActivityNew.class);
                    intent.putExtra("storyId", storyEpisodes.get(position).getEpisodeId());
                    intent.putExtra("episodeId", storyEpisodes.get(position).getEpisodeId());

                    context.startActivity(intent);

                } else {
                    // Without a subscription, an unlocked episode opens its details and a locked
                    // one shows the dialog. A preference value other than "true" or "false"
                    // matches neither inner branch, so the tap does nothing.
                    if (!storyEpisodes.get(position).getEpisodeLocked() && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                        Intent intent = new Intent(context, EpisodeDetailsActivityNew.class);
                        intent.putExtra("storyId", storyEpisodes.get(position).getEpisodeId());
                        intent.putExtra("episodeId", storyEpisodes.get(position).getEpisodeId());

                        context.startActivity(intent);
                    } else if (storyEpisodes.get(position).getEpisodeLocked() && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                        GeneralFunctions.showDialogNoSubscription(context);
                    }
                }
            });
        } else {
            holder.imgLocked.setVisibility(View.GONE);
            // Clears any listener left from a previous binding so a coming-soon row cannot be
            // tapped.
            holder.layout.setOnClickListener(null);
            holder.txtComingSoon.setVisibility(View.VISIBLE);
            holder.imgComingSoon.setVisibility(View.VISIBLE);
            holder.imgCover.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return storyEpisodes.size();
    }
}
