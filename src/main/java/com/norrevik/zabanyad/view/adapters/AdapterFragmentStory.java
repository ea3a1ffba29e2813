/*
 * Shows one row per story with its level name and title, plus a horizontal list of that story's
 * episodes. Each bind creates a new horizontal layout manager and a nested
 * AdapterFragmentStoryNested for that story's episodes and story id. The row count is the size of
 * storiesRespond's story list.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.respondmodels.StoriesRespond;
import com.norrevik.zabanyad.view.viewholders.FragmentStoryViewHolder;

public class AdapterFragmentStory extends RecyclerView.Adapter<FragmentStoryViewHolder> {
    private Context context;
    private StoriesRespond storiesRespond;

    public AdapterFragmentStory(Context context,  StoriesRespond storiesRespond) {
        this.context = context;
        this.storiesRespond = storiesRespond;
    }

    @Override
    public FragmentStoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_fragment_stories, parent, false);
        return new FragmentStoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentStoryViewHolder holder, int position) {

        // Set on every bind, so a reused holder gets a fresh horizontal layout before its nested
        // adapter is replaced.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(linearLayoutManager);

        // The nested adapter gets the story id together with its episodes.
        AdapterFragmentStoryNested nestedAdapter = new AdapterFragmentStoryNested(context, storiesRespond.getStories().get(position).getEpisodes(), storiesRespond.getStories().get(position).getStoryId());
        holder.recyclerView.setAdapter(nestedAdapter);

        holder.levelTitle.setText(storiesRespond.getStories().get(position).getLevelName());
        holder.storyTitle.setText(storiesRespond.getStories().get(position).getStoryTitle());

        holder.more.setOnClickListener(v -> {

        });

    }

    @Override
    public int getItemCount() {
        // Reads the story list each time, so it must be non-null from construction onwards.
        return storiesRespond.getStories().size() ;
    }
}
