/*
 * Submits content reports and reads back what the stub backend stored. open() sets a device id,
 * builds the report screen, waits for its four reasons and lays the list out so its rows can be
 * clicked; sent() submits, waits for the screen to finish, and returns the newest stored report
 * after checking that exactly one was added. The first test reaches the screen from a
 * placement-test question through the report menu; the second builds the Intent directly. Both
 * check that submit is enabled only once a reason or a comment exists.
 */
package com.norrevik.zabanyad.ui.main.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.test.TestActivity;
import com.norrevik.zabanyad.ui.test.question.TestQuestionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A content report with its reasons, comment and device details, stored by the server. */
public class ReportActivityTest extends AppTestCase {
    private static ReportActivity open(android.content.Intent intent) {
        // a device has an ANDROID_ID; Robolectric's settings start without one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView reasons = report.findViewById(R.id.rcv);
        // Four reasons are expected; the tests click rows 0 and 1 of this list.
        await("the reasons", () -> reasons.getAdapter().getItemCount() == 4);
        // Measuring and laying out the list creates its child rows; until then getChildAt returns
        // null.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1080, 1920);
        return report;
    }

    /**
     * before is the stored count read just ahead of the click, so a size of before + 1 proves this
     * submit stored one report, and the last entry is that report.
     */
    private static JsonObject sent(ReportActivity report, int before) {
        report.findViewById(R.id.btn_submit).performClick();
        // Finishing is taken as the sign the send completed; the stored reports are read only
        // after it.
        await("the report sent", report::isFinishing);
        List<JsonObject> stored = TestBackend.reports();
        assertEquals(before + 1, stored.size());
        return stored.get(stored.size() - 1);
    }

    @Test
    public void reportFromPlacementQuestionIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "09190230401");
        TestActivity test = Robolectric.buildActivity(TestActivity.class, TestActivity.getIntent(app)).setup().get();
        test.findViewById(R.id.btn_start).performClick();
        await("the first question", () -> test.getSupportFragmentManager().findFragmentByTag(TestQuestionFragment.Companion.getTAG()) != null);
        test.findViewById(R.id.btn_more).performClick();
        // Idling lets the menu's dialog fragment commit, so the tag lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        ReportMenuDialogFragment menu = (ReportMenuDialogFragment) test.getSupportFragmentManager().findFragmentByTag(ReportMenuDialogFragment.TAG);
        menu.getDialog().findViewById(R.id.txt_open_report).performClick();
        ReportActivity report = open(awaitStarted(test, ReportActivity.class));
        assertEquals("چه مشکلی دیدی؟", ((TextView) report.findViewById(R.id.txt_desc)).getText().toString());

        View submit = report.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled()); // nothing chosen, nothing to send
        RecyclerView reasons = report.findViewById(R.id.rcv);
        // Choosing the second reason row; its id, "2", is the one expected first in
        // questionOptions below.
        reasons.getChildAt(1).performClick();
        assertTrue(submit.isEnabled());
        JsonObject saved = sent(report, TestBackend.reports().size());
        // Content type 6 and id 8001 come from the Intent the test screen started for its
        // question.
        assertEquals(6, saved.get("content_type").getAsInt());
        assertEquals(8001, saved.get("content_id").getAsInt());
        assertEquals("2", saved.getAsJsonObject("question").getAsJsonArray("questionOptions").get(0).getAsJsonObject().get("id").getAsString());
        // Only the presence of the device fields is checked; their values depend on Robolectric's
        // device and the ANDROID_ID set in open().
        assertTrue(saved.has("device_model") && saved.has("device_id") && saved.has("os_version"));
    }

    @Test
    public void commentAloneIsSentWithNoReasonChosen() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "09190230402");
        // as the word dialog of a reading opens it
        ReportActivity report = open(ReportActivity.getIntent(app, 1, 1201, "hello word in reading "));
        View submit = report.findViewById(R.id.btn_submit);
        RecyclerView reasons = report.findViewById(R.id.rcv);
        reasons.getChildAt(0).performClick();
        reasons.getChildAt(0).performClick(); // chosen and unchosen again
        // Toggling a reason twice leaves none chosen, and with an empty comment submit stays
        // disabled.
        assertFalse(submit.isEnabled());
        ((EditText) report.findViewById(R.id.edt_comment)).setText("  the audio is cut  ");
        // The padded comment enables submit; the stored description is the trimmed text.
        assertTrue(submit.isEnabled());
        JsonObject saved = sent(report, TestBackend.reports().size());
        assertEquals(1, saved.get("content_type").getAsInt());
        assertEquals("hello word in reading ", saved.get("extra").getAsString());
        assertEquals("the audio is cut", saved.get("description").getAsString());
        // With no reason chosen, questionOptions is present but empty.
        assertEquals(0, saved.getAsJsonObject("question").getAsJsonArray("questionOptions").size());
    }
}
