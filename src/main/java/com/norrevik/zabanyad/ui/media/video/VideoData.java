package com.norrevik.zabanyad.ui.media.video;

import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A list of videos with its category, as sent by the videos endpoints and as grouped by
 * VideosViewModel. totalCount is the server's count of all matching videos, used for paging.
 */
public class VideoData {

    @SerializedName("videos")
    @Expose
    private ArrayList<Video> videos;

    @SerializedName("total_count")
    @Expose
    private long totalCount;

    @SerializedName("category")
    @Expose
    private String category;

    public VideoData() {
    }

    public VideoData(ArrayList<Video> videos, String category) {
        this.videos = videos;
        this.category = category;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public String getCategory() {
        return category;
    }
}
