/*
 * Retrofit POST to treasure-chest/reset with no request body; the reply is kept as a raw, unparsed
 * ResponseBody.
 */
package com.norrevik.zabanyad.ui.main.chest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IResetChest
{
    @POST("treasure-chest/reset")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<ResponseBody> reset();
}
