/*
 * Retrofit call that POSTs the given ids as a JSON body to the bookmarks path and expects no
 * response body.
 */
package com.norrevik.zabanyad.ui.bookmark.video;

import com.norrevik.zabanyad.ui.bookmark.BookmarkRemovableIds;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IDeleteVideoBookmarkedList {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @POST("bookmarks")
    Call<Void> deleteVideoBookmarks(@Body BookmarkRemovableIds bookmarkRemovableIds);
}
