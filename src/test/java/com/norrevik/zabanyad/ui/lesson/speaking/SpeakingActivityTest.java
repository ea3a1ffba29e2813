/*
 * Drives lesson 1's speaking exercise through real activities under Robolectric. startAsSara walks
 * from the lesson detail to a started dialogue, say plays one recording turn by feeding the shadow
 * recogniser a result or an error, and next moves past a scored line. Each test signs in its own
 * user with the stub backend, then checks the feedback text for each line, the final percentages
 * and status, and which parts the backend records as passed. The helpers idle the main looper
 * themselves, so assertions made after them see the app's posted work finished.
 */
package com.norrevik.zabanyad.ui.lesson.speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Lesson 1's dialogue, spoken as Sara, from the lesson's detail (the recogniser's answers come from its shadow). */
public class SpeakingActivityTest extends AppTestCase {

    /** Opens lesson 1's speaking from its detail, picks Sara and starts. */
    private static SpeakingActivity startAsSara() {
        // The detail screen reads the lesson to show from the "lessonId" extra; lesson 1 is the
        // lesson whose preview and dialogue lines the assertions below expect.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class).putExtra("lessonId", 1);
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        // The preview tags fill in after the lesson loads, so the check waits for at least one
        // child before it looks for the bullet text.
        await("the speaking preview", () -> ((ViewGroup) detail.findViewById(R.id.lyt_speaking_tags)).getChildCount() > 0);
        assertTrue(showsText(detail.findViewById(R.id.lyt_speaking_tags), "\u2022 Say hello"));
        detail.findViewById(R.id.holder_speaking_label).performClick();
        // The speaking screen is built from the exact intent the detail started, so it receives
        // whatever extras the detail put on it.
        SpeakingActivity speaking = Robolectric.buildActivity(SpeakingActivity.class, awaitStarted(detail, SpeakingActivity.class)).setup().get();
        ViewGroup persons = speaking.findViewById(R.id.rcv_persons);
        await("the characters", () -> showsText(persons, "Sara") && showsText(persons, "You"));
        // Tapping a person row chooses the role the user plays; the user's lines are then the ones
        // that say scores.
        row(persons, "Sara").findViewById(R.id.holder_content).performClick();
        speaking.findViewById(R.id.btn_start).performClick();
        // The dialogue list fills after Start, so the first line to speak is awaited before any
        // recording turn.
        await("Sara's first line", () -> row(lines(speaking), "Hello, how are you?") != null);
        return speaking;
    }

    private static View row(ViewGroup list, String text) {
        // Idling first lets pending adapter updates land, so the scan sees the current rows. It
        // returns null when the list is null or no drawn child shows the text, which the await
        // conditions treat as not yet.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; list != null && i < list.getChildCount(); i++) if (showsText(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static ViewGroup lines(SpeakingActivity speaking) {
        // The search is scoped to the fragment container, so it finds the dialogue list of the
        // fragment shown now.
        return speaking.findViewById(R.id.fragment_container).findViewById(R.id.rcv);
    }

    private static String extra(SpeakingActivity speaking, String line) {
        // A scored line's extra text joins what was heard, the accent accuracy and the words
        // accuracy; this throws a NullPointerException if no drawn row shows the line.
        return ((TextView) row(lines(speaking), line).findViewById(R.id.txt_extra)).getText().toString();
    }

    /** The user taps the mic, speaks, taps it again; the recogniser's answer reaches the app's listener. */
    private static void say(SpeakingActivity speaking, String heard, float confidence) {
        View mic = speaking.findViewById(R.id.btn_mic);
        mic.performClick();
        TextView hint = speaking.findViewById(R.id.txt_mic_hint);
        // Text and visibility are joined into one string, so a single assertion checks that the
        // hint both reads "tap to stop" and is shown while recording.
        assertEquals(speaking.getString(R.string.speaking_tap_the_mic_to_stop) + View.VISIBLE, hint.getText().toString() + hint.getVisibility());
        mic.performClick();
        // The second tap stops recording; the recogniser the app created last is the one whose
        // listener gets the answer below.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        if (heard == null) {
            // A null heard text means nothing was recognised: ERROR_NO_MATCH goes to the app's
            // error path instead of a result.
            recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        } else {
            Bundle results = new Bundle();
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(java.util.List.of(heard)));
            // One result with one confidence at the same index; a confidence of 0.9 comes back in
            // the feedback as 90% accent accuracy.
            results.putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, new float[]{confidence});
            recognizer.triggerOnResults(results);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void next(SpeakingActivity speaking) {
        // Next shows only once the current line has been handled, so the helper waits for it
        // before clicking.
        await("Next", () -> speaking.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        speaking.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void speaksTheDialogueAndPassesIt() {
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120015001");
        SpeakingActivity speaking = startAsSara();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(speaking).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        speaking.onRequestPermissionsResult(SpeakingActivity.RecordAudioRequestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("مجوزهای مربوطه دریافت شد.", ShadowToast.getTextOfLatestToast());

        say(speaking, "hello how are you", 0.9f);
        // Words accuracy is 100% because all four words of the line were heard, ignoring
        // punctuation and case.
        assertEquals("hello how are you | accent accuracy: 90% | words accuracy: 100%", extra(speaking, "Hello, how are you?"));
        next(speaking);

        View other = row(lines(speaking), "I am fine, thank you.");
        // A line spoken by the other character is not recorded; it shows the listen hint and moves
        // on when its content is tapped.
        assertEquals(speaking.getString(R.string.speaking_listen_hint), ((TextView) other.findViewById(R.id.txt_extra)).getText().toString());
        other.findViewById(R.id.holder_content).performClick();
        await("Sara's last line", () -> row(lines(speaking), "Nice to meet you.") != null);

        say(speaking, "nice to see you", 0.8f);
        // Three of the four words match ("see" was heard for "meet"), giving 75%; the accent
        // figure follows the 0.8 confidence.
        assertEquals("nice to see you | accent accuracy: 80% | words accuracy: 75%", extra(speaking, "Nice to meet you."));
        // On the dialogue's last line the Next button reads as Finish.
        assertEquals(speaking.getString(R.string.btn_finish_text), ((TextView) speaking.findViewById(R.id.txt_next)).getText().toString());
        next(speaking);

        // The expected 87% matches the two words scores, 100 and 75, averaged to 87.5 and cut down
        // to a whole number; 85% is the two accent scores, 90 and 80, averaged.
        assertEquals("87%", ((TextView) speaking.findViewById(R.id.txt_main_percent)).getText().toString());
        assertEquals("85%", ((TextView) speaking.findViewById(R.id.txt_accent_percent)).getText().toString());
        assertEquals(speaking.getString(R.string.speaking_excellent_result), ((TextView) speaking.findViewById(R.id.txt_result_status)).getText().toString());
        speaking.findViewById(R.id.btn_finish).performClick();
        await("the speaking to close", speaking::isFinishing);
        // Finishing with an excellent result records exactly one passed part for this user on the
        // backend.
        assertEquals(java.util.Set.of("1:701"), TestBackend.passedParts(user));
    }

    /** A refused microphone is told; a recogniser error scores the line 0; a retried line counts once. */
    @Test
    public void refusedMicRecogniserErrorAndRetry() {
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120015002");
        SpeakingActivity speaking = startAsSara();
        speaking.onRequestPermissionsResult(SpeakingActivity.RecordAudioRequestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal is shown only as a toast, and the turns below still reach the shadow
        // recogniser.
        assertEquals("مجوزهای مربوطه رد شد!", ShadowToast.getTextOfLatestToast());

        say(speaking, null, 0f);
        // The line that failed shows the no-recording hint instead of scores.
        assertEquals(speaking.getString(R.string.speaking_hint_no_recording), extra(speaking, "Hello, how are you?"));
        next(speaking);
        row(lines(speaking), "I am fine, thank you.").findViewById(R.id.holder_content).performClick();
        await("Sara's last line", () -> row(lines(speaking), "Nice to meet you.") != null);

        say(speaking, "nice to see you", 0.6f);
        // Repeat discards the 60% attempt, and the retry's 70% takes its place.
        speaking.findViewById(R.id.fragment_container).findViewById(R.id.btn_repeat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        say(speaking, "nice to meet you", 0.7f);
        assertEquals("nice to meet you | accent accuracy: 70% | words accuracy: 100%", extra(speaking, "Nice to meet you."));
        next(speaking);

        // 50% is the words scores 0 and 100 averaged, and 35% is the accent scores 0 and 70
        // averaged.
        assertEquals("50%", ((TextView) speaking.findViewById(R.id.txt_main_percent)).getText().toString());
        assertEquals("35%", ((TextView) speaking.findViewById(R.id.txt_accent_percent)).getText().toString());
        assertEquals(speaking.getString(R.string.speaking_good_result), ((TextView) speaking.findViewById(R.id.txt_result_status)).getText().toString());
        // A good result that is not excellent records no passed part.
        assertTrue(TestBackend.passedParts(user).isEmpty());
    }

    /** A word said again and again counts once: half the words of the line are right, and the line isn't marked all correct. */
    @Test
    public void repeatedWordCountsOnce() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120015003");
        SpeakingActivity speaking = startAsSara();
        say(speaking, "hello you you you", 0.9f);
        // "you" is heard three times but matches only once, so of the four words just "hello" and
        // "you" count: 2 of 4 is 50%.
        assertEquals("hello you you you | accent accuracy: 90% | words accuracy: 50%", extra(speaking, "Hello, how are you?"));
        TextView line = row(lines(speaking), "Hello, how are you?").findViewById(R.id.txt_content);
        // The line keeps the plain text colour because not every word matched.
        assertEquals(speaking.getColor(R.color.black2128), line.getCurrentTextColor());
    }
}
