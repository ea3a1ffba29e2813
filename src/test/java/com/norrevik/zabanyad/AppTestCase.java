package com.norrevik.zabanyad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norrevik.zabanyad.stubserver.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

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

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper (its clock too) until the condition holds, letting server replies in. */
    protected static void await(String what, BooleanSupplier condition) {
        boolean done = condition.getAsBoolean();
        for (int i = 0; i < 200 && !done; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            done = condition.getAsBoolean();
        }
        assertTrue("timed out waiting for " + what, done);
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
