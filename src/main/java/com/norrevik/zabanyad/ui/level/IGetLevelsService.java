/*
 * Retrofit call that GETs getLessons and parses the reply into a LevelsRespond wrapper around the
 * level list.
 */
package com.norrevik.zabanyad.ui.level;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetLevelsService {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"})
    @GET("getLessons")
    Call<LevelsRespond> getLevels();

}
