/*
 * Retrofit service requesting the video list as one VideoData, with the caller's limit sent as a
 * query parameter.
 */
package com.norrevik.zabanyad.ui.home;

import com.norrevik.zabanyad.ui.media.video.VideoData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface IGetHomeVideos {
    /**
     * A null videoLimit makes Retrofit leave the limit parameter out of the URL entirely.
     */
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @GET("videos")
    Call<VideoData> getVideos(@Query("limit") Integer videoLimit);
}
