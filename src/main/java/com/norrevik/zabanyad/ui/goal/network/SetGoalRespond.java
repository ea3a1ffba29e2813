/*
 * Gson-mapped reply that holds only the ErrorResponse found under the errors key; it stays null
 * when the JSON has no such key.
 */
package com.norrevik.zabanyad.ui.goal.network;

import com.norrevik.zabanyad.network.ErrorResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetGoalRespond {

    @Expose
    @SerializedName("errors")
    private ErrorResponse error;

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }
}
