/*
 * Loads the level list from one server endpoint in two ways: getLevels installs an
 * AdapterLevelsList on the recycler view given to setRecyclerView, while getLessons posts the list
 * to a MutableLiveData. Both save every level and its lessons into the local database through
 * LevelsListRepository and show a blocking loading dialog. On a failure they open an offline or
 * server-error dialog. The retryLessons flag, set at the start of each call, decides which of the
 * two a retry button reruns. Single levels are read back by getLevelById, which replaces the
 * LiveData that getLevelFromDataBase returns.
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

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.datasource.LevelsListRepository;
import com.norrevik.zabanyad.db.entity.Levels;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.basemodels.Lessons;
import com.norrevik.zabanyad.services.retrofit.respondmodels.LevelsRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.adapters.AdapterLevelsList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LevelsListViewModel extends AndroidViewModel {
    private Context context;
    /**
     * Fed only by getLessons; getLevels leaves it untouched.
     */
    private MutableLiveData<List<com.norrevik.zabanyad.services.retrofit.basemodels.Levels>> levelsMutableLiveData = new MutableLiveData<>();
    /**
     * Must be set before getLevels gets a successful response, since the adapter is installed on
     * it directly from the callback.
     */
    private RecyclerView recyclerView;
    private LevelsListRepository levelsListRepository;
    /**
     * Null until getLevelById runs; each call swaps the reference, so it must be fetched and
     * observed again after every lookup.
     */
    private LiveData<Levels> levelFromDataBase;
    /**
     * True when getLessons was the last fetch started, false after getLevels.
     */
    private boolean retryLessons;
    public LevelsListViewModel(@NonNull Application application) {
        super(application);
        levelsListRepository = new LevelsListRepository(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Replaces the stored LiveData with the repository lookup; the result is read through
     * getLevelFromDataBase.
     */
    public void getLevelById( int id){
        levelFromDataBase = levelsListRepository.getLevelListById(id);
    }
    public LiveData<Levels> getLevelFromDataBase() {
        return levelFromDataBase;
    }

    /**
     * Converts each network level into the database Levels entity with lessons from saveLessons
     * and adds the entities one at a time; a null list stores nothing.
     */
    private void saveLevelsinDatabase(List<com.norrevik.zabanyad.services.retrofit.basemodels.Levels> levels){
        if (levels != null) {
            for (int i = 0; i < levels.size(); i++) {
                levelsListRepository.AddLevelList(new Levels(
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
     * Field-for-field copy that keeps list order; the list must be non-null, and an empty one
     * yields an empty list.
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


    public void getLevels(){
        // Set before the connectivity check, so even an offline attempt makes a retry call
        // getLevels.
        retryLessons = false;
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)){
        dialog.show();
            RestClient.getLevelsServiceInstance().getLevels().enqueue(new Callback<LevelsRespond>() {
                @Override
                public void onResponse(Call<LevelsRespond> call, Response<LevelsRespond> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        // The adapter is replaced before the database save, and both use the same
                        // list, so the body and its result must be non-null.
                        recyclerView.setAdapter(new AdapterLevelsList(context, response.body().getResult().getLeveles()));
                        saveLevelsinDatabase(response.body().getResult().getLeveles());
                    } else {
                        showServerErrorMsg();
                    }
                        dialog.dismiss();
                    }


                @Override
                public void onFailure(Call<LevelsRespond> call, Throwable throwable) {
                    // Transport failures share the server-error dialog with rejected response
                    // codes.
                    showServerErrorMsg();
                    throwable.printStackTrace();
                    dialog.dismiss();
                }
            });
    } else {
           showOfflineMessage();
        }
    }
    /**
     * Requests the same endpoint as getLevels but delivers the list through levelsMutableLiveData
     * instead of the recycler view.
     */
    public void getLessons(){
        retryLessons = true;
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.getLevelsServiceInstance().getLevels().enqueue(new Callback<LevelsRespond>() {
                @Override
                public void onResponse(Call<LevelsRespond> call, Response<LevelsRespond> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        saveLevelsinDatabase(response.body().getResult().getLeveles());
                        // Saved first, then posted from the same body, which must be non-null with
                        // a result.
                        levelsMutableLiveData.postValue(response.body().getResult().getLeveles());
                    } else {
                        showServerErrorMsg();
                    }
                    dialog.dismiss();
                }


                @Override
                public void onFailure(Call<LevelsRespond> call, Throwable throwable) {
                    showServerErrorMsg();
                    throwable.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else {
            showOfflineMessage();
        }
    }

    private void showOfflineMessage() {
        // Non-cancelable, full-screen dialog on a transparent background; a retry that is still
        // offline opens a new one.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Retry reruns the fetch that was last started.
        dialog.findViewById(R.id.dialog_offline_retry_btn).setOnClickListener(v -> {
            if (retryLessons) getLessons(); else getLevels();
            dialog.dismiss();
        });
        dialog.show();

    }
    private void showServerErrorMsg() {
        // Uses the same layout as the offline dialog, with the title text and icon swapped for a
        // server-error message.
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
        // As in the offline dialog, retry reruns the fetch that was last started.
        retryBtn.setOnClickListener(v -> {
            if (retryLessons) getLessons(); else getLevels();
            dialog.dismiss();
        });
        dialog.show();
    }
    public MutableLiveData<List<com.norrevik.zabanyad.services.retrofit.basemodels.Levels>> getLevelsMutableLiveData() {
        return levelsMutableLiveData;
    }
}
