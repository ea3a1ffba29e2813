/*
 * Retrofit call that POSTs the given ids as a JSON body to the word favorites path and expects no
 * response body.
 */
package com.norrevik.zabanyad.ui.bookmark.vocab;

import com.norrevik.zabanyad.ui.bookmark.BookmarkRemovableIds;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IDeleteVocabBookmarkedList {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @POST("favorites/word")
    Call<Void> deleteVocabBookmarks(@Body BookmarkRemovableIds bookmarkRemovableIds);
}
