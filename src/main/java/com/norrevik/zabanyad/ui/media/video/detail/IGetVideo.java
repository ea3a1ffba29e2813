/*
 * Declares the Retrofit GET on videos/{id} that fetches one video's details as a VideoResponse.
 */
package com.norrevik.zabanyad.ui.media.video.detail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGetVideo {
    @GET("videos/{id}")
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    Call<VideoResponse> getVideo(@Path("id") String id);

}
