/*
 * Shows the plans and remaining days from SubscriptionViewModel's shop LiveData, caching the day
 * count in preferences so the last known count shows before the reload finishes. Picking a plan
 * opens DiscountDialogFragment, prefilled with any discount code from the Intent, and the fragment
 * calls back into pay. pay chooses between buySubscription and payByIPG by mHideIranPayment. The
 * observer for each result dismisses the loading view, closes the sheet on success, and either
 * opens the payment link or shows a toast.
 */
package com.norrevik.zabanyad.ui.subscription;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrevik.zabanyad.databinding.ActivitySubscriptionBinding;
import com.norrevik.zabanyad.ui.base.BaseActivity;
import com.norrevik.zabanyad.ui.gem.GemActivity;
import com.norrevik.zabanyad.ui.main.SupportActivity;
import com.norrevik.zabanyad.util.Constants;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.norrevik.zabanyad.util.OnErrorDialogInterface;

/**
 * Lists the subscription plans with the user's remaining days. A picked plan opens the discount
 * sheet, whose pay callback asks the server for a payment link (opened outside the app) or, when
 * the country check hides that payment, sends a store purchase to the server.
 */
public class SubscriptionActivity extends BaseActivity implements DiscountDialogFragment.OnDiscountDialogListener {

    private ActivitySubscriptionBinding binding;
    private SubscriptionViewModel viewModel;
    private SubscriptionsAdapter adapter;
    /**
     * Kept so the result observers can close the sheet that started the payment; it is null until
     * the first plan is picked.
     */
    private DiscountDialogFragment discountDialogFragment;
    /**
     * A discount code handed in by a notification; it prefills the discount sheet.
     */
    private String mDiscountCode;
    /**
     * True once the country check finds the user outside Iran. The payment link is then hidden
     * and the store purchase is used.
     */
    private boolean mHideIranPayment = false;

    public static Intent getIntent(Context context) {
        return new Intent(context, SubscriptionActivity.class);
    }

