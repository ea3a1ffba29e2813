/*
 * Declares a Retrofit GET for one episode of one story and parses the reply into an
 * EpisodeDetailsRespond.
 */
package com.norrevik.zabanyad.services.retrofit.services;

import com.norrevik.zabanyad.services.retrofit.respondmodels.EpisodeDetailsRespond;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGetEpisode {

    /**
     * Both ids fill the path in order, so storyId 3 and episodeId 7 request stories/3/episodes/7.
     */
    @GET("stories/{story_id}/episodes/{episode_id}")
    @Headers({"Accept: text/plain","Content-Type: application/json"})
    Call<EpisodeDetailsRespond> getEpisodeDetailsById(
            @Path("story_id") Integer storyId,
            @Path("episode_id") Integer episodeId
    );
}
