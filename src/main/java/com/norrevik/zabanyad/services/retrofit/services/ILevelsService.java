/*
 * Declares a parameterless Retrofit GET of getLessons and converts its response body into a
 * LevelsRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.LevelsRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ILevelsService {
    @GET("getLessons")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<LevelsRespond> getLevels();
}
