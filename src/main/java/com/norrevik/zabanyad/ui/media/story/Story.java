/*
 * Gson model for one story in a stories list. storyId is read as a string under "story_id", not as
 * a number, and episodes stays null rather than empty when the key is missing.
 */
package com.norrevik.zabanyad.ui.media.story;

import com.norrevik.zabanyad.ui.media.story.episode.Episode;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A story as listed by the stories endpoint: its id, title and episodes.
 */
public class Story {

    @SerializedName("story_id")
    @Expose
    private String storyId;

    @SerializedName("story_title")
    @Expose
    private String storyTitle;

    @SerializedName("episodes")
    @Expose
    private ArrayList<Episode> episodes;

    public String getStoryId() {
        return storyId;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public ArrayList<Episode> getEpisodes() {
        return episodes;
    }
}
