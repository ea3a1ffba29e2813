/*
 * Runs two asynchronous Retrofit calls for the report screen and exposes each result through its
 * own LiveData. Results are posted with postValue, which is accepted from any thread. A null
 * report or a false send result stands for every kind of failure. Callers start a call, then react
 * in their observers.
 */
package com.norrevik.zabanyad.ui.main.report

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norrevik.zabanyad.network.RestClient
import com.norrevik.zabanyad.util.GeneralFunctions
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Receives the loaded form, or null on a rejected response code or a network failure.
     */
    val mMutableLiveDataReport: MutableLiveData<Report?> = MutableLiveData()
    /**
     * Receives true only when the send call's response code passes isResponseOk.
     */
    val mMutableLiveDataSendReport: MutableLiveData<Boolean> = MutableLiveData()

    fun getReport() {
        RestClient.callGetReportAPI().reportData.enqueue(object : Callback<Report?> {
            override fun onResponse(call: Call<Report?>, response: Response<Report?>) {
                // A rejected code and a network failure both post null, so observers cannot tell
                // them apart.
                if (GeneralFunctions.isResponseOk(response.code())) mMutableLiveDataReport.postValue(
                    response.body()) else mMutableLiveDataReport.postValue(
                    null)
            }

            override fun onFailure(call: Call<Report?>, t: Throwable) {
                Log.e(TAG, "getReport onFailure: ", t)
                mMutableLiveDataReport.postValue(null)
            }
        })
    }

    fun sendReport(report: Report?) {
        // The report is passed through as given, even when null.
        RestClient.callReportAPI().sendReport(report).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (GeneralFunctions.isResponseOk(response.code())) mMutableLiveDataSendReport.postValue(
                    true) else mMutableLiveDataSendReport.postValue(false)
            }

            // Network and conversion errors end here and are reported as false.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.e(TAG, "postReport onFailure: ", t)
                mMutableLiveDataSendReport.postValue(false)
            }
        })
    }

    companion object {
        val TAG: String = ReportViewModel::class.java.simpleName
    }
}
