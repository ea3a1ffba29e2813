/*
 * Fetches a test's detailed result over the network and hands it to observers through a single
 * LiveData. A caller observes getQuestionMutableLiveData and then calls getTestResultDetails with
 * a test id. The asynchronous outcome arrives on that same LiveData, either the parsed result or
 * null when the request fails, so each finished call replaces the value posted before.
 */
package com.norrevik.zabanyad.ui.test.detail;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.test.result.TestResult;
import com.norrevik.zabanyad.util.GeneralFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestDetailsViewModel extends AndroidViewModel {

    public static final String TAG = "TestDetailsViewModel";

    /**
     * Created once in the constructor and shared by every request, so repeated fetches all deliver
     * into the same stream.
     */
    private MutableLiveData<TestResult> mMutableLiveDataResult;

    public TestDetailsViewModel(Application application) {
        super(application);
        mMutableLiveDataResult = new MutableLiveData<>();

    }

    /**
     * enqueue returns at once and the value is posted later from the callback. Overlapping calls
     * are not cancelled, so the response that completes last is the value observers end up
     * holding.
     */
    public void getTestResultDetails(String testId) {
        Call<TestResult> testsResultCall = RestClient.getTestResultDetailsAPI().getTestResults(testId);
        testsResultCall.enqueue(new Callback<TestResult>() {
            @Override
            public void onResponse(@NonNull Call<TestResult> call, @NonNull Response<TestResult> response) {
                // Non-OK codes and network failures post null, so observers are always notified.
                if (GeneralFunctions.isResponseOk(response.code())) {
                    // An OK code with an empty body still gives a null body here, so observers can
                    // receive null on success as well.
                    mMutableLiveDataResult.postValue(response.body());
                } else {
                    mMutableLiveDataResult.postValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TestResult> call, @NonNull Throwable t) {
                Log.e(TAG, "getTestResultDetails onFailure: ", t);
                mMutableLiveDataResult.postValue(null);
            }
        });
    }

    /**
     * Returns the mutable instance rather than a read-only LiveData, so callers can post to it
     * too.
     */
    public MutableLiveData<TestResult> getQuestionMutableLiveData() {
        return mMutableLiveDataResult;
    }

}
