/*
 * Retrofit endpoint that posts a whole Reading to the questionResult path and returns the reply as
 * a raw ResponseBody, without parsing it.
 */
package com.norrevik.zabanyad.ui.lesson.practice;

import com.norrevik.zabanyad.ui.lesson.reading.Reading;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IPostPracticeAnswers {
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    @POST("questionResult")
    Call<ResponseBody> sendReadingPracticeAnswers(@Body Reading reading);
}
