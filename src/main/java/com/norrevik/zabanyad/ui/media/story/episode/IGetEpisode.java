/*
 * Retrofit declaration that fetches one episode by placing the story and episode ids into the
 * request path.
 */
package com.norrevik.zabanyad.ui.media.story.episode;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGetEpisode {


    /**
     * Retrofit URL-encodes both path values by default before placing them in the path.
     */
    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("storiesv2/{story_id}/episodesv2/{episode_id}")  // GET API for one episode of a story
    Call<Episode> getEpisode(@Path("story_id") String storyId, @Path("episode_id") String episodeId);

}
