/*
 * Retrofit endpoint that fetches a lesson's reading part, inserting lessonId into the path and
 * converting the response body to a Reading.
 */
package com.norrevik.zabanyad.ui.lesson.reading;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGetReadingData {

    @GET("getLessonDetails/{lessonId}/reading")
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    Call<Reading> getReadingData(
            @Path("lessonId") Integer lessonId
    );
}
