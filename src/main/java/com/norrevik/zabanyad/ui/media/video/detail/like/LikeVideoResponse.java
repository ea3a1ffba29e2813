/*
 * Gson model for the like reply: the JSON object under likeVideo becomes the inner Like, and
 * callers read its isLiked flag through getLike().
 */
package com.norrevik.zabanyad.ui.media.video.detail.like;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeVideoResponse {

    @SerializedName("likeVideo")
    @Expose
    private Like like;

    public Like getLike() {
        return like;
    }


    public class Like {

        @SerializedName("isLiked")
        @Expose
        private boolean isLiked;

        public boolean isLiked() {
            return isLiked;
        }
    }
}
