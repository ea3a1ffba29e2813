/*
 * Runs three Retrofit calls for the intro flow and reports each outcome through its own LiveData
 * field rather than a return value. Each method enqueues its call and returns at once; observers
 * of the matching field get the result later. postValue is used so the callbacks can publish from
 * any thread. Calls are not merged, so every response posts a new value.
 */
package com.norrevik.zabanyad.ui.intro

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.norrevik.zabanyad.network.RestClient
import com.norrevik.zabanyad.ui.main.question.Answer
import com.norrevik.zabanyad.ui.test.TestViewModel
import com.norrevik.zabanyad.util.GeneralFunctions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IntroViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the parsed intro, or null for a non-OK status code, an empty body or a transport
     * failure; observers cannot tell these cases apart.
     */
    val mMutableLiveDataIntro = MutableLiveData<Intro?>()
    /**
     * true after an OK status code and false for any other code.
     */
    val mMutableLiveDataAnswerSent = MutableLiveData<Boolean>()
    /**
     * true when the goal was stored and null on any failure; it is never set to false.
     */
    val goalHasSet = MutableLiveData<Boolean?>()

    fun getIntroData() {
        RestClient.getIntroDataAPI().getIntro()
            .enqueue(object : Callback<Intro> {
                override fun onResponse(
                    call: Call<Intro>,
                    response: Response<Intro>
                ) {
                    // isResponseOk decides on the status code alone, and the body is checked
                    // separately below.
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        val body: Intro? = response.body()
                        if (body != null) {
                            mMutableLiveDataIntro.postValue(body)
                        } else {
                            mMutableLiveDataIntro.postValue(null)
                        }
                    } else {
                        mMutableLiveDataIntro.postValue(null)
                    }
                }

                override fun onFailure(
                    call: Call<Intro>,
                    t: Throwable
                ) {
                    mMutableLiveDataIntro.postValue(null)
                    t.printStackTrace()
                }
            })
    }

    fun sendAnswer(questionId: Int?, answerId: String?) {
        // Wraps the two ids in an Answer request body; either may be null and is passed on as it
        // is.
        val answer = Answer()
        answer.setQuestionId(questionId)
        answer.setAnswerId(answerId)
        RestClient.sendIntroAnswer().sendAnswer(answer)
            .enqueue(object : Callback<Answer> {
                override fun onResponse(
                    call: Call<Answer>,
                    response: Response<Answer>
                ) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        mMutableLiveDataAnswerSent.postValue(true)
                    } else {
                        mMutableLiveDataAnswerSent.postValue(false)
                    }
                }

                override fun onFailure(
                    call: Call<Answer>,
                    t: Throwable
                ) {
                    // A transport failure is logged under TestViewModel's tag and reported as
                    // true, the same as a success.
                    Log.e(TestViewModel.TAG, "sendAnswer onFailure: ", t)
                    mMutableLiveDataAnswerSent.postValue(true)
                }
            })
    }

    fun setGoal(goal: String?) {
        // The response has no body to read, so only the status code decides the outcome.
        RestClient.callSetGoalInstance().setGoal(goal)
            .enqueue(object : Callback<Void?> {
                override fun onResponse(
                    call: Call<Void?>,
                    response: Response<Void?>
                ) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        goalHasSet.postValue(true)
                    } else {
                        goalHasSet.postValue(null)
                    }
                }

                override fun onFailure(
                    call: Call<Void?>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    goalHasSet.postValue(null)
                }
            })
    }

}
