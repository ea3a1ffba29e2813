package com.norrevik.zabanyad.ui.signin.googlesignin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrevik.zabanyad.ui.profile.User;

/**
 * Reply of the Google sign-in calls: the token, whether the account was just created, and the
 * user.
 */
public class GoogleUser {
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("is_new_user")
    private boolean newUser;

    @Expose
    @SerializedName("user")
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public User getUser() {
        return user;
    }
}
