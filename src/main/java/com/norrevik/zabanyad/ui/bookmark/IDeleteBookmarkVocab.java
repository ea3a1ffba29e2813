/*
 * Retrofit declaration that unbookmarks a word: DELETE favorites/word/{wordId}, expecting no
 * response body (Void).
 */
package com.norrevik.zabanyad.ui.bookmark;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IDeleteBookmarkVocab {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @DELETE("favorites/word/{wordId}")
    Call<Void> deleteBookmarkVocab(@Path("wordId") int wordId);
}
