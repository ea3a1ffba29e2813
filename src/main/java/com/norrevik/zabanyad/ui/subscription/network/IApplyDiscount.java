/*
 * Retrofit endpoint that POSTs a Subscription as a JSON body to discount/applyDiscount and reads a
 * Subscription back.
 */
package com.norrevik.zabanyad.ui.subscription.network;

import com.norrevik.zabanyad.ui.subscription.Subscription;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IApplyDiscount {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @POST("discount/applyDiscount")
    Call<Subscription> applyDiscount(@Body Subscription subscription);
}
