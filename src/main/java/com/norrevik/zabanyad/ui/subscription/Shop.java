/*
 * Gson data model for a shop response holding remaining days, a gem count, the offered
 * subscriptions and a referral code. Each field is mapped from the JSON key in its @SerializedName
 * annotation and has a plain getter and setter.
 */
package com.norrevik.zabanyad.ui.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shop {
    /**
     * The numeric fields are Integer rather than int, so a key missing from the JSON leaves the
     * field null instead of zero.
     */
    @SerializedName("remaining_days")
    @Expose
    private Integer remaining_days;
    @SerializedName("gem")
    @Expose
    private Integer gem;
    @SerializedName("subscriptions")
    @Expose
    private List<Subscription> subscriptions;
    @SerializedName("referral_code")
    @Expose
    private String referral_code;

    public Integer getRemaining_days() {
        return remaining_days;
    }

    public void setRemaining_days(Integer remaining_days) {
        this.remaining_days = remaining_days;
    }

    public Integer getGem() {
        return gem;
    }

    public void setGem(Integer gem) {
        this.gem = gem;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

}
