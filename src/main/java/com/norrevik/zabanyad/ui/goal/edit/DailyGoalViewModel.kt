/*
 * Sends the chosen daily goal to the server and supplies the fixed goal options. setGoal posts
 * true to goalHasSet for an OK response code, and null for any other code or a failed call, so
 * observers treat null as an error.
 */
package com.norrevik.zabanyad.ui.goal.edit

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.norrevik.zabanyad.network.RestClient
import com.norrevik.zabanyad.util.GeneralFunctions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyGoalViewModel(application: Application) : AndroidViewModel(application) {

    val goalHasSet = MutableLiveData<Boolean>()

    /**
     * The call is queued asynchronously; postValue is used because it may be called from any
     * thread.
     */
    fun setGoal(goal: String) {
        RestClient.callSetGoalInstance().setGoal(goal).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    goalHasSet.postValue(true)
                } else {
                    goalHasSet.postValue(null)
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                t.printStackTrace()
                goalHasSet.postValue(null)
            }
        })
    }

    /**
     * Returns options of 5, 15, 30 and 60 minutes and flags the one equal to selectedTime. For
     * example, 30 flags the third option, while 0 or 45 flags none.
     */
    fun getTimes(selectedTime: Int): ArrayList<Time> {
        return arrayListOf(
                Time(5, selectedTime == 5),
                Time(15, selectedTime == 15),
                Time(30, selectedTime == 30),
                Time(60, selectedTime == 60)
        )
    }
}
