/*
 * Runs the main page's two background requests: a subscription check whose result is saved as the
 * string "true" or "false" under the userHasSubscription preference, and an upload of the Firebase
 * token. setContext must be called before either one. When offline, both show the same full-screen
 * dialog, and its retry reruns only the subscription check.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.respondmodels.UserHasSubscriptionRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPageViewModel extends AndroidViewModel {
    private Context context;

    public MainPageViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * No loading dialog is shown. A rejected status or a transport failure leaves the preference
     * unchanged, so an earlier value, such as the "false" written at Google sign-in, stays in
     * place.
     */
    public void checkUserHasSubscription(){
        if (GeneralFunctions.isOnline(context)) {
            RestClient.getUserHasSubscriptionServiceInstance().checkUserSubscription().enqueue(new Callback<UserHasSubscriptionRespond>() {
                @Override
                public void onResponse(Call<UserHasSubscriptionRespond> call, Response<UserHasSubscriptionRespond> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)){
                        // The boolean is stored as a string, matching the "true"/"false" values
                        // LoginViewModel writes to the same key.
                        if (response.body().getHasSubscription()){
                            GeneralFunctions.setStringInPreferences(context,"userHasSubscription","true");
                        }else {
                            GeneralFunctions.setStringInPreferences(context,"userHasSubscription","false");
                        }
                    }
                }
                @Override
                public void onFailure(Call<UserHasSubscriptionRespond> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            showOfflineMessage();
        }
    }

    /**
     * Blocks the screen with a non-cancelable loading dialog until the upload answers or fails.
     * Both outcomes dismiss it.
     */
    public void sendFirebaseToken(String firebaseToken){
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            // The response type is Void, so only the status code decides success.
            RestClient.sendFirebaseTokenService().sendFirebaseToken(firebaseToken).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (!GeneralFunctions.checkRespondCode(response.code(), context)){
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        }else {
            showOfflineMessage();
        }
    }

    private void showOfflineMessage(){
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        // Retry always reruns the subscription check, even when sendFirebaseToken opened the
        // dialog, so the token is not resent from here.
        retryBtn.setOnClickListener(v -> {
            checkUserHasSubscription();
            dialog.dismiss();
        });
        dialog.show();
    }
}
