/*
 * Retrofit POST to logout that sends a LogOut as the JSON body and reads a LogOut back.
 */
package com.norrevik.zabanyad.ui.main.logout;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ILogOut {
    @POST("logout")
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    Call<LogOut> logOut(@Body LogOut logOut);
}
