/*
 * Retrofit declaration that unbookmarks a table: DELETE favorites/table/{tableId}, expecting no
 * response body (Void).
 */
package com.norrevik.zabanyad.ui.bookmark;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IDeleteBookmarkExtra {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @DELETE("favorites/table/{tableId}")
    Call<Void> deleteBookmarkTable(@Path("tableId") int tableId);
}
