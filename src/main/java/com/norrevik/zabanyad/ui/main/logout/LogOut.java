package com.norrevik.zabanyad.ui.main.logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body and reply of POST logout: the device's Firebase token, so the server stops pushing to it. A
 * null token is left out of the JSON.
 */
public class LogOut {

    @SerializedName("fire_base_token")
    @Expose
    private String fireBaseToken;

    public String getFireBaseToken() {
        return fireBaseToken;
    }

    public void setFireBaseToken(String fireBaseToken) {
        this.fireBaseToken = fireBaseToken;
    }
}
