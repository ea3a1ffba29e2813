/*
 * Retrofit interface whose one call posts to gem/exchange with no body and parses the reply into
 * ExchangeGemRespond.
 */
package com.norrevik.zabanyad.ui.gem.network;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IExchangeGemNumber {
    @Headers({"Accept: text/plain",
            "Content-Type: application/json"})
    @POST("gem/exchange")
    Call<ExchangeGemRespond> exchangeGem();
}
