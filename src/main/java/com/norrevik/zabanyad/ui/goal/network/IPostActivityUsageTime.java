/*
 * Retrofit interface that posts minutes and date as form fields to logActivityTime; the Void type
 * means no reply body is parsed.
 */
package com.norrevik.zabanyad.ui.goal.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IPostActivityUsageTime {

    @FormUrlEncoded
    @Headers({ "Accept: text/plain"
    })
    @POST("logActivityTime")
    Call<Void> sendUsageTime(@Field("minutes") String minutes,@Field("date") String date);
}
