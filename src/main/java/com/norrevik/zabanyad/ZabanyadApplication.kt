package com.norrevik.zabanyad

import B4.AppComponent
import O0.NotificationChannels
import Z4.AdsInitListener
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import com.google.android.gms.ads.MobileAds
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Zabanyad [android.app.Application]
 * It uses Koin as DI library
 */
class ZabanyadApplication : Application(), AppComponent {

    /**
     * Channels exist only from Android 8.0 (API 26); older devices skip channel setup here.
     */
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this, AdsInitListener())
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val soundUri: Uri =
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.sound_push)
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()
            NotificationChannels.init()
            val channel: NotificationChannel = NotificationChannels.create(
                getString(R.string.default_notif_channel_id),
                getString(R.string.default_notif_channel_name)
            )
            channel.description = getString(R.string.default_notif_channel_description)
            // Sound and audio attributes are fixed when the channel is first created; later
            // creation with the same id keeps the earlier sound.
            channel.setSound(soundUri, audioAttributes)
            notificationManager.createNotificationChannel(channel)
        }
        // Koin is started here so that components resolving dependencies with inject(), such as
        // the messaging service, find them.
        startKoin {
            androidContext(this@ZabanyadApplication)
        }
    }
}
