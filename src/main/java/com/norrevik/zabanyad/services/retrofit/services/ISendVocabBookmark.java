/*
 * Declares a bodyless Retrofit POST that adds a word to favorites by putting its int id in the
 * path.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ISendVocabBookmark {

    //wordId
    @POST("favorites/word/{wordId}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Void> sendVocabBookmark(@Path("wordId") int wordId);

}
