/*
 * Fetches stories, one episode and further episode items from the REST client, and exposes each
 * result through its own LiveData. Each request is enqueued asynchronously by Retrofit, and its
 * callback posts either the response body or null. Observers must therefore read null as a failed
 * call or a rejected status. The three fetches share no state and can be called in any order,
 * since each one only overwrites its own LiveData.
 */
package com.norrevik.zabanyad.ui.media.story

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.norrevik.zabanyad.network.RestClient
import com.norrevik.zabanyad.ui.media.story.episode.Episode
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem
import com.norrevik.zabanyad.util.GeneralFunctions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        val TAG: String = StoryViewModel::class.java.simpleName
    }

    /**
     * Holds only the latest result: null means the request failed, isResponseOk rejected the
     * status, or the body was empty.
     */
    val storiesMutableLiveData = MutableLiveData<ArrayList<Story>>()
    val episodeMutableLiveData = MutableLiveData<Episode>()
    val episodeItemsMutableLiveData = MutableLiveData<ArrayList<EpisodeItem>>()

    fun getStories() {
        RestClient.callGetGetStories()
            .getStories()
            .enqueue(object : Callback<ArrayList<Story>> {
                override fun onResponse(
                    call: Call<ArrayList<Story>>,
                    response: Response<ArrayList<Story>>
                ) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        // postValue hands the value to the main thread, and if several posts land
                        // before it runs, observers see only the last one.
                        storiesMutableLiveData.postValue(response.body())
                    } else {
                        storiesMutableLiveData.postValue(null)
                    }
                }

                // Network and conversion errors end here, and the throwable is only logged, so
                // observers get the same null as for a bad status.
                override fun onFailure(call: Call<ArrayList<Story>>, t: Throwable) {
                    Log.e(TAG, "getStories onFailure: ", t)
                    storiesMutableLiveData.postValue(null)
                }

            })
    }

    /**
     * Both ids are passed through unchecked, nulls included.
     */
    fun getEpisode(story_id: String?, episode_id: String?) {
        RestClient.callGetEpisode()
            .getEpisode(story_id, episode_id)
            .enqueue(object : Callback<Episode> {
                override fun onResponse(call: Call<Episode>, response: Response<Episode>) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        episodeMutableLiveData.postValue(response.body())
                    } else {
                        episodeMutableLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<Episode>, t: Throwable) {
                    Log.e(TAG, "getEpisode onFailure: ", t)
                    episodeMutableLiveData.postValue(null)
                }

            })
    }

    /**
     * last_item_id is forwarded as given, and each response replaces the previous batch rather
     * than appending to it, so the observer must gather the items itself.
     */
    fun getMoreItems(story_id: String?, episode_id: String?, last_item_id: String?) {
        RestClient.callGetMoreEpisodeItems()
            .getMoreEpisodeItems(story_id, episode_id, last_item_id)
            .enqueue(object : Callback<ArrayList<EpisodeItem>> {
                override fun onResponse(
                    call: Call<ArrayList<EpisodeItem>>,
                    response: Response<ArrayList<EpisodeItem>>
                ) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        episodeItemsMutableLiveData.postValue(response.body())
                    } else {
                        episodeItemsMutableLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<ArrayList<EpisodeItem>>, t: Throwable) {
                    Log.e(TAG, "getMoreItems onFailure: ", t)
                    episodeItemsMutableLiveData.postValue(null)
                }

            })
    }

}
