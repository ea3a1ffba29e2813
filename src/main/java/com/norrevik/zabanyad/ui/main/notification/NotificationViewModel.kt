package com.norrevik.zabanyad.ui.main.notification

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

/**
 * Runs each notification request through Retrofit and publishes its result on its own LiveData.
 * postValue works from any thread, so each callback can publish wherever it runs.
 */
class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    var mutableLiveDataNotifications: MutableLiveData<NotificationData> =
        MutableLiveData<NotificationData>()
    val mutableLiveDataReadNotificationsResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val mutableLiveDataReadNotificationResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var mMutableLiveDataNotificationsCount: MutableLiveData<NotificationData.Total?> =
        MutableLiveData<NotificationData.Total?>()
    val mMutableLiveDataMessage: MutableLiveData<Notification?> =
        MutableLiveData<Notification?>()
    val mMutableLiveDataSendMessage: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    fun getNotifications() {
        RestClient.callNotificationsAPI().getNotifications()
            .enqueue(object : Callback<NotificationData> {
                override fun onResponse(
                    call: Call<NotificationData>,
                    response: Response<NotificationData>
                ) {
                    // A non-OK status posts null, the same as a transport failure, so observers
                    // cannot tell the two apart. An OK status with an empty body also posts null.
                    if (GeneralFunctions.isResponseOk(
                            response.code()
                        )
                    ) mutableLiveDataNotifications.postValue(
                        response.body()
                    )
                    else mutableLiveDataNotifications.postValue(null)
                }

                // Posting null here lets observers stop waiting even when no response ever
                // arrived.
                override fun onFailure(call: Call<NotificationData>, t: Throwable) {
                    Log.e(TAG, "getNotifications onFailure: ", t)
                    mutableLiveDataNotifications.postValue(null)
                }
            })
    }

    fun readAllNotifications() {
        RestClient.callReadNotificationsAPI().readAllNotification()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Every HTTP response, whatever its status, yields a value: true only when
                    // isResponseOk accepts the code.
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        mutableLiveDataReadNotificationsResult.postValue(true)
                    } else {
                        mutableLiveDataReadNotificationsResult.postValue(false)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.e(TAG, "readAllNotifications onFailure: ", t)
                }
            })
    }

    fun readNotification(messageId: String) {
        RestClient.readNotificationAPI().readNotification(messageId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        mutableLiveDataReadNotificationResult.postValue(true)
                    } else {
                        mutableLiveDataReadNotificationResult.postValue(false)
                    }
                }

                // A transport failure reports false, the same as a rejected status.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.e(TAG, "readNotification onFailure: ", t)
                    mutableLiveDataReadNotificationResult.postValue(false)
                }
            })
    }

    fun getUnreadNotificationsCount() {
        RestClient.callMessagesCountAPI().notificationsCount.enqueue(object :
            Callback<NotificationData.Total?> {
            override fun onResponse(
                call: Call<NotificationData.Total?>,
                response: Response<NotificationData.Total?>
            ) {
                // Observers receive the body only on an OK status. A non-OK status or a failure
                // posts null, and the body itself may also be null.
                if (GeneralFunctions.isResponseOk(response.code())) mMutableLiveDataNotificationsCount.postValue(
                    response.body()
                )
                else mMutableLiveDataNotificationsCount.postValue(null)
            }

            override fun onFailure(call: Call<NotificationData.Total?>, t: Throwable) {
                Log.e(TAG, "readNotification onFailure: ", t)
                mMutableLiveDataNotificationsCount.postValue(null)
            }
        })
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        val TAG: String = NotificationViewModel::class.java.simpleName
    }
}
