/*
 * Two tests open a lesson's reading from its detail screen and check what the reading fragment
 * shows and records. openReading builds LessonDetailActivity with a lessonId extra, waits for the
 * reading tags, taps the reading label and builds the ReadingActivity it started. shown() returns
 * the fragment in the container. sheet() waits for a dialog fragment by tag and returns its
 * dialog, and click() runs the main looper after each tap. The first test covers playback, a
 * clickable word, font and speed settings and a practice that passes the part. The second covers a
 * subscriber's reading and the translate toggle.
 */
package com.norrevik.zabanyad.ui.lesson.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.lesson.practice.PracticeFragment;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A lesson's reading, its word sheet, settings and practice, from the lesson's detail. */
public class ReadingActivityTest extends AppTestCase {

    private static ReadingActivity openReading(int lessonId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class).putExtra("lessonId", lessonId);
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        // The reading label is tapped only after the tags layout has children, meaning the
        // lesson's parts were bound.
        await("the lesson's parts", () -> ((android.view.ViewGroup) detail.findViewById(R.id.lyt_reading_tags)).getChildCount() > 0);
        detail.findViewById(R.id.holder_reading_label).performClick();
        ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class, awaitStarted(detail, ReadingActivity.class)).setup().get();
        // The fragment must both be a ReadingFragment and have a view before requireView is used.
        await("the reading", () -> shown(reading) instanceof ReadingFragment && shown(reading).getView() != null);
        return reading;
    }

    private static Fragment shown(ReadingActivity reading) {
        return reading.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog sheet(ReadingActivity reading, String tag) {
        // Polls until the tag is registered, then looks it up again to cast it; requireDialog
        // throws if the dialog was not created.
        await(tag, () -> reading.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) reading.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
    }

    private static void click(android.view.View root, int id) {
        root.findViewById(id).performClick();
        // Idling after each click runs the work it posted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readsTheTextAndPassesItsPractice() {
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120014001");
        ReadingActivity reading = openReading(1);
        android.view.View page = shown(reading).requireView();
        assertEquals("A new friend", text(page, R.id.txt_title));
        assertEquals("یک دوست جدید", text(page, R.id.txt_title_fa));
        TextView body = page.findViewById(R.id.txt);
        assertEquals("Sara meets Ali at school. They become friends.", body.getText().toString());

        click(page, R.id.btn_play);
        // Pressing play swaps the button's drawable to the pause icon.
        assertEquals(R.drawable.ic_icon_pause, shadowOf(((android.widget.ImageView) page.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId());

        Spanned spanned = (Spanned) body.getText();
        // All clickable spans over the whole text are fetched; the first one returned must cover
        // exactly "friend".
        ClickableSpan[] words = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("friend", spanned.subSequence(spanned.getSpanStart(words[0]), spanned.getSpanEnd(words[0])).toString());
        // The span's onClick is called with the body view, as a tap on that word would be.
        words[0].onClick(body);
        Dialog word = sheet(reading, "VocabDialogFragment");
        // The word sheet's views are read through its window's decor view.
        assertEquals("friend", text(word.getWindow().getDecorView(), R.id.txt_title));
        assertEquals("دوست", text(word.getWindow().getDecorView(), R.id.txt_title_fa));
        word.findViewById(R.id.btn_close).performClick();

        click(reading.getWindow().getDecorView(), R.id.btn_setting);
        Dialog settings = sheet(reading, "ReadingSettingDialogFragment");
        ((SeekBar) settings.findViewById(R.id.seekbar)).setProgress(20);
        settings.findViewById(R.id.txt_voice_speed_15).performClick();
        // Preference values are pinned: 20 under the font key and 1.2 under the speed key. The
        // defaults 14 and 1 would show up if nothing had been saved.
        assertEquals(20, GeneralFunctions.getIntFromPreferences(reading, "raedingfontssss", 14));
        assertEquals(1.2f, GeneralFunctions.getFloatFromPreferences(reading, "raedingplaybackspeed", 1f), 0f);
        // 20 sp is converted to pixels with the current display metrics and compared within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, reading.getResources().getDisplayMetrics()), body.getTextSize(), 0.01f);
        settings.findViewById(R.id.btn_close).performClick();

        click(page, R.id.btn_test);
        // The test button replaces the reading with a PracticeFragment in the same container.
        await("the practice", () -> shown(reading) instanceof PracticeFragment && shown(reading).getView() != null);
        android.view.View practice = shown(reading).requireView();
        assertEquals("Where does Sara meet Ali?", text(practice, R.id.fragment_conversation_questions_quiz_title));
        // Both questions are answered with the first choice, and both count, giving "Mark 2/2".
        click(practice, R.id.fragment_conversation_questions_choice1);
        click(practice, R.id.fragment_conversation_questions_check_btn);
        click(practice, R.id.fragment_conversation_questions_next_btn);
        assertEquals("They become friends.", text(practice, R.id.fragment_conversation_questions_quiz_title));
        click(practice, R.id.fragment_conversation_questions_choice1);
        click(practice, R.id.fragment_conversation_questions_check_btn);
        click(practice, R.id.fragment_conversation_questions_next_btn);
        click(practice, R.id.fragment_conversation_questions_finish_btn);
        Dialog score = ShadowDialog.getLatestDialog();
        assertEquals("Mark 2/2", text(score.getWindow().getDecorView(), R.id.dialog_scenario_questions_grade_mark));
        score.findViewById(R.id.dialog_scenario_questions_close).performClick();
        await("the reading to close", reading::isFinishing);
        // Closing the score dialog passes the reading part as "1:601".
        assertEquals(java.util.Set.of("1:601"), TestBackend.passedParts(user));
    }

    /** A second reading (a paid lesson, for a subscriber) shows its own text, and its translation on request. */
    @Test
    public void secondReadingAndItsTranslation() {
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120014002");
        TestBackend.subscribe(user, 30);
        awaitSubscriptionChecked();
        // Lesson 4 is opened only after the subscription check has been awaited.
        ReadingActivity reading = openReading(4);
        android.view.View page = shown(reading).requireView();
        assertEquals("A trip", text(page, R.id.txt_title));
        assertEquals("We travel to the sea by train.", text(page, R.id.txt));

        click(reading.getWindow().getDecorView(), R.id.btn_translate);
        // The translation is compared after trimming, while the English text is compared as is.
        assertEquals("ما با قطار به دریا سفر می‌کنیم.", text(page, R.id.txt).trim());
        click(reading.getWindow().getDecorView(), R.id.btn_translate);
        assertEquals("We travel to the sea by train.", text(page, R.id.txt));
        // Reading and toggling the translation records no passed part.
        assertTrue(TestBackend.passedParts(user).isEmpty());
    }
}
