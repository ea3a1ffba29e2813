/*
 * Runs the placement test screen. The intro's start button shows the first question fragment, and
 * each answer or timeout replaces it with the next one. After the last question, the result
 * fragment shows the level and counts graded by the server. Fragments are found by tag and count
 * as shown only once their view exists. The result page links to the wrong answers' details and to
 * the lesson list for the level reached.
 */
package com.norrevik.zabanyad.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity;
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment;
import com.norrevik.zabanyad.ui.test.detail.TestDetailsActivity;
import com.norrevik.zabanyad.ui.test.question.TestQuestionFragment;
import com.norrevik.zabanyad.ui.test.result.TestResultFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The placement test, graded by the server against its own key, its result and details. */
public class TestActivityTest extends AppTestCase {
    /**
     * Gives the view a fixed phone-sized layout, so a RecyclerView creates its rows and getChildAt
     * can reach them.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static Fragment shown(TestActivity test, String tag) {
        Fragment f = test.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is added but has no view yet counts as not shown, so waits do not end
        // before the page exists.
        return f != null && f.getView() != null ? f : null;
    }

    /** Starts the test from its intro page and returns the first question's fragment. */
    static Fragment start(TestActivity test) {
        test.findViewById(R.id.btn_start).performClick();
        await("the first question", () -> shown(test, TestQuestionFragment.Companion.getTAG()) != null);
        return shown(test, TestQuestionFragment.Companion.getTAG());
    }

    /** Picks the option (-1: none, the 30 s timer runs out) and waits for the next page. */
    private static void answer(TestActivity test, int option) {
        Fragment question = shown(test, TestQuestionFragment.Companion.getTAG());
        // A non-negative option clicks that row's button and then Next. The list is laid out first
        // so the row exists.
        if (option >= 0) {
            RecyclerView rcv = question.requireView().findViewById(R.id.rcv);
            layout(rcv);
            rcv.getChildAt(option).findViewById(R.id.btn).performClick();
            question.requireView().findViewById(R.id.btn_next).performClick();
        } else {
            // Advancing the main looper 31 seconds passes the timer's limit by one second, so the
            // page moves on with no answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        }
        // Compares instances: the page has moved on once the tag holds a different fragment, or
        // none, as after the last question.
        await("the next page", () -> shown(test, TestQuestionFragment.Companion.getTAG()) != question);
    }

    private static View result(TestActivity test, int... options) {
        start(test);
        for (int option : options) answer(test, option);
        await("the result", () -> shown(test, TestResultFragment.Companion.getTAG()) != null);
        return shown(test, TestResultFragment.Companion.getTAG()).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void answersAreGradedAndWrongOnesDetailed() {
        Application app = RuntimeEnvironment.getApplication();
        var user = TestBackend.signIn(app, "09190230201");
        TestActivity test = Robolectric.buildActivity(TestActivity.class, TestActivity.getIntent(app)).setup().get();
        // Two right answers out of four give level A1.
        View result = result(test, 1, 2, 1, 0); // right, right, wrong, wrong by the server's key
        assertEquals("A1", text(result, R.id.txt_level_value));
        assertEquals("2", text(result, R.id.txt_corrects_value));
        assertEquals("2", text(result, R.id.txt_wrong_value));
        // The level name must match the one the backend records for that user.
        assertEquals(text(result, R.id.txt_level_name), TestBackend.levelName(user));

        result.findViewById(R.id.txt_wrong_overview).performClick();
        TestDetailsActivity details = Robolectric.buildActivity(TestDetailsActivity.class,
                awaitStarted(test, TestDetailsActivity.class)).setup().get();
        RecyclerView wrong = details.findViewById(R.id.rcv);
        // One row per wrong answer, so two here.
        await("the wrong answers", () -> wrong.getAdapter().getItemCount() == 2);
        assertEquals("2 wrong answers", text(details.getWindow().getDecorView(), R.id.txt_wrong_count));

        result.findViewById(R.id.img_level).performClick();
        Intent lessons = awaitStarted(test, LessonsListActivity.class);
        // The level image opens the lesson list for the level reached, and A1 is sent as level_id
        // 1.
        assertEquals(1, lessons.getIntExtra("level_id", 0));
    }

    @Test
    public void unansweredQuestionCountsAsWrong() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "09190230202");
        TestActivity test = Robolectric.buildActivity(TestActivity.class, TestActivity.getIntent(app)).setup().get();
        // The last question times out. With three right the level is A2, and the timeout is
        // counted as the one wrong answer.
        View result = result(test, 1, 2, 0, -1);
        assertEquals("A2", text(result, R.id.txt_level_value));
        assertEquals("3", text(result, R.id.txt_corrects_value));
        assertEquals("1", text(result, R.id.txt_wrong_value));
    }

    /** The report button on the result page, past the last question, opens no menu and does not crash. */
    @Test
    public void moreOnResultPageOpensNoReportMenu() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "09190230203");
        TestActivity test = Robolectric.buildActivity(TestActivity.class, TestActivity.getIntent(app)).setup().get();
        result(test, 1, 2, 1, 0);
        test.findViewById(R.id.btn_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper idle runs any pending transaction first, so a missing fragment means the
        // click added no report menu.
        assertNull(test.getSupportFragmentManager().findFragmentByTag(ReportMenuDialogFragment.TAG));
    }
}
