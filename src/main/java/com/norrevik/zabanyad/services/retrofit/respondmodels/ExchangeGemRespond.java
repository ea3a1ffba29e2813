/*
 * Holds the reply to a gem exchange: the gem count and remaining days, plus an error object and a
 * message that Gson fills when those keys are present.
 */
package com.norrevik.zabanyad.services.retrofit.respondmodels;

import com.norrevik.zabanyad.services.retrofit.basemodels.ErrorResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeGemRespond {
    @SerializedName("gem")
    @Expose
    private Integer gem;
    /**
     * A boxed Integer, so it is null when the key is absent.
     */
    @SerializedName("remaining_days")
    @Expose
    private Integer remaining_days;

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


    /**
     * The JSON key is the plural errors, though the field and its accessors are singular.
     */
    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
