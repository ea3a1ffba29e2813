/*
 * Declares a parameterless Retrofit GET of subscriptions and converts it into the same ShopRespond
 * type that IBuySubscription returns.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.ShopRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IShopService {
    @GET("subscriptions")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<ShopRespond> getShops();

}
