/*
 * Retrofit call that PATCHes a Shelf, serialized as JSON, to treasure-chest/shelf/{id} and parses
 * the reply into a Chest.
 */
package com.norrevik.zabanyad.ui.main.chest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface IChooseChest
{
    @PATCH("treasure-chest/shelf/{id}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Chest> chooseChest(@Path("id") String id,@Body Shelf shelf);
}
