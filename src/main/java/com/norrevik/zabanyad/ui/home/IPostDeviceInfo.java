/*
 * Retrofit service that posts a Report as the request body to deviceInfo and reads the reply back
 * as a Report.
 */
package com.norrevik.zabanyad.ui.home;

import com.norrevik.zabanyad.ui.main.report.Report;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IPostDeviceInfo {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @POST("deviceInfo")
    Call<Report> sendDeviceInfo(@Body Report baseInfo);
}
