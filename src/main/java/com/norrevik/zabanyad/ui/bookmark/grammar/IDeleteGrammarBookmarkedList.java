/*
 * Retrofit declaration that removes several grammar bookmarks at once. It uses POST
 * favorites/grammar with a JSON body of BookmarkRemovableIds, not a path id.
 */
package com.norrevik.zabanyad.ui.bookmark.grammar;

import com.norrevik.zabanyad.ui.bookmark.BookmarkRemovableIds;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IDeleteGrammarBookmarkedList {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @POST("favorites/grammar")
    Call<Void> deleteGrammarBookmarks(@Body BookmarkRemovableIds body);
}
