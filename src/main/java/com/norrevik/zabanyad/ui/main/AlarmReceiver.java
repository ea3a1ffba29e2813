/*
 * Reacts to a broadcast by vibrating the device for three seconds, playing a bundled raw sound
 * through RingtoneManager, and posting a notification that opens SplashActivity when tapped.
 * onReceive stores the incoming Context in a field before it calls sendNotification, which reads
 * that field, so the two steps must run in that order. On Android O and later, the notification
 * channel is registered on every call before the notification is built with the same channel id.
 */
package com.norrevik.zabanyad.ui.main;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.splash.SplashActivity;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Set at the start of each onReceive and read by sendNotification. It stays null until the
     * first broadcast arrives.
     */
    private Context mContext;

    /**
     * The system needs a public no-argument constructor to create a receiver that is declared in
     * the manifest.
     */
    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        //start "vibrate"
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The duration is in milliseconds, so the device vibrates for 3 seconds.
        v.vibrate(3000);

        //start ringtone
        Uri notification = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminder_tone);
        if(notification == null) {
            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        Ringtone r = RingtoneManager.getRingtone(context, notification);
        r.play();

        //send notification
        sendNotification("\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0645\u0637\u0627\u0644\u0639\u0647 \u0631\u0648\u0632\u0627\u0646\u0647 \u0632\u0628\u0627\u0646\u06cc\u0627\u062f",
                "\u0627\u06cc\u0646 \u0622\u0644\u0627\u0631\u0645 \u0628\u0631\u0627\u06cc \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0645\u0637\u0627\u0644\u0639\u0647 \u0631\u0648\u0632\u0627\u0646\u0647 \u0634\u0645\u0627 \u062a\u0646\u0638\u06cc\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a");
    }

    private void sendNotification(String title, String messageBody) {
        Intent intent = new Intent(mContext, SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are finished instead
        // of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_ONE_SHOT, the system lets this PendingIntent be sent only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                0 /* Request code */,
                intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The same id names both the channel created below and the builder's channel, so the
        // notification is posted to that channel.
        String channelId = mContext.getString(R.string.notification_channel_id);

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId, "ZabanyadChannel", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            channel.setDescription(mContext.getString(R.string.app_name));
            channel.enableLights(true);
            //Get Orange Color From resources
            channel.setLightColor(ContextCompat.getColor(mContext.getApplicationContext(),
                    R.color.orange_unpressed));
            channel.enableVibration(true);
            // The values alternate between off and on durations in milliseconds: wait 100, vibrate
            // 200, pause 300, and so on.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder =
                 new NotificationCompat.Builder(mContext, channelId)
                         .setSmallIcon(R.drawable.notification_icon)
                         .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                                                                    R.mipmap.ic_launcher_play))
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setOnlyAlertOnce(true);

        // The fixed id 0 means each alarm replaces the notification left by the previous one
        // instead of adding another.
        notificationManager.notify(0 /* ID of notification */,
                notificationBuilder.build());
    }
}
