package com.norrevik.zabanyad.ui.media.video;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Api requests of video service
 */
public interface IGetVideos {

    /**
     * Get all videos
     *
     * @return video data list
     */
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("videos/landing")
    Call<VideoData> getVideos();
}
