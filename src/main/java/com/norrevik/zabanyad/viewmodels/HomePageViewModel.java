/*
 * Drives the home screen: it loads the home page data, posts the response to a MutableLiveData and
 * mirrors its levels and lessons into the local database through LevelsListRepository. It also
 * sends a gem increase and an activity-usage log to the server. Every call checks connectivity
 * with the context from setContext. getHomePageData shows a blocking loading dialog and, on a
 * rejected code or a transport failure, a server-error dialog whose retry reloads the home page.
 * When offline, getHomePageData and increaseGem open an offline dialog whose retry type selects
 * which call to repeat, using the arguments saved in fields.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.datasource.LevelsListRepository;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.basemodels.Lessons;
import com.norrevik.zabanyad.services.retrofit.basemodels.Levels;
import com.norrevik.zabanyad.services.retrofit.respondmodels.HomePageRespond;
import com.norrevik.zabanyad.services.retrofit.respondmodels.IncreaseGemRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageViewModel extends AndroidViewModel {
    private MutableLiveData<HomePageRespond> homePageRespondMutableLiveData = new MutableLiveData<>();
    private Context context;
    /**
     * Last arguments of increaseGem and sendActivityLog, kept so that the offline retry can resend
     * the same values.
     */
    private Integer increaseGemvalue;
    private String activityTime;
    private String date;
    private LevelsListRepository levelsListRepository;
    public HomePageViewModel(@NonNull Application application) {
        super(application);
        levelsListRepository= new LevelsListRepository(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public MutableLiveData<HomePageRespond> getHomePageRespondMutableLiveData() {
        return homePageRespondMutableLiveData;
    }

    /**
     * Converts each network level into the database Levels entity, with its lessons converted by
     * saveLessons, and adds the entities one at a time; a null list stores nothing.
     */
    private void saveLevelsinDatabase(List<Levels> levels){
        if (levels != null) {
            for (int i = 0; i < levels.size(); i++) {
                levelsListRepository.AddLevelList(new com.norrevik.zabanyad.db.entity.Levels(
                        levels.get(i).getLevelId(),
                        levels.get(i).getLevelName(),
                        levels.get(i).getLevelImage(),
                        saveLessons(levels.get(i).getLessons()),
                        levels.get(i).isLevelPassed(),
                        levels.get(i).getLevelOrder()));
            }
        }
    }
    /**
     * Maps each network lesson field for field into a new database Lessons object, keeping list
     * order; the list must be non-null, and an empty list gives an empty result.
     */
    private List<com.norrevik.zabanyad.db.entity.Lessons> saveLessons(List<Lessons> lessonsList){
        List<com.norrevik.zabanyad.db.entity.Lessons> lessonsArrayList = new ArrayList<>();
        for (int i = 0; i < lessonsList.size(); i++) {
            lessonsArrayList.add(new com.norrevik.zabanyad.db.entity.Lessons(
                    lessonsList.get(i).getLessonId(),
                    lessonsList.get(i).getLessonName(),
                    lessonsList.get(i).getLessonDuration(),
                    lessonsList.get(i).getLessonImage(),
                    lessonsList.get(i).getLessonProgress(),
                    lessonsList.get(i).getLessonOrder(),
                    lessonsList.get(i).getLessonTitle(),
                    lessonsList.get(i).getLessonLocked() )
            );
        }
        return lessonsArrayList;
    }
    /**
     * The loading dialog is created on every call but shown only when online; offline, retry type
     * 1 is offered instead.
     */
    public void getHomePageData(){
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.getiHomePageInstance().getHomePage().enqueue(new Callback<HomePageRespond>() {
                @Override
                public void onResponse(Call<HomePageRespond> call, Response<HomePageRespond> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(),context)){
                        // The save is started before observers are notified through postValue;
                        // both use the same body, which must be non-null.
                        saveLevelsinDatabase(response.body().getLevels());
                        homePageRespondMutableLiveData.postValue(response.body());
                    } else {
                        showServerErrorMsg();
                    }
                    // Dismissed after either branch, so the loading dialog stays up until any
                    // server-error dialog has been opened.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<HomePageRespond> call, Throwable throwable) {
                    // A transport failure shows the same server-error dialog as a rejected
                    // response code.
                    showServerErrorMsg();
                    throwable.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else {
            showOfflineMessage(1);
        }

    }
    /**
     * Shows no loading dialog and gives no feedback on success; only a rejected code or a
     * transport failure shows a long toast.
     */
    public void increaseGem(int value){
        increaseGemvalue = value;
        if (GeneralFunctions.isOnline(context)){
            // The first argument is the fixed string "6" and the value is sent as its decimal
            // string, so increaseGem(15) sends "6" and "15".
            RestClient.getiIncreaseGemServiceinstance().increaseGem("6",String.valueOf(value)).
                    enqueue(new Callback<IncreaseGemRespond>() {
                        @Override
                        public void onResponse(Call<IncreaseGemRespond> call, Response<IncreaseGemRespond> response) {
                            if (!GeneralFunctions.checkRespondCode(response.code(),context)){
                                Toast.makeText(context,"در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید",Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<IncreaseGemRespond> call, Throwable throwable) {
                            Toast.makeText(context,"در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید",Toast.LENGTH_LONG).show();
                            throwable.printStackTrace();
                        }
                    });
        } else {
            showOfflineMessage(2);
        }
    }

    /**
     * Stores the arguments, then sends them only when online. Offline, nothing is sent and no
     * dialog appears, and the response is ignored in either case.
     */
    public void sendActivityLog(String activityUsageTime, String date){
        activityTime = activityUsageTime;
        this.date = date;
        if (GeneralFunctions.isOnline(context)){
            RestClient.getiSendActivityUsageTime().setActivityLog(activityUsageTime,date)
                    .enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {

                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    // type 1 retries getHomePageData, type 2 increaseGem, type 3 sendActivityLog
    private void showOfflineMessage(int type) {
        // Full-screen, title-less dialog on a transparent background that can only be closed
        // through retry. Retry reruns the call chosen by type with the saved arguments and then
        // dismisses, so a rerun that is still offline opens a new dialog before this one closes.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.findViewById(R.id.dialog_offline_retry_btn).setOnClickListener(v -> {
            if (type == 1)
                getHomePageData();
            if (type == 2)
                increaseGem(increaseGemvalue);
            if (type == 3)
                sendActivityLog(activityTime,date);
            dialog.dismiss();
        });
        dialog.show();

    }
    /**
     * Reuses the offline layout but replaces its title text and icon with server-error ones. Its
     * retry always calls getHomePageData, whichever request led here.
     */
    private void showServerErrorMsg() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        ImageView icon = dialog.findViewById(R.id.dialog_offline_lottie);
        TextView title = dialog.findViewById(R.id.dialog_offline_title);
        title.setText("سرور دچار مشکل شده! \n چند دقیقه دیگه سر بزن ");
        icon.setImageResource(R.drawable.icon_server_error);
        retryBtn.setOnClickListener(v -> {
            getHomePageData();
            dialog.dismiss();
        });
        dialog.show();
    }

}
