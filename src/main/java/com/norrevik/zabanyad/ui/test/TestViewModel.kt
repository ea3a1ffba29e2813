/*
 * Wraps three Retrofit calls that run asynchronously through enqueue and report their outcome
 * through LiveData using postValue, which can be called from the callback thread.
 * questionMutableLiveData carries both the test fetched by getTest and the graded result returned
 * by getTestResult, so an observer has to track which request it made. In all three calls a failed
 * request is logged and posts null.
 */
package com.norrevik.zabanyad.ui.test

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norrevik.zabanyad.network.RestClient
import com.norrevik.zabanyad.ui.test.result.TestResult
import com.norrevik.zabanyad.util.GeneralFunctions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestViewModel(application: Application) : AndroidViewModel(application) {

    val questionMutableLiveData = MutableLiveData<TestResult?>()
    /**
     * Holds the isTestAvailable flag from getTestAvailability, or null when an OK response has no
     * body or the call fails.
     */
    val mutableLiveDataIsTestAvailable = MutableLiveData<Boolean?>()

    /**
     * Always returns Unit; the outcome arrives only through questionMutableLiveData.
     */
    fun getTest(): Unit? {
        RestClient.getTestAPI().getTest().enqueue(object : Callback<TestResult> {
            override fun onResponse(call: Call<TestResult>, response: Response<TestResult>) {
                // A non-OK status posts null, as a failure does.
                if (GeneralFunctions.isResponseOk(response.code()))
                    questionMutableLiveData.postValue(response.body())
                else
                    questionMutableLiveData.postValue(null)
            }

            override fun onFailure(call: Call<TestResult>, t: Throwable) {
                Log.e(TAG, "getTest onFailure: ", t)
                questionMutableLiveData.postValue(null)
            }

        })
        return Unit
    }

    fun getTestAvailability(): Unit? {
        RestClient.getTestAvailabilityAPI().getTestAvailability().enqueue(object :
            Callback<TestResult> {
            override fun onResponse(call: Call<TestResult>, response: Response<TestResult>) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    val body = response.body()
                    if (body != null)
                        mutableLiveDataIsTestAvailable.postValue(body.isTestAvailable)
                    else
                        mutableLiveDataIsTestAvailable.postValue(null)
                }
            }

            override fun onFailure(call: Call<TestResult>, t: Throwable) {
                Log.e(TAG, "getTestAvailability onFailure: ", t)
                mutableLiveDataIsTestAvailable.postValue(null)
            }

        })
        return Unit
    }

    fun getTestResult(testResult: TestResult) {
        // The submitted answers are sent, and the reply body is posted to the same LiveData that
        // getTest uses.
        RestClient.postTestResultAPI().getResult(testResult).enqueue(object : Callback<TestResult> {
            override fun onResponse(call: Call<TestResult>, response: Response<TestResult>) {
                if (GeneralFunctions.isResponseOk(response.code())){
                    questionMutableLiveData.postValue(response.body())}
                else questionMutableLiveData.postValue(null)
            }

            // A failure is logged, and null is posted to observers.
            override fun onFailure(call: Call<TestResult>, t: Throwable) {
                Log.e(TAG, "getTestResult onFailure: ", t)
                questionMutableLiveData.postValue(null)
            }
        })
    }

    companion object {
        /**
         * Tag used by the failure logs of all three calls.
         */
        val TAG: String = TestViewModel::class.java.simpleName
    }
}
