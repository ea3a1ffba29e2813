/*
 * Holds the subscription check reply: a has_subscription flag and an error object from the errors
 * key.
 */
package com.norrevik.zabanyad.services.retrofit.respondmodels;

import com.norrevik.zabanyad.services.retrofit.basemodels.ErrorResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserHasSubscriptionRespond {

    /**
     * A boxed Boolean, null when the key is absent. Unboxing it to boolean then throws
     * NullPointerException, so test for null first.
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

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    public Boolean getHasSubscription() {
        return hasSubscription;
    }

    public void setHasSubscription(Boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }
}
