/*
 * Binds one story's episodes into item_episode rows, showing each episode's title and image.
 * Episodes with content can be opened: a click logs an analytics event, copies the story's id and
 * title onto the episode, then opens EpisodeActivity or shows the subscription dialog. The choice
 * depends on whether the episode is locked and on the stored "userHasSubscription" preference
 * string. Episodes without content show a coming-soon overlay and do nothing when tapped.
 */
package com.norrevik.zabanyad.ui.media.story;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.media.story.episode.Episode;
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder> {


    /**
     * Obtained once in the constructor from the given context; setFirebaseEventLog checks it for
     * null before logging.
     */
    private final FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Shared with the caller, not copied; click handling writes storyId and storyTitle into these
     * Episode objects in place.
     */
    private List<Episode> episodes;
    private Context context;
    private String storyId;
    private String storyTitle;

    public EpisodesAdapter(Context context, List<Episode> episodes, String storyId, String title) {
        this.context = context;
        this.episodes = episodes;
        this.storyId = storyId;
        this.storyTitle = title;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Inflates item_episode with attachToRoot false, because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode,
                parent, false);
        return new EpisodeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {


        holder.title.setText(episodes.get(position).getTitle());
        holder.title.setVisibility(View.VISIBLE);

        /* load image */
        GeneralFunctions.loadImageByURL(holder.itemView.getContext(), GeneralFunctions.getEpisodeImageUrl(episodes.get(position).getImage()), holder.imageView, R.drawable.placeholder);

        // Rows are recycled, so every overlay visibility and the click listener are set in both
        // branches; otherwise an overlay or handler from an earlier episode would stay on this
        // row.
        if (episodes.get(position).hasContent()){
            holder.imgComingSoon.setVisibility(View.GONE);
            holder.imgCover.setVisibility(View.GONE);
            holder.txtComingSoon.setVisibility(View.GONE);
            holder.lock.setVisibility(View.INVISIBLE);

            // The lock overlay appears only when the episode is locked and the stored flag is
            // exactly "false", and it hides the title; the default "false" treats a missing
            // preference as no subscription.
            if (episodes.get(position).isLocked() && GeneralFunctions.getStringFromPreferences(context,"userHasSubscription","false").equals("false")) {
                holder.imgCover.setVisibility(View.VISIBLE);
                holder.lock.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(view -> {

                // Logs the story id, not the episode id, under media_stories_item_click.
                setFirebaseEventLog("media_stories_item_click","story_id_clicked",String.valueOf(storyId));

                // Stamps the owning story onto the episode before its ids and titles are read back
                // for the intent.
                episodes.get(position).setStoryTitle(storyTitle);
                episodes.get(position).setStoryId(storyId);

                // Subscribers open any episode, non-subscribers open unlocked ones, and
                // non-subscribers get the subscription dialog for locked ones; a stored value
                // other than "true" or "false" matches no branch, so the click only logs.
                if (GeneralFunctions.getStringFromPreferences(context,"userHasSubscription","false").equals("true"))
                    context.startActivity(EpisodeActivity.getIntent(context, episodes.get(position).getStoryId(), episodes.get(position).getId(), episodes.get(position).getStoryTitle(), episodes.get(position).getTitle(), false));

                else if (!episodes.get(position).isLocked() && GeneralFunctions.getStringFromPreferences(context,"userHasSubscription","false").equals("false"))
                    context.startActivity(EpisodeActivity.getIntent(context, episodes.get(position).getStoryId(), episodes.get(position).getId(), episodes.get(position).getStoryTitle(), episodes.get(position).getTitle(), false));

                else if (episodes.get(position).isLocked() && GeneralFunctions.getStringFromPreferences(context,"userHasSubscription","false").equals("false"))
                GeneralFunctions.showNoSubscriptionDialog(context);

            });
        }else{
            holder.imgComingSoon.setVisibility(View.VISIBLE);
            holder.lock.setVisibility(View.GONE);
            holder.imgCover.setVisibility(View.VISIBLE);
            holder.txtComingSoon.setVisibility(View.VISIBLE);
            // Clearing the listener stops a recycled row from keeping a previous episode's click
            // handler.
            holder.itemView.setOnClickListener(null);
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return episodes != null ? episodes.size() : 0;
    }


    /**
     * Wraps a single key/value pair in a Bundle and logs it under eventKey.
     */
    private void setFirebaseEventLog(String eventKey,String eventValuesKey,String eventValuesData) {
        Bundle bundle = new Bundle();
        bundle.putString(eventValuesKey, eventValuesData);
        if (mFirebaseAnalytics!=null)
            mFirebaseAnalytics.logEvent(eventKey, bundle);
    }


    /**
     * Looks up the row's views once; txtComingSoon is bound to img_category and imgCover to
     * img_shadow.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView txtComingSoon;
        public ImageView imageView;
        public ImageView imgCover;
        public ImageView imgComingSoon;
        public ImageView lock;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.img_title);
            txtComingSoon = itemView.findViewById(R.id.img_category);
            imageView = itemView.findViewById(R.id.img_episode);
            imgCover = itemView.findViewById(R.id.img_shadow);
            imgComingSoon = itemView.findViewById(R.id.img_coming_soon);
            lock = itemView.findViewById(R.id.img_lock);
        }
    }
}
