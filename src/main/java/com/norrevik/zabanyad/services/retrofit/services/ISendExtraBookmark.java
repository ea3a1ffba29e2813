/*
 * Declares a bodyless Retrofit POST that adds a table to favorites, so tableId 4 posts to
 * favorites/table/4.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ISendExtraBookmark {

    //TableId
    @POST("favorites/table/{tableId}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Void> sendExtraBookmark(
            @Path("tableId") int tableId
    );

}
