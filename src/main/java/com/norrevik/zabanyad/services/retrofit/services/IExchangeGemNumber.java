/*
 * Declares a Retrofit POST to gem/exchange that sends no parameters and parses the reply into an
 * ExchangeGemRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.ExchangeGemRespond;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IExchangeGemNumber {

    @Headers({"Accept: text/plain","Content-Type: application/json"})
    @POST("gem/exchange")
    Call<ExchangeGemRespond> exchangeGem();

}
