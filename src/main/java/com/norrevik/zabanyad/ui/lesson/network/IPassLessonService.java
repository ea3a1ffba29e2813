/*
 * Retrofit endpoint that reports a lesson as passed. It sends item_type and item_id as
 * form-encoded fields and puts the lesson id in the path.
 */
package com.norrevik.zabanyad.ui.lesson.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPassLessonService {
    @Headers({"Accept: text/plain"})
    @FormUrlEncoded
    @POST("passLesson/{lessonId}")
    Call<Void> passLesson(@Path("lessonId") Integer lessonId, @Field("item_type") String item_type, @Field("item_id") Integer item_id);
}
