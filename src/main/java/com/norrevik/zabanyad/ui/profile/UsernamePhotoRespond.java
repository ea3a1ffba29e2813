/*
 * Gson target that reads a reply's "errors" JSON value into an ErrorResponse. The field is named
 * error although its JSON key is errors.
 */
package com.norrevik.zabanyad.ui.profile;

import com.norrevik.zabanyad.network.ErrorResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsernamePhotoRespond {

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }
}
