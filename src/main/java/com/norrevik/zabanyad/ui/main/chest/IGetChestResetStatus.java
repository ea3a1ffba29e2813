/*
 * Retrofit GET of treasure-chest/reset/status, parsing the JSON reply into a Chest.
 */
package com.norrevik.zabanyad.ui.main.chest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetChestResetStatus
{
    @GET("treasure-chest/reset/status")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Chest> getStatus();
}
