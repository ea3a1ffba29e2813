/*
 * Retrofit endpoint for the same subscribe path and form encoding, with a different store prefix
 * on the package, product and token fields and an extra market field whose value the caller
 * supplies.
 */
package com.norrevik.zabanyad.ui.subscription.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IBuyMyketSubscription {
    @Headers("Accept: text/plain")
    @FormUrlEncoded
    @POST("subscribe")
    Call<ShopRespond> buySubscription(@Field("subscriptionId") Integer subscriptionId,
                                      @Field("myket_package_name") String packageName,
                                      @Field("myket_subscription_id") String subscriptionProductId,
                                      @Field("myket_purchase_token") String purchaseToken,
                                      @Field("market") String myket);
}
