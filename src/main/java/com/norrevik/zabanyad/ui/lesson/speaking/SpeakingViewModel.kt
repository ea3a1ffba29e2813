package com.norrevik.zabanyad.ui.lesson.speaking

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrevik.zabanyad.db.datasource.LessonDetailRepository
import com.norrevik.zabanyad.db.entity.LessonDetail
import com.norrevik.zabanyad.network.RestClient
import com.norrevik.zabanyad.util.GeneralFunctions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads a lesson's speaking from the network and the saved lesson from the database, and reports
 * the speaking as passed.
 */
class SpeakingViewModel(application: Application) : AndroidViewModel(application) {
    val mMutableLiveDataSpeaking: MutableLiveData<Speaking?> = MutableLiveData()
    private val mIsPassedLessonCalled: MutableLiveData<Boolean> = MutableLiveData()
    private val lessonDetailRepository = LessonDetailRepository(application)

    /**
     * Null until getLessonItemsFromDatabase has been called.
     */
    var lessonDetail: LiveData<LessonDetail>? = null
        private set

    /**
     * A non-OK code, an empty body or a failure all post null.
     */
    fun getSpeaking(lessonId: Int) {
        RestClient.callSpeakingDataAPI().getSpeakingData(lessonId).enqueue(object : Callback<Speaking?> {
            override fun onResponse(call: Call<Speaking?>, response: Response<Speaking?>) {
                if (GeneralFunctions.isResponseOk(response.code())) mMutableLiveDataSpeaking.postValue(
                    response.body()) else mMutableLiveDataSpeaking.postValue(null)
            }

            override fun onFailure(call: Call<Speaking?>, t: Throwable) {
                Log.e(TAG, "getSpeaking onFailure: ", t)
                mMutableLiveDataSpeaking.postValue(null)
            }
        })
    }

    fun getLessonItemsFromDatabase(lessonId: Int) {
        lessonDetail = lessonDetailRepository.getLessonDetailsById(lessonId)
    }

    /**
     * Posts true whatever the outcome, as LessonDetailsViewModel.sendPassLesson does: the value
     * only signals that the request finished.
     */
    fun sendPassLesson(lessonId: Int, itemType: String?, itemId: Int?) {
        RestClient.sendPassLessonService().passLesson(lessonId, itemType, itemId).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                // Checked only for its log-out on 401.
                GeneralFunctions.isResponseOk(response.code())
                mIsPassedLessonCalled.postValue(true)
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                Log.e(TAG, "sendPassLesson onFailure: ", t)
                mIsPassedLessonCalled.postValue(true)
            }
        })
    }

    fun isPassedLessonCalled(): MutableLiveData<Boolean> = mIsPassedLessonCalled

    companion object {
        val TAG: String = SpeakingViewModel::class.java.simpleName
    }
}
