package com.norrevik.zabanyad.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "errors" object some replies carry beside their data: the server's message for a failed
 * request.
 */
public class ErrorResponse {

    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
