/*
 * Three tests drive a lesson's quiz through its question fragments and check each answer sheet,
 * the final score and the parts recorded as passed. The helpers open LessonDetailActivity directly
 * with a lessonId extra, tap its quiz and build the QuizActivity it started. question() returns
 * whatever fragment sits in the container; tap, type and check act on it and run the main looper.
 * nextSheet reads the answer sheet and presses Next, and finish waits for the shared button to
 * read Finish. The user field is set at sign-in and read by the final pass assertions.
 */
package com.norrevik.zabanyad.ui.lesson.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.lesson.quiz.matching.QuestionMatchingFragment;
import com.norrevik.zabanyad.ui.lesson.quiz.sequential.QuestionSequentialFragment;
import com.norrevik.zabanyad.ui.lesson.quiz.singlechoice.QuestionSingleChoiceFragment;
import com.norrevik.zabanyad.ui.lesson.quiz.typing.QuestionTypingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The quiz of lesson 1 (typing, single choice, typing, put in order, matching), from the lesson's detail. */
public class QuizActivityTest extends AppTestCase {
    /**
     * Set by openQuiz(String) or directly by the subscriber test, always before any passedParts
     * check.
     */
    private Object user;

    /** Signs in, opens lesson 1 as the lessons list does and taps its quiz. */
    private QuizActivity openQuiz(String mobile) {
        user = TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        // Lesson 1's quiz always begins with a typing question.
        return openQuiz(1, QuestionTypingFragment.class);
    }

