/*
 * Starts the app from the splash screen for a series of signed-in users and checks what the main
 * page shows and does. The checks cover home cards and rails, the notification badge, flags and
 * tokens in preferences, drawer items, bottom tabs, the rate sheet, the cast page and the offline
 * pages. start builds a fresh splash and main page each time and waits until the home content is
 * visible, and rail lays out a list so its rows exist. Each test sets up its user on the stub
 * backend or in preferences before start, because the main page reads them as it comes up.
 */
package com.norrevik.zabanyad.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.cast.CastFragment;
import com.norrevik.zabanyad.ui.gem.GemActivity;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity;
import com.norrevik.zabanyad.ui.level.LevelsFragment;
import com.norrevik.zabanyad.ui.main.notification.NotificationActivity;
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity;
import com.norrevik.zabanyad.ui.profile.ProfileActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;
import com.norrevik.zabanyad.ui.test.TestActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The main page from the start: home data, badge, subscription flag, token, drawer, tabs. */
public class MainPageActivityTest extends AppTestCase {
    private MainPageActivity start() {
        // Each call builds a new splash and main page, so calling start twice in one test gives a
        // second app start over the same preferences.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = awaitStarted(splash, MainPageActivity.class);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
        View content = main.findViewById(R.id.fragment_home_parent_layout);
        // The home layout becomes visible once its data has loaded, which marks the start as
        // complete.
        await("home data", () -> content.getVisibility() == View.VISIBLE);
        // A start counts as normal only when no offline or server-error page is showing.
        assertTrue(offlinePages().isEmpty());
        return main;
    }

    /** The offline and server-error pages (dialog_offline) that are showing now. */
    private static List<Dialog> offlinePages() {
        // Offline and server-error pages share the dialog_offline layout, so they are told apart
        // from other dialogs by its title view; pages already dismissed are left out.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.dialog_offline_title) != null).toList();
    }

    private static RecyclerView rail(MainPageActivity main, int id) {
        RecyclerView rv = main.findViewById(id);
        // Measured and laid out at 1080 by 600 pixels so the list binds its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        return rv;
    }

    @Test
    public void newUserSeesHomeDrawerAndTabs() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121110001");
        // Stored before start so the main page finds a push token to post to the backend.
        GeneralFunctions.setStringInPreferences(RuntimeEnvironment.getApplication(), "firebase_token", "push-token-1");
        MainPageActivity main = start();
        assertEquals("Let's Take the Placement Test", ((TextView) main.findViewById(R.id.txt_study_status_title)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_test).getVisibility());
        assertTrue(rail(main, R.id.fragment_home_recyclerview_levels).getAdapter().getItemCount() > 0);
        await("badge", () -> main.findViewById(R.id.badge_notification).getVisibility() == View.VISIBLE);
        // The subscription flag is stored as the string "false", not as a boolean.
        await("subscription flag", () -> "false".equals(GeneralFunctions.getStringFromPreferences(main, "userHasSubscription", null)));
        // The token is posted in the background, so the test waits until the backend holds it for
        // this user.
        await("token posted", () -> "push-token-1".equals(TestBackend.fcmToken("09121110001")));

        main.findViewById(R.id.btn_notification).performClick();
        awaitStarted(main, NotificationActivity.class);
        NavigationView drawer = main.findViewById(R.id.activity_main_page_navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.drawer_gem, 0);
        awaitStarted(main, GemActivity.class);
        drawer.getMenu().performIdentifierAction(R.id.drawer_placement, 0);
        awaitStarted(main, TestActivity.class);
        drawer.getMenu().performIdentifierAction(R.id.drawer_profile, 0);
        awaitStarted(main, ProfileActivity.class);
        // After the main page has started, the showcase preference reads has_shown.
        assertEquals("has_shown", GeneralFunctions.getStringFromPreferences(main, "showcase", null));

        BottomNavigationView nav = main.findViewById(R.id.activity_main_page_bottom_navigation);
        nav.setSelectedItemId(R.id.bottom_nav_levels);
        // Tabs are found by the fragment tags the main page gives them: "2" for levels and "4" for
        // cast.
        await("levels tab", () -> main.getSupportFragmentManager().findFragmentByTag("2") instanceof LevelsFragment);
        nav.setSelectedItemId(R.id.bottom_nav_zabancast);
        await("cast tab", () -> main.getSupportFragmentManager().findFragmentByTag("4") instanceof CastFragment);
        // the new user's profile has no name: the cast tab asks for it
        await("cast warning", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
    }

