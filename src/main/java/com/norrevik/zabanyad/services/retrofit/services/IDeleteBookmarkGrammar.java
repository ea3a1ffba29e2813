/*
 * Declares a Retrofit DELETE on favorites/grammar with the id in the path; Void means only the
 * reply's HTTP status is available.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IDeleteBookmarkGrammar {

    // grammarId
    @DELETE("favorites/grammar/{grammarId}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Void> deleteGrammarBookmark(@Path("grammarId") int grammarId);

}
