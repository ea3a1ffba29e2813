/*
 * Retrofit interface that issues a GET to hasSubscription and maps the JSON reply to
 * UserHasSubscriptionRespond.
 */
package com.norrevik.zabanyad.ui.main;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IUserHasSubscription {

    @Headers({"Accept: text/plain",
        "Content-Type: application/json"})
    @GET("hasSubscription")
    Call<UserHasSubscriptionRespond> checkUserSubscription();
}