    /** Opens the given lesson for the signed-in user as the lessons list does and taps its quiz. */
    private QuizActivity openQuiz(int lessonId, Class<? extends Fragment> first) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class).putExtra("lessonId", lessonId);
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        // The quiz layout is tapped only once the quiz sub layout has children, which shows the
        // lesson's parts have been bound.
        await("the lesson's parts", () -> ((android.view.ViewGroup) detail.findViewById(R.id.activity_lesson_detail_quiz_sub_layout)).getChildCount() > 0);
        detail.findViewById(R.id.activity_lesson_detail_quiz_layout).performClick();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, awaitStarted(detail, QuizActivity.class)).setup().get();
        // The type check and a non-null view are both required, so requireView in the helpers
        // cannot throw for the first question.
        await("the first question", () -> first.isInstance(question(quiz)) && question(quiz).getView() != null);
        return quiz;
    }

    private static Fragment question(QuizActivity quiz) {
        return quiz.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void tap(QuizActivity quiz, String text) {
        // Idling before the lookup runs pending main-thread work so the text is current; idling
        // after runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        View v = withText(question(quiz).requireView(), text);
        assertTrue("no answer " + text, v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets the answer text; check must be called separately to submit it.
     */
    private static void type(QuizActivity quiz, String text) {
        ((EditText) question(quiz).requireView().findViewById(R.id.edt_answer)).setText(text);
    }

    private static void check(QuizActivity quiz) {
        // btn_check belongs to the activity and is shared by every question; its label moves
        // between check, next and finish, as the tests assert.
        quiz.findViewById(R.id.btn_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer sheet between questions: its title, then Next. */
    private static String nextSheet(QuizActivity quiz, Class<? extends Fragment> following) {
        await("the answer sheet", () -> quiz.getSupportFragmentManager().findFragmentByTag(NextDialogFragment.Companion.getTAG()) != null);
        Dialog sheet = ((DialogFragment) quiz.getSupportFragmentManager().findFragmentByTag(NextDialogFragment.Companion.getTAG())).requireDialog();
        // Returns "title|answer", for example the incorrect text followed by "|hello" for the
        // first question.
        String title = ((TextView) sheet.findViewById(R.id.txt_title)).getText() + "|" + ((TextView) sheet.findViewById(R.id.txt_answer)).getText();
        sheet.findViewById(R.id.btn_next).performClick();
        // A null following class is passed for the last question, where no further fragment is
        // awaited.
        if (following != null) await(following.getSimpleName(), () -> following.isInstance(question(quiz)) && question(quiz).getView() != null);
        return title;
    }

    /** Waits for Finish, presses it and returns the score dialog. */
    private static Dialog finish(QuizActivity quiz) {
        await("Finish", () -> quiz.getString(R.string.finish).equals(((TextView) quiz.findViewById(R.id.btn_check)).getText().toString()));
        check(quiz);
        // The score dialog is taken as the latest dialog right after Finish is pressed.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void runsTheQuizAndPassesIt() {
        QuizActivity quiz = openQuiz("09120013001");
        String wrong = quiz.getString(R.string.quiz_incorrect), right = quiz.getString(R.string.good_job_hint);

        // "helo" is wrong, and the sheet then shows the expected "hello".
        type(quiz, "helo");
        check(quiz);
        assertEquals(wrong + "|hello", nextSheet(quiz, QuestionSingleChoiceFragment.class));

        tap(quiz, "am");
        check(quiz);
        // A single-choice question shows no answer sheet: after checking, the shared button reads
        // Next, and a second press advances.
        assertEquals(quiz.getString(R.string.next), ((TextView) quiz.findViewById(R.id.btn_check)).getText().toString());
        check(quiz);
        await("the typing question", () -> question(quiz) instanceof QuestionTypingFragment && question(quiz).getView() != null);

        // Surrounding spaces and a capital letter still count as right: the sheet title starts
        // with the good-job text.
        type(quiz, " Friend ");
        check(quiz);
        assertTrue(nextSheet(quiz, QuestionSequentialFragment.class).startsWith(right + "|"));

        tap(quiz, "I am");
        tap(quiz, "Sara");
        tap(quiz, ".");
        assertEquals("I am Sara .", ((TextView) question(quiz).requireView().findViewById(R.id.txt_text)).getText().toString());
        check(quiz);
        assertTrue(nextSheet(quiz, QuestionMatchingFragment.class).startsWith(right + "|"));

        // A matching question is answered by tapping each English word followed by its
        // counterpart. Its sheet appears without check being pressed.
        tap(quiz, "hello");
        tap(quiz, "سلام");
        tap(quiz, "friend");
        tap(quiz, "دوست");
        assertTrue(nextSheet(quiz, null).startsWith(right + "|"));

        Dialog score = finish(quiz);
        // Four of five: only the first typing answer was wrong.
        assertEquals("Mark: 4 / 5", text(score, R.id.dialog_final_quiz_mark));
        score.findViewById(R.id.final_quiz_dialog_close).performClick();
        await("the quiz to close", quiz::isFinishing);
        // The passed parts must equal exactly {"1:401"}, with nothing else recorded.
        assertEquals(java.util.Set.of("1:401"), TestBackend.passedParts(user));
    }

    /** Wrong picks are marked wrong; a score of 50 or less sends no pass and only closes the quiz. */
    @Test
    public void wrongAnswersFailWithoutAPass() {
        QuizActivity quiz = openQuiz("09120013002");
        type(quiz, "bye");
        check(quiz);
        nextSheet(quiz, QuestionSingleChoiceFragment.class);

        tap(quiz, "is");
        check(quiz);
        TextView picked = (TextView) withText(question(quiz).requireView(), "is");
        // After check, the picked wrong choice is drawn in the single-choice error color.
        assertEquals(quiz.getColor(R.color.quiz_single_choice_error_color), picked.getCurrentTextColor());
        check(quiz);
        await("the typing question", () -> question(quiz) instanceof QuestionTypingFragment && question(quiz).getView() != null);

        type(quiz, "friends");
        check(quiz);
        nextSheet(quiz, QuestionSequentialFragment.class);

        tap(quiz, "Sara");
        tap(quiz, "I am");
        tap(quiz, ".");
        check(quiz);
        // A wrong order yields the incorrect text followed by the right order.
        assertEquals(quiz.getString(R.string.quiz_incorrect) + "|I am Sara .", nextSheet(quiz, QuestionMatchingFragment.class));

        tap(quiz, "hello");
        tap(quiz, "دوست");
        // After a mismatched pair the clock is advanced by one second. "hello" must then be
        // enabled again and no sheet shown, so a bad pair resets rather than ending the question.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(withText(question(quiz).requireView(), "hello").isEnabled());
        assertNull(quiz.getSupportFragmentManager().findFragmentByTag(NextDialogFragment.Companion.getTAG()));
        tap(quiz, "hello");
        tap(quiz, "سلام");
        tap(quiz, "friend");
        tap(quiz, "دوست");
        nextSheet(quiz, null);

        Dialog score = finish(quiz);
        // Only one of five is counted, which is below the pass threshold.
        assertEquals("Mark: 1 / 5", text(score, R.id.dialog_final_quiz_mark));
        score.findViewById(R.id.final_quiz_dialog_close).performClick();
        // Idling is enough here; the quiz must already be finishing when close has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
        assertTrue(TestBackend.passedParts(user).isEmpty());
    }

    /** A right answer to the last question (typing, in lesson 2's quiz) is checked, shown and counted: full marks and a pass. */
    @Test
    public void lastQuestionIsCheckedAndCounted() {
        var subscriber = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120013003");
        user = subscriber;
        // The subscription is set and its check awaited before lesson 2 is opened.
        TestBackend.subscribe(subscriber, 30);
        awaitSubscriptionChecked();
        // Lesson 2's quiz begins with a single-choice question and has two questions in all.
        QuizActivity quiz = openQuiz(2, QuestionSingleChoiceFragment.class);

        tap(quiz, "has");
        check(quiz);
        // As with any single-choice question, the second press moves on, here to the typing
        // question.
        check(quiz);
        await("the typing question", () -> question(quiz) instanceof QuestionTypingFragment && question(quiz).getView() != null);

        type(quiz, "mother");
        // Even on the last question the button reads check before checking, so Finish only appears
        // after the answer sheet.
        assertEquals(quiz.getString(R.string.quiz_btn_check), ((TextView) quiz.findViewById(R.id.btn_check)).getText().toString());
        check(quiz);
        assertTrue(nextSheet(quiz, null).startsWith(quiz.getString(R.string.good_job_hint) + "|"));

        Dialog score = finish(quiz);
        // Both answers count, giving full marks.
        assertEquals("Mark: 2 / 2", text(score, R.id.dialog_final_quiz_mark));
        score.findViewById(R.id.final_quiz_dialog_close).performClick();
        await("the quiz to close", quiz::isFinishing);
        // The pass is recorded as "2:402", distinct from lesson 1's part.
        assertEquals(java.util.Set.of("2:402"), TestBackend.passedParts(user));
    }
}
