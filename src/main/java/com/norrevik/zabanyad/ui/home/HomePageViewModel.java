/*
 * ViewModel for the home page that starts Retrofit calls through RestClient and routes their
 * results two ways. The home page reply and the newest videos are posted to LiveData for
 * observers. Gem increases, usage time and device reports are sent without passing any result
 * back. On an OK home page reply, the levels and their lessons are first copied into database
 * entities and handed to LevelsListRepository, and only then is the reply posted. Each LiveData
 * carries null for a failed call or a non-OK status, so observers must handle null.
 */
package com.norrevik.zabanyad.ui.home;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.db.datasource.LevelsListRepository;
import com.norrevik.zabanyad.db.entity.Lessons;
import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.gem.network.IncreaseGemRespond;
import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.ui.level.Level;
import com.norrevik.zabanyad.ui.main.report.Report;
import com.norrevik.zabanyad.ui.media.video.VideoData;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageViewModel extends AndroidViewModel {
    private MutableLiveData<HomePageRespond> homePageRespondMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<VideoData> mMutableLiveDataVideos = new MutableLiveData<>();
    private LevelsListRepository levelsListRepository;
    public static final String TAG = HomePageViewModel.class.getSimpleName();
    /**
     * Passed as the only argument to getVideos when the newest videos are requested.
     */
    public static final int QUERY_PARAM_LIMIT = 6;
    private String activityTime;
    private String date;
    private Integer increaseGemvalue;

    public HomePageViewModel(@NonNull Application application) {
        super(application);
        levelsListRepository = new LevelsListRepository(application);
    }


    public MutableLiveData<HomePageRespond> getHomePageRespondMutableLiveData() {
        return homePageRespondMutableLiveData;
    }

    /**
     * A null list saves nothing. Each level becomes one db Level entity, its lessons converted by
     * saveLessons, and is handed to AddLevelList one at a time in list order.
     */
    private void saveLevelsAtDatabase(List<Level> level) {
        if (level != null) {
            for (int i = 0; i < level.size(); i++) {
                levelsListRepository.AddLevelList(new com.norrevik.zabanyad.db.entity.Level(level.get(i).getLevelId()
                        , level.get(i).getLevelName(),
                        level.get(i).getLevelImage(),
                        saveLessons(level.get(i).getLessons()),
                        level.get(i).isLevelPassed()
                        , level.get(i).getLevelOrder()));
            }

        }

    }

    /**
     * Copies each network Lesson field by field into a db Lessons entity, keeping list order. The
     * list must not be null; an empty list gives an empty result.
     */
    private List<Lessons> saveLessons(List<Lesson> lessons) {
        List<Lessons> lessonsList = new ArrayList<>();
        for (int i = 0; i < lessons.size(); i++) {
            lessonsList.add(new Lessons(lessons.get(i).getLessonId(), lessons.get(i).getLessonName(), lessons.get(i).getLessonDuration(), lessons.get(i).getLessonImage(),lessons.get(i).getLessonProgress(), lessons.get(i).getLessonOrder(),lessons.get(i).getLessonTitle(),lessons.get(i).getLessonLocked()));
        }
        return lessonsList;
    }

    public void getHomePageData() {
        RestClient.callHomePageInstance().getHomePage().enqueue(new Callback<HomePageRespond>() {
            @Override
            public void onResponse(Call<HomePageRespond> call, Response<HomePageRespond> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    // The save is started before the reply is posted, so the levels go to the
                    // repository ahead of observers seeing the reply.
                    saveLevelsAtDatabase(response.body().getLevels());
                    homePageRespondMutableLiveData.postValue(response.body());
                } else {
                    // Observers get null for a non-OK status, the same as for a network failure.
                    homePageRespondMutableLiveData.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<HomePageRespond> call, Throwable t) {
                // Log error here since request failed
                homePageRespondMutableLiveData.postValue(null);
                t.printStackTrace();
            }
        });
    }


    public void increaseGem( int increaseGemvalue) {
        // Only the last amount requested is kept; each call overwrites it.
        this.increaseGemvalue = increaseGemvalue;
        // The type field is always sent as "6", with the amount as its decimal string, so
        // increaseGem(3) sends type=6 and daily_amount=3.
        RestClient.callIncreaseGemServiceInstance().increaseGem( "6",String.valueOf(increaseGemvalue)).enqueue(new Callback<IncreaseGemRespond>() {
            @Override
            public void onResponse(Call<IncreaseGemRespond> call, Response<IncreaseGemRespond> response) {
                // The result of the status check is discarded, so callers get no signal of success
                // or failure.
                GeneralFunctions.isResponseOk(response.code());
            }

            @Override
            public void onFailure(Call<IncreaseGemRespond> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void sendUsageTime(String activityTime, String date) {
        // The last arguments are kept in fields and overwritten by each call.
        this.activityTime = activityTime;
        this.date = date;

        // Any response status is ignored, and a failure is only printed.
        RestClient.callSendActivityUsageTime().sendUsageTime(activityTime,date).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void getHomeVideos() {
        RestClient.getNewestVideos().getVideos(QUERY_PARAM_LIMIT).enqueue(new Callback<VideoData>() {
            @Override
            public void onResponse(Call<VideoData> call, Response<VideoData> response) {
                // A non-OK status, a null body or a failed call posts null.
                if (GeneralFunctions.isResponseOk(response.code())){
                    if (response.body() != null){
                        mMutableLiveDataVideos.postValue(response.body());
                    } else {
                        mMutableLiveDataVideos.postValue(null);
                    }
                } else {
                    mMutableLiveDataVideos.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<VideoData> call, Throwable t) {
                Log.e(TAG, "getHomeVideos onFailure: ", t);
                mMutableLiveDataVideos.postValue(null);
            }
        });
    }


    public void sendDeviceInfo(Report report){
        // The report is posted and the reply ignored; only a network failure is printed.
        RestClient.callDeviceInfoAPI().sendDeviceInfo(report).enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                GeneralFunctions.isResponseOk(response.code());
            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns the mutable instance itself, the one getHomeVideos posts to.
     */
    public MutableLiveData<VideoData> getVideosMutableLiveData() {
        return mMutableLiveDataVideos;
    }

    private void showOfflineMessage(int whichFunc) {
        //TODO show an offline message to activity
    }
    private void showServerErrorMsg() {
    }

}
