/*
 * Retrofit service that loads the intro content as an Intro through a GET on the intro path.
 */
package com.norrevik.zabanyad.ui.intro;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetIntroData {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @GET("intro")
    Call<Intro> getIntro();
}
