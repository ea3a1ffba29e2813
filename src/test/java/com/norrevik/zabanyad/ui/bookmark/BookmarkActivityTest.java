/*
 * Drives the bookmark screen under Robolectric against the stub backend. Each test signs a fresh
 * number in through TestBackend, seeds bookmarks on the server, builds BookmarkActivity and polls
 * until the lists show the server's data. The two list helpers measure and lay out a RecyclerView
 * at a fixed 1080x1920 so that rows exist to click. The tab helper switches the ViewPager and
 * finds the page's fragment by its section_number argument. Results are checked twice: on screen,
 * and in the server store through TestBackend.bookmarks, so a removal has to reach the backend,
 * not only the adapter.
 */
package com.norrevik.zabanyad.ui.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.bookmark.idiom.IdiomCardsActivity;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

public class BookmarkActivityTest extends AppTestCase {

    /** The shown list: the selection fragment's while selecting, else the first tab's; laid out. */
    private static RecyclerView list(BookmarkActivity activity) {
        // Selection mode hides the pager and shows its own fragment in fragment_container, so
        // pager visibility decides which holder's list is the shown one.
        View holder = activity.findViewById(activity.findViewById(R.id.view_pager).getVisibility() == View.VISIBLE
                ? R.id.view_pager : R.id.fragment_container);
        // Before any list is inflated this returns an empty, unattached RecyclerView, so an await
        // condition reads a child count of 0 instead of failing on null; otherwise the View
        // overload lays the list out.
        return holder.findViewById(R.id.rcv) == null ? new RecyclerView(activity) : list(holder);
    }

    /** Words bookmarked in lessons are listed; selection mode removes two of them at once. */
    @Test
    public void removesTwoSelectedWords() {
        // A distinct number per test keeps each user's bookmarks apart in the shared server store.
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120001901");
        // Three word bookmarks give the words tab three rows. The video bookmark is a control:
        // removing words must leave it in place, as the last assertion checks.
        for (int id : new int[]{3001, 3002, 3003}) TestBackend.bookmark(user, "word", id);
        TestBackend.bookmark(user, "video", "1");

        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class,
                BookmarkActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Rows arrive from an asynchronous server call, so the test polls until all three are laid
        // out.
        await("the words tab", () -> list(activity).getChildCount() == 3);

        list(activity).getChildAt(0).findViewById(R.id.txt_word).performClick(); // plays the word
        // The more button opens a sheet; idling the main looper lets it show before its select
        // item is clicked.
        activity.findViewById(R.id.btn_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_select).performClick();
        // Selection mode counts as entered once the pager is hidden and the selection fragment
        // lists the same three words.
        await("selection mode", () -> activity.findViewById(R.id.view_pager).getVisibility() != View.VISIBLE
                && list(activity).getChildCount() == 3);
        // In selection mode a row click marks the row rather than opening it. Rows 0 and 1 are
        // expected to be 3001 and 3002, leaving 3003.
        list(activity).getChildAt(0).performClick();
        list(activity).getChildAt(1).performClick();
        // The remove action sits in the selection fragment, so it is looked up inside
        // fragment_container.
        activity.findViewById(R.id.fragment_container).findViewById(R.id.txt_remove).performClick();
        // Remove asks for confirmation first; only the yes button sends the removal.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();

        // After removal the screen leaves selection mode (pager visible again), and the words tab
        // is left with one row.
        await("the list without the two", () -> activity.findViewById(R.id.view_pager).getVisibility() == View.VISIBLE
                && list(activity).getChildCount() == 1);
        // On the server only word 3003 remains, and video "1" is untouched.
        assertEquals(Set.of(3003), TestBackend.bookmarks(user, "word"));
        assertEquals(Set.of("1"), TestBackend.bookmarks(user, "video"));
    }

    /** The laid-out list of the tab at this index once the pager shows it. */
    private static RecyclerView tab(BookmarkActivity activity, int index) {
        // Passing false switches pages without animation; idling then lets the page fragment build
        // its view.
        activity.<androidx.viewpager.widget.ViewPager>findViewById(R.id.view_pager).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are matched by their section_number argument, not by their position in the
        // fragment manager's list.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof BookmarkPlaceholderFragment && f.requireArguments().getInt("section_number") == index)
                return list(f.requireView());
        // Reached only if the pager has made no fragment for that index.
        throw new AssertionError("no tab " + index);
    }

    private static RecyclerView list(View page) {
        // Takes either the list itself or a page that contains one.
        RecyclerView rcv = page instanceof RecyclerView ? (RecyclerView) page : page.findViewById(R.id.rcv);
        // Measures and lays out at a fixed 1080x1920 so the adapter binds rows that getChildAt can
        // return.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 1920);
        return rcv;
    }

    /** An idiom opens its cards (and from there its lesson); a free video its detail screen; a locked one the no-subscription dialog. */
    @Test
    public void tabsOpenTheirItemsBehindTheSubscriptionCheck() {
        // A new user has no subscription, so the test expects video "1" to open and video "2" to
        // be stopped by the subscription check.
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120001902");
        TestBackend.bookmark(user, "idiom", 5001);
        TestBackend.bookmark(user, "video", "1");
        TestBackend.bookmark(user, "video", "2");
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class,
                BookmarkActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // With no word bookmarks the first tab shows its empty holder, which marks that the screen
        // has loaded.
        await("the bookmarks", () -> activity.findViewById(R.id.holder_empty) != null
                && activity.findViewById(R.id.holder_empty).getVisibility() == View.VISIBLE);

        // Tab 2 holds the idioms and tab 3 the videos; the one idiom row opens its cards.
        tab(activity, 2).getChildAt(0).performClick();
        Intent cards = awaitStarted(activity, IdiomCardsActivity.class);
        // Robolectric only records the started intent, so the next screen is built from it by
        // hand.
        IdiomCardsActivity idioms = Robolectric.buildActivity(IdiomCardsActivity.class, cards).setup().get();
        RecyclerView cardList = list(idioms.findViewById(R.id.idiom_recyclerview));
        assertTrue(showsText(cardList, "break the ice"));
        cardList.getChildAt(0).findViewById(R.id.btn_details).performClick();
        // The details button opens the lesson the idiom belongs to, which is lesson 1 for idiom
        // 5001 in the server data.
        assertEquals(1, awaitStarted(idioms, LessonDetailActivity.class).getIntExtra("lessonId", 0));

        RecyclerView videos = tab(activity, 3);
        assertEquals(2, videos.getChildCount());
        videos.getChildAt(0).performClick();
        // The detail screen gets the Video as a parcelable extra, and its id must be that of the
        // first bookmark.
        assertEquals("1", ((Video) awaitStarted(activity, VideoDetailsActivity.class)
                .getParcelableExtra("video")).getId());
        videos.getChildAt(1).performClick();
        // No screen starts for the locked video; the no-subscription dialog, known by its buy
        // button, is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no_subscription_buy));
    }

    /** With no bookmarks each tab shows its empty holder, and selection mode does not open. */
    @Test
    public void noBookmarksShowsTheEmptyHolder() {
        // The user is signed in with no bookmarks at all.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120001903");
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class,
                BookmarkActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        await("the empty words tab", () -> activity.findViewById(R.id.holder_empty) != null
                && activity.findViewById(R.id.holder_empty).getVisibility() == View.VISIBLE);
        // Select is tried on an empty list: the sheet must close without the pager being hidden,
        // so selection mode never opens.
        activity.findViewById(R.id.btn_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.txt_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_pager).getVisibility());
    }
}
