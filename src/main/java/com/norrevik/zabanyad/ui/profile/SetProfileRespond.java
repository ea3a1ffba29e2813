/*
 * Gson target that unwraps a reply's "user" JSON object into a User, with a plain getter and
 * setter.
 */
package com.norrevik.zabanyad.ui.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetProfileRespond {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
