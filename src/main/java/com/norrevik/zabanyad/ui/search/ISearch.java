/*
 * Retrofit service for a single-term search: the term fills the {term} path segment and the JSON
 * response is parsed into SearchResult.
 */
package com.norrevik.zabanyad.ui.search;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface ISearch {

    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @GET("find/{term}/{filter}")
    Call<SearchResult> search(@Path("term") String term);
}
