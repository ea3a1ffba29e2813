/*
 * Retrofit declaration that bookmarks a table: POST favorites/table/{tableId} with no request
 * body, expecting no response body.
 */
package com.norrevik.zabanyad.ui.bookmark;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPostBookmarkExtra {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @POST("favorites/table/{tableId}")
    Call<Void> sendExtraBookmark(@Path("tableId") int tableId);
}
