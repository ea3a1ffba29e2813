/*
 * Turns incoming push messages into a custom notification that opens ZabanyadActivity. For each
 * message it first asks the injected ShowNotificationBlock whether to show anything. It then
 * copies title and body from the data payload into a RemoteViews layout, builds an intent carrying
 * the content type and id, sets up the push channel on Android 8.0 and later, and posts the
 * notification. Messages with no data, or without a non-empty title and body, produce nothing. New
 * tokens are only logged.
 */
package com.norrevik.zabanyad.messaging

import O0.NotificationChannels
import O6.ShowNotificationBlock
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.ZabanyadActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class ZabanyadFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved lazily by Koin on first use, so Koin must already have been started in App.onCreate
     * when a message arrives.
     */
    private val showNotificationBlock: ShowNotificationBlock by inject()

    /**
     * @param message [RemoteMessage] received message
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // runBlocking holds the calling thread until the suspend call returns; a false result
        // drops the message.
        val isShow = runBlocking { showNotificationBlock() }
        if (isShow.not())
            return
        val contentView = RemoteViews(packageName, R.layout.push_notification)
        if (message.data.isNotEmpty()) {
            val title = if (message.data.contains("title")) {
                val title = message.data["title"]
                contentView.setTextViewText(R.id.title, title)
                title
            } else null
            val description = if (message.data.contains("body")) {
                val description = message.data["body"]
                contentView.setTextViewText(R.id.description, description)
                description
            } else null
            // Both fields must be non-empty; a message with only one of them is dropped after the
            // layout has already been filled.
            if (description.isNullOrEmpty() || title.isNullOrEmpty()) return
            val intent = Intent(this, ZabanyadActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                val type = message.data["content_type"]
                val contentId = message.data["content_id"]
                // These extras are added only when the message also carries a notification
                // payload; content type and id may be null if the data lacks them.
                message.notification?.let { notification ->
                    putExtra("channelId", notification.channelId)
                    putExtra("note_priority", notification.notificationPriority)
                    putExtra("note_count", notification.notificationCount)
                }
                putExtra("content_type", type)
                putExtra("content_id", contentId)
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one PendingIntent,
            // whose extras are replaced by the newest message's.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val channelId = getString(R.string.push_notif_channel_id)
            val channelTitle = getString(R.string.push_notif_channel_name)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val soundUri: Uri? = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + applicationContext.packageName + "/" + R.raw.sound_push
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is configured and registered again on each message; once a channel
                // id exists, Android keeps its first sound and importance.
                NotificationChannels.init()
                val channel = NotificationChannels.createChannel(channelId, channelTitle)
                if (soundUri != null) {
                    channel.setSound(
                        soundUri,
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    )
                }
                channel.description = description
                NotificationChannels.applyDefaults(channel)
                channel.lightColor =
                    ContextCompat.getColor(applicationContext, R.color.light_dev_primarycolor)
                NotificationChannels.enableLights(channel)
                NotificationChannels.enableVibration(channel)
                notificationManager.createNotificationChannel(channel)
            }
            // Below API 26 the sound, vibration and lights set on this builder take effect; from
            // API 26 the channel's settings apply instead.
            val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(io.norrevik.core.R.drawable.receiver)
                setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        io.norrevik.core.R.drawable.receiver
                    )
                )
                setContentTitle(title)
                setContentText(description)
                setContent(contentView)
                setAutoCancel(true)
                setSound(soundUri)
                setContentIntent(pendingIntent)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setOnlyAlertOnce(true)
                setSound(soundUri, AudioManager.STREAM_ALARM)
                // The pattern alternates off and on durations in milliseconds, so it starts with a
                // 100 ms pause and then vibrates for 200 ms.
                setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                // The light blinks 3000 ms on and 3000 ms off.
                setLights(
                    ContextCompat.getColor(applicationContext, R.color.dark_dev_primarycolor),
                    3000,
                    3000
                )
                setWhen(System.currentTimeMillis())
            }
            val notification = notificationBuilder.build()
            // With the fixed id 0, each new push replaces any notification from this service that
            // is still shown.
            notificationManager.notify(0, notification)
        }
    }

    /**
     * The refreshed token is only written to the debug log here.
     */
    override fun onNewToken(token: String) {
        Log.d("ZabanyadFirebaseMessagingService", "Refreshed token: $token")
    }
}
