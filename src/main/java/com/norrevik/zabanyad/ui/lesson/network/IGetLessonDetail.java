/*
 * Retrofit endpoint that fetches one lesson's details by GET, with the integer lesson id placed in
 * the URL path.
 */
package com.norrevik.zabanyad.ui.lesson.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGetLessonDetail {
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    @GET("getLessonDetails/{lessonId}")
    Call<LessonDetailRespond> getLesson(@Path("lessonId") int lessonId);
}
