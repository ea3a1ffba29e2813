/*
 * Declares a parameterless Retrofit GET of the home endpoint and converts the response body into a
 * HomePageRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.HomePageRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IHomePageService {

    @GET("home")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<HomePageRespond> getHomePage();

}
