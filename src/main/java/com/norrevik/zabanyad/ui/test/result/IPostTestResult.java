/*
 * Retrofit endpoint that POSTs a TestResult as a JSON body to placement/Result and expects a
 * TestResult back.
 */
package com.norrevik.zabanyad.ui.test.result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IPostTestResult {
    @POST("placement/Result")
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    Call<TestResult> getResult(@Body TestResult testResult);
}
