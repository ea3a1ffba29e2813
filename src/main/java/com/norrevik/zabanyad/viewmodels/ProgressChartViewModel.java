/*
 * Requests the user's usage history from the server and exposes it as a list in LiveData for a
 * chart screen to observe. setContext must be called before getUsageHistory, which checks
 * connectivity, shows a non-cancelable loading dialog and enqueues the Retrofit call. On an
 * accepted status code the list is taken from the response wrapper and posted. Any other code, or
 * a transport failure, shows a fixed error toast. The loading dialog is dismissed on every
 * callback path, and when offline a full-screen dialog offers a retry that runs the request again.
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
import com.norrevik.zabanyad.services.retrofit.basemodels.chartUsageData;
import com.norrevik.zabanyad.services.retrofit.respondmodels.UsageActivityRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgressChartViewModel extends AndroidViewModel {

    private Context context;
    /**
     * Holds the latest history list; it is empty until the first successful response.
     */
    private MutableLiveData<List<chartUsageData>> usageHistoryList = new MutableLiveData<>();

    public ProgressChartViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void getUsageHistory(){

        // Built before the online check but shown only when the device is online.
        Dialog loading = GeneralFunctions.getLoadingDialog(context);
        loading.setCancelable(false);
        if (GeneralFunctions.isOnline((context))) {
            loading.show();
            RestClient.getiGetUsageActivityInstance().getUsageActivity().enqueue(new Callback<UsageActivityRespond>() {
                @Override
                public void onResponse(Call<UsageActivityRespond> call, Response<UsageActivityRespond> response) {
                    if(GeneralFunctions.checkRespondCode(response.code(), context)) {
                        // Posts only the list inside the wrapper, not the wrapper itself.
                        usageHistoryList.postValue(response.body().getChartUsageDataList());
                    } else
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();

                    // The unbraced else covers only the toast, so this dismiss runs after both
                    // branches.
                    loading.dismiss();
                }
                @Override
                public void onFailure(Call<UsageActivityRespond> call, Throwable t) {
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    loading.dismiss();
                }
            });
        } else showOfflineMessage();
    }

    public MutableLiveData<List<chartUsageData>> getUsageHistoryList() {
        return usageHistoryList;
    }

    private void showOfflineMessage(){

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        // Retry runs the request again before closing; if the device is still offline, a new
        // dialog appears.
        retryBtn.setOnClickListener(v -> {
            getUsageHistory();
            dialog.dismiss();
        });
        dialog.show();
    }
}
