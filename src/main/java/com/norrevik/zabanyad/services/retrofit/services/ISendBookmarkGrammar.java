/*
 * Declares a bodyless Retrofit POST that adds a grammar item to favorites by putting its int id in
 * the path.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ISendBookmarkGrammar {

    //grammarId
    @POST("favorites/grammar/{grammarId}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Void> sendGrammarBookmark(
            @Path("grammarId") int grammarId
    );

}
