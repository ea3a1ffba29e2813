/*
 * Retrofit GET on placement/istestavailable with the same fixed headers. The reply is parsed into
 * the same TestResult type as the test itself.
 */
package com.norrevik.zabanyad.ui.test;

import com.norrevik.zabanyad.ui.test.result.TestResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetTestAvailability {

    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("placement/istestavailable")
    Call<TestResult> getTestAvailability();

}
