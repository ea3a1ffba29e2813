/*
 * Declares a Retrofit form POST to gem/increase that sends a type string, with the count in the
 * daily_amount field, and parses the reply into an IncreaseGemRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.IncreaseGemRespond;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IIncreaseGemService {

    @POST("gem/increase")
    @Headers("Accept: text/plain")
    @FormUrlEncoded
    Call<IncreaseGemRespond> increaseGem(
            @Field("type") String type,
            @Field("daily_amount") String count
    );

}
