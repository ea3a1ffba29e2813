package com.norrevik.zabanyad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app: the backend replacement is up and the app points at it; the
 * app's start (Koin) is undone after each test, as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The manifest's FirebaseInitProvider, which a device runs at process start (Robolectric doesn't). */
    @org.junit.Before
    public void startFirebase() {
        if (com.google.firebase.FirebaseApp.getApps(org.robolectric.RuntimeEnvironment.getApplication()).isEmpty())
            org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                    "com.norrevik.zabanyad.firebaseinitprovider");
    }

    /** The app's sounds (res/raw) play as on a device: Robolectric's MediaPlayer needs their media info. */
    @org.junit.Before
    public void playableSounds() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The Room database (a process-wide singleton) is made anew too, so screens left by one test get no updates from the next. */
    @After
    public void forgetDatabase() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = com.norrevik.zabanyad.db.AppDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds, letting server replies in: its clock moves
     * 20 s at most, and a slow machine gets up to 30 s of real time.
     */
    protected static void await(String what, BooleanSupplier condition) {
        boolean done = condition.getAsBoolean();
        long end = System.currentTimeMillis() + 30_000;
        for (int i = 0; !done && (i < 200 || System.currentTimeMillis() < end); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 200 ? 100 : 0));
            done = condition.getAsBoolean();
        }
        assertTrue("timed out waiting for " + what, done);
    }

    /** Whether a TextView under root shows exactly this text (RecyclerView rows included). */
    protected static boolean showsText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                if (showsText(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** The view under root that shows exactly this text (RecyclerView rows included), or null. */
    protected static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The offline page that the login, code and home screens open names the trouble and shows its picture above Retry. */
    protected static void offlinePageShown(Dialog page) {
        assertTrue(page.isShowing());
        Context c = page.getContext();
        for (int id : new int[]{R.string.offline_error_page_title, R.string.offline_error_page_second_title, R.string.offline_error_long_description})
            assertTrue(showsText(page.getWindow().getDecorView(), c.getString(id)));
        assertEquals(R.drawable.ic_image_offline, shadowOf(((ImageView) page.findViewById(R.id.dialog_offline_lottie)).getDrawable()).getCreatedFromResId());
    }

    /** Runs the app's own subscription check for the signed-in user and waits until the device holds its answer. */
    protected static void awaitSubscriptionChecked() {
        com.norrevik.zabanyad.ui.main.MainPageViewModel check = new com.norrevik.zabanyad.ui.main.MainPageViewModel(RuntimeEnvironment.getApplication());
        check.setContext(RuntimeEnvironment.getApplication());
        check.checkUserHasSubscription();
        await("the app's subscription check", () -> "true".equals(GeneralFunctions.getStringFromPreferences(RuntimeEnvironment.getApplication(), "userHasSubscription", "false")));
    }

    /** Turns the device's network off; running the returned step turns it back on. */
    protected static Runnable networkOff() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return () -> shadowOf(connectivity).setActiveNetworkInfo(connected);
    }

    /** Waits for the activity to start another screen and returns that intent. */
    protected static Intent awaitStarted(Activity from, Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        await(screen.getSimpleName() + " to start", () -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(from).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        });
        return started[0];
    }
}
