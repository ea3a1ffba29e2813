/*
 * Retrofit declaration that bookmarks a word: POST favorites/word/{wordId}, expecting no response
 * body (Void).
 */
package com.norrevik.zabanyad.ui.bookmark;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPostBookmarkVocab {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @POST("favorites/word/{wordId}")
    Call<Void> bookmarkVocab(@Path("wordId") int wordId);
}
