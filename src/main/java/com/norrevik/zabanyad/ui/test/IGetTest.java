/*
 * Retrofit GET on placement/standard with fixed Accept and Content-Type headers. The body is
 * parsed as a TestResult.
 */
package com.norrevik.zabanyad.ui.test;

import com.norrevik.zabanyad.ui.test.result.TestResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetTest {
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("placement/standard")
    Call<TestResult> getTest();
}
