/*
 * Declares a Retrofit GET call for one lesson's speaking preview, with lessonId filled into the
 * path and the reply typed as a Call of Speaking.
 */
package com.norrevik.zabanyad.ui.lesson.speaking.network;

import com.norrevik.zabanyad.ui.lesson.speaking.Speaking;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGetSpeakingPreview {

    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("getLessonDetails/{lessonId}/speaking/preview")
    Call<Speaking> getSpeakingPreview(@Path("lessonId") Integer lessonId);
}
