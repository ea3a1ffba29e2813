/*
 * Loads a category's videos through the RestClient service and publishes each result to one
 * LiveData that the UI observes. A caller starts a request with getCategoryVideos, passing paging
 * and filter values, then gets the body asynchronously from the LiveData returned by
 * getVideosMutableLiveData. The same LiveData serves every request, so each new page replaces the
 * previous value in it rather than adding to it.
 */
package com.norrevik.zabanyad.ui.media.video.list;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.media.video.VideoData;
import com.norrevik.zabanyad.util.GeneralFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListViewModel extends AndroidViewModel {

    public static final String TAG = VideoListViewModel.class.getSimpleName();

    public static final int QUERY_PARAM_IS_FEATURED = 1;
    private MutableLiveData<VideoData> mMutableLiveDataVideos;

    public VideoListViewModel(Application application) {
        super(application);
        mMutableLiveDataVideos = new MutableLiveData<>();
    }

    public void getCategoryVideos(String categoryId,
                                  int offset,
                                  int isFeatured,
                                  int isTrending,
                                  int isPopular) {

        // The int arguments are boxed into the Integer query parameters, so all five are always
        // sent, including zeros.
        Call<VideoData> call = RestClient.getCategoryVideos().getVideos(categoryId, offset, isFeatured, isTrending, isPopular);
        call.enqueue(new Callback<VideoData>() {
            @Override
            public void onResponse(Call<VideoData> call, Response<VideoData> response) {

                // Only codes that isResponseOk accepts publish a value; any other HTTP code leaves
                // the LiveData unchanged.
                if (GeneralFunctions.isResponseOk(response.code())) {
                    // postValue can be called from any thread and delivers the body to observers
                    // on the main thread.
                    mMutableLiveDataVideos.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<VideoData> call, Throwable t) {
                // Network failures are logged and publish a null value, so observers can stop waiting.
                Log.e(TAG, "getCategoryVideos onFailure: ", t);
                mMutableLiveDataVideos.postValue(null);
            }
        });
    }

    /**
     * The mutable instance itself is returned, so callers can observe it and can also set values
     * on it.
     */
    public MutableLiveData<VideoData> getVideosMutableLiveData() {
        return mMutableLiveDataVideos;
    }
}
