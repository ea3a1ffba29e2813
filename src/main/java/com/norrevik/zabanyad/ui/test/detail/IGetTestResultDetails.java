/*
 * Retrofit GET whose testId argument fills the {id} segment of placement/items/{id}. Retrofit
 * URL-encodes path values by default, and the reply parses as a TestResult.
 */
package com.norrevik.zabanyad.ui.test.detail;

import com.norrevik.zabanyad.ui.test.result.TestResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGetTestResultDetails {

    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("placement/items/{id}")
    Call<TestResult> getTestResults(@Path("id") String testId);

}
