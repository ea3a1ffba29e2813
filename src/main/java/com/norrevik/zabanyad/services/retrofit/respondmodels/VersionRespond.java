/*
 * Holds the app version reply: a version string, a force update flag and a store link, each read
 * from its snake_case JSON key.
 */
package com.norrevik.zabanyad.services.retrofit.respondmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionRespond {
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * A boxed Boolean that is null when force_update is missing, so unboxing it without a null
     * check would throw.
     */
    @SerializedName("force_update")
    @Expose
    private Boolean force_update;

    @SerializedName("bazzar_link")
    @Expose
    private String bazzar_link;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Boolean getForce_update() {
        return force_update;
    }

    public void setForce_update(Boolean force_update) {
        this.force_update = force_update;
    }

    public String getBazzar_link() {
        return bazzar_link;
    }

    public void setBazzar_link(String bazzar_link) {
        this.bazzar_link = bazzar_link;
    }
}
