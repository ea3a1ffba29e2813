/*
 * Retrofit GET of messages, parsing the reply into a NotificationData that holds the message list
 * and the counts.
 */
package com.norrevik.zabanyad.ui.main.notification;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetNotifications {
    @GET("messages")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<NotificationData> getNotifications();
}
