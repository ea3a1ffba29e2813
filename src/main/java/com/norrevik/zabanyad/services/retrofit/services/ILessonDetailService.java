/*
 * Declares a Retrofit GET for one lesson's details, so lessonId 12 requests getLessonDetails/12,
 * and converts the body into a LessonDetailRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.LessonDetailRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface ILessonDetailService {
    @GET("getLessonDetails/{lessonId}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<LessonDetailRespond> getLesson(@Path("lessonId") int lessonId);
}
