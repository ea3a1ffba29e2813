/*
 * Retrofit endpoint that removes one idiom from the favorites with a DELETE to
 * favorites/idiom/{idiomId}; the response has no body.
 */
package com.norrevik.zabanyad.ui.bookmark.idiom;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IDeleteIdiomBookmark {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @DELETE("favorites/idiom/{idiomId}")

    Call<Void> deleteIdiomBookmark(
            @Path("idiomId") int idiomId
    );

}