    @Test
    public void homeTabOfflineAtFirstResumeShowsTheOfflinePageAndRetryLoadsTheHome() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121110007");
        // The splash runs while the network is on, so only the main page's own start meets the
        // offline state.
        Intent intent = awaitStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainPageActivity.class);
        // networkOff returns the Runnable that turns the network back on.
        Runnable networkOn = networkOff();
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
        // the main page's own requests open offline pages too; the home tab's is among them
        List<Dialog> pages = offlinePages();
        // Each showing page, including the home tab's, is checked to be an offline page before
        // retrying.
        pages.forEach(AppTestCase::offlinePageShown);
        networkOn.run();
        // Each page's Retry is tapped after the network is back, and the home data then loads.
        pages.forEach(d -> d.findViewById(R.id.dialog_offline_retry_btn).performClick());
        await("home data", () -> main.findViewById(R.id.fragment_home_parent_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void userWithSubscriptionDaysSeesThemInTheDrawer() {
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121110006");
        // Two days of subscription are granted before either start.
        TestBackend.subscribe(user, 2);
        start();
        // the days that the first start stored show when the app is started again
        View header = ((NavigationView) start().findViewById(R.id.activity_main_page_navigation_view)).getHeaderView(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.btn_info).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.btn_buy).getVisibility());
        // The remaining-days text carries the 2 days granted above.
        assertEquals("2 روز باقیمانده ", ((TextView) header.findViewById(R.id.txt_info_buy)).getText().toString());
    }

    @Test
    public void userWithProgressContinuesTheLesson() {
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121110002");
        // With a passed part of lesson 1, the home shows the study status card naming that lesson.
        TestBackend.passPart(user, 1, 101);
        MainPageActivity main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_study_status).getVisibility());
        assertEquals("Greetings", ((TextView) main.findViewById(R.id.txt_lesson_number)).getText().toString());
        main.findViewById(R.id.card_study_status).performClick();
        // The card opens the detail of the lesson in progress, lesson 1.
        assertEquals(1, awaitStarted(main, LessonDetailActivity.class).getIntExtra("lessonId", 0));
    }

    @Test
    public void railsOpenLevelsAndFreeStoriesButLockedStoryNeedsSubscription() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121110003");
        MainPageActivity main = start();
        RecyclerView levels = rail(main, R.id.fragment_home_recyclerview_levels);
        levels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview_fragment_levels_layout).performClick();
        // The first level row opens the lessons of level 1.
        assertEquals(1, awaitStarted(main, LessonsListActivity.class).getIntExtra("level_id", 0));

        RecyclerView stories = rail(main, R.id.fragment_home_recyclerview_story);
        stories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview_home_episode_cardview).performClick();
        awaitStarted(main, EpisodeActivity.class);
        // Row 1 of the story rail may not have a holder yet; scrolling to it and laying out again
        // through rail creates one.
        stories.scrollToPosition(1);
        rail(main, R.id.fragment_home_recyclerview_story).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerview_home_episode_cardview).performClick();
        shadowOf(main.getMainLooper()).idle();
        // The locked story starts no activity and shows the no-subscription dialog instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no_subscription_buy));
    }

    @Test
    public void rateSheetShowsOnceAtFourLessonsSeen() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121110004");
        // Four lessons seen is the count at which the rate sheet is expected to appear.
        GeneralFunctions.setStringInPreferences(RuntimeEnvironment.getApplication(), "lessons_seen", "4");
        GeneralFunctions.setStringInPreferences(RuntimeEnvironment.getApplication(), "last_seen_user", "0");
        start();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.dialog_rate_review) != null));
        // Clearing Robolectric's record of shown dialogs lets the second start be checked on its
        // own.
        ShadowDialog.reset();
        start();
        // The second start, over the same preferences the first start left behind, shows no rate
        // sheet.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.dialog_rate_review) != null));
    }

    @Test
    public void castTabLoadsThePageForACompleteProfile() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121110005");
        // With a name and family stored the profile counts as complete, so the cast tab opens no
        // warning dialog.
        GeneralFunctions.setStringInPreferences(RuntimeEnvironment.getApplication(), "name", "Sara");
        GeneralFunctions.setStringInPreferences(RuntimeEnvironment.getApplication(), "family", "Karimi");
        MainPageActivity main = start();
        ((BottomNavigationView) main.findViewById(R.id.activity_main_page_bottom_navigation)).setSelectedItemId(R.id.bottom_nav_zabancast);
        shadowOf(main.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
        String token = GeneralFunctions.getStringFromPreferences(main, "castToken", null);
        WebView page = main.findViewById(R.id.webview);
        // The cast page URL ends with the stored cast token as its t parameter.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("?t=" + token));

        // a failed load opens the server-error page; Retry loads the page again
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", shadowOf(page).getLastLoadedUrl());
        // The token is changed before Retry, so the reloaded URL proves that the page is rebuilt
        // from the stored token at retry time, not reloaded as it was.
        GeneralFunctions.setStringInPreferences(main, "castToken", "renewed");
        Dialog error = ShadowDialog.getLatestDialog();
        // The error page is recognised by the title text it shows.
        assertTrue(error.isShowing() && showsText(error.getWindow().getDecorView(), main.getString(R.string.server_error_page_title)));
        error.findViewById(R.id.dialog_offline_retry_btn).performClick();
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("?t=renewed"));
    }
}
