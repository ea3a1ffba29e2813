/*
 * Declares a Retrofit form POST that marks a lesson passed, with the lesson id in the path and
 * item_type and item_id as form fields; no response body is read.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPassLessonService {
    @POST("passLesson/{lessonId}")
    @Headers({"Accept: text/plain"})
    @FormUrlEncoded
    Call<Void> passLesson(@Path("lessonId") Integer lessonId,
                      @Field("item_type") String itemType,
                      @Field("item_id") Integer itemId);
}
