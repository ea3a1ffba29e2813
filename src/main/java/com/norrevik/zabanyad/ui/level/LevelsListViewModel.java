/*
 * Fetches the level list from the server and stores each level with its lessons through
 * LevelsListRepository. getLevels then puts a LevelListAdapter straight into the given
 * RecyclerView, while getLessons posts the list to a LiveData instead. setContext must be called
 * first, because the online check, the loading dialog and the error dialogs all use that context.
 * Offline or failed requests show a full-screen dialog whose retry button reruns whichever of the
 * two methods ran last, as recorded in retryLessons. getLevelById must run before
 * getLevelFromDataBase returns anything but null.
 */
package com.norrevik.zabanyad.ui.level;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.datasource.LevelsListRepository;
import com.norrevik.zabanyad.db.entity.Lessons;
import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LevelsListViewModel extends AndroidViewModel {

    private LevelsListRepository levelsListRepository;
    private Context context;
    /**
     * Null until getLevelById assigns the repository's LiveData.
     */
    private LiveData<com.norrevik.zabanyad.db.entity.Level> getLevelFromDataBase;
    /**
     * Optional; getLevels skips building the adapter when it is null.
     */
    private RecyclerView recyclerView;
    /**
     * Written only by getLessons, through postValue, which accepts calls from any thread.
     */
    private MutableLiveData<List<Level>> mutableLiveData = new MutableLiveData<>();
    /**
     * Set by getLevels and getLessons so the retry buttons in both error dialogs rerun the same
     * method.
     */
    private boolean retryLessons;


    public LevelsListViewModel(@NonNull Application application) {
        super(application);
        levelsListRepository = new LevelsListRepository(application);

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRecyclerView(RecyclerView levelsRecyclerView) {
        this.recyclerView = levelsRecyclerView;
    }

    public void getLevelById(int id) {
        getLevelFromDataBase = levelsListRepository.getLevelListById(id);
    }

    public LiveData<com.norrevik.zabanyad.db.entity.Level> getLevelFromDataBase() {
        return getLevelFromDataBase;
    }

    /**
     * Converts each network level into a database entity with its lessons and adds it through the
     * repository; a null list stores nothing. The title color, lesson_count, lesson_passed and
     * study lesson are not carried over.
     */
    private void saveLevelsinDatabase(List<Level> levels) {
        if (levels != null) {
            for (int i = 0; i < levels.size(); i++) {
                levelsListRepository.AddLevelList(new com.norrevik.zabanyad.db.entity.Level(levels.get(i).getLevelId(),
                        levels.get(i).getLevelName(), levels.get(i).getLevelImage(), saveLessons(levels.get(i).getLessons()),
                        levels.get(i).isLevelPassed(), levels.get(i).getLevelOrder()));
            }
        }
    }

    /**
     * Only converts, producing one Lessons entity per Lesson in list order. It calls size() on the
     * argument, so a level with null lessons throws here.
     */
    private List<Lessons> saveLessons(List<Lesson> lesson) {
        List<Lessons> lessons = new ArrayList<>();
        for (int i = 0; i < lesson.size(); i++) {
            lessons.add(new Lessons(lesson.get(i).getLessonId(), lesson.get(i).getLessonName(),
                    lesson.get(i).getLessonDuration(), lesson.get(i).getLessonImage(), lesson.get(i).getLessonProgress(),
                    lesson.get(i).getLessonOrder(), lesson.get(i).getLessonTitle(), lesson.get(i).getLessonLocked()));
        }

        return lessons;
    }


    public void getLevels() {
        retryLessons = false;
        // The loading dialog is created before the online check but shown only when a request is
        // sent; because it is non-cancelable, it stays until a callback dismisses it.
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.getLevelsServiceInstance().getLevels()
                    .enqueue(new Callback<LevelsRespond>() {
                        @Override
                        public void onResponse(@NotNull Call<LevelsRespond> call, @NotNull Response<LevelsRespond> response) {
                            // On success the list gets a fresh adapter first and is saved
                            // afterwards; any other status code shows the server-error dialog.
                            if (GeneralFunctions.isResponseOk(response.code())) {
                                if (recyclerView != null) {
                                    LevelListAdapter adapter =
                                            new LevelListAdapter(context, response.body().getResult().getLeveles());
                                    recyclerView.setAdapter(adapter);
                                }
                                saveLevelsinDatabase(response.body().getResult().getLeveles());

                            } else {
                                showServerErrorMsg();
                            }
                            // Dismissed after either branch, so the loading dialog closes once the
                            // response is handled.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NotNull Call<LevelsRespond> call, @NotNull Throwable t) {
                            // Runs for network errors or a reply that cannot be parsed; the error
                            // dialog offers a retry.
                            showServerErrorMsg();
                            t.printStackTrace();
                            dialog.dismiss();
                        }
                    });
        } else {
            showOfflineMessage();
        }
    }

    /**
     * Sends the same request as getLevels, but instead of touching the RecyclerView it saves the
     * list and then posts it to mutableLiveData for an observer to render.
     */
    public void getLessons() {
        retryLessons = true;
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.getLevelsServiceInstance().getLevels()
                    .enqueue(new Callback<LevelsRespond>() {
                        @Override
                        public void onResponse(@NotNull Call<LevelsRespond> call, @NotNull Response<LevelsRespond> response) {
                            if (GeneralFunctions.isResponseOk(response.code())) {
                                saveLevelsinDatabase(response.body().getResult().getLeveles());
                                mutableLiveData.postValue(response.body().getResult().getLeveles());

                            } else {
                                showServerErrorMsg();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NotNull Call<LevelsRespond> call, @NotNull Throwable t) {
                            showServerErrorMsg();
                            t.printStackTrace();
                            dialog.dismiss();
                        }
                    });
        } else {
            // The offline and server-error dialogs retry through getLessons here, so a retry
            // posts to the LiveData.
            showOfflineMessage();
        }
    }

    private void showOfflineMessage() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Button button = dialog.findViewById(R.id.dialog_offline_retry_btn);
        // The retry reruns the remembered method and then dismisses this dialog; if the device is
        // still offline, the rerun opens a fresh offline dialog.
        button.setOnClickListener(view -> {
            if (retryLessons) {
                getLessons();
            } else {
                getLevels();
            }
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Reuses the offline layout, replacing its image, title, second title and description with the
     * server-error versions; the retry button behaves as in the offline dialog.
     */
    private void showServerErrorMsg() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Button button = dialog.findViewById(R.id.dialog_offline_retry_btn);
        ImageView serverErrorImg = dialog.findViewById(R.id.dialog_offline_lottie);
        TextView serverErrorTitle = dialog.findViewById(R.id.dialog_offline_title);
        TextView secondTitle = dialog.findViewById(R.id.txt_second_title);
        TextView description = dialog.findViewById(R.id.txt_description);

        secondTitle.setText(context.getString(R.string.server_error_page_second_title));
        description.setText(R.string.server_error_page_description);
        serverErrorTitle.setText(context.getString(R.string.server_error_page_title));
        serverErrorImg.setImageResource(R.drawable.image_server_error);
        button.setOnClickListener(view -> {
            if (retryLessons) {
                getLessons();
            } else {
                getLevels();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Returns the mutable object itself, so callers can both observe it and post to it.
     */
    public MutableLiveData<List<Level>> getLevelsMutableLiveData() {
        return mutableLiveData;
    }

}
