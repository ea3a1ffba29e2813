/*
 * Declares the Retrofit GET on videos/{id}/comments, paging through offset and limit query
 * parameters; Retrofit leaves out a query parameter whose value is null.
 */
package com.norrevik.zabanyad.ui.media.video.detail.comment;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IGetComments {
    @GET("videos/{id}/comments")
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    Call<Comments> getComments(@Path("id") String id,
                               @Query("offset") Integer offset,
                               @Query("limit") Integer limit);


}
