/*
 * Logs out through the drawer's confirm dialog, then checks that the session has ended on the
 * backend and on the device and that login comes next. The test installs a SecurityManager that
 * turns System.exit into an exception and waits for that exception. It then restores the previous
 * manager and reads the backend user, the stored token and the queue of started activities.
 */
package com.norrevik.zabanyad.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.signin.login.LoginActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** The drawer's log out ends the session on the server and on the device, then login. */
public class LogOutTest extends AppTestCase {
    @Test
    @SuppressWarnings("removal")
    public void drawerLogOutClearsSessionAndRestartsAtLogin() throws Exception {
        // GeneralFunctions keeps the first context of the process for logOut: start as a fresh process.
        java.lang.reflect.Field first = GeneralFunctions.class.getDeclaredField("mGeneralFunctions");
        // The field is private, so access is opened before it is set to null.
        first.setAccessible(true);
        first.set(null, null);
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09121260001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, awaitStarted(splash, MainPageActivity.class)).setup().get();
        ((NavigationView) main.findViewById(R.id.activity_main_page_navigation_view)).getMenu()
                .performIdentifierAction(R.id.drawer_logout, 0);
        // The drawer's log out item opens a confirm dialog whose yes button carries out the log
        // out.
        Dialog confirm = ShadowDialog.getLatestDialog();

        SecurityManager saved = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // the app restarts by exiting the process
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            // Both permission checks are left empty, so installing this manager blocks nothing
            // except exit.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
        });
        try {
            confirm.findViewById(R.id.btn_yes).performClick();
            // The condition never holds, so await ends only through the SecurityException thrown
            // when the app calls exit; the "exit 0" message shows the exit status was 0.
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> await("log out", () -> false)).getMessage());
        } finally {
            // Restored in finally so later tests run without the exit trap, even if the assertion
            // above fails.
            System.setSecurityManager(saved);
        }
        // The stub backend keeps each user's signed-in flag, which logging out has set to false.
        assertFalse(TestBackend.user("09121260001").get("signed_in").getAsBoolean());
        assertNull(GeneralFunctions.getStringFromPreferences(main, "token", null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other started activities may come before LoginActivity in the queue, so the queue is
        // drained until it appears. If it never does, next ends as null and the test fails.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
