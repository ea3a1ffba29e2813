/*
 * Gson model for the details response, unwrapping the Video held under the JSON key "video".
 */
package com.norrevik.zabanyad.ui.media.video.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoResponse {

    @SerializedName("video")
    @Expose
    private Video video;

    public VideoResponse() {
    }

    public Video getVideo() {
        return video;
    }

}
