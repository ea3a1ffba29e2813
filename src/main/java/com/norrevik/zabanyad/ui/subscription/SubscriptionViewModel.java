/*
 * Holds the subscription screen's state and runs its server calls: it loads the shop, applies a
 * discount code, requests a purchase link, confirms a store purchase and checks the device's
 * country by IP. Each call is asynchronous and reports only through its own MutableLiveData, so
 * the UI observes the getters rather than waiting on the methods. Success posts the response body,
 * and an HTTP error, an empty body or a network failure posts null or false. getShop and
 * buySubscription share the shop LiveData, and both refresh the cached gem and remaining-days
 * strings. The country check uses a plain OkHttp request with hand-parsed JSON instead of the
 * Retrofit services.
 */
package com.norrevik.zabanyad.ui.subscription;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.subscription.network.ShopRespond;
import com.norrevik.zabanyad.ui.subscription.network.ipgsubscription.PurchaseURL;
import com.norrevik.zabanyad.util.Constants;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionViewModel extends AndroidViewModel {

    public static final String TAG = "SubscriptionViewModel";
    private MutableLiveData<Boolean> isSubscriptionClicked = new MutableLiveData<>();
    /**
     * String form of the gem count from the latest shop result; it stays null until getShop or
     * buySubscription succeeds, and setGemNumber can overwrite it.
     */
    private String gemNumber;
    private MutableLiveData<Boolean> loadGemGifMutableLiveData = new MutableLiveData<>();
    /**
     * Shared by getShop and buySubscription; getShop posts null on any failure, while a failed
     * purchase leaves the last shop value in place.
     */
    private MutableLiveData<ShopRespond> shopRespondMutableLiveData = new MutableLiveData<>();
    private String remainingDays;
    private String purchaseToken;
    private String packageName;
    private String subscriptionId;
    private MutableLiveData<Subscription> mMutableLiveDataDiscountedSub = new MutableLiveData<>();
    private MutableLiveData<Boolean> mMutableLiveDataSuccessPurchase = new MutableLiveData<>();
    private MutableLiveData<PurchaseURL> mMutableLiveDataGetPurchaseLink = new MutableLiveData<>();
    /**
     * Receives 0 when the IP lookup places the device in Iran and 1 otherwise, only through
     * checkLocationObject.
     */
    private MutableLiveData<Integer> checkIranIpMutableLiveData = new MutableLiveData<>();
    /**
     * Becomes true only when the country lookup succeeds and names a country other than Iran;
     * Iran, parse errors, an unsuccessful status and network failures all post false.
     */
    private MutableLiveData<Boolean> hideIranPaymentMutableLiveData = new MutableLiveData<>();
    private int type = 0;
    private int planId = 0;

    public SubscriptionViewModel(@NonNull Application application) {
        super(application);
        loadGemGifMutableLiveData = new MutableLiveData<>();
    }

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

    public void getShop() {
        RestClient.getShopServiceInstance().getShops().enqueue(new Callback<ShopRespond>() {
            @Override
            public void onResponse(@NonNull Call<ShopRespond> call, @NonNull Response<ShopRespond> response) {
                // A non-OK code and an empty body both post null, the same value onFailure posts,
                // so observers see null as "no shop" without learning the cause.
                if (GeneralFunctions.isResponseOk(response.code())) {
                    if (response.body() != null) {
                        shopRespondMutableLiveData.postValue(response.body());
                        // The counts are cached as strings for the getters, e.g. a remaining_days
                        // of 30 becomes "30"; this assumes the body carries a result object.
                        setRemainingDays(String.valueOf(response.body().getResult().getRemaining_days()));
                        setGemNumber(String.valueOf(response.body().getResult().getGem()));
                    } else
                        shopRespondMutableLiveData.postValue(null);
                } else
                    shopRespondMutableLiveData.postValue(null);
            }

            @Override
            public void onFailure(@NonNull Call<ShopRespond> call, @NonNull Throwable t) {
                shopRespondMutableLiveData.postValue(null);
                t.printStackTrace();
            }
        });
    }

    public MutableLiveData<ShopRespond> getShopRespondMutableLiveData() {
        return shopRespondMutableLiveData;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }


    /**
     * Requests a purchase link for the given amount, plan id and discount code; the PurchaseURL,
     * or null on any HTTP, body or network failure, goes to mMutableLiveDataGetPurchaseLink.
     */
    public void payByIPG(long amount, long subId, String discountCode) {
        RestClient.callIPGPurchase().getPurchaseURL(amount, subId, discountCode).enqueue(new Callback<PurchaseURL>() {
            @Override
            public void onResponse(@NonNull Call<PurchaseURL> call, @NonNull Response<PurchaseURL> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    if (response.body() != null)
                        mMutableLiveDataGetPurchaseLink.postValue(response.body());
                    else
                        mMutableLiveDataGetPurchaseLink.postValue(null);
                } else
                    mMutableLiveDataGetPurchaseLink.postValue(null);
            }

            @Override
            public void onFailure(@NonNull Call<PurchaseURL> call, @NonNull Throwable t) {
                mMutableLiveDataGetPurchaseLink.postValue(null);
                Log.e(TAG, "payByIPG onFailure: ", t);
            }
        });
    }

    /**
     * Sends a store purchase of the plan to the server, which checks it and answers with the shop.
     * On success the shop is posted and true goes to the purchase LiveData; any failure posts
     * false.
     */
    public void buySubscription(int planId, String packageName, String subscriptionId, String purchaseToken) {
        // The purchase details are stored on the ViewModel before the request is queued, so they
        // reflect the latest attempt even when it fails.
        this.planId = planId;
        this.packageName = packageName;
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
        RestClient.getBuySubscriptionInstance().buySubscription(planId, packageName, subscriptionId, purchaseToken).enqueue(new Callback<ShopRespond>() {
            @Override
            public void onResponse(@NonNull Call<ShopRespond> call, @NonNull Response<ShopRespond> response) {
                // Success needs both an OK code and a body; otherwise only false is posted, and
                // the shop LiveData and cached counts keep their previous values.
                if (GeneralFunctions.isResponseOk(response.code()) && response.body() != null) {
                    shopRespondMutableLiveData.postValue(response.body());
                    setRemainingDays(String.valueOf(response.body().getResult().getRemaining_days()));
                    setGemNumber(String.valueOf(response.body().getResult().getGem()));
                    mMutableLiveDataSuccessPurchase.postValue(true);
                } else
                    mMutableLiveDataSuccessPurchase.postValue(false);
            }

            @Override
            public void onFailure(@NonNull Call<ShopRespond> call, @NonNull Throwable t) {
                mMutableLiveDataSuccessPurchase.postValue(false);
                Log.e(TAG, "buySubscription onFailure: ", t);
            }
        });
    }

    /**
     * Sends the whole Subscription as the request body and posts the Subscription the server
     * returns, or null when the code is not OK, the body is empty or the call fails.
     */
    public void applyDiscount(Subscription subscription) {
        RestClient.applyDiscountAPI().applyDiscount(subscription).enqueue(new Callback<Subscription>() {
            @Override
            public void onResponse(@NonNull Call<Subscription> call, @NonNull Response<Subscription> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    if (response.body() != null)
                        mMutableLiveDataDiscountedSub.postValue(response.body());
                    else
                        mMutableLiveDataDiscountedSub.postValue(null);
                } else
                    mMutableLiveDataDiscountedSub.postValue(null);
            }

            @Override
            public void onFailure(@NonNull Call<Subscription> call, @NonNull Throwable t) {
                mMutableLiveDataDiscountedSub.postValue(null);
                Log.e(TAG, "applyDiscount onFailure: ", t);
            }
        });
    }

    /**
     * Looks up the device's location at COUNTRY_CHECK_URL with a fresh OkHttpClient and posts the
     * outcome to hideIranPaymentMutableLiveData; a response without a body posts nothing.
     */
    public void chekIranPayment() {
        Request request = new Request.Builder()
                .url(Constants.NetworkConstants.COUNTRY_CHECK_URL)
                .build();

        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                Log.e(TAG, "checkIPStatus onFailure", e);
                hideIranPaymentMutableLiveData.postValue(false);
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                if (response.body() != null) {
                    // string() consumes the body and can be read only once, so the text is kept
                    // for parsing; the HTTP status code is not checked, so an error page just
                    // fails parsing or lacks the keys.
                    String responseData = response.body().string();
                    try {
                        JSONObject jObject = new JSONObject(responseData);
                        // A status key, when present, must be "success" in any case and must come
                        // with a country or countryCode key; with no status key the object goes
                        // straight to the country match. E.g. {"status":"fail"} posts false and
                        // {"countryCode":"DE"} posts true.
                        if (jObject.has("status")) {
                            if (jObject.getString("status").equalsIgnoreCase("success")) {
                                if (jObject.has("country") || jObject.has("countryCode")) {
                                    checkLocationObjectToShowAds(jObject);
                                } else
                                    hideIranPaymentMutableLiveData.postValue(false);
                            } else
                                hideIranPaymentMutableLiveData.postValue(false);
                        } else
                            checkLocationObjectToShowAds(jObject);
                    } catch (JSONException e) {
                        // Malformed JSON, such as a non-JSON error page, posts false like the
                        // other failures.
                        Log.e(TAG, "checkIPStatus JSONException", e);
                        hideIranPaymentMutableLiveData.postValue(false);
                    }
                }
            }
        });
    }

    /**
     * Applies the same Iran match as checkLocationObjectToShowAds but reports it as an Integer on
     * checkIranIpMutableLiveData.
     */
    @SuppressWarnings("ConstantConditions")
    private void checkLocationObject(JSONObject jObject) throws JSONException {
        if ((jObject.has("country") && jObject.getString("country").equalsIgnoreCase("Iran")) ||
                (jObject.has("countryCode") && jObject.getString("countryCode").equalsIgnoreCase("IR")))
            checkIranIpMutableLiveData.postValue(0);
        else
            checkIranIpMutableLiveData.postValue(1);
    }

    @SuppressWarnings("ConstantConditions")
    private void checkLocationObjectToShowAds(JSONObject jObject) throws JSONException {
        // Either field alone is enough: country equal to "Iran" or countryCode equal to "IR", both
        // ignoring case. A match posts false, and anything else, including an object with neither
        // key, posts true; e.g. {"country":"iran"} gives false.
        if ((jObject.has("country") && jObject.getString("country").equalsIgnoreCase("Iran")) ||
                (jObject.has("countryCode") && jObject.getString("countryCode").equalsIgnoreCase("IR")))
            hideIranPaymentMutableLiveData.postValue(false);
        else
            hideIranPaymentMutableLiveData.postValue(true);
    }

    /**
     * The getters return the MutableLiveData itself, so observers share one instance with the
     * ViewModel and can also post to it.
     */
    public MutableLiveData<Subscription> getMutableLiveDataDiscountedSub() {
        return mMutableLiveDataDiscountedSub;
    }

    public MutableLiveData<Boolean> getMutableLiveDataSuccessPurchase() {
        return mMutableLiveDataSuccessPurchase;
    }

    public MutableLiveData<PurchaseURL> getMutableLiveDataGetPurchaseLink() {
        return mMutableLiveDataGetPurchaseLink;
    }

    public MutableLiveData<Integer> getCheckIranIpMutableLiveData() {
        return checkIranIpMutableLiveData;
    }

    public MutableLiveData<Boolean> getHideIranPaymentMutableLiveData() {
        return hideIranPaymentMutableLiveData;
    }
}
