/*
 * Declares the Retrofit POST on bookmarks/{id}, with the video id in the path and no request body.
 */
package com.norrevik.zabanyad.ui.media.video.detail.bookmark;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPostVideoBookmark {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @POST("bookmarks/{id}")
    Call<VideoBookmarkResponse> postBookmark(@Path("id") String id);

}