    /**
     * The code goes into an extra that onCreate reads into mDiscountCode.
     */
    public static Intent getIntent(Context context, String discountCode) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(Constants.Preferences.EXTRA_DISCOUNT, discountCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
        // Null when the screen is started through the one-argument getIntent.
        mDiscountCode = getIntent().getStringExtra(Constants.Preferences.EXTRA_DISCOUNT);

        adapter = new SubscriptionsAdapter(Constants.Market.MARKET_BAZAR, this, subscription -> {
            // An empty code counts as no code, so the sheet opens without a prefill.
            if (mDiscountCode != null && !mDiscountCode.isEmpty())
                discountDialogFragment = DiscountDialogFragment.newInstance(subscription, mDiscountCode);
            else
                discountDialogFragment = DiscountDialogFragment.newInstance(subscription);
            discountDialogFragment.show(getSupportFragmentManager(), DiscountDialogFragment.TAG);
        });
        binding.rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcv.setNestedScrollingEnabled(false);
        binding.rcv.setAdapter(adapter);

        // Shows the cached count, "0" on the first run, until getShop answers.
        showRemainingDays(GeneralFunctions.getStringFromPreferences(this, "remaining_days", "0"));

        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnGem.setOnClickListener(v -> {
            startActivity(GemActivity.getIntent(this));
            // Finishing here removes this screen, so going back from the gem screen does not
            // return to it.
            finish();
        });
        binding.btnDescriptionSupport.setOnClickListener(v -> startActivity(new Intent(this, SupportActivity.class)));
        binding.txtRecharge.setOnClickListener(v -> {
            setFirebaseEventLog(Constants.Firebase.FIREBASE_EVENT_SUBSCRIPTION_RECHARGE, Constants.Firebase.FIREBASE_PARAM_SUBSCRIPTION_MARKET_NAME, Constants.Market.MARKET_BAZAR);
            // Scrolls the nested scroll view so that the top of the plan list comes into view.
            binding.nestedScrollView.smoothScrollTo(0, binding.rcv.getTop());
        });

        viewModel.getShopRespondMutableLiveData().observe(this, shopRespond -> {
            dismissLoading();
            // A null reply, or one without a result, counts as a failure. The error dialog is told
            // whether the device is offline, and its buttons either retry the shop load or close
            // the screen.
            if (shopRespond != null && shopRespond.getResult() != null) {
                Shop shop = shopRespond.getResult();
                adapter.setData(shop.getSubscriptions());
                adapter.notifyDataSetChanged();
                showRemainingDays(String.valueOf(shop.getRemaining_days()));
                // Stored so the next visit starts from this count.
                GeneralFunctions.setStringInPreferences(this, "remaining_days", String.valueOf(shop.getRemaining_days()));
            } else {
                GeneralFunctions.showServerErrorMsg(!GeneralFunctions.isOnline(this), this, new OnErrorDialogInterface() {
                    @Override
                    public void onRetry() {
                        showLoading();
                        viewModel.getShop();
                    }

                    @Override
                    public void onClose(Dialog dialogView) {
                        finish();
                    }
                }).show();
            }
        });

        viewModel.getMutableLiveDataGetPurchaseLink().observe(this, purchaseURL -> {
            dismissLoading();
            // The sheet closes only when a link comes back; on failure it stays open so the user
            // can try again.
            if (purchaseURL != null && purchaseURL.getURL() != null) {
                if (discountDialogFragment != null)
                    discountDialogFragment.dismiss();
                openLink(purchaseURL.getURL());
            } else
                Toast.makeText(this, "درخواست پرداخت ناموفق بود. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        });

        viewModel.getMutableLiveDataSuccessPurchase().observe(this, success -> {
            dismissLoading();
            // A successful store purchase closes the sheet; a failure keeps it open and shows a
            // toast.
            if (success) {
                if (discountDialogFragment != null)
                    discountDialogFragment.dismiss();
                Toast.makeText(this, "اشتراک شما با موفقیت فعال شد", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(this, "خرید اشتراک ناموفق بود. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        });

        // Until this check answers, mHideIranPayment stays false, so a plan paid for before then
        // goes through the payment link.
        viewModel.getHideIranPaymentMutableLiveData().observe(this, hide -> mHideIranPayment = hide);
        viewModel.chekIranPayment();
    }

    /**
     * The plans and remaining days are reloaded on every return, so a payment finished outside
     * the app shows when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        viewModel.getShop();
    }

    /**
     * Appends a fixed suffix to the count.
     */
    private void showRemainingDays(String remainingDays) {
        binding.txtRemainDays.setText(remainingDays + " \u0631\u0648\u0632 \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647 ");
    }

    /**
     * Pays the price the sheet shows: the discounted one when a code was applied.
     */
    @Override
    public void pay(Subscription pSubscription, boolean pIsDiscountApplied) {
        setFirebaseEventLog(Constants.Firebase.FIREBASE_EVENT_SUBSCRIPTION_PAGE_PURCHASE_BTN,
                Constants.Firebase.FIREBASE_PARAM_SUBSCRIPTION_PAGE_USER_ID, GeneralFunctions.getStringFromPreferences(this, "userId", ""),
                Constants.Firebase.FIREBASE_PARAM_SUBSCRIPTION_PAGE_SUBSCRIPTION_ID, String.valueOf(pSubscription.getId()));
        showLoading();
        // The store path sends the plan id twice, once as an Integer and once as a String, along
        // with the package name and a null last argument; no amount is sent.
        if (mHideIranPayment) {
            viewModel.buySubscription(pSubscription.getId(), getPackageName(), String.valueOf(pSubscription.getId()), null);
        } else {
            // Example: with price 100000, discountedPrice 80000 and a code applied, the amount is
            // 80000 and the code is sent. With pIsDiscountApplied false, the amount is 100000 and
            // the code is null. With discountedPrice null but a discount applied, the amount is
            // also 100000, yet the code is still sent.
            Integer amount = pIsDiscountApplied && pSubscription.getDiscountedPrice() != null ? pSubscription.getDiscountedPrice() : pSubscription.getPrice();
            viewModel.payByIPG(amount, pSubscription.getId(), pIsDiscountApplied ? pSubscription.getDiscountCode() : null);
        }
    }
}
