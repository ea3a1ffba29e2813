/*
 * Declares a parameterless Retrofit GET of the favorites list, converting the response body into a
 * BookmarkRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.BookmarkRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetBookmarksService {
    @GET("favorites")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<BookmarkRespond> getBookmarks();
}
