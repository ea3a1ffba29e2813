/*
 * Carries a shop response read from JSON: the remaining days, a gem count, a referral code and a
 * list of subscription offers, each bound to its key by @SerializedName. There is no explicit
 * constructor, so every field starts null until Gson or a setter fills it.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shop {
    /**
     * remaining_days and gem are boxed Integers, so they stay null when the key is absent, and
     * unboxing them without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("remaining_days")
    private Integer remaining_days;
    @Expose
    @SerializedName("gem")
    private Integer gem;
    @Expose
    @SerializedName("subscriptions")
    private List<Subscriptions> subscriptions;

    @Expose
    @SerializedName("referral_code")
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

    public List<Subscriptions> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<Subscriptions> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }
}
