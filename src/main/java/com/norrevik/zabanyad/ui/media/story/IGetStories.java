/*
 * Retrofit declaration of a GET on "storiesv2" that returns every story, parsed into Story
 * objects.
 */
package com.norrevik.zabanyad.ui.media.story;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IGetStories {


    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("storiesv2") //GET API for stories
    Call<ArrayList<Story>> getStories();

}
