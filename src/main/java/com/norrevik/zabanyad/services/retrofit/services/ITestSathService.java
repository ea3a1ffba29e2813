/*
 * Declares a parameterless Retrofit GET of placement, the path ISendTestSathRespond posts to, and
 * parses the reply into a TestSathRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.TestSathRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ITestSathService {

    @GET("placement")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<TestSathRespond> getTestSath();

}
