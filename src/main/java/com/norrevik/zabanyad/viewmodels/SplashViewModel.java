/*
 * Supports the splash screen: it chooses which page to open from a stored login flag and asks the
 * server for version information. openCorrectPage reads shared preferences synchronously.
 * getVersionUpdate enqueues a Retrofit call and posts the body to LiveData only when the status
 * code is accepted. Both need SetContext called first.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.respondmodels.VersionRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashViewModel extends AndroidViewModel {

    private Context context;
    /**
     * Supplied by the screen through SetRetryBtn; the show and hide helpers change its visibility.
     */
    private ImageButton retryBtn;

    private MutableLiveData<VersionRespond> versionRespondMutableLiveData = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    public void SetContext(Context context){
        this.context = context;
    }

    public void SetRetryBtn(ImageButton retryButton){
        retryBtn = retryButton;
    }

    public MutableLiveData<VersionRespond> getVersionRespondMutableLiveData() {
        return versionRespondMutableLiveData;
    }

    // 0 when the user is logged in; otherwise clears the token and returns 1
    public int openCorrectPage(){
        // Returns an empty string when the key is missing, so a fresh install takes the return-1
        // branch.
        String isUserLoginKey = GeneralFunctions.getStringFromPreferences(context, "is user login", "");

        // The match is exact, so any other stored value counts as not logged in.
        if (isUserLoginKey.equals("user is login"))
            return 0;
        else {
            GeneralFunctions.setStringInPreferences(context, "token", null);
            return 1;
        }

    }

    public void getVersionUpdate() {
        // When offline, nothing is requested or shown, and the LiveData keeps its previous value.
        if (GeneralFunctions.isOnline(context)) {
            RestClient.getVersionService().getVersionUpdate().enqueue(new Callback<VersionRespond>() {
                @Override
                public void onResponse(Call<VersionRespond> call, Response<VersionRespond> response) {
                    // Other codes and transport failures are only logged, so observers receive
                    // nothing.
                    if (GeneralFunctions.checkRespondCode(response.code(), context))
                        versionRespondMutableLiveData.postValue(response.body());
                }
                @Override
                public void onFailure(Call<VersionRespond> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    private void showRetryBtn(){
        retryBtn.setVisibility(View.VISIBLE);
    }

    private void hideRetryBtn(){
        retryBtn.setVisibility(View.GONE);
    }
}
