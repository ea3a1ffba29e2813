/*
 * Declares a Retrofit form POST to logActivityTime that sends minutes and date exactly as the
 * given strings; only the reply's status is available.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ISendActivityUsageTime {
    @POST("logActivityTime")
    @FormUrlEncoded
    @Headers("Accept: text/plain")
    Call<Void> setActivityLog(
            @Field("minutes") String minutes,
            @Field("date") String date
    );
}
