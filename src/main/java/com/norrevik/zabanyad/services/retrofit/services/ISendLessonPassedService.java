/*
 * Declares a bodyless Retrofit POST to passLesson with only the lesson id in the path;
 * IPassLessonService posts to the same path but also sends item fields.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ISendLessonPassedService {

    //Lesson Id
    @POST("passLesson/{lessonId}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<Void> sendLessonPassed(
            @Path("lessonId") int lessonId
    );

}
