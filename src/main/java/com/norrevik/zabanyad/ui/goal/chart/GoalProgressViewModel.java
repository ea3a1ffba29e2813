/*
 * ViewModel that fetches usage chart data through RestClient and publishes the list in a LiveData
 * read via getUsageHistoryList. getUsageHistory starts an asynchronous Retrofit call. Its callback
 * posts the chart list on an OK status and null on a non-OK status or a network failure, so
 * observers must treat null as no data.
 */
package com.norrevik.zabanyad.ui.goal.chart;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.goal.network.ActivityUsageRespond;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalProgressViewModel extends AndroidViewModel {

    private MutableLiveData<List<ChartUsageData>> usageHistoryList = new MutableLiveData<>();

    public GoalProgressViewModel(@NonNull Application application) {
        super(application);

    }

    public void getUsageHistory() {
            RestClient.callGetUsageActivityInstance().getUsageActivity().enqueue(new Callback<ActivityUsageRespond>() {
                @Override
                public void onResponse(Call<ActivityUsageRespond> call, Response<ActivityUsageRespond> response) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        // The list is unwrapped from the ActivityUsageRespond wrapper, so
                        // observers see the chart points directly.
                        usageHistoryList.postValue(response.body().getChartUsageDataList());
                    } else {
                        // Null is the only failure signal observers get; the status code itself is
                        // not passed on.
                        usageHistoryList.postValue(null);

                    }
                }

                @Override
                public void onFailure(Call<ActivityUsageRespond> call, Throwable t) {
                    usageHistoryList.postValue(null);

                    // Beyond posting null, a network failure is only printed to the stack trace.
                    t.printStackTrace();
                }
            });

    }

    /**
     * Returns the mutable instance itself, so callers can also post into it.
     */
    public MutableLiveData<List<ChartUsageData>> getUsageHistoryList() {
        return usageHistoryList;
    }
}
