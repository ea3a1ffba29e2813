/*
 * Retrofit PATCH of messages/all with no request body; the reply is kept as a raw ResponseBody.
 */
package com.norrevik.zabanyad.ui.main.notification;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;

public interface IReadAllNotifications {
    @PATCH("messages/all")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<ResponseBody> readAllNotification();
}
