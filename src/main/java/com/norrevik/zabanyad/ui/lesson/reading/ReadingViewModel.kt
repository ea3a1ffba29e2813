/*
 * Fetches a lesson's reading over Retrofit and exposes the stored lesson through the repository.
 * getReading enqueues an asynchronous call and posts either the parsed body or null into
 * mMutableLiveDataReading, which the screen observes. getLessonItemsFromDatabase must run before
 * lessonDetail is observed, because it is what assigns that LiveData.
 */
package com.norrevik.zabanyad.ui.lesson.reading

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
 * Loads a lesson's reading from the network and the saved lesson from the database. A null reading
 * means failure; the activity then shows an empty reading.
 */
class ReadingViewModel(application: Application) : AndroidViewModel(application) {
    val mMutableLiveDataReading: MutableLiveData<Reading?> = MutableLiveData()
    private val lessonDetailRepository = LessonDetailRepository(application)

    /**
     * Null until getLessonItemsFromDatabase has been called.
     */
    var lessonDetail: LiveData<LessonDetail>? = null
        /**
         * Only getLessonItemsFromDatabase assigns this, so callers can read it but not replace it.
         */
        private set

    fun getReading(lessonId: Int) {
        RestClient.callReadingDataAPI().getReadingData(lessonId).enqueue(object : Callback<Reading?> {
            override fun onResponse(call: Call<Reading?>, response: Response<Reading?>) {
                // isResponseOk judges by status code alone. A success code with an empty body
                // still posts null, because response.body() is null then.
                if (GeneralFunctions.isResponseOk(response.code())) mMutableLiveDataReading.postValue(
                    response.body()) else mMutableLiveDataReading.postValue(null)
            }

            // Network errors and bodies that fail to parse arrive here. They are logged and then
            // reported as null, the same as a bad status code.
            override fun onFailure(call: Call<Reading?>, t: Throwable) {
                Log.e(TAG, "getReading onFailure: ", t)
                mMutableLiveDataReading.postValue(null)
            }
        })
    }

    /**
     * Each call replaces lessonDetail with a new LiveData, so observers must attach after this
     * runs and attach again if it is called again.
     */
    fun getLessonItemsFromDatabase(lessonId: Int) {
        lessonDetail = lessonDetailRepository.getLessonDetailsById(lessonId)
    }

    companion object {
        val TAG: String = ReadingViewModel::class.java.simpleName
    }
}
