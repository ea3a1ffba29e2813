/*
 * Represents one line of lesson text as read from JSON, pairing English and Persian strings with
 * timing, direction, speaker, a grammar type string, an optional table and an image.
 * LessonItems.getText returns an ordered list of these. Instances come from Gson by reflection,
 * which skips the constructor because there is no no-argument one, or from the ten-argument
 * constructor.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LessonDetailText {
    @Expose
    @SerializedName("english")
    private String english;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("persian")
    private String persian;

    /**
     * start_at is a Long while end_at is an Integer, so arithmetic between them must unbox both.
     * Either one throws NullPointerException on unboxing when its key was absent.
     */
    @Expose
    @SerializedName("start_at")
    private Long start_at;

    @Expose
    @SerializedName("end_at")
    private Integer end_at;

    /**
     * This is an Integer here, whereas EpisodeContent reads "direction" as a String; a JSON string
     * such as "left" makes Gson throw JsonSyntaxException for this field.
     */
    @Expose
    @SerializedName("direction")
    private Integer direction;

    @Expose
    @SerializedName("character")
    private String character;


    /**
     * Read from "type" and kept as a raw string.
     */
    @Expose
    @SerializedName("type")
    private String typeGrammar;


    /**
     * The nested object under "table"; it is null when the key is absent.
     */
    @Expose
    @SerializedName("table")
    private Table table;

    /**
     * The argument order differs from the field order: persian is second, text is sixth and image
     * is last. Because several adjacent parameters are Strings, a swapped argument still compiles.
     */
    public LessonDetailText(String english, String persian, Long start_at, Integer end_at, Integer direction,String text, String character, String typeGrammar, Table table,String image) {
        this.end_at = end_at;
        this.english = english;
        this.persian = persian;
        this.start_at = start_at;
        this.direction = direction;
        this.text = text;
        this.character = character;
        this.typeGrammar = typeGrammar;
        this.table = table;
        this.image = image;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPersian() {
        return persian;
    }

    public void setPersian(String persian) {
        this.persian = persian;
    }

    public Long getStart_at() {
        return start_at;
    }

    public void setStart_at(Long start_at) {
        this.start_at = start_at;
    }

    public Integer getEnd_at() {
        return end_at;
    }

    public void setEnd_at(Integer end_at) {
        this.end_at = end_at;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public String getCharacter () {
        return character;
    }

    public void setCharacter (String character) {
        this.character = character;
    }

    public String getTypeGrammar () {
        return typeGrammar;
    }

    public void setTypeGrammar (String typeGrammar) {
        this.typeGrammar = typeGrammar;
    }

    public Table getTable () {
        return table;
    }

    public void setTable (Table table) {
        this.table = table;
    }

    public String getImage () {
        return image;
    }

    public void setImage (String image) {
        this.image = image;
    }
}
