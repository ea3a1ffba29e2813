/*
 * Declares a Retrofit call that posts a form to the subscribe endpoint and converts the reply into
 * a ShopRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.ShopRespond;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IBuySubscription {

    /**
     * Sends one Integer id and three store strings (package name, subscription id and purchase
     * token) as form fields.
     */
    @POST("subscribe")
    @Headers("Accept: text/plain")

    @FormUrlEncoded
    Call<ShopRespond> buySubscription(
            @Field("subscriptionId") Integer subscriptionId,
            @Field("cafebazaar_package_name") String packageName,
            @Field("cafebazaar_subscription_id") String subscriptionId1,
            @Field("cafebazaar_purchase_token") String purchaseToken
            );

}
