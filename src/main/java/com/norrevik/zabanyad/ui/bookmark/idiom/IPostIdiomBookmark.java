/*
 * Retrofit endpoint that bookmarks one idiom with a POST to favorites/idiom/{idiomId}; the request
 * sends no body and the response has none.
 */
package com.norrevik.zabanyad.ui.bookmark.idiom;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPostIdiomBookmark {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @POST("favorites/idiom/{idiomId}")

    Call<Void> bookmarkIdiom(
            @Path("idiomId") int idiomId
    );

}
