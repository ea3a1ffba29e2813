/*
 * Loads placement-test data from the server into a LiveData and sends a test score back, both
 * through Retrofit calls queued with enqueue. A caller must call setContext first, because the
 * loading dialog, online check, response-code check, toasts and offline dialog all use that
 * Context. Each request shows a non-cancelable loading dialog, and every success, error and
 * failure branch dismisses it. When the device is offline, no request is made and a full-screen
 * offline dialog offers a retry. Observers get the loaded data by watching the LiveData from
 * getTestSathRespondMutableLiveData.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.respondmodels.TestSathRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlacementTestViewModel extends AndroidViewModel {

    /**
     * Kept as a field and used later inside async callbacks, so it must be set before any request
     * method runs.
     */
    private Context context;
    /**
     * Filled only by postValue in the load callback, so it stays empty until a request succeeds.
     */
    private MutableLiveData<TestSathRespond> testSathRespondMutableLiveData = new MutableLiveData<>();

    public PlacementTestViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRecyclerView(RecyclerView courseRecyclerView) {

    }

    public List<Integer> getResults() {
        return null;
    }

    public void setRecyclerViewData() {

        // The dialog is built before the online check but is shown only on the online path.
        Dialog loading = GeneralFunctions.getLoadingDialog(context);
        // Non-cancelable so the user cannot close it while the call is in flight; only the
        // callbacks close it.
        loading.setCancelable(false);
        if (GeneralFunctions.isOnline((context))) {
            loading.show();
            RestClient.getTestSathServiceInstance().getTestSath().enqueue(new Callback<TestSathRespond>() {
                @Override
                public void onResponse(Call<TestSathRespond> call, Response<TestSathRespond> response) {
                    // checkRespondCode decides success from the HTTP status code. On success the
                    // parsed body is posted; any other code shows a fixed error toast.
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        // postValue queues delivery, and observers receive the value on the main
                        // thread.
                        testSathRespondMutableLiveData.postValue(response.body());
                    } else {
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    // Runs after either branch, so the loading dialog does not stay on screen
                    // after a response.
                    loading.dismiss();
                }
                @Override
                public void onFailure(Call<TestSathRespond> call, Throwable t) {
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    loading.dismiss();
                }
            });
        } else {
            showOfflineMessage();
        }
    }

    public void sendPlacementTestResult(int result) {

        Dialog loading = GeneralFunctions.getLoadingDialog(context);
        loading.setCancelable(false);
        if (GeneralFunctions.isOnline((context))) {
            loading.show();
            // This reply has no body, so only the status code matters and nothing is posted to the
            // LiveData.
            RestClient.sendTestSathRespondService().sendTestSath(result).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (!GeneralFunctions.checkRespondCode(response.code(), context)) {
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
        } else {
            showOfflineMessage();
        }
    }

    private void showOfflineMessage() {

        // Builds the offline dialog from the dialog_offline layout: no title, transparent
        // background, full screen and not cancelable, so the retry button is the way out.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        retryBtn.setOnClickListener(v -> {
            // Retry runs the load again and then closes this dialog; if the device is still
            // offline, a new offline dialog opens.
            setRecyclerViewData();
            dialog.dismiss();
        });
        dialog.show();
    }

    public MutableLiveData<TestSathRespond> getTestSathRespondMutableLiveData() {
        return testSathRespondMutableLiveData;
    }
}
