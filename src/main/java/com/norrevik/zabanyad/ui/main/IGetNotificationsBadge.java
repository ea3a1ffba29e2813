/*
 * Retrofit interface for a GET to messages/count whose JSON reply is parsed into
 * NotificationData.Total.
 */
package com.norrevik.zabanyad.ui.main;

import com.norrevik.zabanyad.ui.main.notification.NotificationData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetNotificationsBadge {

    @Headers({"Accept: text/plain",
            "Content-Type: application/json"})
    @GET("messages/count")
    Call<NotificationData.Total> getNotificationsCount();
}
