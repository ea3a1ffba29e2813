/*
 * Exercises the gem screen and its view model against the stub backend. Each test signs a fresh
 * number in, may set the server's gem count, opens GemActivity and waits until the shown count
 * equals the server's. Exchanges, rewards and the follow bonus are then checked both on screen and
 * in the server store, through TestBackend.gems and remainingDays. Dialog texts are compared with
 * literal strings, so a change to those strings breaks these tests.
 */
package com.norrevik.zabanyad.ui.gem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class GemActivityTest extends AppTestCase {

    /** The gem screen as the drawer and the top bar open it, once it shows the server's count. */
    private static GemActivity open(int gems) {
        GemActivity activity = Robolectric.buildActivity(GemActivity.class,
                GemActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The count comes from a server call made after setup, so the helper polls until the text
        // equals the expected number.
        await("the gem count", () -> String.valueOf(gems).equals(count(activity)));
        return activity;
    }

    private static String count(GemActivity activity) {
        return activity.binding.txtGemCount.getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Dialog sheet(GemActivity activity) {
        // Tapping the exchange row opens a sheet whose content depends on the count: an offer when
        // there are enough gems, a refusal otherwise.
        activity.binding.txtGemToSubscription.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** 250 gems earned in lessons become 2 days of subscription; 50 gems stay. */
    @Test
    public void exchangesGemsForDays() {
        String mobile = "09120002101";
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        // The gems are set on the server before the screen opens, so its first fetch already shows
        // 250.
        TestBackend.setGems(user, 250);
        GemActivity activity = open(250);

        Dialog offer = sheet(activity);
        // The offer's warning starts with the current count.
        assertTrue(text(offer, R.id.txt_warn).startsWith("250 الماس دارید"));
        offer.findViewById(R.id.btn_yes).performClick();

        // 250 drops to 50: 200 gems are spent for the 2 days checked below.
        await("the exchanged count", () -> "50".equals(count(activity)));
        await("the success sheet", () -> "اشتراک شارژ شد".equals(text(ShadowDialog.getLatestDialog(), R.id.txt_title)));
        // The server store, not only the screen, has to show the exchange.
        assertEquals(50, TestBackend.gems(mobile));
        assertEquals(2, TestBackend.remainingDays(mobile));
    }

    /** A new user has no gems: the exchange is refused, and the rewarded ad (never filled) shows the no-ad note. */
    @Test
    public void newUserIsRefusedAndGetsNoAd() {
        String mobile = "09120002102";
        TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        GemActivity activity = open(0);

        Dialog refused = sheet(activity);
        assertEquals("الماس ناکافی", text(refused, R.id.txt_title));
        // With no gems the yes button is hidden; only the big button is left, and it just closes
        // the sheet.
        assertEquals(View.INVISIBLE, refused.findViewById(R.id.btn_yes).getVisibility());
        refused.findViewById(R.id.btn_yes_big).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refused.isShowing());

        // No ad ever fills in tests, so the ad row ends in the no-ad note, and gems and days stay
        // at 0.
        activity.binding.holderAdsGem.performClick();
        await("the no-ad note", () -> showsText(activity.getWindow().getDecorView(), "در حال حاضر تبلیغ ویدئویی آماده نیست."));
        assertEquals(0, TestBackend.gems(mobile));
        assertEquals(0, TestBackend.remainingDays(mobile));
    }

    /** Following the page gives its gems once; the invite sheet shares the user's own code. */
    @Test
    public void followRewardOnceAndInviteCode() {
        String mobile = "09120002103";
        var user = TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        GemActivity activity = open(0);

        activity.binding.holderInstagramGem.performClick();
        // The follow row opens the page with an ACTION_VIEW intent and claims the reward from the
        // server.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        await("the follow reward", () -> "10".equals(count(activity)));
        // A second tap must not pay again.
        activity.binding.holderInstagramGem.performClick();
        int[] rounds = {0};
        // There is nothing to wait for here: the counter condition only turns true after more than
        // ten evaluations, which leaves time for a late second answer before the checks.
        await("the second answer", () -> ++rounds[0] > 10);
        assertEquals(10, TestBackend.gems(mobile));
        assertEquals("10", count(activity));

        activity.binding.holderInviteGem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog invite = ShadowDialog.getLatestDialog();
        String code = text(invite, R.id.dialog_affiliate_code);
        // The invite sheet shows the user's own referral code, as the server stores it.
        assertEquals(TestBackend.referralCode(user), code);
        invite.findViewById(R.id.affiliate_share_layout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser; the actual share intent is carried inside it as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    /** The reward of a watched ad (never filled here) is signed as the server checks, and one ad pays once. */
    @Test
    public void signedAdRewardPaysOnce() {
        String mobile = "09120002104";
        TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        // The view model is built on its own, with no screen, so only the reward call is tested.
        GemViewModel viewModel = new GemViewModel(RuntimeEnvironment.getApplication());
        // The first use of this ad response pays 5 gems, and the LiveData carries that amount.
        viewModel.increaseGemWithReward("ad-response-1", 12);
        await("the reward", () -> Integer.valueOf(5).equals(viewModel.getLoadGemGifMutableLiveData().getValue()));
        viewModel.increaseGemWithReward("ad-response-1", 12);
        // The same response id a second time is refused, which the LiveData signals with -1.
        await("the refusal", () -> Integer.valueOf(-1).equals(viewModel.getLoadGemGifMutableLiveData().getValue()));
        // Only the first reward reached the server store.
        assertEquals(5, TestBackend.gems(mobile));
    }
}
