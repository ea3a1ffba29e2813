/*
 * Declares a Retrofit GET call that fetches one lesson's speaking data, with lessonId substituted
 * into the getLessonDetails/{lessonId}/speaking path.
 */
package com.norrevik.zabanyad.ui.lesson.speaking.network;

import com.norrevik.zabanyad.ui.lesson.speaking.Speaking;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGetSpeakingData {


    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("getLessonDetails/{lessonId}/speaking")
    Call<Speaking> getSpeakingData(@Path("lessonId") Integer lessonId);
}
