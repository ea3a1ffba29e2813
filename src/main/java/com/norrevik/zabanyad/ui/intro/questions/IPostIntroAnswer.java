/*
 * Retrofit service that posts one Answer as the request body to intro/adduserintro and receives an
 * Answer in reply.
 */
package com.norrevik.zabanyad.ui.intro.questions;

import com.norrevik.zabanyad.ui.main.question.Answer;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IPostIntroAnswer {
    @Headers({
            "Accept: text/plain",
            "Content-Type: application/json"
    })
    @POST("intro/adduserintro")
    Call<Answer> sendAnswer(@Body Answer baseInfo);
}
