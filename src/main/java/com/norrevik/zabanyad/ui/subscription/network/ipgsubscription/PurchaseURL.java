/*
 * Gson model whose url field is filled from the JSON key "response". getURL returns that field,
 * which is null if the key is missing.
 */
package com.norrevik.zabanyad.ui.subscription.network.ipgsubscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseURL {

    @SerializedName("response")
    @Expose
    private String url;

    public String getURL() {
        return url;
    }
}
