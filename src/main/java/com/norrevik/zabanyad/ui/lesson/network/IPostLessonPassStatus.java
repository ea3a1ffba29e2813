/*
 * Retrofit endpoint that posts to the passLesson path carrying only the id, with no request body.
 */
package com.norrevik.zabanyad.ui.lesson.network;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPostLessonPassStatus {
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    @POST("passLesson/{id}")
    Call<Void> sendLessonPassStatus(@Path("id") int id);
}
