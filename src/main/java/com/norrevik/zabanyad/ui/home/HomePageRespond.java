/*
 * Gson maps the home page reply onto these fields by the JSON key in each SerializedName: levels,
 * latest episodes, user, last lesson, notifications, videos and study status each come from their
 * own key. HomePageViewModel saves the levels into the local database and then hands the whole
 * object to observers. A key missing from the JSON leaves its field null, so callers must
 * null-check each section separately.
 */
package com.norrevik.zabanyad.ui.home;

import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.ui.level.Level;
import com.norrevik.zabanyad.ui.main.notification.Notification;
import com.norrevik.zabanyad.ui.media.story.episode.Episode;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.ui.profile.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Main network object to recieve all of the data received by the home page.
 */
public class HomePageRespond {

    @Expose
    @SerializedName("levels")
    private List<Level> levels;

    /**
     * The JSON key is home_episodesV2, while the getter and setter call these story episodes;
     * changing the key changes which array fills this list.
     */
    @Expose
    @SerializedName("home_episodesV2")
    private List<Episode> latestEpisodes;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("last_lesson")
    private Lesson last_lesson;

    /**
     * Notifications and videos are typed as ArrayList and have getters only, so Gson can fill them
     * but other code cannot replace them.
     */
    @Expose
    @SerializedName("messages")
    private ArrayList<Notification> notifications;

    @Expose
    @SerializedName("videos")
    private ArrayList<Video> videos;

    @Expose
    @SerializedName("study_status")
    private StudyStatus studyStatus;

    /**
     * Sets only four of the seven fields; notifications, videos and study status stay null unless
     * Gson fills them.
     */
    public HomePageRespond(List<Level> levels, List<Episode> storyEpisodes, User user, Lesson last_lesson){
        this.levels = levels;
        this.latestEpisodes = storyEpisodes;
        this.user = user;
        this.last_lesson = last_lesson;
    }

    public List<Level> getLevels() {
        return levels;
    }

    public void setLevels(List<Level> levels) {
        this.levels = levels;
    }

    public List<Episode> getStoryEpisodes(){
        return latestEpisodes;
    }

    public void setStoryEpisodes(List<Episode> storyEpisodes){
        this.latestEpisodes = storyEpisodes;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Lesson getLast_lesson() {
        return last_lesson;
    }

    public void setLast_lesson(Lesson last_lesson) {
        this.last_lesson = last_lesson;
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public StudyStatus getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(StudyStatus studyStatus) {
        this.studyStatus = studyStatus;
    }
}
