/*
 * Plain Gson model with one field per JSON key. The same class serves outgoing report bodies and
 * incoming replies, so each sender fills only the fields its request uses and leaves the others
 * null. With Gson's default settings, those null fields are left out of the JSON.
 */
package com.norrevik.zabanyad.ui.main.report;

import com.norrevik.zabanyad.ui.main.question.Question;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a content problem report and of the device info post, and the reply of GET report,
 * which carries the page title and the question whose options the user can pick.
 */
public class Report {
    /**
     * pageTitle has a getter but no setter, so it is only ever read from a reply.
     */
    @SerializedName("page_title")
    @Expose
    private String pageTitle;
    /**
     * contentType is boxed, so it stays null, and with default Gson settings is left out of the
     * JSON, unless setContentType is called.
     */
    @SerializedName("content_type")
    @Expose
    private Integer contentType;
    /**
     * contentId is also boxed and is null until set.
     */
    @SerializedName("content_id")
    @Expose
    private Integer contentId;
    @SerializedName("extra")
    @Expose
    private String extra;
    @SerializedName("device_model")
    @Expose
    private String deviceModel;
    /**
     * deviceId, deviceModel and osVersion are filled only for the device info post.
     */
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("os_version")
    @Expose
    private String osVersion;
    /**
     * In a GET reply this holds the options the user can choose from, and in an outgoing report it
     * can carry the question back.
     */
    @SerializedName("question")
    @Expose
    private Question question;
    @SerializedName("description")
    @Expose
    private String description;

    public String getPageTitle() {
        return pageTitle;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
