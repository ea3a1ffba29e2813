/*
 * Declares a Retrofit DELETE that removes a word from favorites by id, e.g. wordId 5 requests
 * favorites/word/5.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IDeleteBookmarkVocab {

    //wordId
    @DELETE("favorites/word/{wordId}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Void> deleteBookmarkVocab(@Path("wordId") int wordId);

}
