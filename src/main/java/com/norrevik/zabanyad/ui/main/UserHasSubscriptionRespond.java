/*
 * Gson model of the hasSubscription reply, which maps the "errors" key to an ErrorResponse and
 * "has_subscription" to a Boolean, each with a plain getter and setter.
 */
package com.norrevik.zabanyad.ui.main;

import com.norrevik.zabanyad.network.ErrorResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserHasSubscriptionRespond {

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    /**
     * This is a boxed Boolean, so a reply without has_subscription leaves it null rather than
     * false. Callers must check for null before unboxing it.
     */
    @SerializedName("has_subscription")
    @Expose
    private Boolean hasSubscription;

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public Boolean getHasSubscription() {
        return hasSubscription;
    }

    public void setHasSubscription(Boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }
}
