/*
 * Walks the Media tab's stories: the list, an episode's intro and items screens with their
 * branching road question, locked episodes for a user without a subscription, and deep links from
 * the splash screen. storyList opens the Media tab and its stories page and returns that page's
 * list; episodes takes one story row's nested episode list; shown tells which fragment the episode
 * screen holds; toRoadQuestion steps through items until the road question is last. Activities are
 * built from the Intents the previous screen started, and TestBackend.subscribe changes what the
 * server returns to the same user between builds.
 */
package com.norrevik.zabanyad.ui.media.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity;
import com.norrevik.zabanyad.ui.media.story.episode.detail.EpisodeItemsAdapter;
import com.norrevik.zabanyad.ui.media.story.episode.detail.EpisodeItemsFragment;
import com.norrevik.zabanyad.ui.media.story.episode.intro.EpisodeIntroFragment;
import com.norrevik.zabanyad.ui.search.SearchActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Media tab lists the stories; an episode opens with its characters and items, and a road branches; a locked one is for subscribers. */
public class StoryFragmentTest extends AppTestCase {

    private static RecyclerView storyList(MainPageActivity main) {
        // The bottom_nav_profile button leads to the fragment tagged "3", the Media tab, whose
        // child fragments hold its pages.
        main.findViewById(R.id.bottom_nav_profile).performClick();
        await("the Media tab", () -> main.getSupportFragmentManager().findFragmentByTag("3") != null);
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        Fragment media = main.getSupportFragmentManager().findFragmentByTag("3");
        for (Fragment f : media.getChildFragmentManager().getFragments())
            if (f instanceof StoryFragment) return f.requireView().findViewById(R.id.rcv);
        // Reached when no child fragment is a StoryFragment, so a test fails here instead of with
        // a null list later.
        throw new AssertionError("no stories page");
    }

    /** The view of the episode screen's fragment when it is of this class, else null. */
    private static View shown(EpisodeActivity episode, Class<? extends Fragment> page) {
        Fragment f = episode.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Either check failing gives null, so callers poll with shown(...) != null.
        return page.isInstance(f) && f.getView() != null ? f.getView() : null;
    }

    private static RecyclerView episodes(RecyclerView stories, int story) {
        // More than story rows must be laid out before getChildAt(story) is used; index 0 needs at
        // least one row.
        await("the stories", () -> stories.getChildCount() > story);
        return stories.getChildAt(story).findViewById(R.id.recyclerview_nested);
    }

    /** Steps with the button until the last item shown is the road question. */
    private static void toRoadQuestion(RecyclerView rows, View button) {
        // Each poll either finds the road question as the last item or clicks the button once
        // more, so one click happens per pass until the question appears.
        await("the road question", () -> {
            RecyclerView.Adapter<?> shown = rows.getAdapter();
            // Only the last adapter item is checked; an empty adapter would make this ask for
            // position -1.
            if (shown.getItemViewType(shown.getItemCount() - 1) == EpisodeItemsAdapter.VIEW_TYPE_NEUTRAL_QUESTION) return true;
            button.performClick();
            return false;
        });
    }

    @Test
    public void episodeShowsCharactersItemsAndBothRoads() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121600001");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        RecyclerView stories = storyList(main);
        View slider = main.findViewById(R.id.viewpager_slider);
        // Waiting for the featured slider's text first means the main page's content has loaded
        // before the story rows are read.
        await("the featured slider", () -> showsText(slider, "Present simple"));
        RecyclerView eps = episodes(stories, 0);
        assertTrue(showsText(stories.getChildAt(0), "A day in the city"));
        // The first episode of the first story starts the episode screen.
        eps.getChildAt(0).performClick();
        Intent intent = awaitStarted(main, EpisodeActivity.class);

        EpisodeActivity episode = Robolectric.buildActivity(EpisodeActivity.class, intent).setup().get();
        await("the intro", () -> shown(episode, EpisodeIntroFragment.class) != null);
        View intro = shown(episode, EpisodeIntroFragment.class);
        assertTrue(showsText(intro, "Morning"));
        // Start shows the intro pager, which holds two pages; skip then moves the screen on to the
        // items fragment.
        intro.findViewById(R.id.btn_start).performClick();
        assertEquals(2, ((ViewPager) intro.findViewById(R.id.vp)).getAdapter().getCount());
        intro.findViewById(R.id.btn_skip).performClick();

