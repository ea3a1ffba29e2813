/*
 * Retrofit GET of treasure-chest, parsing the JSON reply into a Shelf.
 */
package com.norrevik.zabanyad.ui.main.chest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetShelf
{
    @GET("treasure-chest")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Shelf> getShelf();
}
