/*
 * Tests the subscription shop. The plan list loads, and the first plan opens a discount sheet
 * whose codes the backend checks. The buy button's route depends on the country the backend
 * reports. Outside Iran the store purchase ends with the failure toast, and inside Iran a payment
 * link opens carrying the discounted amount. In both cases the backend's remaining days stay at
 * zero, and a failed shop load shows the server error page.
 */
package com.norrevik.zabanyad.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plans and days left, discount codes, and purchases that the stand-ins answer unpaid. */
public class SubscriptionActivityTest extends AppTestCase {
    @After
    public void restoreCountry() {
        // Puts the shared backend country back after inIranThePaymentLinkCarriesTheDiscountedPrice
        // changes it.
        TestBackend.setCountry("Germany", "DE");
    }

    /** Opens the screen as the drawer does, picks the first plan and returns its discount sheet. */
    private static Dialog pickFirstPlan(SubscriptionActivity shop) {
        RecyclerView plans = shop.findViewById(R.id.rcv);
        // The plans load asynchronously, and the backend serves three.
        await("the plans", () -> plans.getAdapter().getItemCount() == 3);
        // The RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these steps.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        plans.layout(0, 0, 1080, 1920);
        plans.getChildAt(0).performClick();
        // The sheet is a DialogFragment added by a fragment transaction. Idling the main looper
        // runs that transaction, so the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) shop.getSupportFragmentManager().findFragmentByTag(DiscountDialogFragment.TAG)).getDialog();
    }

    private static void applyCode(Dialog sheet, String code) {
        ((EditText) sheet.findViewById(R.id.edt_discount)).setText(code);
        sheet.findViewById(R.id.btn_ok).performClick();
    }

    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void discountCodesThenStorePurchaseLeavesUserUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "09190230301");
        SubscriptionActivity shop = Robolectric.buildActivity(SubscriptionActivity.class, SubscriptionActivity.getIntent(app)).setup().get();
        Dialog sheet = pickFirstPlan(shop);
        // A user with no subscription has a remaining-days label that starts with "0 ".
        assertTrue(((TextView) shop.findViewById(R.id.txt_remain_days)).getText().toString().startsWith("0 "));
        assertEquals("اشتراک یک ماهه", text(sheet, R.id.txt_title));

        applyCode(sheet, "NOPE");
        await("the bad code refused", () -> "کد تخفیف نامعتبر است".equals(ShadowToast.getTextOfLatestToast()));
        applyCode(sheet, "WELCOME20");
        // The valid code lowers the first plan's price to 80000, which the discounted-price label
        // shows first.
        await("the good code applied", () -> text(sheet, R.id.txt_discounted_price).startsWith("80000 "));
        assertEquals("کد تخفیف با موفقیت اعمال شد", ShadowToast.getTextOfLatestToast());

        // outside Iran (the country check here) the store purchase is used; its stand-in answers unpaid
        sheet.findViewById(R.id.btn_yes).performClick();
        await("the store's answer", () -> "خرید اشتراک ناموفق بود. لطفا دوباره تلاش کنید".equals(ShadowToast.getTextOfLatestToast()));
        // The failed store purchase granted no days on the backend.
        assertEquals(0, TestBackend.remainingDays("09190230301"));
    }

    @Test
    public void failedShopLoadShowsTheServerErrorPage() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "09190230303");
        String endpoint = Constants.NetworkConstants.ENDPOINT_URL;
        // Points the client at a path on the test server that serves nothing. resetClients drops
        // clients built with the old URL, so the shop's request uses the new one.
        Constants.NetworkConstants.ENDPOINT_URL = TestBackend.start().getBaseUrl() + "/missing/";
        TestBackend.resetClients();
        // The finally block restores the static URL and rebuilds the clients even when an
        // assertion fails, so later tests reach the real endpoints again.
        try {
            SubscriptionActivity shop = Robolectric.buildActivity(SubscriptionActivity.class, SubscriptionActivity.getIntent(app)).setup().get();
            await("the error page", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // The error page is a dialog, so its title is searched in the dialog window's decor
            // view, not the activity's.
            assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shop.getString(R.string.server_error_page_title)));
        } finally {
            Constants.NetworkConstants.ENDPOINT_URL = endpoint;
            TestBackend.resetClients();
        }
    }

    @Test
    public void inIranThePaymentLinkCarriesTheDiscountedPrice() {
        TestBackend.setCountry("Iran", "IR");
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "09190230302");
        SubscriptionActivity shop = Robolectric.buildActivity(SubscriptionActivity.class, SubscriptionActivity.getIntent(app)).setup().get();
        Dialog sheet = pickFirstPlan(shop);
        applyCode(sheet, "WELCOME20");
        await("the good code applied", () -> text(sheet, R.id.txt_discounted_price).startsWith("80000 "));
        sheet.findViewById(R.id.btn_yes).performClick();
        // The payment page opens as an ACTION_VIEW intent. Peeking leaves it queued for the check
        // below.
        await("the payment page", () -> {
            Intent next = shadowOf(shop).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // The link carries plan id 1 and the discounted amount, not the list price.
        assertTrue(shadowOf(shop).getNextStartedActivity().getDataString().endsWith("/pay/unavailable?subscription_id=1&amount=80000"));
        assertEquals(0, TestBackend.remainingDays("09190230302"));
    }
}
