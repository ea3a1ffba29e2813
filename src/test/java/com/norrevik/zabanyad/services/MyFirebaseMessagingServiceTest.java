/*
 * The push helper hands a message to the service and checks the first posted notification's
 * channel and text. It then fires the notification's content intent as a tap and returns the
 * activity that tap started. open requires that activity to be the splash screen, runs it, and
 * waits until it has started both the wanted screen and the main page. The last test covers token
 * storage and a message with only a title.
 */
package com.norrevik.zabanyad.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push message is shown on the app's channel and its tap routes through the start. */
public class MyFirebaseMessagingServiceTest extends AppTestCase {
    private final Context app = RuntimeEnvironment.getApplication();

    private Intent push(MyFirebaseMessagingService service, String type, String id) {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-" + type)
                .addData("title", "Zabanyad").addData("body", "new " + type).addData("content_type", type).addData("content_id", id).build());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) reads the first entry of the manager's list; after two messages, the second test
        // expects this entry to carry the newer push's content.
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_channel_id), shown.getChannelId());
        assertEquals("new " + type, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        try {
            // Sending the PendingIntent stands in for a tap; Robolectric records the activity it
            // starts on the application, which is read back below.
            shown.contentIntent.send(); // the user taps it
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // This returns null if the tap started nothing, in which case open fails on the missing
        // component.
        return shadowOf((android.app.Application) app).getNextStartedActivity();
    }

    private Intent open(Intent tap, Class<? extends android.app.Activity> screen) {
        // Every tap must land on the splash screen first, whatever the content type.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent target = awaitStarted(splash, screen); // the newest start first: the main page was started just before it
        // awaitStarted discards intents of other classes while it searches. This call must
        // therefore follow the one for the content screen, or it would consume that screen's
        // intent.
        awaitStarted(splash, MainPageActivity.class);
        return target;
    }

    @Test
    public void pushMessagesOfTwoKindsOpenTheirScreens() {
        TestBackend.signIn(app, "09123330002");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The level push with id "2" must reach the lessons list with the int extra level_id set
        // to 2. The default of 0 would reveal a missing extra.
        assertEquals(2, open(push(service, "level", "2"), LessonsListActivity.class).getIntExtra("level_id", 0));
        // The video push with id "1" must open the video screen with a "video" extra.
        assertTrue(open(push(service, "video", "1"), VideoDetailsActivity.class).hasExtra("video"));
    }

    /** A second push arriving before the first is tapped: the shown notification opens the second push's content. */
    @Test
    public void tapAfterTwoPushesOpensTheNewerContent() {
        TestBackend.signIn(app, "09123330002");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // This first message goes straight to the service, so its notification is never tapped.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-level")
                .addData("title", "Zabanyad").addData("body", "new level").addData("content_type", "level").addData("content_id", "2").build());
        Intent tap = push(service, "video", "1");
        // The tapped intent carries the newer push's type and id as string extras.
        assertEquals("video", tap.getStringExtra("content_type"));
        assertEquals("1", tap.getStringExtra("content_id"));
        assertTrue(open(tap, VideoDetailsActivity.class).hasExtra("video"));
    }

    @Test
    public void newTokenIsKeptAndIncompleteMessageIsDropped() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-2");
        // The null default means a token that was never written fails the check instead of
        // matching.
        assertEquals("token-2", GeneralFunctions.getStringFromPreferences(app, "firebase token prefs", null));
        // This message has a title only, with no body, content_type, content_id or message id.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "no body").build());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty list means the message posted nothing at all.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
