package com.norrevik.zabanyad.ui.media.video.detail.comment;

import com.norrevik.zabanyad.ui.profile.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video comment. Sent as the body of a new comment (video_id and comment) and read back in the
 * comments list (text, date and author).
 */
public class Comment {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("video_id")
    @Expose
    private String videoId;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("formatted_date")
    @Expose
    private String formattedDate;

    @SerializedName("user")
    @Expose
    private User user;

    public String getId() {
        return id;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getText() {
        return text;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public User getUser() {
        return user;
    }
}
