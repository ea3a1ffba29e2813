/*
 * Holds one vocabulary word read from JSON: English and Persian forms, pronunciation, part of
 * speech, synonym, opposite, an example with its Persian version, image and voice values,
 * timestamps and a favorite flag. Every field is a String, Integer or Boolean, so any key absent
 * from JSON stays null. There is no explicit constructor, so instances start empty and are filled
 * by Gson from the @SerializedName keys or by the setters.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vocabulary {
    /**
     * created_at and updated_at are kept as raw strings, so comparing or ordering them as times
     * needs parsing in the caller.
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("english")
    private String english;
    @Expose
    @SerializedName("example")
    private String example;
    @Expose
    @SerializedName("example_persian")
    private String example_persian;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("opposite")
    private String opposite;
    @Expose
    @SerializedName("part_of_speech")
    private String part_of_speech;
    @Expose
    @SerializedName("persian")
    private String persian;
    @Expose
    @SerializedName("pronunciation")
    private String pronunciation;
    @Expose
    @SerializedName("synonym")
    private String synonym;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    @Expose
    @SerializedName("voice")
    private String voice;
    /**
     * The JSON key favorite maps to the field isFavorite. isFavorite() returns a Boolean, not a
     * boolean, so it yields null when the key was absent, and using it directly in a condition
     * then throws NullPointerException.
     */
    @Expose
    @SerializedName("favorite")
    private Boolean isFavorite;

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Boolean isFavorite() {
        return isFavorite;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getPersian() {
        return persian;
    }

    public void setPersian(String persian) {
        this.persian = persian;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public String getOpposite() {
        return opposite;
    }

    public void setOpposite(String opposite) {
        this.opposite = opposite;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getPart_of_speech() {
        return part_of_speech;
    }

    public void setPart_of_speech(String part_of_speech) {
        this.part_of_speech = part_of_speech;
    }

    public String getExample_persian() {
        return example_persian;
    }

    public void setExample_persian(String example_persian) {
        this.example_persian = example_persian;
    }

    /**
     * The id getter is named get_id while the setter is setId. Both work on the same id field,
     * which is bound to the JSON key id.
     */
    public Integer get_id() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
