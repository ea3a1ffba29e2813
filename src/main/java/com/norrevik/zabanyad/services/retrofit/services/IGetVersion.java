/*
 * Declares a parameterless Retrofit GET of the version endpoint and converts the reply into a
 * VersionRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.VersionRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetVersion {

    @GET("version")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<VersionRespond> getVersionUpdate();

}
