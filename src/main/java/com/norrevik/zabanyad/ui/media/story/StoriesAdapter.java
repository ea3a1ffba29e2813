/*
 * Shows the story list as rows, each with the story's title and a nested horizontal list of its
 * episodes. For every bound row the outer adapter gives the nested RecyclerView its own horizontal
 * layout manager. It also gives it a new EpisodesAdapter built from that story's episodes, id and
 * title. The list is held by reference, not copied.
 */
package com.norrevik.zabanyad.ui.media.story;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

import java.util.ArrayList;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.StoryViewHolder> {


    private Context context;
    private ArrayList<Story> stories;

    public StoriesAdapter(Context context, ArrayList<Story> stories) {
        this.context = context;
        this.stories = stories;
    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story,
                parent, false);
        return new StoryViewHolder(itemView);
    }

    public void onBindViewHolder(@NonNull StoryViewHolder holder,
                                 int position) {

        // A new LinearLayoutManager is built on every bind because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false);

        holder.recyclerView.setLayoutManager(layoutManager);

        // A fresh EpisodesAdapter replaces whatever a recycled row showed before, passing the
        // story's id and title so episode clicks can carry them.
        holder.recyclerView.setAdapter(
                new EpisodesAdapter(
                        context,
                        stories.get(position).getEpisodes(),
                        stories.get(position).getStoryId(),
                        stories.get(position).getStoryTitle()));

        holder.storyTitle.setText(stories.get(position).getStoryTitle());



        holder.more.setOnClickListener(view -> {
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return stories != null ? stories.size() : 0;
    }


    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public TextView storyTitle;
        public Button more;
        public RecyclerView recyclerView;



        public StoryViewHolder(View itemView) {
            super(itemView);
            storyTitle = itemView.findViewById(R.id.txt_story);
            more = itemView.findViewById(R.id.recyclerview_fragment_stories_more);
            recyclerView = itemView.findViewById(R.id.recyclerview_nested);
        }
    }
}
