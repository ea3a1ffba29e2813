/*
 * Runs two Robolectric checks on top of AppTestCase. The first checks that both App accessors
 * return the running application and that start-up created the notification channel. The second
 * saves one Level through LevelsListRepository and polls its LiveData until Room delivers the row.
 */
package com.norrevik.zabanyad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.norrevik.zabanyad.db.datasource.LevelsListRepository;
import com.norrevik.zabanyad.db.entity.Level;
import com.norrevik.zabanyad.db.entity.Lessons;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The application starts, and what the levels repository saves comes back from Room. */
public class AppTest extends AppTestCase {
    @Test
    public void appStartsWithItsNotificationChannel() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Both static accessors must return the very instance Robolectric created, not a copy.
        assertSame(app, App.getInstance());
        assertSame(app, App.getContext());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.notification_channel_id)));
    }

    @Test
    public void savedLevelIsReadBack() throws InterruptedException {
        LevelsListRepository repository = new LevelsListRepository(RuntimeEnvironment.getApplication());
        repository.AddLevelList(new Level(7, "Elementary", "level.png",
                Collections.<Lessons>emptyList(), false, 1));
        LiveData<List<Level>> levels = repository.getLevelList();
        // The empty observer keeps the LiveData active; Room's LiveData runs its query only while
        // observed.
        levels.observeForever(list -> { });
        // The loop runs at most 100 rounds of 50 ms, about 5 s. Each sleep lets the background
        // write and query proceed, and idling the main looper delivers the posted value.
        for (int i = 0; i < 100 && (levels.getValue() == null || levels.getValue().isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one row means the list holds just this test's save.
        assertEquals(1, levels.getValue().size());
        assertEquals("Elementary", levels.getValue().get(0).getLevelName());
        assertEquals(Integer.valueOf(7), levels.getValue().get(0).getLevelId());
    }
}
