/*
 * Retrofit service fetching the home page as a HomePageRespond through a GET on the relative home
 * path.
 */
package com.norrevik.zabanyad.ui.home;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetHomeData {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @GET("home")
    Call<HomePageRespond> getHomePage();
}
