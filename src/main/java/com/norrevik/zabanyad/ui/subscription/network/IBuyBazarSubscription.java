/*
 * Retrofit endpoint that form-posts a store purchase to subscribe: the plan id as subscriptionId
 * plus the package name, product id and purchase token under store-prefixed field names, answered
 * with a ShopRespond.
 */
package com.norrevik.zabanyad.ui.subscription.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IBuyBazarSubscription {
    @Headers("Accept: text/plain")
    @FormUrlEncoded
    @POST("subscribe")
    Call<ShopRespond> buySubscription(@Field("subscriptionId") Integer subscriptionId,
                                      @Field("cafebazaar_package_name") String packageName,
                                      @Field("cafebazaar_subscription_id") String subscriptionProductId,
                                      @Field("cafebazaar_purchase_token") String purchaseToken);
}
