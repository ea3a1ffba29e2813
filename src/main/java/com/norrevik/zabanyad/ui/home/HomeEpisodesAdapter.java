/*
 * RecyclerView adapter that binds episodes to home-page cards: title, story title, an image loaded
 * by URL, and overlays marking an episode as coming soon or locked. Each bind resets the colours,
 * overlays and click listener it uses, since RecyclerView reuses holders across positions.
 * Subscription state is read as the string "true" or "false" from preferences under
 * userHasSubscription, defaulting to "false". It decides both whether the lock overlay shows and
 * what a tap does: open EpisodeActivity or show the no-subscription dialog. Every tap on an
 * episode with content is also logged to Firebase Analytics.
 */
package com.norrevik.zabanyad.ui.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.media.story.episode.Episode;
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class HomeEpisodesAdapter extends RecyclerView.Adapter<HomeEpisodesAdapter.OldHomeEpisodeViewHolder> {

    /**
     * Used for preference reads, starting EpisodeActivity and showing the dialog, for as long as
     * the adapter lives.
     */
    private Context context;
    /**
     * The adapter holds this list itself: getItemCount reads its size and binds index it by
     * position, so changes to it need a matching notify call.
     */
    private List<Episode> episodes;
    private final FirebaseAnalytics mFirebaseAnalytics;

    public HomeEpisodesAdapter(Context context, List<Episode> episodes) {
        this.context = context;
        this.episodes = episodes;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }


    @NonNull
    @Override
    public OldHomeEpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_episode, parent,false);
        return new OldHomeEpisodeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OldHomeEpisodeViewHolder holder, final int position) {

        holder.textEpisode.setText(episodes.get(position).getTitle());
        String stringId = episodes.get(position).getId();
        // The id arrives as a string and is parsed here, so a non-numeric id throws
        // NumberFormatException. An episode whose id parses to 16 has its title replaced by fixed
        // text in the error colour.
        if ( Integer.parseInt(stringId) == 16 ){
            holder.textEpisode.setText("MOCK DATA");
            holder.textEpisode.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.error_color));
        } else {
            // Restores the colours captured when the holder was created, so a recycled holder that
            // last showed id 16 does not keep the error colour.
            holder.textEpisode.setTextColor(holder.textEpisodeDefaultColors);
        }

        // The placeholder drawable is passed along for the image loader to show in place of the
        // episode image.
        GeneralFunctions.loadImageByURL(holder.itemView.getContext(),GeneralFunctions.getEpisodeImageUrl(episodes.get(position).getImage()),holder.imageView,R.drawable.placeholder);

        holder.textStory.setText(episodes.get(position).getStoryTitle());

        // Episodes with content start with every overlay hidden, then show cover and lock only
        // when the episode is locked and the user has no subscription.
        if(episodes.get(position).hasContent()){
            holder.txtComingSoon.setVisibility(View.GONE);
            holder.imgComingSoon.setVisibility(View.GONE);
            holder.imgCover.setVisibility(View.GONE);
            holder.imgLocked.setVisibility(View.GONE);
            // The stored value is compared as a string, so any value other than "false" keeps the
            // lock hidden.
            if(episodes.get(position).isLocked() && GeneralFunctions.getStringFromPreferences(context,"userHasSubscription","false").equals("false")){
                holder.imgCover.setVisibility(View.VISIBLE);
                holder.imgLocked.setVisibility(View.VISIBLE);
            }

            // Subscribed users open any episode; unsubscribed users open unlocked episodes and get
            // the dialog for locked ones. A stored value that is neither "true" nor "false", for
            // example "yes", matches no branch, so the tap only logs the event.
            holder.layout.setOnClickListener(view -> {
                // Logged before the access check, so taps that end in the dialog are counted too.
                setFirebaseEventLog("home_stories_item_click","story_id_clicked", String.valueOf(episodes.get(position).getStoryId()));
                if (GeneralFunctions.getStringFromPreferences(context,"userHasSubscription","false").equals("true")) {
                    context.startActivity(EpisodeActivity.getIntent(context,
                            episodes.get(position).getStoryId(),
                            episodes.get(position).getId(),
                            episodes.get(position).getStoryTitle(),
                            episodes.get(position).getTitle(),true));
                }else  if(!episodes.get(position).isLocked() && GeneralFunctions.getStringFromPreferences(context,"userHasSubscription","false").equals("false")){
                    context.startActivity(EpisodeActivity.getIntent(context,
                            episodes.get(position).getStoryId(),
                            episodes.get(position).getId(),
                            episodes.get(position).getStoryTitle(),
                            episodes.get(position).getTitle(),true));
                }else if(episodes.get(position).isLocked() && GeneralFunctions.getStringFromPreferences(context,"userHasSubscription","false").equals("false")){
                    GeneralFunctions.showNoSubscriptionDialog(context);
                }
            });
        }else{
            // Episodes without content show the coming-soon text, icon and cover and never the
            // lock, whatever the subscription state.
            holder.imgLocked.setVisibility(View.GONE);
            holder.txtComingSoon.setVisibility(View.VISIBLE);
            holder.imgComingSoon.setVisibility(View.VISIBLE);
            holder.imgCover.setVisibility(View.VISIBLE);
            // recycled holders may still carry the listener of an episode with content
            holder.layout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * Looks up each child view once per holder, so binds only set values on cached references.
     */
    public class OldHomeEpisodeViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView imgCover;
        public ImageView imgComingSoon;
        public TextView txtComingSoon;
        public ImageView imgLocked;
        public TextView textEpisode;
        public ColorStateList textEpisodeDefaultColors;
        public TextView textStory;
        public CardView layout;


        public OldHomeEpisodeViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.recyclerview_home_episode_img);
            imgCover = itemView.findViewById(R.id.recyclerview_home_story_image_cover);
            imgComingSoon = itemView.findViewById(R.id.recyclerview_home_story_image_coming_soon);
            imgLocked = itemView.findViewById(R.id.recyclerview_home_story_image_lock);
            txtComingSoon= itemView.findViewById(R.id.recyclerview_home_story_coming_soon);
            textEpisode = itemView.findViewById(R.id.recyclerview_home_episode_title);
            // Captured before any bind changes the colour, giving the value that ordinary titles
            // are reset to.
            textEpisodeDefaultColors = textEpisode.getTextColors();
            textStory = itemView.findViewById(R.id.recyclerview_home_story_title);
            layout = itemView.findViewById(R.id.recyclerview_home_episode_cardview);
        }
    }


    // logs a firebase event with a single string parameter
    private void setFirebaseEventLog(String eventKey,String paramKey,String paramValue){
        Bundle bundle = new Bundle();
        bundle.putString(paramKey, paramValue);

        // With no analytics instance, the event is dropped.
        if(mFirebaseAnalytics != null){
            mFirebaseAnalytics.logEvent(eventKey, bundle);
        }
    }

}
