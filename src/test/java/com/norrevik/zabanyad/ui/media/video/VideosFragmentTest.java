/*
 * Follows the Media tab's Videos page into a category's list and a video's detail screen, checking
 * playback, likes, comments, bookmarks, sharing and reporting against the stub backend, and that a
 * locked video stays locked until the user subscribes. openCategory finds the VideosFragment among
 * the Media tab's child fragments, waits for three categories and clicks the "more" link of the
 * named one; idle moves the main looper's clock forward so delayed work runs. Each later screen is
 * built from the Intent the earlier one started.
 */
package com.norrevik.zabanyad.ui.media.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;
import com.norrevik.zabanyad.ui.media.video.list.VideoListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Categories, a category's list, and a video played, liked, commented on and bookmarked. */
public class VideosFragmentTest extends AppTestCase {

    /** The Media tab's Videos page, its categories loaded; the category's list opened from its "more". */
    private static VideoListActivity openCategory(MainPageActivity main, String category) {
        main.findViewById(R.id.bottom_nav_profile).performClick();
        await("the Media tab", () -> main.getSupportFragmentManager().findFragmentByTag("3") != null);
        // A one-slot array so the loop can set the list that the await lambda reads afterwards.
        RecyclerView[] rows = new RecyclerView[1];
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("3").getChildFragmentManager().getFragments())
            if (f instanceof VideosFragment) rows[0] = f.requireView().findViewById(R.id.rcv);
        // Exactly three categories are expected; the loop below checks each of the three rows.
        await("the categories", () -> rows[0].getChildCount() == 3);
        for (int i = 0; i < 3; i++)
            if (showsText(rows[0].getChildAt(i), category)) rows[0].getChildAt(i).findViewById(R.id.txt_more).performClick();
        return Robolectric.buildActivity(VideoListActivity.class, awaitStarted(main, VideoListActivity.class)).setup().get();
    }

    private static void idle(int seconds) {
        // idleFor moves Robolectric's main-looper clock forward and runs the tasks due within that
        // span, including ones posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void watchLikeCommentAndBookmarkAVideo() {
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121700001");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        VideoListActivity list = openCategory(main, "مکالمه");
        RecyclerView videos = list.findViewById(R.id.recyclerview);
        await("the category's videos", () -> showsText(videos, "At the airport") && showsText(videos, "Ordering food"));
        videos.getChildAt(0).performClick();
        VideoDetailsActivity detail = Robolectric.buildActivity(VideoDetailsActivity.class,
                awaitStarted(list, VideoDetailsActivity.class)).setup().get();
        // Row 0 was clicked, and the detail title must be "At the airport", the first of the two
        // titles awaited.
        await("the video", () -> "At the airport".equals(((TextView) detail.findViewById(R.id.txt_title)).getText().toString()));

        detail.findViewById(R.id.btn_play).performClick();
        Player player = ((PlayerView) detail.findViewById(R.id.exoplayerView)).getPlayer();
        // Polling ends on either a player error or loaded tracks; the next line tells the two
        // apart, so a failed load shows as an error instead of a timeout.
        await("the playlist and its segment", () -> player.getPlayerError() != null || !player.getCurrentTracks().isEmpty());
        assertNull(player.getPlayerError());

        detail.findViewById(R.id.txt_likes).performClick();
        // The like is awaited both on the server count and on the label, which must read 8 after
        // it.
        await("the like", () -> TestBackend.likes("3") == 1 && "8".equals(((TextView) detail.findViewById(R.id.txt_likes)).getText().toString()));
        // The clock moves one second before the second tap, which sends the unlike and brings the
        // server count back to 0.
        idle(1);
        detail.findViewById(R.id.txt_likes).performClick();
        await("the unlike", () -> TestBackend.likes("3") == 0);

        // The first tap with an empty box must post nothing: the stored comments below hold only
        // the typed text.
        detail.findViewById(R.id.btn_post_comment).performClick();
        idle(1);
        ((EditText) detail.findViewById(R.id.edt_comment)).setText("Very useful, thanks");
        detail.findViewById(R.id.btn_post_comment).performClick();
        await("the comment", () -> detail.getString(R.string.comment_approval_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(java.util.List.of("Very useful, thanks"), TestBackend.comments("3"));

        detail.findViewById(R.id.btn_save).performClick();
        // The latest dialog no longer showing is taken as the bookmark reply; the server's video
        // bookmarks must then include id "3".
        await("the bookmark reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestBackend.bookmarks(user, "video").contains("3"));

        detail.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser Intent, not a specific app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
        detail.findViewById(R.id.btn_more).performClick();
        idle(1);
        // After a second of idling, the report menu is the first fragment in the manager.
        assertTrue(detail.getSupportFragmentManager().getFragments().get(0) instanceof ReportMenuDialogFragment);
    }

    @Test
    public void lockedVideoNeitherOpensNorPlaysForUnpaidUser() {
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121700002");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        RecyclerView videos = openCategory(main, "گرامر").findViewById(R.id.recyclerview);
        await("the category's videos", () -> showsText(videos, "Past simple"));
        // Of the first two rows, only the one showing "Past simple" is clicked.
        for (int i = 0; i < 2; i++) if (showsText(videos.getChildAt(i), "Past simple")) videos.getChildAt(i).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no_subscription_buy));

        // reached without the list (as search opens it): the server keeps the video locked
        Video locked = new Video();
        // A Video with only its id set, so the title and lock shown must come from the server's
        // reply.
        locked.setId("2");
        Intent open = VideoDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), locked);
        VideoDetailsActivity detail = Robolectric.buildActivity(VideoDetailsActivity.class, open).setup().get();
        await("the locked video", () -> showsText(detail.findViewById(R.id.root), "Past simple"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_lock).getVisibility());
        detail.findViewById(R.id.btn_play).performClick();
        // Play on the locked video creates no player, so the PlayerView's player stays null.
        assertNull(((PlayerView) detail.findViewById(R.id.exoplayerView)).getPlayer());

        TestBackend.subscribe(user, 30);
        // The same Intent, built again after subscribing, loads the video unlocked, and play then
        // creates a player.
        VideoDetailsActivity paid = Robolectric.buildActivity(VideoDetailsActivity.class, open).setup().get();
        await("the unlocked video", () -> paid.findViewById(R.id.img_lock).getVisibility() != View.VISIBLE);
        paid.findViewById(R.id.btn_play).performClick();
        assertNotNull(((PlayerView) paid.findViewById(R.id.exoplayerView)).getPlayer());
    }
}
