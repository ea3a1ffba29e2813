/*
 * Opens the notification inbox the way a user does, through the main page's badge, then taps rows
 * and checks which screen each message starts and what the stub backend records as read. openInbox
 * stores the main page in a field, because the tab-switching test has to hand the inbox's result
 * back to it. Rows are found by adapter position, which needs the list measured and laid out
 * first.
 */
package com.norrevik.zabanyad.ui.main.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.goal.edit.DailyGoalActivity;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.level.LevelsFragment;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

/** The inbox from the main page's badge: list, read one, open what it names. */
public class NotificationActivityTest extends AppTestCase {
    /**
     * Overwritten by each openInbox call, so after a second call it is the newest main page.
     */
    private MainPageActivity main;

    private NotificationActivity openInbox() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        main = Robolectric.buildActivity(MainPageActivity.class, awaitStarted(splash, MainPageActivity.class)).setup().get();
        await("badge", () -> main.findViewById(R.id.badge_notification).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btn_notification).performClick();
        Intent intent = awaitStarted(main, NotificationActivity.class);
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        RecyclerView list = inbox.findViewById(R.id.rcv_notifications);
        // The signed-in user's inbox holds four messages; the positions 0 to 3 used by the tests
        // rely on this count.
        await("the messages", () -> list.getAdapter().getItemCount() == 4);
        // A fixed 1080 by 1920 measure and layout binds the view holders; without a layout pass,
        // findViewHolderForAdapterPosition returns null for every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return inbox;
    }

    private static View row(NotificationActivity inbox, int position) {
        // Throws NullPointerException when the row at that position is not bound, for instance
        // when it lies below the laid-out height.
        return ((RecyclerView) inbox.findViewById(R.id.rcv_notifications)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappedLessonMessageIsReadAndOpensTheLesson() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09122220001");
        NotificationActivity inbox = openInbox();
        // newest first: open (a tab), daily goal, video, lesson
        assertTrue(showsText(inbox.findViewById(R.id.rcv_notifications), "خوش آمدی!"));
        // Position 3, the oldest message, is the lesson one: the Intent it starts carries lessonId
        // 1, and the inbox finishes after starting it.
        row(inbox, 3).performClick();
        assertEquals(1, awaitStarted(inbox, LessonDetailActivity.class).getIntExtra("lessonId", 0));
        assertTrue(inbox.isFinishing());
        // The read mark reaches the server after the tap, so it is awaited; the set must hold only
        // this message's id.
        await("message read on the server", () -> TestBackend.readMessages("09122220001").equals(Set.of("1")));
    }

    @Test
    public void readMessageIsGreyedAndOtherKindsOpenTheirScreens() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09122220002");
        NotificationActivity inbox = openInbox();
        // Position 2 is the video message; its Intent must carry extras for the detail screen.
        row(inbox, 2).performClick();
        Intent video = awaitStarted(inbox, VideoDetailsActivity.class);
        assertTrue(video.getExtras() != null);
        await("message read on the server", () -> TestBackend.readMessages("09122220002").equals(Set.of("2")));

        // Reopening builds a new main page and inbox, so row colours come from the list as loaded
        // after the first tap.
        inbox = openInbox();
        int grey = ContextCompat.getColor(inbox, R.color.read_notification_text_color);
        assertEquals(grey, ((TextView) row(inbox, 2).findViewById(R.id.txt_title)).getCurrentTextColor());
        // Row 1, still unread, must differ from the grey, which rules out every row simply having
        // that colour.
        assertTrue(grey != ((TextView) row(inbox, 1).findViewById(R.id.txt_title)).getCurrentTextColor());
        row(inbox, 1).performClick();
        awaitStarted(inbox, DailyGoalActivity.class);
    }

    @Test
    public void openMessageSwitchesTheMainPageTab() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09122220003");
        NotificationActivity inbox = openInbox();
        row(inbox, 0).performClick();
        assertTrue(inbox.isFinishing());
        // The open message returns a result instead of starting a screen; its notifextra value 2
        // matches the fragment tag "2" awaited below.
        assertEquals(2, shadowOf(inbox).getResultIntent().getIntExtra("notifextra", 0));
        // Robolectric does not pass a result between separately built activities, so the inbox's
        // result code and Intent are handed to main by hand.
        shadowOf(main).receiveResult(NotificationActivity.getIntent(main), shadowOf(inbox).getResultCode(), shadowOf(inbox).getResultIntent());
        await("levels tab", () -> main.getSupportFragmentManager().findFragmentByTag("2") instanceof LevelsFragment);
    }
}
