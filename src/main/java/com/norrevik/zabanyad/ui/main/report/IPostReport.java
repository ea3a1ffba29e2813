/*
 * Retrofit POST that sends a Report as the JSON body to the report path and leaves the response
 * body raw.
 */
package com.norrevik.zabanyad.ui.main.report;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IPostReport {
    @POST("report")
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    Call<ResponseBody> sendReport(@Body Report report);
}
