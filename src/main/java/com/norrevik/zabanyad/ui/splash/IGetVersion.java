/*
 * Retrofit endpoint: a GET to the relative path "version" whose response body is read as a
 * VersionRespond.
 */
package com.norrevik.zabanyad.ui.splash;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetVersion {
    @Headers({"Accept: text/plain",
            "Content-Type: application/json"})
    @GET("version")
    Call<VersionRespond> getVersionUpdate();
}
