/*
 * Receives Firebase Cloud Messaging events. onMessageReceived reads title and body from the data
 * payload into a custom notification layout, and it hands off to sendNotification only when both
 * are present and non-empty. sendNotification builds a tap intent to SplashActivity carrying the
 * message metadata, creates the notification channel on Android 8 and later, and posts the
 * notification under a fixed id. onNewToken saves each refreshed registration token in
 * preferences.
 */
package com.norrevik.zabanyad.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.splash.SplashActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom() + "sent time: " + remoteMessage.getSentTime());

        String title = null;
        String body = null;
        // The custom layout is created before any check and filled field by field as keys are
        // found, then passed along so the notification shows these texts.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.item_notification);

            // Only the data map is read, so a message with just a notification payload shows
            // nothing from this code.
            if (remoteMessage.getData().size() > 0) {
                    Log.d(TAG, "Message data payload: " + remoteMessage.getData());

                    if (remoteMessage.getData().containsKey("title")) {
                        title = remoteMessage.getData().get("title");
                        remoteViews.setTextViewText(R.id.notification_title, title);
                    }
                    if (remoteMessage.getData().containsKey("body")) {
                        body = remoteMessage.getData().get("body");
                        remoteViews.setTextViewText(R.id.notification_description, body);
                    }
                    // A message missing either key returns here, even if the other field was
                    // already set in the layout.
                    if (body == null || title == null) {
                        return;
                    }
                    // Empty strings are also skipped: a title of "" with a body of "Hi" posts
                    // nothing.
                    if (title.length() > 0 && body.length() > 0) {
                        sendNotification(remoteMessage, title, body, remoteViews);
                    }
                }

    }


    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
        Log.d(TAG, "scheduleJob");
    }


    /**
     * Handle time allotted to BroadcastReceivers.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Persist token in the shared preferences.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // The preference key contains spaces, so any code reading the token must use this exact
        // string.
        GeneralFunctions.setStringInPreferences(getApplicationContext(), "firebase token prefs", token);
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(RemoteMessage remoteMessage, String title, String messageBody, RemoteViews remoteViews) {
        // Tapping the notification opens SplashActivity, and CLEAR_TOP removes activities above an
        // existing instance of it.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // get returns null for a missing key, and the null is then stored as the extra, so the
        // receiver must handle absent content values.
        String content_type = (remoteMessage.getData().get("content_type"));
        String content_id = (remoteMessage.getData().get("content_id"));

        intent.putExtra("msgid", remoteMessage.getMessageId());
        intent.putExtra("sender", remoteMessage.getSenderId());
        intent.putExtra("from", remoteMessage.getFrom());
        intent.putExtra("to", remoteMessage.getTo());
        intent.putExtra("time", remoteMessage.getSentTime());
        intent.putExtra("priority", remoteMessage.getPriority());
        intent.putExtra("original_priority", remoteMessage.getOriginalPriority());
        intent.putExtra("type", remoteMessage.getMessageType());
        intent.putExtra("title", title);
        intent.putExtra("body", messageBody);

        // These extras are added only when the message also carries a notification payload.
        if (remoteMessage.getNotification() != null) {
            intent.putExtra("channelId", remoteMessage.getNotification().getChannelId());
            intent.putExtra("note_priority", remoteMessage.getNotification().getNotificationPriority());
            intent.putExtra("note_count", remoteMessage.getNotification().getNotificationCount());
        }

        intent.putExtra("content_type", content_type);
        intent.putExtra("content_id", content_id);

        // Request code 0 with FLAG_ONE_SHOT lets a tap fire the intent once; every notification
        // shares this request code, and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.notification_channel_id);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The sound URI points to a raw resource bundled in this app's own package.
        Uri CUSTOM_RING_URI = Uri.parse("android.resource://" + this.getApplicationContext().getPackageName() + "/" + R.raw.push_notification);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its sound, vibration or
            // lights, so these settings take effect only the first time the channel is created.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "ZabanyadChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            if(CUSTOM_RING_URI != null) {
                channel.setSound(CUSTOM_RING_URI, att);
            }
            // The channel description stays the one App sets at start, whatever the message.
            channel.setDescription(getString(R.string.app_name));
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(getApplicationContext(), R.color.orange_unpressed));
            channel.enableVibration(true);
            // Values alternate wait and vibrate times in milliseconds, starting with a 100 ms
            // wait; the nine entries total 2800 ms.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);

        }

        // On Android 8 and later, sound, vibration, lights and priority come from the channel, so
        // the matching builder calls here affect only older versions. Lights stay on for 3000 ms
        // and off for 3000 ms.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notification_icon))
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setCustomContentView(remoteViews)
                        .setAutoCancel(true)
                        .setSound(CUSTOM_RING_URI)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)//Set the relative priority for this notification. Prior to NotificationChannels, notifications on Android could be pushed to the top of the notification list by raising their priority. Notifications with a high priority will be shown near the top of the notification list and trigger the old heads-up notification style. For devices that support NotificationChannels, you should not raise your notifications above IMPORTANCE_DEFAULT
                        .setOnlyAlertOnce(true)
                        .setSound(CUSTOM_RING_URI, AudioManager.STREAM_ALARM)
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                        .setLights(ContextCompat.getColor(getApplicationContext(), R.color.orange_unpressed),
                                3000, 3000)
                        .setWhen(System.currentTimeMillis());

        // Every notification uses id 0, so a new message replaces the one still shown, and
        // setOnlyAlertOnce keeps that replacement from sounding again.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
