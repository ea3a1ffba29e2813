/*
 * Fetches featured videos through RestClient and publishes them to observers. getFeaturedVideos
 * enqueues the request asynchronously. A response whose code passes isResponseOk posts its body to
 * the LiveData returned by getVideosMutableLiveData. Other codes and network failures leave the
 * last value untouched, and a failure is only logged.
 */
package com.norrevik.zabanyad.ui.media;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.media.video.VideoData;
import com.norrevik.zabanyad.util.GeneralFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaViewModel extends AndroidViewModel {
    public static final String TAG = "MediaViewModel";

    public static final int QUERY_PARAM_IS_FEATURED = 1;

    public MediaViewModel(@NonNull Application application) {
        super(application);
    }

    public void getFeaturedVideos() {
        RestClient.getFeaturedVideos().getVideos(QUERY_PARAM_IS_FEATURED).enqueue(new Callback<VideoData>() {
            @Override
            public void onResponse(Call<VideoData> call, Response<VideoData> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    mMutableLiveDataVideos.postValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<VideoData> call, Throwable t) {
                Log.e(TAG, "getFeaturedVideos onFailure: ", t);
            }
        });

    }

    /**
     * Declared after the method but still initialized at construction, before any request could
     * complete.
     */
    private MutableLiveData<VideoData> mMutableLiveDataVideos = new MutableLiveData<>();

    public MutableLiveData<VideoData> getVideosMutableLiveData() {
        return mMutableLiveDataVideos;
    }
}
