package com.norrevik.zabanyad.ui.gem.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of gem/increase: the user's new gem total.
 */
public class IncreaseGemRespond {
    @SerializedName("gem")
    @Expose
    private Integer gem;

    public Integer getGem() {
        return gem;
    }

    public void setGem(Integer gem) {
        this.gem = gem;
    }
}
