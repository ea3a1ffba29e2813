/*
 * Carries one idiom entry as read from JSON, pairing the idiom and its example with their Persian
 * counterparts, along with a title and image and audio references. It is a plain holder with no
 * logic, and Gson fills it by reflection through the implicit no-argument constructor.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdiomText {

    /**
     * This is boxed, so it is null when "idiom_id" is absent, and unboxing it to int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("idiom_id")
    private Integer idiom_id;

    @Expose
    @SerializedName("audio")
    private String voice;

    @Expose
    @SerializedName("idiom_text")
    private String idiom_text;

    @Expose
    @SerializedName("example")
    private String example;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("example_in_persian")
    private String example_in_persian;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("idiom_in_persian")
    private String idiom_in_persian;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExample_in_persian() {
        return example_in_persian;
    }

    public void setExample_in_persian(String example_in_persian) {
        this.example_in_persian = example_in_persian;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getIdiom_in_persian() {
        return idiom_in_persian;
    }

    public void setIdiom_in_persian(String idiom_in_persian) {
        this.idiom_in_persian = idiom_in_persian;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public Integer getIdiom_id() {
        return idiom_id;
    }

    public void setIdiom_id(Integer idiom_id) {
        this.idiom_id = idiom_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdiom_text() {
        return idiom_text;
    }

    public void setIdiom_text(String idiom_text) {
        this.idiom_text = idiom_text;
    }
}
