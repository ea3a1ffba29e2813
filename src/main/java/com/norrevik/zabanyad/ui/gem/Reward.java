/*
 * Gson model used both as the request body and as the reply for rewarded gems. Setters fill
 * referenceId, rewardType and signature before sending, and getters read the rewarded and total
 * counts back. @Expose only matters if the Gson instance is built to exclude fields without that
 * annotation.
 */
package com.norrevik.zabanyad.ui.gem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reward {
    @SerializedName ("rewarded")
    @Expose
    private Integer rewardedGem;

    @SerializedName ("total")
    @Expose
    private Integer totalGem;

    @SerializedName ("referenceId")
    @Expose
    private String id;

    @SerializedName ("signature")
    @Expose
    private String signature;

    @SerializedName ("rewardType")
    @Expose
    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getRewardedGem() {
        return rewardedGem;
    }

    public Integer getTotalGem() {
        return totalGem;
    }
}
