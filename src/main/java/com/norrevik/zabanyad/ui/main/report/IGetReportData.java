/*
 * Retrofit GET of the report path, with the response body converted into a Report.
 */
package com.norrevik.zabanyad.ui.main.report;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetReportData {
   @Headers({"Accept: text/plain", "Content-Type: application/json"})
   @GET("report")
   Call<Report> getReportData();
}
