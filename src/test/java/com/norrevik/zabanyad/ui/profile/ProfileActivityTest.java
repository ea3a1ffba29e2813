/*
 * Drives the profile screen against the test backend. A signed-in user reaches it through the
 * splash, the main page and the drawer, and the test waits for the server's data before editing.
 * It then saves a name, tries a save with a malformed email, and discards. Each step checks both
 * the screen and the backend's stored user, so a refused save is shown not to reach the server.
 */
package com.norrevik.zabanyad.ui.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile from the drawer: shown from the server, saved, the server's field errors, discard. */
public class ProfileActivityTest extends AppTestCase {
    /**
     * The phone field is compared with this number to tell when the server's profile has loaded.
     */
    private static final String MOBILE = "09121250001";

    /**
     * Each activity is built from the Intent the previous one started. The drawer action has to
     * fire before awaitStarted can see the profile start, and the sign-in has to come first or the
     * splash would route elsewhere.
     */
    private ProfileActivity openFromDrawer() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), MOBILE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = awaitStarted(splash, MainPageActivity.class);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
        ((NavigationView) main.findViewById(R.id.activity_main_page_navigation_view)).getMenu()
                .performIdentifierAction(R.id.drawer_profile, 0);
        return Robolectric.buildActivity(ProfileActivity.class, awaitStarted(main, ProfileActivity.class)).setup().get();
    }

    private static String text(ProfileActivity p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    @Test
    public void changeNameTwiceOnceWithBadEmailThenDiscard() {
        ProfileActivity profile = openFromDrawer();
        // Edits made before this point could be overwritten when the server's profile arrives.
        await("profile from server", () -> MOBILE.equals(text(profile, R.id.activity_profile_phone_edittext)));

        ((EditText) profile.findViewById(R.id.activity_profile_name_edittext)).setText("Reza");
        ((EditText) profile.findViewById(R.id.activity_profile_family_edittext)).setText("Karimi");
        profile.findViewById(R.id.constraint_profile_save).performClick();
        // The header shows the first and family names joined by a space, so a save counts as done
        // once that combined text appears.
        await("saved", () -> "Reza Karimi".equals(text(profile, R.id.activity_profile_name)));
        assertEquals("Reza", TestBackend.user(MOBILE).get("first_name").getAsString());

        ((EditText) profile.findViewById(R.id.activity_profile_name_edittext)).setText("Ali");
        ((EditText) profile.findViewById(R.id.activity_profile_email_edittext)).setText("not-an-email");
        profile.findViewById(R.id.constraint_profile_save).performClick();
        await("email error", () -> "ایمیل نامعتبر است".equals(ShadowToast.getTextOfLatestToast()));
        // The backend still holds the first saved name, so the rejected save changed nothing on
        // the server, including the new first name sent with it.
        assertEquals("Reza", TestBackend.user(MOBILE).get("first_name").getAsString());

        // Discard returns the fields to the last saved profile: the name goes back to the saved
        // one and the email to empty.
        profile.findViewById(R.id.constraint_profile_discard).performClick();
        assertEquals("Reza", text(profile, R.id.activity_profile_name_edittext));
        assertEquals("", text(profile, R.id.activity_profile_email_edittext));
    }
}
