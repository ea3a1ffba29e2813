/*
 * Retrofit interface that posts a Reward as the JSON request body to gem/reward and parses the
 * reply back into a Reward.
 */
package com.norrevik.zabanyad.ui.gem.network;

import com.norrevik.zabanyad.ui.gem.Reward;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IGetReward {

    @Headers({"Accept: text/plain",
            "Content-Type: application/json"})
    @POST("gem/reward")
    Call<Reward> getReward(@Body Reward reward);
}
