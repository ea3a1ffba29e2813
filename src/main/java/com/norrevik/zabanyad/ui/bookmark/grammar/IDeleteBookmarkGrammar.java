/*
 * Retrofit declaration that unbookmarks one grammar item: DELETE favorites/grammar/{grammarId},
 * expecting no response body.
 */
package com.norrevik.zabanyad.ui.bookmark.grammar;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IDeleteBookmarkGrammar {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @DELETE("favorites/grammar/{grammarId}")
    Call<Void> deleteGrammarBookmark(@Path("grammarId") int grammarId);
}
