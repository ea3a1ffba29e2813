/*
 * Gson model of the version response. Each field is bound to its JSON key by @SerializedName, and
 * @Expose marks it for Gson setups that only handle exposed fields. All fields are boxed or String
 * types, so any key missing from the JSON leaves its field null.
 */
package com.norrevik.zabanyad.ui.splash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionRespond {

    @SerializedName("version")
    @Expose
    private String version;

    /**
     * SplashActivity passes this into showUpdateDialog's boolean parameter, which decides whether
     * closing the dialog is blocked.
     */
    @SerializedName("force_update")
    @Expose
    private Boolean force_update;

    @SerializedName("bazzar_link")
    @Expose
    private String bazzar_link;

    @SerializedName("google_play_link")
    @Expose
    private String googlePlayLink;

    @SerializedName("site_link")
    @Expose
    private
    String siteLink;


    /**
     * SplashActivity compares this against 110 to choose between the update dialog and normal
     * navigation.
     */
    @SerializedName("version_code")
    @Expose
    private
    Integer versionCode;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the boxed value, so an absent force_update key gives null.
     */
    public Boolean getForce_update() {
        return force_update;
    }

    public void setForce_update(Boolean force_update) {
        this.force_update = force_update;
    }

    public String getBazzar_link() {
        return bazzar_link;
    }

    public String getGooglePlayLink() {
        return googlePlayLink;
    }

    public String getSiteLink() {
        return siteLink;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

}
