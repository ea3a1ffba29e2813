package com.norrevik.zabanyad.ui.subscription.network;

import com.norrevik.zabanyad.ui.subscription.Shop;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the form {"data": {remaining_days, gem, subscriptions, referral_code}}.
 */
public class ShopRespond {
    @SerializedName("data")
    @Expose
    private Shop result;

    public Shop getResult() {
        return result;
    }

    public void setResult(Shop result) {
        this.result = result;
    }
}
