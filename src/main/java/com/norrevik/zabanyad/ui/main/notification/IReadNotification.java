/*
 * Retrofit PATCH of messages/{id}, with the path filled from the string argument, no request body
 * and an unparsed ResponseBody reply.
 */
package com.norrevik.zabanyad.ui.main.notification;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface IReadNotification {
    @PATCH("messages/{id}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<ResponseBody> readNotification(@Path("id") String id);
}
