/*
 * Retrofit declaration for a form-encoded POST that sends an amount, a subscription id and a
 * discount code, and reads the reply as a PurchaseURL.
 */
package com.norrevik.zabanyad.ui.subscription.network.ipgsubscription;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IIPGSubscription {

    @FormUrlEncoded
    @POST("parsian/token")
    Call<PurchaseURL> getPurchaseURL(@Field("amount") long amount, @Field("subscription_id") long subscription_id, @Field("discount_code") String discountCode);

}
