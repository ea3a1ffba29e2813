/*
 * Holds a LiveData of videos grouped by category, filled by fetching a flat video list from the
 * server and splitting it by each video's category text. getVideos enqueues the request and, on
 * success, posts a Videos object holding one VideoData per category, in the order each category
 * first appears. getMockVideos builds the same shape from fixed sample entries without a network
 * call. The UI observes the LiveData from getVideosMutableLiveData, which is created in the
 * constructor and so is never null.
 */
package com.norrevik.zabanyad.ui.media.video;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.db.entity.CharacterEntity;
import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A ViewModel that holds a list of videos.
 */
public class VideosViewModel extends AndroidViewModel {
    public static final String TAG = VideosViewModel.class.getSimpleName();

    private MutableLiveData<Videos> mMutableLiveDataVideos;

    private LiveData<CharacterEntity> charactersFromDataBase;
    private Integer storyId,episodeId;

    public VideosViewModel(Application application) {
        super(application);
        // Created before any request so observers can attach at once; it holds no value until
        // getVideos posts one.
        mMutableLiveDataVideos = new MutableLiveData<>();
    }

    /**
     * Makes a list of video objects data as model of demo
     *
     * @return data as a video objects list
     */
    public Videos getMockVideos() {
        // Two categories come out: Grammar with three videos and Pronunciation with one, each
        // wrapped in a VideoData with its category name.
        Videos videos = new Videos();
        ArrayList<Video> videoArrayList = new ArrayList<>(3);
        videoArrayList.add(new Video(
                "1",
                "https://picsum.photos/id/200/200",
                "Grammer jane",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
                "https://vod.example/2zg8wg8v9b/WNYMoBvodP/h_,144_200,240_400,360_445,480_445,k.mp4.list/master.m3u8",
                458L,
                "08:53",
                18972L,
                "دو روز پیش",
                "22.45 MB"));
        videoArrayList.add(new Video(
                "2",
                "https://picsum.photos/id/201/200",
                "Grammer abi",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
                "https://vod.example/2zg8wg8v9b/7xVZnEzr4j/h_,144_200,240_400,360_800,480_956,720_956,k.mp4.list/master.m3u8",
                5L,
                "00:45",
                3L,
                "هشت دقیقه پیش",
                "5.5 MB"));
        videoArrayList.add(new Video(
                "4",
                "https://picsum.photos/id/202/200",
                "Grammer Test",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
                "https://vod.example/2zg8wg8v9b/7xVZnEzr4j/h_,144_200,240_400,360_800,480_956,720_956,k.mp4.list/master.m3u8",
                17L,
                "00:38",
                25000L,
                "پنج ماه پیش",
                "8.6 MB"));

        ArrayList<Video> videoArrayList2 = new ArrayList<>(3);
        videoArrayList2.add(new Video(
                "3",
                "https://picsum.photos/id/203/200",
                "Pronunciation doe",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
                "https://vod.example/2zg8wg8v9b/7xVZnEzr4j/h_,144_200,240_400,360_800,480_956,720_956,k.mp4.list/master.m3u8",
                8000L,
                "08:53",
                297L,
                "سه سال پیش",
                "18.08 MB"));

        ArrayList<VideoData> videoDataArrayList = new ArrayList<>(3);
        videoDataArrayList.add(new VideoData(videoArrayList, "Grammar"));
        videoDataArrayList.add(new VideoData(videoArrayList2, "Pronunciation"));

        videos.setData(videoDataArrayList);
        return videos;

    }

    /**
     * Gets data from server.
     */
    public void getVideos() {

        // The call runs asynchronously; results arrive only through the LiveData, so callers must
        // observe it rather than expect data when this returns.
        RestClient.callVideosAPI().getVideos().enqueue(new Callback<VideoData>() {
            @Override
            public void onResponse(@NonNull Call<VideoData> call, @NonNull Response<VideoData> response) {
                // Only an OK code is handled; for any other code nothing is posted and observers
                // keep their previous value.
                if (GeneralFunctions.isResponseOk(response.code())) {
                    if (response.body() != null) {
                        ArrayList<Video> videos = response.body().getVideos();
                        // Grouping walks this copy; each category seen for the first time triggers
                        // a full rescan, so the work grows with the number of videos times the
                        // number of categories.
                        ArrayList<Video> videoArrayList = new ArrayList<>(videos);

                        Videos data = new Videos();
                        ArrayList<VideoData> videoDataArrayList = new ArrayList<>(0);
                        ArrayList<Video> videoArrayList2 = new ArrayList<>(0);

                        for (int i = 0; i < videoArrayList.size(); i++) {
                            String category = videoArrayList.get(i).getCategoryText();

                            // Example: categories A, B, A give A = [v0, v2] then B = [v1]; at i =
                            // 2, A already exists, so that video is skipped here because it was
                            // collected at i = 0.
                            if (!isCategoryExist(videoDataArrayList, category)) {
                                for (int j = 0; j < videoArrayList.size(); j++) {
                                    if (category.equals(videoArrayList.get(j).getCategoryText())) {
                                        videoArrayList2.add(videoArrayList.get(j));
                                    }
                                }
                                VideoData videoData = new VideoData(videoArrayList2, category);
                                videoDataArrayList.add(videoData);
                            }
                            // A fresh list each pass keeps groups from sharing one list, since the
                            // VideoData just built still holds the previous one.
                            videoArrayList2 = new ArrayList<>(1);
                        }

                        data.setData(videoDataArrayList);

                        // postValue can be called from any thread and delivers the grouped result
                        // to observers on the main thread; an empty response list posts a Videos
                        // with no categories.
                        mMutableLiveDataVideos.postValue(data);

                    } else {
                        // An OK code with no body posts null, so observers must handle a null
                        // Videos.
                        mMutableLiveDataVideos.postValue(null);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VideoData> call, @NonNull Throwable t) {
                // Failures are only logged; nothing is posted, so observers see no change.
                Log.e(TAG, "getVideos onFailure: ", t);
            }
        });
    }


    /**
     * check the new category is exist or not
     *
     * @param videoDataArrayList
     * @param category
     * @return boolean
     */
    private boolean isCategoryExist(ArrayList<VideoData> videoDataArrayList, String category) {
        // Names are matched with equals, so names differing only in case form separate groups; an
        // empty list returns false at once.
        if (videoDataArrayList.size() > 0) {
            for (VideoData videoData : videoDataArrayList) {
                if (videoData.getCategory().equals(category))
                    return true;
            }
        }
        return false;
    }


    /**
     * Expose the videos LiveData Videos query so the UI can observe it.
     */
    public MutableLiveData<Videos> getVideosMutableLiveData() {
        // Returned as the mutable type, so callers can also set values on it.
        return mMutableLiveDataVideos;
    }

    public LiveData<CharacterEntity> getCharactersFromDataBase() {
        return charactersFromDataBase;
    }
}
