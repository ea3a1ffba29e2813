/*
 * Resolves the launcher activity through the package manager and builds it. It then follows
 * started intents for at most five hops, waiting for each through await. A timeout ends the walk
 * rather than failing the test. The last screen's decor view is then drawn into a bitmap and saved
 * as a PNG.
 */
package com.norrevik.zabanyad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the host's part. Launches the manifest's launcher under Robolectric against
 * the backend replacement, lets the app run its course, opening each screen it starts, then prints
 * the screen reached and writes its screenshot to target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestCase {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent's component, so whichever activity the manifest
        // marks as launcher is run. setup() takes it through create, start and resume.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Five hops at most, so screens that keep starting one another cannot loop forever.
        for (int step = 0; step < 5; step++) {
            Activity from = screen;
            Intent[] next = new Intent[1];
            try {
                // Lambdas capture only effectively final locals, so the intent is stored in a
                // one-slot array and the current screen is copied into from.
                await("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
            } catch (AssertionError stayed) {
                // Here await timed out: the current screen started nothing more, so it is the
                // screen reached.
                break;
            }
            System.out.println("started: " + next[0].getComponent().getShortClassName());
            screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                    .asSubclass(Activity.class), next[0]).setup().get();
        }
        View root = screen.getWindow().getDecorView();
        // The decor view must already have a nonzero size; createBitmap rejects zero dimensions.
        // The NATIVE graphics mode makes the draw produce real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/screenshots/start.png");
        // The path is relative to the working directory, so the folder is created there if it is
        // absent.
        out.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screen reached: " + screen.getClass().getName() + ", screenshot: " + out.getAbsolutePath());
    }
}
