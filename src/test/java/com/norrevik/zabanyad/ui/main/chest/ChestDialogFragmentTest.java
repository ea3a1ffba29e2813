/*
 * Checks the daily chest sheet on the main page against the stub backend: the prize a pick gives,
 * whether a sheet appears on a given day, and the gem total the server keeps. Each test restarts
 * the app with start(), finds the sheet by its fragment tag with chest(), and reads its title to
 * tell the win, empty and refusal states apart. setChestValues fixes the prize before sign-in, so
 * titles and totals are known in advance. TestBackend.dayPassed moves a user to the next day
 * between starts.
 */
package com.norrevik.zabanyad.ui.main.chest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChestDialogFragmentTest extends AppTestCase {

    /** The app from the launcher to the main page; the chest sheet if the day's shelf opens one. */
    private static MainPageActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = awaitStarted(splash, MainPageActivity.class);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
        // Returns only once the home layout exists and is visible, so the caller's next await for
        // the chest sheet, or its check that none exists, comes after the main page has loaded.
        await("the main page's calls", () -> main.findViewById(R.id.fragment_home_parent_layout) != null
                && main.findViewById(R.id.fragment_home_parent_layout).getVisibility() == android.view.View.VISIBLE);
        return main;
    }

    /**
     * Null when no fragment with the chest tag is attached, and null when that fragment has no
     * dialog; callers read null as "sheet closed or never opened".
     */
    private static Dialog chest(MainPageActivity main) {
        ChestDialogFragment f = (ChestDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ChestDialogFragment.TAG);
        return f == null ? null : f.getDialog();
    }

    /**
     * Expects a non-null dialog with a txt_title view; each caller has already seen chest(...)
     * non-null in an earlier await.
     */
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString();
    }

    /** Day one: a chest is picked and its gems won; the same day has no chest; the next day has one again. */
    @Test
    public void picksTheDailyChestOnTwoDays() {
        // The prize is set before sign-in so each pick in this test yields 10 gems: one pick today
        // and one tomorrow give 10 + 10 = 20.
        TestBackend.setChestValues(10);
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120002201");
        MainPageActivity main = start();
        await("the chest sheet", () -> chest(main) != null && chest(main).isShowing());
        chest(main).findViewById(R.id.img_chest1).performClick();
        // The awaited title contains 10, the value set above, and the server's gem count must
        // match it.
        await("the win", () -> "تبریک 10 تا الماس بردی!".equals(title(chest(main))));
        assertEquals(10, TestBackend.gems("09120002201"));

        MainPageActivity again = start();
        // Idling the main looper runs posted work, so a sheet that would open after loading is
        // attached before the null check; on the same day none must be.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chest(again));

        // After dayPassed the same user gets a fresh chest; picking the third image this time, the
        // total grows from 10 to 20.
        TestBackend.dayPassed(user);
        MainPageActivity tomorrow = start();
        await("tomorrow's chest sheet", () -> chest(tomorrow) != null && chest(tomorrow).isShowing());
        chest(tomorrow).findViewById(R.id.img_chest3).performClick();
        await("the second win", () -> "تبریک 10 تا الماس بردی!".equals(title(chest(tomorrow))));
        assertEquals(20, TestBackend.gems("09120002201"));
    }

    /** An empty chest offers a video for another try; the ad stand-in fills none, so the app's no-ad toast shows. */
    @Test
    public void emptyChestOffersARetryThatNoAdFills() {
        // A chest value of 0 makes the pick empty, which leads to the retry offer's title instead
        // of a win title.
        TestBackend.setChestValues(0);
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120002202");
        MainPageActivity main = start();
        await("the chest sheet", () -> chest(main) != null && chest(main).isShowing());
        chest(main).findViewById(R.id.img_title).performClick();
        await("the retry offer", () -> "پوچ شد، ولی...".equals(title(chest(main))));
        chest(main).findViewById(R.id.btn_yes_small).performClick();
        await("the no-ad toast", () -> main.getString(R.string.ads_not_ready).equals(ShadowToast.getTextOfLatestToast()));
        // The total stays 0 because the chest held nothing and no video reward arrived.
        assertEquals(0, TestBackend.gems("09120002202"));
        // Declining the offer closes the sheet; idling lets the fragment's removal run before the
        // tag lookup is checked for null.
        chest(main).findViewById(R.id.btn_no_small).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chest(main));
    }

    /** A second pick the same day is refused by the server; "don't show" with cancel hides the next day's chest. */
    @Test
    public void secondPickIsRefusedAndHiddenChestStaysHidden() {
        // A prize of 5 keeps the totals apart: after the refused second pick the total must still
        // be 5, not 10.
        TestBackend.setChestValues(5);
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "09120002203");
        MainPageActivity main = start();
        await("the chest sheet", () -> chest(main) != null && chest(main).isShowing());
        chest(main).findViewById(R.id.img_chest1).performClick();
        await("the win", () -> "تبریک 5 تا الماس بردی!".equals(title(chest(main))));
        // A second pick on the still-open sheet goes to the server again; the refusal both removes
        // the sheet and shows the server_error_msg toast, and the await needs both.
        chest(main).findViewById(R.id.img_chest3).performClick();
        await("the refusal", () -> chest(main) == null
                && main.getString(R.string.server_error_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, TestBackend.gems("09120002203"));

        TestBackend.dayPassed(user);
        MainPageActivity tomorrow = start();
        await("tomorrow's chest sheet", () -> chest(tomorrow) != null && chest(tomorrow).isShowing());
        ((CheckBox) chest(tomorrow).findViewById(R.id.checkbox_hide_chest)).setChecked(true);
        chest(tomorrow).findViewById(R.id.btn_no).performClick();
        await("the closed sheet", () -> chest(tomorrow) == null);
        TestBackend.dayPassed(user);
        MainPageActivity later = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chest(later));
        // The hidden sheet left the total at the first day's 5.
        assertEquals(5, TestBackend.gems("09120002203"));
    }
}
