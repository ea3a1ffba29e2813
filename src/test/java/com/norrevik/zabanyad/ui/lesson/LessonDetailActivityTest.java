/*
 * Shared helpers open a lesson from a level's lesson list and open one of that lesson's parts, and
 * one test studies the conversation and practice of lessons in two levels. openLesson clicks the
 * list's first row and builds the LessonDetailActivity from the started intent. It then waits for
 * the title and for the lesson's row in Room. openPart clicks a part's layout and returns a
 * controller for the holder activity it started. conversationAndPractice plays the conversation to
 * its last line, finishes it, answers practice questions and returns the shown grade. The test
 * also checks the list's progress after a pause and resume, and the study time posted for a user
 * with a daily goal.
 */
package com.norrevik.zabanyad.ui.lesson;

import static com.norrevik.zabanyad.ui.level.LevelsFragmentTest.mainPage;
import static com.norrevik.zabanyad.ui.level.LevelsFragmentTest.openLevel;
import static com.norrevik.zabanyad.ui.level.LevelsFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity;
import com.norrevik.zabanyad.ui.lesson.practice.PracticeFragment;
import com.norrevik.zabanyad.ui.level.LevelsFragmentTest;
import com.norrevik.zabanyad.ui.main.MainPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

/** A lesson's detail, its conversation, the practice after it, and the pass. */
public class LessonDetailActivityTest extends AppTestCase {
    /** Opens the first lesson of the level from the list and waits for its parts. */
    static LessonDetailActivity openLesson(LessonsListActivity list, String name) {
        // Row 0 is always clicked; name is only compared with the shown title, so a lesson with
        // another name makes the await time out instead of choosing a different row.
        row(list, 0, R.id.recyclerview_activity_lessons_layout).performClick();
        // The started intent is replayed through Robolectric to get a real activity, because the
        // click only records the start.
        Intent intent = awaitStarted(list, LessonDetailActivity.class);
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.activity_lesson_detail_lesson_name);
        await("the lesson's parts", () -> name.equals(title.getText().toString()));
        // The parts read the lesson from Room: once it is kept there, no later change reloads them.
        await("the lesson kept in Room", () -> {
            // The query goes through the app database's open helper; the try-with-resources closes
            // the cursor on each poll, and moveToFirst is true once any row matches the name.
            try (android.database.Cursor c = com.norrevik.zabanyad.db.AppDataBase.getInstance(detail).getOpenHelper()
                    .getReadableDatabase().query("SELECT 1 FROM lesson_detail_table WHERE lessonName = ?", new Object[]{name})) {
                return c.moveToFirst();
            }
        });
        return detail;
    }

    /**
     * A controller is returned, not the activity, so callers can pause, stop and destroy the part
     * before opening the next one.
     */
    static ActivityController<LessonDetailItemHolderActivity> openPart(LessonDetailActivity detail, int layout) {
        detail.findViewById(layout).performClick();
        Intent intent = awaitStarted(detail, LessonDetailItemHolderActivity.class);
        return Robolectric.buildActivity(LessonDetailItemHolderActivity.class, intent).setup();
    }

    private static void answer(LessonDetailItemHolderActivity holder, int choice, String title) {
        TextView question = holder.findViewById(R.id.fragment_conversation_questions_quiz_title);
        // Waiting for the expected title keeps a choice from landing on the previous question; the
        // choice, Check and Next are then clicked in that order.
        await("question " + title, () -> title.equals(question.getText().toString()));
        holder.findViewById(choice).performClick();
        holder.findViewById(R.id.fragment_conversation_questions_check_btn).performClick();
        holder.findViewById(R.id.fragment_conversation_questions_next_btn).performClick();
    }

    /** Conversation, then its practice with the given answers; returns the mark the practice shows. */
    private static String conversationAndPractice(LessonDetailActivity detail, String lastLine, Object... answers) {
        ActivityController<LessonDetailItemHolderActivity> part = openPart(detail, R.id.activity_lesson_detail_conversation_layout);
        LessonDetailItemHolderActivity holder = part.get();
        RecyclerView chat = holder.findViewById(R.id.fragment_conversation_recyclerview_chat);
        // Exactly one line must be shown before the seek, so the chat has started before the track
        // is moved.
        await("the first line", () -> chat.getAdapter() != null && chat.getAdapter().getItemCount() == 1);
        // The track plays on to the last line's start (Robolectric's AudioTrack never advances on its own).
        Object conversation = holder.getSupportFragmentManager().findFragmentById(R.id.activity_lesson_detail_fragment_holder_frame_container);
        // The private player field is read by reflection; seekTo takes milliseconds, so this moves
        // playback to 2000 ms.
        ReflectionHelpers.<ExoPlayer>getField(conversation, "mExoPlayer").seekTo(2000);
        // More than one item and the expected last line laid out mean the chat has caught up with
        // the seek.
        await("the whole conversation", () -> chat.getAdapter() != null && chat.getAdapter().getItemCount() > 1
                && showsText(LevelsFragmentTest.laidOut(chat), lastLine));
        await("Finish", () -> holder.findViewById(R.id.fragment_conversation_finish).getVisibility() == View.VISIBLE);
        holder.findViewById(R.id.fragment_conversation_finish).performClick();
        await("the practice", () -> holder.getSupportFragmentManager()
                .findFragmentById(R.id.activity_lesson_detail_fragment_holder_frame_container) instanceof PracticeFragment);
        // Answers are read in pairs: an even index holds the choice view id and the next index the
        // expected question title. With four arguments i takes 0 and 2; an odd count throws at
        // answers[i + 1].
        for (int i = 0; i < answers.length; i += 2) answer(holder, (Integer) answers[i], (String) answers[i + 1]);
        holder.findViewById(R.id.fragment_conversation_questions_finish_btn).performClick();
        // The mark is read from the latest dialog before its close button is pressed.
        String mark = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_scenario_questions_grade_mark)).getText().toString();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_scenario_questions_close).performClick();
        // Closing the grade dialog must finish the holder activity.
        assertTrue(holder.isFinishing());
        part.pause().stop().destroy();
        return mark;
    }

    @Test
    public void studiesConversationAndPracticeOfTwoLessons() {
        Object user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121110011");
        TestBackend.setGoal(user, 15); // a user with a daily goal: study time is posted
        MainPageActivity main = mainPage("09121110011");
        // The lessons list is kept as a controller so it can be paused and resumed after the first
        // lesson.
        ActivityController<LessonsListActivity> first = Robolectric.buildActivity(LessonsListActivity.class,
                awaitStartedLevel(main, 0)).setup();
        LessonDetailActivity greetings = openLesson(first.get(), "Greetings");
        // Two answered questions give "Mark 1/2", so the test pins exactly one of them as counted
        // right.
        assertEquals("Mark 1/2", conversationAndPractice(greetings, "Hi Sara, nice to meet you.",
                R.id.fragment_conversation_questions_choice2, "Who is at the door?",
                R.id.fragment_conversation_questions_choice2, "Are they friends already?"));
        // Pausing and resuming the list makes it show the passed part; row 0 must then read "14%".
        first.pause().resume();
        await("the passed part in the list", () -> "14%".equals(((TextView) row(first.get(), 0, R.id.progress_lessons_percent)).getText().toString()));

        LessonsListActivity second = openLevel(main, 1);
        LessonDetailActivity shopping = openLesson(second, "Shopping");
        assertEquals("Mark 1/1", conversationAndPractice(shopping, "It is ten dollars.",
                R.id.fragment_conversation_questions_choice1, "What is the price?"));
        // The usage map is keyed by date, and today's key must appear for this user with a daily
        // goal.
        await("today's study time posted", () -> TestBackend.usage(user).containsKey(LocalDate.now()));
    }

    /**
     * The levels list is laid out first so the view holder at the given position exists before its
     * layout is clicked; the started LessonsListActivity intent is returned.
     */
    private static Intent awaitStartedLevel(MainPageActivity main, int position) {
        LevelsFragmentTest.laidOut(main.findViewById(R.id.fragment_levels_levels_list_recyclerview))
                .findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.recyclerview_fragment_levels_layout).performClick();
        return awaitStarted(main, LessonsListActivity.class);
    }
}
