/*
 * Sends a required-time goal to the server and signals success through a Boolean LiveData. setGoal
 * needs setContext called first. It checks connectivity, shows a non-cancelable loading dialog and
 * enqueues the Retrofit call, whose reply has no body. Only an accepted status code posts true;
 * other codes and failures show a fixed error toast, and the dialog is closed on every callback
 * path. When offline, the goal value is passed into the retry dialog so the same goal can be sent
 * again.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetGoalViewModel extends AndroidViewModel {

    private Context context;
    /**
     * Only ever set to true, so any value observers receive means the server accepted the goal.
     */
    private MutableLiveData<Boolean> goalHasSet = new MutableLiveData<>();

    public SetGoalViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setGoal(String requiredTime) {

        // Created before the online check but shown only on the online path.
        Dialog loading = GeneralFunctions.getLoadingDialog(context);
        loading.setCancelable(false);
        if (GeneralFunctions.isOnline((context))) {
            loading.show();
            // The string is passed through as given, with no checks here.
            RestClient.getiSetGoalInstance().setGoal(requiredTime).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        goalHasSet.postValue(true);
                    } else {
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    loading.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    loading.dismiss();
                }
            });
        } else showOfflineMessage(requiredTime);
    }

    /**
     * Takes the goal as a parameter so the retry lambda can resend the same value.
     */
    private void showOfflineMessage(String requiredTime) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        retryBtn.setOnClickListener(v -> {
            setGoal(requiredTime);
            dialog.dismiss();
        });
        dialog.show();
    }


    public MutableLiveData<Boolean> getGoalHasSet() {
        return goalHasSet;
    }
}
