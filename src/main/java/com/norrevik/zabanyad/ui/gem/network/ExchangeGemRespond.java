/*
 * Gson fills these fields from the JSON keys named in each SerializedName when the gem exchange
 * reply is parsed; Expose marks them for a Gson set up to honour that annotation. The getters and
 * setters only read and write the fields, and any key absent from the JSON leaves its field null.
 */
package com.norrevik.zabanyad.ui.gem.network;

import com.norrevik.zabanyad.network.ErrorResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeGemRespond {
    /**
     * The JSON key is the plural errors but maps to a single ErrorResponse object.
     */
    @Expose
    @SerializedName("errors")
    private ErrorResponse error;

    @Expose
    @SerializedName("gem")
    private Integer gem;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("remaining_days")
    private Integer remaining_days;

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getGem() {
        return gem;
    }

    public void setGem(Integer gem) {
        this.gem = gem;
    }

    public Integer getRemaining_days() {
        return remaining_days;
    }

    public void setRemaining_days(Integer remaining_days) {
        this.remaining_days = remaining_days;
    }
}
