/*
 * Declares a Retrofit form POST to setGoal that sends the minutes string as given in one field;
 * only the reply's status is available.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ISetGoalService {
    @POST("setGoal")
    @FormUrlEncoded
    @Headers("Accept: text/plain")
    Call<Void> setGoal(
            @Field("minutes") String minutes
    );
}
