/*
 * Sets up process-wide state when the app starts. It keeps the Application in a static holder,
 * starts the Mobile Ads SDK, registers a notification channel with a custom sound on Android 8.0
 * and later, and starts Koin with the application context. The static accessors work only after
 * onCreate has run.
 */
package com.norrevik.zabanyad

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import com.norrevik.zabanyad.util.Constants
import java.io.File
import com.google.android.gms.ads.MobileAds
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Zabanyad [android.app.Application]
 * It uses Koin as DI library
 */
class App : Application() {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Set in onCreate; reading it through getInstance or getContext before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }

    /**
     * Deletes the app's stored files (all but its native libraries), as at a fresh install.
     */
    fun clearApplicationData() {
        // The cache directory's parent is the app's data directory; if it is null, or listing it
        // returns null, nothing is deleted.
        val appDir = cacheDir.parentFile ?: return
        appDir.list()?.filter { it != "lib" }?.forEach { File(appDir, it).deleteRecursively() }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code run from the later steps can already reach getInstance and
        // getContext.
        instance = this
        MobileAds.initialize(this) {}
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val soundUri: Uri =
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.push_notification)
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()
            val channel = NotificationChannel(
                getString(R.string.notification_channel_id),
                Constants.ApplicationConstant.NOTIFICATION_CHANNEL_ID,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = getString(R.string.app_name)
            channel.setSound(soundUri, audioAttributes)
            notificationManager.createNotificationChannel(channel)
        }
        startKoin {
            androidContext(this@App)
        }
    }
}
