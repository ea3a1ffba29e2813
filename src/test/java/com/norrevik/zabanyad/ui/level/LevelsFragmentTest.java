/*
 * Opens the Levels tab from a signed-in start and follows its rows into each level's lesson list,
 * then on to a lesson or the subscription dialog. mainPage brings up the main page and switches
 * tabs. openLevel touches a level row and builds the lesson list from the intent that touch
 * started. laidOut and touch give the RecyclerViews real row positions, because no measure or
 * layout pass runs on its own here. The out-of-order test changes the stub backend's level order
 * and calls reverseLevels again in a finally block.
 */
package com.norrevik.zabanyad.ui.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.AppDataBase;
import com.norrevik.zabanyad.db.entity.Level;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The Levels tab lists the levels; a level lists its lessons; a lesson opens or is locked (rows touched where drawn). */
public class LevelsFragmentTest extends AppTestCase {
    public static RecyclerView laidOut(RecyclerView rcv) {
        // Without a measure and layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition returns null. The fixed box of 1080 by 4000 pixels lets
        // the list bind and place its rows starting from the top.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 4000);
        return rcv;
    }

    /** Touches the middle of a row where it is drawn, as a finger would, through its list. */
    public static void touch(RecyclerView list, int position) {
        View row = laidOut(list).findViewHolderForAdapterPosition(position).itemView;
        // Row bounds are relative to the list, so the centre is in the list's own coordinates. For
        // example, a row at left 0 and top 200, 1080 wide and 180 high, is touched at (540, 290).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sending DOWN and then UP through the list lets the list's own touch handling decide the
        // click, as a finger would, instead of calling performClick on the row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handling the app posted, so the started activity or dialog is
        // there when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the launcher: Levels tab, then each of the two levels; a free lesson opens, a locked one asks for a subscription. */
    public static LessonsListActivity openLevel(MainPageActivity main, int position) {
        touch(main.findViewById(R.id.fragment_levels_levels_list_recyclerview), position);
        // The list screen is built from the intent the touch started, so it gets the level extras
        // the app put on it.
        Intent intent = awaitStarted(main, LessonsListActivity.class);
        LessonsListActivity list = Robolectric.buildActivity(LessonsListActivity.class, intent).setup().get();
        RecyclerView lessons = list.findViewById(R.id.activity_lessons_recyclerview);
        // The wait ends only when the adapter holds exactly two lessons, the count both levels
        // serve here.
        await("the lessons", () -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 2);
        return list;
    }

    public static MainPageActivity mainPage(String mobile) {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = awaitStarted(splash, MainPageActivity.class);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.activity_main_page_bottom_navigation);
        // The Levels fragment is added after the tab is selected, so the test waits for both the
        // list and its adapter.
        nav.setSelectedItemId(R.id.bottom_nav_levels);
        await("the levels", () -> main.findViewById(R.id.fragment_levels_levels_list_recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.fragment_levels_levels_list_recyclerview)).getAdapter() != null);
        return main;
    }

    public static <T extends View> T row(LessonsListActivity list, int position, int id) {
        RecyclerView lessons = laidOut(list.findViewById(R.id.activity_lessons_recyclerview));
        // The list is laid out first so the row at that position has a holder; only drawn rows can
        // be returned.
        return lessons.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void levelsListLessonsAndLockLockedOnes() {
        MainPageActivity main = mainPage("09121010001");
        RecyclerView levels = laidOut(main.findViewById(R.id.fragment_levels_levels_list_recyclerview));
        assertEquals(2, levels.getAdapter().getItemCount());
        TextView second = levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerview_fragment_levels_title);
        assertEquals("Elementary", second.getText().toString());
        // Room's LiveData loads only while it is observed, so a do-nothing observer keeps it
        // active until the stored level names match the two shown.
        LiveData<List<Level>> kept = AppDataBase.getInstance(main).levelsListDao().getLevelList();
        kept.observeForever(ignored -> { });
        await("the levels kept in Room", () -> kept.getValue() != null && kept.getValue().stream()
                .map(Level::getLevelName).collect(Collectors.toSet()).equals(Set.of("Beginner", "Elementary")));

        for (int level = 0; level < 2; level++) {
            LessonsListActivity list = openLevel(main, level);
            assertEquals(level == 0 ? "Beginner" : "Elementary",
                    ((TextView) list.findViewById(R.id.activity_lessons_top_bar_level_title)).getText().toString());
            // In each level the first lesson shows no lock and the second one does.
            assertEquals(View.GONE, row(list, 0, R.id.recyclerview_activity_lessons_imageview_lock).getVisibility());
            assertEquals(View.VISIBLE, row(list, 1, R.id.recyclerview_activity_lessons_imageview_lock).getVisibility());
            touch(list.findViewById(R.id.activity_lessons_recyclerview), 0);
            Intent detail = awaitStarted(list, LessonDetailActivity.class);
            // Lesson ids 1 and 3 are the first lessons of the two levels.
            assertEquals(level == 0 ? 1 : 3, detail.getIntExtra("lessonId", -1));
            touch(list.findViewById(R.id.activity_lessons_recyclerview), 1);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Touching a locked lesson opens the no-subscription dialog with its buy button
            // instead of the detail screen.
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no_subscription_buy) != null);
            assertEquals(null, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
        }
    }

    /** With the server's levels out of order, the row named Beginner opens Beginner's lessons. */
    @Test
    public void rowOpensTheLevelItNamesWhenServerListsLevelsOutOfOrder() {
        // The order is reversed before signing in, so the levels the app fetches arrive reversed;
        // the finally block makes the second call even when an assertion fails.
        TestBackend.reverseLevels();
        try {
            MainPageActivity main = mainPage("09121010002");
            RecyclerView levels = laidOut(main.findViewById(R.id.fragment_levels_levels_list_recyclerview));
            // The row is found by its title rather than a fixed position, so the test does not
            // depend on where the adapter placed Beginner.
            int shown = levels.findContainingViewHolder(withText(levels, "Beginner")).getAdapterPosition();
            LessonsListActivity list = openLevel(main, shown);
            // A level_id of 1 shows that the touched row passed Beginner's own id, not an id taken
            // from its place in the list.
            assertEquals(1, list.getIntent().getIntExtra("level_id", -1));
            assertEquals("Beginner", ((TextView) list.findViewById(R.id.activity_lessons_top_bar_level_title)).getText().toString());
        } finally {
            TestBackend.reverseLevels();
        }
    }
}
