/*
 * Retrofit GET of videos with an optional featured query value, which Retrofit omits when null;
 * the body becomes VideoData.
 */
package com.norrevik.zabanyad.ui.main.slider;

import com.norrevik.zabanyad.ui.media.video.VideoData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface IGetFeaturedVideos {
    @GET("videos")
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    Call<VideoData> getVideos(@Query("featured") Integer featured);
}
