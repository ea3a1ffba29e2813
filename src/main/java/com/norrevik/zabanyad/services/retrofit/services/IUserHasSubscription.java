/*
 * Declares a parameterless Retrofit GET of hasSubscription and converts the reply into a
 * UserHasSubscriptionRespond, so callers can check the user's subscription state.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.UserHasSubscriptionRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IUserHasSubscription {

    @GET("hasSubscription")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<UserHasSubscriptionRespond> checkUserSubscription();

}
