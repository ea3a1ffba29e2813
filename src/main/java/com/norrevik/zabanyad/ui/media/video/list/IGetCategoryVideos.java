/*
 * Declares the Retrofit GET on videos that returns a page of VideoData for one category, starting
 * at offset, with featured, trending and popular filters sent as integer query parameters.
 */
package com.norrevik.zabanyad.ui.media.video.list;

import com.norrevik.zabanyad.ui.media.video.VideoData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface IGetCategoryVideos {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a caller passing boxed nulls
     * here would drop that filter from the URL.
     */
    @GET("videos")
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    Call<VideoData> getVideos(@Query("category") String category,
                              @Query("offset") Integer offset,
                              @Query("featured") Integer isFeatured,
                              @Query("trending") Integer isTrending,
                              @Query("popular") Integer isPopular);
}
