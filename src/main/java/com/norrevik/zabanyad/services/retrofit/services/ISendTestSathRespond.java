/*
 * Declares a Retrofit form POST to placement that sends one int as the level_order field and reads
 * no response body.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ISendTestSathRespond {

    @POST("placement")
    @FormUrlEncoded
    @Headers("Accept: text/plain")
    Call<Void> sendTestSath(
            @Field("level_order") int levelOrders
    );

}
