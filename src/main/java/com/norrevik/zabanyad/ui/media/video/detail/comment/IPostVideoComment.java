/*
 * Declares the Retrofit POST on comment, which sends a Comment as the JSON request body.
 */
package com.norrevik.zabanyad.ui.media.video.detail.comment;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IPostVideoComment {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @POST("comment")
    Call<Comment> postComment(@Body Comment videoComment);

}