        await("the items", () -> shown(episode, EpisodeItemsFragment.class) != null);
        View items = shown(episode, EpisodeItemsFragment.class);
        View forward = items.findViewById(R.id.btn_forward);
        RecyclerView rows = items.findViewById(R.id.rcv);
        String[] roads = {"The park is nice today.", "Let's have a coffee."};
        // Both roads are tried from the same question: road 0 first, then back to the question and
        // road 1.
        for (int road = 0; road < 2; road++) {
            toRoadQuestion(rows, forward);
            // A one-slot array lets the await lambda hand the answers list out, since a lambda
            // cannot assign a local variable.
            RecyclerView[] answers = new RecyclerView[1];
            // A copy of road that the lambda can capture, because road itself changes each pass.
            int pick = road;
            await("the answers", () -> {
                // The answers list sits inside the last item's row; it stays null until that row
                // is bound, and more than pick answers must be laid out before one is clicked.
                RecyclerView.ViewHolder last = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1);
                answers[0] = last == null ? null : last.itemView.findViewById(R.id.rcv);
                return answers[0] != null && answers[0].getChildCount() > pick;
            });
            answers[0].getChildAt(road).performClick();
            String line = roads[road];
            // Each answer leads to its own line: answer 0 to the park line, answer 1 to the coffee
            // line.
            await("road " + road, () -> showsText(rows, line));
            // Stepping backward returns to the question so the next pass can take the other
            // answer; after the last pass it checks that the way back still reaches the question.
            toRoadQuestion(rows, items.findViewById(R.id.btn_backward));
        }
    }

    @Test
    public void lockedEpisodeAsksUnpaidUserToSubscribeAndSearchGetsNoContent() {
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121600002");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        RecyclerView eps = episodes(storyList(main), 0);
        // Scrolling binds the second episode so its view holder exists to be clicked.
        eps.scrollToPosition(1);
        await("the second episode", () -> eps.findViewHolderForAdapterPosition(1) != null);
        eps.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap on the locked episode shows the dialog holding the no-subscription buy view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no_subscription_buy));

        // reached by search, without the list's check: the server withholds the episode
        main.findViewById(R.id.btn_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, awaitStarted(main, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.edt_search_box)).setText("evening");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView results = search.findViewById(R.id.rcv_result);
        await("the story found", () -> showsText(results, "Evening"));
        results.getChildAt(0).performClick();
        Intent open = awaitStarted(search, EpisodeActivity.class);
        EpisodeActivity episode = Robolectric.buildActivity(EpisodeActivity.class, open).setup().get();
        // For the unpaid user the server withholds the episode: the no-data toast shows and no
        // fragment is placed in the container.
        await("the no-data message", () -> episode.getString(R.string.server_no_data_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(episode.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        TestBackend.subscribe(user, 30);
        // The same Intent, built again after subscribing, now loads the intro.
        EpisodeActivity paid = Robolectric.buildActivity(EpisodeActivity.class, open).setup().get();
        await("the episode for a subscriber", () -> shown(paid, EpisodeIntroFragment.class) != null);
    }

    @Test
    public void deepLinkOpensEpisodeAndMissingOneSaysNoData() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121600003");
        // Both links share the first number and differ in the second; the first opens an episode
        // whose intro shows "Where is it?", the second finds none and yields the no-data toast.
        for (String link : new String[]{"2 3", "2 99"}) {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                    .putExtra("content_type", "story").putExtra("content_id", link);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
            EpisodeActivity episode = Robolectric.buildActivity(EpisodeActivity.class, awaitStarted(splash, EpisodeActivity.class)).setup().get();
            if (link.equals("2 3")) {
                await("the episode", () -> shown(episode, EpisodeIntroFragment.class) != null);
                assertTrue(showsText(episode.findViewById(R.id.fragment_container), "Where is it?"));
            } else {
                await("the no-data message", () -> ShadowToast.getTextOfLatestToast() != null);
                assertEquals(episode.getString(R.string.server_no_data_msg), ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
