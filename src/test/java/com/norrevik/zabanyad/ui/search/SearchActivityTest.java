/*
 * Exercises search from the main page's search button: each search types a term, presses search,
 * and waits until the loading dialog is closed and the count label reads the expected text. Rows
 * are found in the results RecyclerView by their visible text and clicked. The screen each click
 * starts is then built to confirm the right item arrived. Filters are clicked the same way and
 * narrow the current results, and a fresh search drops them.
 */
package com.norrevik.zabanyad.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Search from the main page lists what the server found, filters narrow it, a result opens its screen. */
public class SearchActivityTest extends AppTestCase {

    private static SearchActivity openSearch(String mobile) {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.btn_search).performClick();
        return Robolectric.buildActivity(SearchActivity.class, awaitStarted(main, SearchActivity.class)).setup().get();
    }

    /**
     * The wait needs both conditions, so a matching count left on screen from an earlier search
     * cannot end it while the new search's dialog is still up.
     */
    private static void search(SearchActivity screen, String term, String count) {
        ((EditText) screen.findViewById(R.id.edt_search_box)).setText(term);
        screen.findViewById(R.id.btn_search).performClick();
        TextView shown = screen.findViewById(R.id.txt_result_count);
        await(count + " for " + term, () -> !ShadowDialog.getLatestDialog().isShowing() && shown.getText().toString().equals(count));
    }

    /** Clicks the result row that shows this title. */
    private static void open(RecyclerView results, String title) {
        // Rows appear asynchronously, so the wait comes before the scan. The loop clicks each
        // laid-out child that shows the title.
        await(title + " listed", () -> showsText(results, title));
        for (int i = 0; i < results.getChildCount(); i++)
            if (showsText(results.getChildAt(i), title)) results.getChildAt(i).performClick();
    }

    @Test
    public void searchesOpenAVideoAndAStory() {
        SearchActivity screen = openSearch("09121800001");
        RecyclerView results = screen.findViewById(R.id.rcv_result);
        search(screen, "simple", "2 نتیجه");
        assertTrue(showsText(results, "Present simple"));
        // This match's row starts the video details screen, whose root must then show the same
        // title.
        open(results, "Past simple");
        Intent video = awaitStarted(screen, VideoDetailsActivity.class);
        VideoDetailsActivity detail = Robolectric.buildActivity(VideoDetailsActivity.class, video).setup().get();
        await("the video", () -> showsText(detail.findViewById(R.id.root), "Past simple"));

        // The same screen is reused: the new term replaces the list, and a story result starts
        // EpisodeActivity instead.
        search(screen, "morning", "1 نتیجه");
        open(results, "Morning");
        EpisodeActivity episode = Robolectric.buildActivity(EpisodeActivity.class,
                awaitStarted(screen, EpisodeActivity.class)).setup().get();
        await("the episode", () -> showsText(episode.findViewById(R.id.fragment_container), "Morning"));
    }

    @Test
    public void filtersNarrowAndNothingFoundSaysSo() {
        SearchActivity screen = openSearch("09121800002");
        RecyclerView results = screen.findViewById(R.id.rcv_result);
        RecyclerView filters = screen.findViewById(R.id.rcv_filters);
        search(screen, "day", "3 نتیجه");
        await("the stories found", () -> showsText(results, "Morning"));
        // The filter row fills only after results arrive, so it is awaited before the clicking
        // loop.
        await("the filters", () -> showsText(filters, "video"));
        for (int i = 0; i < filters.getChildCount(); i++)
            if (showsText(filters.getChildAt(i), "video")) filters.getChildAt(i).performClick();
        await("the videos found", () -> showsText(screen.findViewById(R.id.txt_result_count), "1 نتیجه"));
        // The video filter leaves one result: the video row is listed and the story row is gone.
        await("the video listed", () -> showsText(results, "Past simple") && !showsText(results, "Morning"));

        // a new search starts unfiltered: the story filter then narrows to stories alone
        search(screen, "day", "3 نتیجه");
        await("the new filters", () -> showsText(filters, "story"));
        for (int i = 0; i < filters.getChildCount(); i++)
            if (showsText(filters.getChildAt(i), "story")) filters.getChildAt(i).performClick();
        await("the stories alone", () -> showsText(screen.findViewById(R.id.txt_result_count), "2 نتیجه"));

        // With no matches, the loading-more label switches to the no-items string.
        search(screen, "zzzz", "0 نتیجه");
        assertFalse(showsText(results, "Past simple"));
        assertEquals(screen.getString(R.string.search_no_items_found),
                ((TextView) screen.findViewById(R.id.txt_loading_more)).getText().toString());

        search(screen, "hello", "1 نتیجه");
        open(results, "hello");
        Intent lesson = awaitStarted(screen, LessonDetailActivity.class);
        // A lesson hit starts LessonDetailActivity with 3 in its "type" extra. The default of 0
        // makes the check fail if the extra is missing.
        assertEquals(3, lesson.getIntExtra("type", 0));
    }
}
