/*
 * Checks the daily goal screen and the progress chart against the stub backend. Picking a goal
 * stores it both in the "goalTime" preference and on the server. The chart is opened from the goal
 * screen's snackbar or its own intent and reads usage posted through HomePageViewModel. times()
 * lays out the goal list at a fixed size so rows can be clicked by index: row 1 is 15 minutes and
 * row 3 is 60. barWidth reads the bar widths, which the test expects to be proportional to each
 * day's minutes.
 */
package com.norrevik.zabanyad.ui.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.goal.chart.GoalProgressActivity;
import com.norrevik.zabanyad.ui.goal.edit.DailyGoalActivity;
import com.norrevik.zabanyad.ui.home.HomePageViewModel;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** The daily goal is set on the server and the week's study time is charted. */
public class DailyGoalActivityTest extends AppTestCase {
    private static RecyclerView times(DailyGoalActivity goal) {
        // The list is measured and laid out so its option rows are bound and can be clicked by
        // index.
        RecyclerView rcv = goal.findViewById(R.id.rcv_time);
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 1920);
        return rcv;
    }

    private static int barWidth(GoalProgressActivity chart, int id) {
        // The width set in the bar's layout params is read, not a measured width.
        return chart.findViewById(id).getLayoutParams().width;
    }

    @Test
    public void setGoalThenChartShowsStudyTime() {
        Application app = RuntimeEnvironment.getApplication();
        var user = TestBackend.signIn(app, "09190230101");
        DailyGoalActivity goal = Robolectric.buildActivity(DailyGoalActivity.class, DailyGoalActivity.getIntent(app)).setup().get();
        times(goal).getChildAt(1).performClick(); // 15 minutes
        // The preference is written asynchronously, so it is polled before the server copy is
        // checked.
        await("the goal stored", () -> "15".equals(GeneralFunctions.getStringFromPreferences(app, "goalTime", null)));
        assertEquals(Integer.valueOf(15), TestBackend.goal(user));
        // The snackbar shown after saving has an action that opens the chart; its intent is
        // captured and built below.
        goal.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent next = awaitStarted(goal, GoalProgressActivity.class);

        // study: the lesson screens post each day's running total
        HomePageViewModel home = new HomePageViewModel(app);
        // Yesterday 6 minutes and today 30 are posted, as day totals.
        home.sendUsageTime("6", LocalDate.now().minusDays(1).toString());
        home.sendUsageTime("30", LocalDate.now().toString());
        GoalProgressActivity chart = Robolectric.buildActivity(GoalProgressActivity.class, next).setup().get();
        await("the chart", () -> ((TextView) chart.findViewById(R.id.txt_average)).getText().length() > 0);
        assertEquals("15 min", ((TextView) chart.findViewById(R.id.txt_goal_minutes)).getText().toString());
        // The average is over a week: (6 + 30) / 7 = 5.14, shown as 5.
        assertEquals("Average: 5 min a day", ((TextView) chart.findViewById(R.id.txt_average)).getText().toString());
        assertTrue(barWidth(chart, R.id.layout_bar_two) > 0);
        // Bar one (today, 30) is 5 times bar two (yesterday, 6), within 5 pixels to allow for
        // rounding.
        assertEquals(5 * barWidth(chart, R.id.layout_bar_two), barWidth(chart, R.id.layout_bar_one), 5);
        // Bar three has no posted minutes, so its width is 0.
        assertEquals(0, barWidth(chart, R.id.layout_bar_three));
    }

    @Test
    public void savedGoalIsPreselectedAndCanBeChanged() {
        Application app = RuntimeEnvironment.getApplication();
        var user = TestBackend.signIn(app, "09190230102");
        // With the goal already saved locally, the 15-minute row should open preselected (white
        // text) and the 60-minute row should not.
        GeneralFunctions.setStringInPreferences(app, "goalTime", "15");
        DailyGoalActivity goal = Robolectric.buildActivity(DailyGoalActivity.class, DailyGoalActivity.getIntent(app)).setup().get();
        RecyclerView rcv = times(goal);
        // White text marks the selected row.
        assertEquals(Color.WHITE, ((TextView) rcv.getChildAt(1).findViewById(R.id.txt_time)).getCurrentTextColor());
        assertTrue(Color.WHITE != ((TextView) rcv.getChildAt(3).findViewById(R.id.txt_time)).getCurrentTextColor());
        rcv.getChildAt(3).performClick(); // 60 minutes
        await("the new goal stored", () -> "60".equals(GeneralFunctions.getStringFromPreferences(app, "goalTime", null)));
        assertEquals(Integer.valueOf(60), TestBackend.goal(user));
        // Opened through its own intent, the chart shows the changed goal.
        GoalProgressActivity chart = Robolectric.buildActivity(GoalProgressActivity.class, GoalProgressActivity.getIntent(app)).setup().get();
        assertEquals("60 min", ((TextView) chart.findViewById(R.id.txt_goal_minutes)).getText().toString());
    }

    /** Recreating the screen (rotation) after a goal is set keeps the stored goal. */
    @Test
    public void goalSurvivesRecreate() {
        Application app = RuntimeEnvironment.getApplication();
        var user = TestBackend.signIn(app, "09190230103");
        ActivityController<DailyGoalActivity> controller = Robolectric.buildActivity(DailyGoalActivity.class, DailyGoalActivity.getIntent(app)).setup();
        times(controller.get()).getChildAt(1).performClick(); // 15 minutes
        await("the goal stored", () -> "15".equals(GeneralFunctions.getStringFromPreferences(app, "goalTime", null)));
        // recreate destroys and rebuilds the activity as a rotation does; both copies of the goal
        // must still be 15.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15", GeneralFunctions.getStringFromPreferences(app, "goalTime", null));
        assertEquals(Integer.valueOf(15), TestBackend.goal(user));
    }
}
