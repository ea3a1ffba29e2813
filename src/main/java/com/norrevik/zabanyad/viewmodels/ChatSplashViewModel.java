/*
 * Sends a request body through a Retrofit service. If the call fails, the response is rejected or
 * the device is offline, it shows a non-cancelable retry dialog that resends the same body. The
 * loading dialog is shown only while a call is in flight and is closed in both callbacks. An
 * accepted response only closes the loading dialog. setContext must be called first, since every
 * dialog and the connectivity check use the stored context.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.AndroidViewModel;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.respondmodels.UsernamePhotoRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatSplashViewModel extends AndroidViewModel {
    private Context context;

    public ChatSplashViewModel(Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Each retry calls this method again from the top, so connectivity is rechecked and a new
     * loading dialog is built for every attempt.
     */
    public void sendUsernamePhoto(RequestBody name) {
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.getUserNamePhotoService().sendUsernamePhoto(name).enqueue(new Callback<UsernamePhotoRespond>() {
                @Override
                public void onResponse(Call<UsernamePhotoRespond> call, Response<UsernamePhotoRespond> response) {
                    // Only rejected codes reach the error dialog; the body of an accepted response
                    // is not read.
                    if (!GeneralFunctions.checkRespondCode(response.code(), context)) {
                        // A rejected response may carry no body; a missing body or a message that is
                        // blank after trimming falls back to a short generic text.
                        if (response.body() != null && response.body().getError().getErrorMessage().trim().length() > 0)
                            showOfflineError(name, response.body().getError().getErrorMessage());
                        else
                            showOfflineError(name, "خطا");
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<UsernamePhotoRespond> call, Throwable t) {
                    // A network or conversion failure offers the same retry as a rejected code.
                    showOfflineError(name, "در برقراری ارتباط خطایی رخ داده لطفا مجددا تلاش کنید");
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else showOfflineError(name, "عدم برقراری اتصال با اینترنت");
    }

    /**
     * Inflates dialog_offline into an AlertDialog with no parent view, so the root view's layout
     * params from the XML are not applied. The retry button resends name and closes this dialog.
     */
    private void showOfflineError(RequestBody name, String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_offline, null);
        builder.setView(dialog);
        builder.setCancelable(false);

        Button btn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        AlertDialog ad = builder.create();

        // The dialog is not cancelable, so this button is its only way out, and every exit starts
        // another send attempt.
        btn.setOnClickListener(clickedView -> {
            sendUsernamePhoto(name);
            ad.dismiss();
        });

        ad.show();
    }
}
