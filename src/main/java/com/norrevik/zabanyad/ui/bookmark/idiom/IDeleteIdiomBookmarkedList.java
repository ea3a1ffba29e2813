/*
 * Retrofit endpoint that POSTs a BookmarkRemovableIds JSON body to favorites/idiom to remove
 * several idiom bookmarks in one request; the response has no body.
 */
package com.norrevik.zabanyad.ui.bookmark.idiom;

import com.norrevik.zabanyad.ui.bookmark.BookmarkRemovableIds;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IDeleteIdiomBookmarkedList {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @POST("favorites/idiom")

    Call<Void> deleteIdiomBookmarks(
            @Body BookmarkRemovableIds ids
    );
}
