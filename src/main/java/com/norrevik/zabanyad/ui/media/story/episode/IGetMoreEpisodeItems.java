/*
 * Declares a Retrofit GET call built from story, episode and road path segments that returns a
 * list of EpisodeItem, sending plain-text Accept and JSON Content-Type headers.
 */
package com.norrevik.zabanyad.ui.media.story.episode;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGetMoreEpisodeItems {

    @Headers({"Accept: text/plain", "Content-Type: application/json"})
    @GET("storiesv2/{story_id}/episodesv2/{episode_id}/road/{road_id}")
    Call<ArrayList<EpisodeItem>> getMoreEpisodeItems(@Path("story_id") String storyId, @Path("episode_id") String episodeId, @Path("road_id") String roadId);
}
