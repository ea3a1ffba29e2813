/*
 * Declares a Retrofit POST to videos/{id}/like, with the video id filled into the path and the
 * reply parsed as a LikeVideoResponse.
 */
package com.norrevik.zabanyad.ui.media.video.detail.like;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPostVideoLike {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @POST("videos/{id}/like")
    Call<LikeVideoResponse> postLike(
            @Path("id") String id
    );
}
