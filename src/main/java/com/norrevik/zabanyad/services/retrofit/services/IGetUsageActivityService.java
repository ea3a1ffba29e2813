/*
 * Declares a parameterless Retrofit GET of the activity chart data and converts the body into a
 * UsageActivityRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.UsageActivityRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetUsageActivityService {

    @GET("activityChart")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<UsageActivityRespond> getUsageActivity();

}
