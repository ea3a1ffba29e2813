/*
 * Retrofit interface that posts the goal's minutes as a single form field to setGoal and parses no
 * reply body.
 */
package com.norrevik.zabanyad.ui.goal.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ISetGoalService {

    @FormUrlEncoded
    @Headers({"Accept: text/plain"
    })
    @POST("setGoal")
    Call<Void> setGoal(@Field("minutes") String minutes);
}
