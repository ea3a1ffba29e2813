/*
 * Gson model for the bookmark response: the outer object holds a "bookmark" object whose
 * "isBookmarked" flag gives the state after the request.
 */
package com.norrevik.zabanyad.ui.media.video.detail.bookmark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoBookmarkResponse {

    @SerializedName("bookmark")
    @Expose
    private Bookmark bookmark;

    public Bookmark getBookmark() {
        return bookmark;
    }

    public class Bookmark {

        @SerializedName("isBookmarked")
        @Expose
        private boolean isBookmarked;

        public boolean isBookmarked() {
            return isBookmarked;
        }
    }
}
