/*
 * Declares a parameterless Retrofit GET of the stories endpoint and converts its body into a
 * StoriesRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.StoriesRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetStories {
    @GET("stories")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<StoriesRespond> getStories();
}
