/*
 * Retrofit GET of the subscriptions path with no parameters, parsed into a ShopRespond.
 */
package com.norrevik.zabanyad.ui.subscription.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IShopService {

    @GET("subscriptions")
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    Call<ShopRespond> getShops();
}
