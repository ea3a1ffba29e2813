/*
 * Drives the app from the splash screen through the main page's drawer to the support screen, then
 * clicks each contact row and checks the Intent that click starts. Each screen is built by
 * Robolectric from the Intent the previous screen started, so the steps must run in this order:
 * sign-in, splash, main page, drawer item, support screen.
 */
package com.norrevik.zabanyad.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The drawer's support page shows the contacts and opens their links. */
public class SupportActivityTest extends AppTestCase {
    @Test
    public void supportPageOpensMailPhoneAndSite() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121250002");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The Intent returned by awaitStarted for the splash is what builds the main page, so the
        // main page starts the way the splash launched it.
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, awaitStarted(splash, MainPageActivity.class)).setup().get();
        ((NavigationView) main.findViewById(R.id.activity_main_page_navigation_view)).getMenu()
                .performIdentifierAction(R.id.drawer_support, 0);
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, awaitStarted(main, SupportActivity.class)).setup().get();

        support.findViewById(R.id.constraint_support_email).performClick();
        // getNextStartedActivity removes the Intent it returns from Robolectric's queue, so each
        // click is followed by exactly one read; reading out of order would pair an Intent with
        // the wrong row.
        Intent mail = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The expected data is built from the same string resources the screen uses, so a changed
        // address or number in resources needs no change here.
        assertEquals("mailto:" + support.getString(R.string.support_email), mail.getDataString());
        support.findViewById(R.id.constraint_support_phone).performClick();
        assertEquals("tel:" + support.getString(R.string.support_phone), shadowOf(support).getNextStartedActivity().getDataString());
        support.findViewById(R.id.btn_online_chat).performClick();
        Intent site = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.zabanyad.com", site.getDataString());
    }
}
