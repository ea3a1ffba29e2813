/*
 * One test takes a signed-in user through a lesson's grammar and vocabulary, then through the
 * idioms of a lesson in the second level. After each tap it checks the bookmark sets and passed
 * parts that the test backend records. Each part is opened with the helpers of the levels and
 * lesson-detail tests and is then driven by clicks on its views. Every await condition combines
 * backend state with UI state before the next step runs. The grammar and vocabulary controllers
 * are paused, stopped and destroyed before the next part opens, so only one holder activity is
 * live at a time.
 */
package com.norrevik.zabanyad.ui.lesson;

import static com.norrevik.zabanyad.ui.lesson.LessonDetailActivityTest.openLesson;
import static com.norrevik.zabanyad.ui.lesson.LessonDetailActivityTest.openPart;
import static com.norrevik.zabanyad.ui.level.LevelsFragmentTest.laidOut;
import static com.norrevik.zabanyad.ui.level.LevelsFragmentTest.mainPage;
import static com.norrevik.zabanyad.ui.level.LevelsFragmentTest.openLevel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.main.MainPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Set;

/** A lesson's grammar with its tables, and its words (starred on the last card) and its idioms, bookmarked on the server; finishing passes the part. */
public class GrammarFragmentTest extends AppTestCase {
    @Test
    public void bookmarksGrammarTableAndIdiomOfTwoLessons() {
        // The same mobile number is passed to mainPage and to signIn, so the user whose bookmarks
        // are read below is the one driving the screens.
        MainPageActivity main = mainPage("09121210001");
        Object user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121210001");
        LessonDetailActivity greetings = openLesson(openLevel(main, 0), "Greetings");
        ActivityController<LessonDetailItemHolderActivity> grammar = openPart(greetings, R.id.activity_lesson_detail_grammar_layout);
        LessonDetailItemHolderActivity holder = grammar.get();
        RecyclerView lines = holder.findViewById(R.id.activity_grammar_recyclerview);
        // The count must be exactly 3 before any text is read, and row 1 of these lines holds the
        // table cell clicked further down.
        await("the grammar's lines", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);
        assertTrue(showsText(laidOut(lines), "I am, you are, he is."));

        ImageView star = holder.findViewById(R.id.grammar_star);
        star.performClick();
        // Both halves must hold: the backend set is exactly {201}, and the star's drawable was
        // created from the active bookmark icon, so the request and the icon swap are both
        // covered.
        await("the grammar bookmark", () -> TestBackend.bookmarks(user, "grammar").equals(Set.of(201))
                && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.icon_bookmark_active);
        // The left table cell of adapter row 1 opens a dialog, which getLatestDialog returns right
        // after the click.
        lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grammar_recyclerview_txt_table_left).performClick();
        Dialog table = ShadowDialog.getLatestDialog();
        table.findViewById(R.id.grammar_table_bookmark).performClick();
        // Besides the table set becoming exactly {2201}, the latest dialog must have stopped
        // showing before the second tap is made.
        await("the table bookmark", () -> TestBackend.bookmarks(user, "table").equals(Set.of(2201))
                && !ShadowDialog.getLatestDialog().isShowing());
        // A second tap on the same bookmark control must empty the table set, so the control
        // toggles rather than adding a duplicate.
        table.findViewById(R.id.grammar_table_bookmark).performClick();
        await("the table bookmark removed", () -> TestBackend.bookmarks(user, "table").isEmpty());
        table.findViewById(R.id.grammar_table_close).performClick();

        holder.findViewById(R.id.fragment_grammar_finish).performClick();
        // Finishing the holder is the signal that Finish was handled; only then is "1:201"
        // expected among the passed parts.
        await("the part passed", holder::isFinishing);
        assertTrue(TestBackend.passedParts(user).contains("1:201"));
        grammar.pause().stop().destroy();

        ActivityController<LessonDetailItemHolderActivity> vocabulary = openPart(greetings, R.id.activity_lesson_detail_vocabulary_layout);
        RecyclerView words = vocabulary.get().findViewById(R.id.fragment_vocabulary_recyclerview);
        await("the words", () -> words.getAdapter() != null && showsText(laidOut(words), "hello"));
        // Each star binds the last card again; Repeat then reopens the same words.
        words.scrollToPosition(1);
        // Two passes over the same star: the first expects {3002} and the second the empty set.
        // laidOut is called again on each pass because the card at position 1 is bound again after
        // every tap.
        for (Set<Integer> marked : List.of(Set.of(3002), Set.<Integer>of())) {
            laidOut(words).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lotties_vocab_star).performClick();
            await("the word bookmark " + marked, () -> TestBackend.bookmarks(user, "word").equals(marked)
                    && !ShadowDialog.getLatestDialog().isShowing());
        }
        laidOut(words).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fragment_vocabulary_repeat).performClick();
        await("the same words again", () -> {
            RecyclerView again = vocabulary.get().findViewById(R.id.fragment_vocabulary_recyclerview);
            // The new RecyclerView must be a different instance from words, so the view was
            // rebuilt rather than just rebound, and it must show the first word again.
            return again != words && again.getAdapter() != null && showsText(laidOut(again), "hello");
        });
        RecyclerView again = vocabulary.get().findViewById(R.id.fragment_vocabulary_recyclerview);
        again.scrollToPosition(1);
        // Finish is found on the card at position 1 of the rebuilt list, after scrolling it into
        // layout.
        laidOut(again).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fragment_vocabulary_finish).performClick();
        await("the words passed", () -> vocabulary.get().isFinishing());
        assertTrue(TestBackend.passedParts(user).contains("1:301"));
        vocabulary.pause().stop().destroy();

        LessonDetailActivity shopping = openLesson(openLevel(main, 1), "Shopping");
        LessonDetailItemHolderActivity idioms = openPart(shopping, R.id.activity_lesson_detail_idiom_layout).get();
        RecyclerView cards = idioms.findViewById(R.id.idiom_recyclerview);
        await("the idiom", () -> cards.getAdapter() != null && showsText(laidOut(cards), "cost an arm and a leg"));
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_bookmark).performClick();
        // The idiom set must become exactly {5003}, holding only the idiom bookmarked on the first
        // card.
        await("the idiom bookmark", () -> TestBackend.bookmarks(user, "idiom").equals(Set.of(5003)));
        // The grammar set is still exactly {201} after the table, word and idiom taps, so
        // bookmarks of one kind leave the other kinds untouched.
        assertEquals(Set.of(201), TestBackend.bookmarks(user, "grammar"));
    }
}
