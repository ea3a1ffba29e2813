/*
 * Checks where the splash sends the user. A signed-out device goes to the intro and a signed-in
 * one to the main page. A higher version code from the backend brings up a forced-update dialog,
 * and push intents with no other route go to the main page. The version code is backend state
 * shared across tests, so it is put back after each one.
 */
package com.norrevik.zabanyad.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.intro.IntroActivity;
import com.norrevik.zabanyad.ui.main.MainPageActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start routes by the login state, and a newer server version asks for an update. */
public class SplashActivityTest extends AppTestCase {
    @After
    public void restoreVersion() {
        // Puts back the value that newerVersionShowsUpdateDialog raises, so tests run after it see
        // 110 again.
        TestBackend.setVersionCode(110);
    }

    @Test
    public void newUserReachesIntro() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitStarted(splash, IntroActivity.class);
    }

    @Test
    public void signedInUserReachesMainPage() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitStarted(splash, MainPageActivity.class);
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        // One above the restored value, which the splash treats as newer.
        TestBackend.setVersionCode(111);
        Robolectric.buildActivity(SplashActivity.class).setup();
        await("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is recognised by its link button rather than its text.
        assertNotNull(dialog.findViewById(R.id.dialog_force_update_button_link));
        assertEquals(true, dialog.isShowing());
    }

    /**
     * A signed-in user's start from a "browse" push without a link, or from a push of a type this
     * version doesn't know, reaches the main page and ends the splash.
     */
    @Test
    public void browsePushWithoutLinkReachesMainPage() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120000002");
        // Both types run for the same signed-in user, each on a fresh splash.
        for (String type : new String[]{"browse", "a_later_type"}) {
            Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("content_type", type);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
            awaitStarted(splash, MainPageActivity.class);
            // Once the main page has started, the splash is finishing and has queued no further
            // start.
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }
}
