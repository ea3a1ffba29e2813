/*
 * Retrofit service for paged search across all categories: the term goes into the path, and limit
 * and offset become query parameters. Retrofit leaves out a query parameter whose value is null.
 */
package com.norrevik.zabanyad.ui.search;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ISearchAll {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @GET("findItemCat/{term}/all")
    Call<SearchResult> search(
            @Path("term") String term,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset);
}
