/*
 * Declares a bodyless Retrofit DELETE that removes a table from favorites by putting its int id in
 * the path.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IDeleteBookmarkExtra {

    //tableId
    @DELETE("favorites/table/{tableId}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Void> deleteBookmarkTable(@Path("tableId") int tableId);

}
