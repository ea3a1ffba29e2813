/*
 * Holds the home screen reply: a list of levels, a list of episodes, the user and the last lesson,
 * each bound to a JSON key. The accessors only read and write these fields.
 */
package com.norrevik.zabanyad.services.retrofit.respondmodels;

import com.norrevik.zabanyad.services.retrofit.basemodels.LastEpisode;
import com.norrevik.zabanyad.services.retrofit.basemodels.Lessons;
import com.norrevik.zabanyad.services.retrofit.basemodels.Levels;
import com.norrevik.zabanyad.services.retrofit.basemodels.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageRespond {
    @SerializedName("levels")
    @Expose
    private List<Levels> levels = null;
    /**
     * Filled from the home_episodes key but read and written through getStoryEpisodes and
     * setStoryEpisodes, so search by those names rather than the field name.
     */
    @SerializedName("home_episodes")
    @Expose
    private List<LastEpisode> lastEpisodes = null;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("last_lesson")
    @Expose
    private Lessons last_lesson;


    public List<Levels> getLevels() {
        return levels;
    }

    /**
     * The only constructor takes all four values. Passing null for either list leaves it null,
     * just as a missing key would.
     */
    public HomePageRespond(List<Levels> levels, List<LastEpisode> lastEpisodes, User user, Lessons last_lesson) {
        this.levels = levels;
        this.lastEpisodes = lastEpisodes;
        this.user = user;
        this.last_lesson = last_lesson;
    }

    public void setLevels(List<Levels> levels) {
        this.levels = levels;
    }

    public List<LastEpisode> getStoryEpisodes() {
        return lastEpisodes;
    }

    public void setStoryEpisodes(List<LastEpisode> lastEpisodes) {
        this.lastEpisodes = lastEpisodes;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Lessons getLast_lesson() {
        return last_lesson;
    }

    public void setLast_lesson(Lessons last_lesson) {
        this.last_lesson = last_lesson;
    }


}
