/*
 * Retrofit interface with one parameterless GET to activityChart, parsing the reply into
 * ActivityUsageRespond.
 */
package com.norrevik.zabanyad.ui.goal.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetActivityUsageService {

    @GET("activityChart")
    @Headers({ "Accept: text/plain",
            "Content-Type: application/json"})
    Call<ActivityUsageRespond> getUsageActivity();
}
