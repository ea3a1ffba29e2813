/*
 * Retrofit call fetching every bookmark at once from GET favorites, parsed into Bookmarks.
 */
package com.norrevik.zabanyad.ui.bookmark;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetBookmarksService {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("favorites")
    Call<Bookmarks> getBookmarks();
}
