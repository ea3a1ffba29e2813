package com.norrevik.zabanyad.ui.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.main.chest.Chest;
import com.norrevik.zabanyad.ui.main.chest.Shelf;
import com.norrevik.zabanyad.ui.main.logout.LogOut;
import com.norrevik.zabanyad.ui.main.notification.NotificationData;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPageViewModel extends AndroidViewModel {

    public static final String TAG = "MainPageViewModel";

    private Context context;

    private MutableLiveData<Boolean> mMutableLiveDataLoggedOut = new MutableLiveData<>();

    private MutableLiveData<Shelf> shelfMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Chest> chestMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> mutableLiveDataUnreadMessages = new MutableLiveData<>();

    public MainPageViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void checkUserHasSubscription() {
        if (GeneralFunctions.isOnline(context)) {
            RestClient.getUserHasSubscriptionServiceInstance().checkUserSubscription()
                    .enqueue(new Callback<UserHasSubscriptionRespond>() {
                        @Override
                        public void onResponse(Call<UserHasSubscriptionRespond> call,
                                               Response<UserHasSubscriptionRespond> response) {

                            if (GeneralFunctions.isResponseOk(response.code())) {

                                if (response.body().getHasSubscription()) {
                                    // has Subscription
                                    GeneralFunctions.setStringInPreferences(context,
                                            "userHasSubscription", "true");
                                } else
                                    // has not Subscription
                                    GeneralFunctions.setStringInPreferences(context,
                                            "userHasSubscription", "false");
                            }
                        }

                        @Override
                        public void onFailure(Call<UserHasSubscriptionRespond> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } else
            showOfflineMessage();
    }

    public void sendFirebaseToken(String firebaseToken) {
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.sendFirebaseTokenService().sendFirebaseToken(firebaseToken)
                    .enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {

                            if (!GeneralFunctions.isResponseOk(response.code())) {
                               Toast.makeText(context, context.getString(R.string.server_error_msg)
                                                , Toast.LENGTH_LONG).show();
                            }

                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(context, context.getString(R.string.server_error_msg)
                                            , Toast.LENGTH_LONG).show();
                            t.printStackTrace();
                            dialog.dismiss();
                        }
                    });
        } else
            showOfflineMessage();
    }

    // region log out
    public void logOut(String firebaseToken) {
        LogOut logOutBody = new LogOut();
        logOutBody.setFireBaseToken(firebaseToken);
        RestClient.logOutAPI().logOut(logOutBody).enqueue(new Callback<LogOut>() {
            @Override
            public void onResponse(Call<LogOut> call, Response<LogOut> response) {
                if (GeneralFunctions.isResponseOk(response.code()))
                    mMutableLiveDataLoggedOut.postValue(true);
            }

            @Override
            public void onFailure(Call<LogOut> call, Throwable t) {
                Log.e(TAG, "logOut onFailure: ", t);
            }
        });
    }
    // endregion


    // region get chest
    public void getChests() {
        RestClient.getShelfAPI().getShelf().enqueue(new Callback<Shelf>() {
            @Override
            public void onResponse(Call<Shelf> call, Response<Shelf> response) {
                if (GeneralFunctions.isResponseOk(response.code()))
                    shelfMutableLiveData.postValue(response.body());
            }

            @Override
            public void onFailure(Call<Shelf> call, Throwable t) {
                Log.e(TAG, "getChests onFailure: ", t);
            }
        });
    }
    // endregion


    // region get Notifications count
    public void getUnreadMessagesCount() {
        RestClient.callMessagesCountAPI().getNotificationsCount().enqueue(new Callback<NotificationData.Total>() {
            @Override
            public void onResponse(Call<NotificationData.Total> call, Response<NotificationData.Total> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    NotificationData.Total total = response.body();
                    if (total != null) {
                        mutableLiveDataUnreadMessages.postValue(total.getUnreadCount());
                    }
                    else
                        mutableLiveDataUnreadMessages.postValue(0);
                }
            }

            @Override
            public void onFailure(Call<NotificationData.Total> call, Throwable t) {
                Log.e(TAG, "getChests onFailure: ", t);
                mutableLiveDataUnreadMessages.postValue(0);
            }
        });
    }
    // endregion

    public MutableLiveData<Boolean> getMutableLiveDataLoggedOut() {
        return mMutableLiveDataLoggedOut;
    }

    public MutableLiveData<Shelf> getShelfMutableLiveData() {
        return shelfMutableLiveData;
    }

    public MutableLiveData<Chest> getChestMutableLiveData() {
        return chestMutableLiveData;
    }

    public MutableLiveData<Integer> getMutableLiveDataUnreadMessages() {
        return mutableLiveDataUnreadMessages;
    }

    public void setMutableLiveDataUnreadMessages(MutableLiveData<Integer> mutableLiveDataUnreadMessages) {
        this.mutableLiveDataUnreadMessages = mutableLiveDataUnreadMessages;
    }

    private void showOfflineMessage(){
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawableResource(
                        android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        Button retry_button = dialog.findViewById(R.id.dialog_offline_retry_btn);
        retry_button.setOnClickListener(v -> {
            checkUserHasSubscription();
            dialog.dismiss();
        });
        dialog.show();
    }
}
