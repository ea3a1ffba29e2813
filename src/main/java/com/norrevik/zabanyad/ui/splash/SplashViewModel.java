/*
 * Runs the version check for the splash screen. getVersionUpdate enqueues the request from
 * RestClient's version service and posts its outcome to a single MutableLiveData that the activity
 * reads through getVersionRespondMutableLiveData. A status that GeneralFunctions.isResponseOk
 * accepts posts the parsed body. Any other status, or a network failure, posts null, so observers
 * always get some value for the request.
 */
package com.norrevik.zabanyad.ui.splash;

import android.app.Application;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.util.GeneralFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashViewModel extends AndroidViewModel {

    private ImageButton retryBtn;
    private MutableLiveData<VersionRespond> versionRespondMutableLiveData = new MutableLiveData<>();


    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must be called before showRetryBtn or hideRetryBtn, because both change the stored button
     * directly.
     */
    public void SetRetryBtn(ImageButton retryBtn) {

        this.retryBtn = retryBtn;

    }

    public MutableLiveData<VersionRespond> getVersionRespondMutableLiveData() {
        return versionRespondMutableLiveData;
    }

    /**
     * Results are posted with postValue, which works from any thread, so the callback's thread
     * does not matter to observers.
     */
    public void getVersionUpdate() {

        RestClient.getVersionService().getVersionUpdate()
                .enqueue(new Callback<VersionRespond>() {
                    @Override
                    public void onResponse(@NonNull Call<VersionRespond> call,
                                           @NonNull Response<VersionRespond> response) {

                        if (GeneralFunctions.isResponseOk(response.code())) {
                            // An accepted status can still have an empty body, which posts null
                            // and is then handled the same way as a failure.
                            versionRespondMutableLiveData.postValue(response.body());
                        } else {
                            versionRespondMutableLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<VersionRespond> call,
                                          @NonNull Throwable t) {

                        // A network error and a rejected status look the same to observers: both
                        // deliver null.
                        versionRespondMutableLiveData.postValue(null);
                        t.printStackTrace();
                    }
                });
    }

    private void showRetryBtn() {
        retryBtn.setVisibility(View.VISIBLE);
    }

    private void hideRetryBtn() {
        retryBtn.setVisibility(View.GONE);
    }


}
