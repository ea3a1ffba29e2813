/*
 * Retrofit endpoint that posts one Question as the request body to questionResult and reads the
 * reply back as a Question.
 */
package com.norrevik.zabanyad.ui.lesson.practice;

import com.norrevik.zabanyad.ui.main.question.Question;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ICheckPracticeAnswer {
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    @POST("questionResult")
    Call<Question> sendPracticeAnswer(@Body Question question);
}
