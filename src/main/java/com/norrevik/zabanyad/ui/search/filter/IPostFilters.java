package com.norrevik.zabanyad.ui.search.filter;

import com.norrevik.zabanyad.ui.search.SearchResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Pages through the results of the selected categories only. The reply is the bare Data object,
 * without the "data" wrapper of the unfiltered search.
 */
public interface IPostFilters {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @POST("findItemCat/filter")
    Call<SearchResult.Data> filter(
            @Body FiltersRequestBody filtersRequestBody,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset);
}
