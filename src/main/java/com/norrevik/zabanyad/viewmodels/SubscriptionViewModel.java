/*
 * Backs a subscription and gem shop screen. It loads shop data, submits a purchased plan, adds or
 * exchanges gems and requests a payment URL, each through an asynchronous Retrofit call wrapped in
 * a non-cancelable loading dialog. Results flow two ways: ShopRespond bodies are posted to
 * shopRespondMutableLiveData and a true flag to isSubscriptionClicked, while the gem count and
 * remaining days are kept as plain string fields that observers read through getters. Every
 * request method uses the context given to setContext for dialogs, connectivity checks and toasts,
 * so that call must come first. Request arguments are kept in fields so a retry from the offline
 * dialog can repeat a call.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.net.ipgsubscription.PurchaseURL;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.respondmodels.ExchangeGemRespond;
import com.norrevik.zabanyad.services.retrofit.respondmodels.IncreaseGemRespond;
import com.norrevik.zabanyad.services.retrofit.respondmodels.ShopRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionViewModel extends AndroidViewModel {
    /**
     * Screen context supplied through setContext; the dialogs built here need a context with a
     * window, such as an activity.
     */
    private Context context;
    /**
     * Posted true after increaseGem or exchangeGemNumber succeeds; nothing in this class sets it
     * back to false.
     */
    private MutableLiveData<Boolean> isSubscriptionClicked = new MutableLiveData<>();
    private MutableLiveData<ShopRespond> shopRespondMutableLiveData = new MutableLiveData<>();
    /**
     * Built with String.valueOf from response numbers, so it stays null until the first successful
     * response.
     */
    private String gemNumber;
    private String remainingDays;
    private String planSubmited = "";
    /**
     * Last type passed to increaseGem, kept so offline retry mode 1 can resend it.
     */
    private int type = 0;
    /**
     * Last plan id passed to submitAPlan; it and the three purchase fields below let retry mode 2
     * replay the same purchase.
     */
    private int planId = 0;
    private String cafebazaar_package_name;
    private String cafebazaar_subscription_id;
    private String cafebazaar_purchase_token;
    public static final String TAG = "SubscriptionViewModel";

    public SubscriptionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must be called before any request method, since each one reads context right away.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Observed by the screen to react after a gem increase or exchange completes.
     */
    public MutableLiveData<Boolean> getIsSubscriptionClicked() {
        return isSubscriptionClicked;
    }

    public String getGemNumber() {
        return gemNumber;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setGemNumber(String gemNumber) {
        this.gemNumber = gemNumber;
    }

    /**
     * Fetches shop data. The loading dialog is created first but shown only when online. When
     * offline, a full-screen offline dialog with mode 3 appears instead, and its retry calls this
     * method again. On an accepted response code the body is posted and the remaining days and
     * gems are copied out. On a rejected code or a transport failure the server error dialog is
     * shown. The loading dialog is dismissed in both callbacks.
     */
    public void setRecyclerViewData() {
        final Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            Objects.requireNonNull(dialog).show();
            RestClient.getShopServiceInstance().getShops().enqueue(new Callback<ShopRespond>() {
                @Override
                public void onResponse(@NonNull Call<ShopRespond> call, @NonNull Response<ShopRespond> response) {
                    // Posting before the setters still lets observers read the new gem and day
                    // values, because postValue delivers on a later pass of the main thread.
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        shopRespondMutableLiveData.postValue(response.body());
                        setRemainingDays(String.valueOf(response.body().getResult().getRemaining_days()));
                        setGemNumber(String.valueOf(response.body().getResult().getGem()));
                    } else {
                        showServerErrorMsg();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<ShopRespond> call, @NonNull Throwable t) {
                    showServerErrorMsg();
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });

        } else {
            showOfflineMessage(3);
        }
    }

    /**
     * Stores every argument before anything else, so a retry can replay the purchase exactly.
     * Success handling matches setRecyclerViewData, but failures and the offline case only show a
     * long toast rather than a dialog.
     */
    public void submitAPlan(int plan_id, String pkg_name, String sub_id, String purchase_token) {
        this.planId = plan_id;
        this.cafebazaar_package_name = pkg_name;
        this.cafebazaar_subscription_id = sub_id;
        this.cafebazaar_purchase_token = purchase_token;
        final Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            Objects.requireNonNull(dialog).show();
            RestClient.getBuySubscriptionInstance().buySubscription(plan_id, pkg_name, sub_id, purchase_token)
                    .enqueue(new Callback<ShopRespond>() {
                        @Override
                        public void onResponse(@NonNull Call<ShopRespond> call, @NonNull Response<ShopRespond> response) {
                            if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                                shopRespondMutableLiveData.postValue(response.body());
                                setGemNumber(String.valueOf(response.body().getResult().getGem()));
                                setRemainingDays(String.valueOf(response.body().getResult().getRemaining_days()));
                            } else {
                                Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<ShopRespond> call, @NonNull Throwable t) {
                            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                            t.printStackTrace();
                            dialog.dismiss();
                        }
                    });
        } else {
            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Asks PackageManager for the info of package com.farsitel.bazaar with no flags. A
     * NameNotFoundException means it is absent, giving false.
     */
    private boolean isCafeInstalled() {
        final PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.farsitel.bazaar", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends type as a string (for example 2 becomes "2") together with an empty second argument.
     * On success it flags isSubscriptionClicked and takes the gem count directly from
     * IncreaseGemRespond, not from a nested result.
     */
    public void increaseGem(int type) {
        this.type = type;
        final Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            Objects.requireNonNull(dialog).show();
            RestClient.getiIncreaseGemServiceinstance().increaseGem(String.valueOf(type), "").enqueue(new Callback<IncreaseGemRespond>() {
                @Override
                public void onResponse(@NonNull Call<IncreaseGemRespond> call, @NonNull Response<IncreaseGemRespond> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        isSubscriptionClicked.postValue(true);
                        setGemNumber(String.valueOf(response.body().getGem()));
                    } else {
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();

                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<IncreaseGemRespond> call, @NonNull Throwable t) {
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();

                    dialog.dismiss();
                }
            });

        } else {
            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes no arguments. A successful response carries both the new gem count and the remaining
     * days at its top level, and both are stored before isSubscriptionClicked is flagged.
     */
    public void exchangeGemNumber() {
        final Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            Objects.requireNonNull(dialog).show();
            RestClient.getExchangeGemNumberInstance().exchangeGem().enqueue(new Callback<ExchangeGemRespond>() {
                @Override
                public void onResponse(@NonNull Call<ExchangeGemRespond> call, @NonNull Response<ExchangeGemRespond> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        setGemNumber(String.valueOf(response.body().getGem()));
                        setRemainingDays(String.valueOf(response.body().getRemaining_days()));
                        isSubscriptionClicked.postValue(true);

                    } else {
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<ExchangeGemRespond> call, @NonNull Throwable t) {
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    dialog.dismiss();
                }


            });

        } else {
            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
        }
    }

    public String getPlanSubmited() {
        return planSubmited;
    }

    /**
     * Receives ShopRespond bodies from both setRecyclerViewData and submitAPlan, so observers
     * cannot tell which call produced a value.
     */
    public MutableLiveData<ShopRespond> getShopRespondMutableLiveData() {
        return shopRespondMutableLiveData;
    }

    /**
     * this function shows the offline surface in the center of activity which has a specific
     * animation.
     *
     * @param mode is the mode in which program was worked befor occur a problem
     */
    private void showOfflineMessage(int mode) {
        // Builds a full-screen, transparent, non-cancelable dialog from dialog_offline. The user
        // can leave it only through retry, which starts the matching call and then dismisses this
        // dialog.
        final Dialog offlineDialog = new Dialog(context);
        offlineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the layout's own drawing show;
        // requireNonNull fails fast if the dialog has no window.
        Objects.requireNonNull(offlineDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        offlineDialog.setContentView(R.layout.dialog_offline);
        offlineDialog.setCancelable(false);
        // Called after setContentView so the window stretches to fill the screen.
        offlineDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Button retry = offlineDialog.findViewById(R.id.dialog_offline_retry_btn);
        retry.setOnClickListener(v -> {
            // Mode 0 exchanges gems, 1 resends increaseGem with the stored type, and 2 resubmits
            // the stored plan. Mode 3 and any other value reload shop data. If the device is still
            // offline, modes 3 and up open a new offline dialog, while modes 0 to 2 only toast.
            switch (mode) {
                case 0:
                    exchangeGemNumber();
                    offlineDialog.dismiss();
                    break;
                case 1:
                    increaseGem(type);
                    offlineDialog.dismiss();
                    break;
                case 2:
                    submitAPlan(planId, cafebazaar_package_name, cafebazaar_subscription_id, cafebazaar_purchase_token);
                    offlineDialog.dismiss();
                    break;
                case 3:
                    setRecyclerViewData();
                    offlineDialog.dismiss();
                    break;
                default:
                    setRecyclerViewData();
                    offlineDialog.dismiss();
                    break;
            }
        });
        offlineDialog.show();
    }


    /**
     * this function shows the server error surface in the center of activity.
     */
    private void showServerErrorMsg() {
        // Reuses the offline layout but swaps in a server error title and icon.
        final Dialog offlineDialog = new Dialog(context);
        offlineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(offlineDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        offlineDialog.setContentView(R.layout.dialog_offline);
        offlineDialog.setCancelable(false);
        offlineDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Button retry = offlineDialog.findViewById(R.id.dialog_offline_retry_btn);
        ImageView lottieServerError = offlineDialog.findViewById(R.id.dialog_offline_lottie);
        TextView title = offlineDialog.findViewById(R.id.dialog_offline_title);
        title.setText("سرور دچار مشکل شده! \n چند دقیقه دیگه سر بزن ");
        lottieServerError.setImageResource(R.drawable.icon_server_error);
        // Retry always reloads shop data.
        retry.setOnClickListener(v -> {
            setRecyclerViewData();
            offlineDialog.dismiss();
        });
        offlineDialog.show();
    }

    /**
     * Written from Retrofit callbacks, which Retrofit runs on the main thread on Android, so reads
     * from the UI see a consistent value.
     */
    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    /**
     * Passes the gem amount and type as longs to the purchase URL endpoint. On success it opens
     * the returned URL with ACTION_VIEW, handing payment to whatever app handles that link, such
     * as a browser. When offline, no dialog, toast or request is made.
     */
    public void payByIPG(long gem_amounts, long type) {
        final Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            Objects.requireNonNull(dialog).show();
            RestClient.callIPGPurchase().getPurchaseURL(gem_amounts, type).enqueue(new Callback<PurchaseURL>() {
                        @Override
                        public void onResponse(@NonNull Call<PurchaseURL> call, @NonNull Response<PurchaseURL> response) {
                            if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                                // The body URL is parsed as given.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getURL()));
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "درخواست پرداخت ناموفق بود. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<PurchaseURL> call, @NonNull Throwable t) {
                            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده‌است، لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            // Unlike the other methods, failures here are logged under TAG rather
                            // than printed as a stack trace.
                            Log.e(TAG, "payByIPG onFailure: ", t);
                            dialog.dismiss();
                        }
                    }
            );
        }
    }
}
