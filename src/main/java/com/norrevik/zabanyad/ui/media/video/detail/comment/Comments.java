package com.norrevik.zabanyad.ui.media.video.detail.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a video's comments. totalCount is the count of all its comments, used for paging.
 */
public class Comments {

    @SerializedName("total_count")
    @Expose
    private int totalCount;

    @SerializedName("comments")
    @Expose
    private ArrayList<Comment> comments;

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }
}
