/*
 * Shows up to three episodes of one story as cards and decides for each episode whether its card
 * looks available, locked or coming soon. onBindViewHolder reads the "userHasSubscription"
 * preference as the string "true" or "false", with "false" as the default. It reads it once to
 * draw the lock and again on each tap, so a changed preference takes effect on the next tap. A tap
 * opens EpisodeDetailsActivityNew with the story id given at construction and the tapped episode's
 * id.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.StoryEpisode;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.EpisodeDetailsActivityNew;
import com.norrevik.zabanyad.view.viewholders.FragmentStoryNestedViewHolder;

import java.util.List;

public class AdapterFragmentStoryNested extends RecyclerView.Adapter<FragmentStoryNestedViewHolder> {
    private Context context;
    private List<StoryEpisode> episodes;
    /**
     * This story id goes unchanged into every episode detail intent; it is not read from the
     * episodes.
     */
    private Integer storyId;

    public AdapterFragmentStoryNested(Context context, List<StoryEpisode> episodes,Integer storyId) {
        this.context = context;
        this.episodes = episodes;
        this.storyId = storyId;
    }

    @Override
    public FragmentStoryNestedViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_fragment_story_nested, parent, false);
        return new FragmentStoryNestedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FragmentStoryNestedViewHolder holder, int i) {
        holder.title.setText(episodes.get(i).getEpisodeTitle());
        GeneralFunctions.loadImageByURL(episodes.get(i).getEpisodeImage(), holder.imageView,R.drawable.placeholder2);
        // For an episode with content, all overlays are hidden first. The cover and lock are shown
        // again only when the episode is locked and the user has no subscription.
        if (episodes.get(i).getEpisodeHasContent()){
            holder.imgComingSoon.setVisibility(View.GONE);
            holder.imgCover.setVisibility(View.GONE);
            holder.txtComingSoon.setVisibility(View.GONE);
            holder.lock.setVisibility(View.GONE);

            if (episodes.get(i).getEpisodeLocked() &&
                    GeneralFunctions.getStringFromPreferences(context,"userHasSubscription","false").equals("false")){
                holder.imgCover.setVisibility(View.VISIBLE);
                holder.lock.setVisibility(View.VISIBLE);
            }

            // Subscribed users can open any episode. Unsubscribed users can open unlocked episodes
            // and get the no-subscription dialog for locked ones. A stored value other than "true"
            // or "false" matches no branch, so the tap does nothing.
            holder.cardView.setOnClickListener(v -> {

                if (GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("true")) {
                    Intent intent = new Intent(context, EpisodeDetailsActivityNew.class);
                    intent.putExtra("storyId", storyId);
                    intent.putExtra("episodeId", episodes.get(i).getEpisodeId());
                    context.startActivity(intent);

                } else if (!episodes.get(i).getEpisodeLocked() &&
                        GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                    Intent intent = new Intent(context, EpisodeDetailsActivityNew.class);
                    intent.putExtra("storyId", storyId);
                    intent.putExtra("episodeId", episodes.get(i).getEpisodeId());
                    context.startActivity(intent);
                } else if (episodes.get(i).getEpisodeLocked() &&
                        GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                    GeneralFunctions.showDialogNoSubscription(context);
                }
            });
        }else {

            // An episode without content gets no click listener in this branch. It shows the
            // coming-soon image, text and cover, with the title hidden.
            holder.imgComingSoon.setVisibility(View.VISIBLE);
            holder.lock.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.imgCover.setVisibility(View.VISIBLE);
            holder.txtComingSoon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows: five episodes give 3, two episodes give 2, and an empty
        // list gives 0.
        if (episodes.size() >= 3) {
            return 3;
        } else
            return episodes.size();
    }

}
