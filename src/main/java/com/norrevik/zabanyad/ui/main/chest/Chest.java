/*
 * Gson model for a treasure-chest reply, with the JSON "status" read into resetStatus and
 * "chestValue" into value. Either field is null when the JSON omits it.
 */
package com.norrevik.zabanyad.ui.main.chest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chest
{
    @SerializedName("status")
    @Expose
    private String resetStatus;
    @SerializedName("chestValue")
    @Expose
    private Integer value;

    public static final String STATUS_RESET="available";

    public Integer getValue() {
        return value;
    }

    public String getResetStatus() {
        return resetStatus;
    }
}
