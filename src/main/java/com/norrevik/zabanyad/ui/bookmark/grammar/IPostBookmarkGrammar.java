/*
 * Retrofit declaration that bookmarks a grammar item: POST favorites/grammar/{grammarId} with no
 * request body, expecting no response body.
 */
package com.norrevik.zabanyad.ui.bookmark.grammar;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPostBookmarkGrammar {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @POST("favorites/grammar/{grammarId}")
    Call<Void> sendGrammarBookmark(@Path("grammarId") int grammarId);
}
