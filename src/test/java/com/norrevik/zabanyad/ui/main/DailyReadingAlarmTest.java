/*
 * Sets the daily reading reminder through the drawer's time picker and follows it to the alarm,
 * the notification and the app's start screen. The test checks the stored time string, the switch
 * state, and the repeating alarm's interval and target. It then fires the receiver by hand, taps
 * the notification through its PendingIntent, and finishes by turning the switch off.
 */
package com.norrevik.zabanyad.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.splash.SplashActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's reading alarm keeps the time, the alarm's notification opens the start. */
public class DailyReadingAlarmTest extends AppTestCase {
    @Test
    public void pickedTimeIsKeptAndTheAlarmNotificationOpensTheStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "09123330001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, awaitStarted(splash, MainPageActivity.class)).setup().get();
        NavigationView drawer = main.findViewById(R.id.activity_main_page_navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.drawer_daily_reading, 0);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker to 7:05 as a user would before confirming.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();

        // The stored time is zero-padded with spaces around the colon, so 7 and 5 become "07 :
        // 05".
        assertEquals("07 : 05", GeneralFunctions.getStringFromPreferences(app, "alarmtime", ""));
        SwitchCompat sw = drawer.getMenu().findItem(R.id.drawer_daily_reading).getActionView().findViewById(R.id.switch_drawer_daily_reading);
        assertTrue(sw.isChecked());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which is a repeat once a day.
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
        // The alarm's PendingIntent holds the intent it will send, and that intent names the
        // receiver to call.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // The shadow alarm manager only records the alarm, so the receiver is called directly with
        // the intent the alarm would send.
        new AlarmReceiver().onReceive(app, fired);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_channel_id), shown.getChannelId());
        shown.contentIntent.send(); // the user taps it
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // Building the splash from the tapped intent checks that it still leads on to the main
        // page.
        SplashActivity opened = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        awaitStarted(opened, MainPageActivity.class);

        // switching the reminder off clears the kept time and the alarm
        sw.performClick();
        // The default of "x" tells a stored empty string apart from a missing key: turning the
        // switch off leaves "" rather than removing the time.
        assertEquals("", GeneralFunctions.getStringFromPreferences(app, "alarmtime", "x"));
    }
}
